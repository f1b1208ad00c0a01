package social.aan.app.au.takhfifan.models.tour;

/**
 * One line of a tour's details: "label: data" beside an icon image.
 */
public class Feature {
    private String label;
    private String data;
    private String image;

    public String getLabel() {
        return label;
    }

    public String getData() {
        return data;
    }

    public String getImage() {
        return image;
    }
}
