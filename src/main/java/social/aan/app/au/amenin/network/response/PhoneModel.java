/*
 * Holds a titled phone entry; phone parses as an int, so the value must fit in int range or
 * parsing fails.
 */
package social.aan.app.au.amenin.network.response;

public class PhoneModel {

    private String id;
    private String title;
    private int phone;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getPhone() {
        return phone;
    }

}
