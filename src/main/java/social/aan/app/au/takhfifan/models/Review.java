package social.aan.app.au.takhfifan.models;

public class Review {
    private String name;
    private String image;
    private String text;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getText() {
        return text;
    }
}
