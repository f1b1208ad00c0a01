/*
 * Read-only id and label pair; the int id reads as 0 if missing.
 */
package social.aan.app.au.takhfifan.models;

public class SubCategory {
    private int id;
    private String label;

    public int getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }
}
