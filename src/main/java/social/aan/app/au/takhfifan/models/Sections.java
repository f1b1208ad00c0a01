package social.aan.app.au.takhfifan.models;

public class Sections {
    private String title;
    private String text;
    private String image;

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getImage() {
        return image;
    }
}
