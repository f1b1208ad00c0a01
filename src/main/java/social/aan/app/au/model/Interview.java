/*
 * One interview choice: a major and a location, each with a name and code, plus payment and
 * selection flags held as ints. It also holds a priority, a price and a list of InterviewDate
 * slots. It is Serializable, so the whole object, dates included, can go into a Bundle or Intent
 * extra. This works because InterviewDate is Serializable too. The full constructor takes every
 * value. The no-arg constructor builds an instance with fixed text and a random number shared by
 * id, priority and price.
 */
package social.aan.app.au.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Random;

public class Interview implements Serializable {

    private int id;
    private String majorName;
    private String majorCode;
    private String locationName;
    private String locationCode;
    /**
     * Both flags are stored as ints, so callers compare against numbers rather than booleans.
     */
    private int isPayed;
    private int isSelected;
    private ArrayList<InterviewDate> dates;
    private int priority;
    /**
     * A long, though both constructors only supply int-sized values. setPrice accepts the full
     * long range.
     */
    private long price;

    /**
     * The price argument is an int and is widened to long. The dates list is stored by reference,
     * so later changes to the caller's list show up here.
     */
    public Interview(int id, String majorName, String majorCode, String locationName, String locationCode, int isPayed, int isSelected, ArrayList<InterviewDate> dates, int priority, int price) {
        this.id = id;
        this.majorName = majorName;
        this.majorCode = majorCode;
        this.locationName = locationName;
        this.locationCode = locationCode;
        this.isPayed = isPayed;
        this.isSelected = isSelected;
        this.dates = dates;
        this.priority = priority;
        this.price = price;
    }

    /**
     * Picks one random number i and uses it for id, priority and price. For example, a draw of 41
     * gives i = 42, so the id, priority and price are all 42. It sets the four name and code
     * fields to fixed strings, adds eight InterviewDate entries with ids 1 to 8, and leaves both
     * flags at 0.
     */
    public Interview() {
        // nextInt(999) returns 0 to 998, and adding 1 keeps i in the range 1 to 999, so it is
        // never 0.
        int i = new Random().nextInt(999) + 1;
        this.id = i;
        this.majorName = "نام من";
        this.majorCode = "کد رشته من";
        this.locationName = "محل من";
        this.locationCode = "کد محل من";
        this.isPayed = 0;
        this.isSelected = 0;
        InterviewDate interviewDate = new InterviewDate(1, " ۹۸/۶/۲ ساعت ۱۲:۳۰");
        InterviewDate interviewDate2 = new InterviewDate(2, " ۹۸/۶/۳ ساعت ۱۲:۳۰");
        InterviewDate interviewDate3 = new InterviewDate(3, " ۹۸/۶/۴ ساعت ۱۲:۳۰");
        InterviewDate interviewDate4 = new InterviewDate(4, " ۹۸/۶/۵ ساعت ۱۲:۳۰");
        InterviewDate interviewDate5 = new InterviewDate(5, " ۹۸/۶/۶ ساعت ۱۲:۳۰");
        InterviewDate interviewDate6 = new InterviewDate(6, " ۹۸/۶/۷ ساعت ۱۲:۳۰");
        InterviewDate interviewDate7 = new InterviewDate(7, " ۹۸/۶/۸ ساعت ۱۲:۳۰");
        InterviewDate interviewDate8 = new InterviewDate(8, " ۹۸/۶/۹ ساعت ۱۲:۳۰");
        // Each instance gets its own new list, so selecting a date in one Interview does not
        // affect another.
        this.dates = new ArrayList<>();
        this.dates.add(interviewDate);
        this.dates.add(interviewDate2);
        this.dates.add(interviewDate3);
        this.dates.add(interviewDate4);
        this.dates.add(interviewDate5);
        this.dates.add(interviewDate6);
        this.dates.add(interviewDate7);
        this.dates.add(interviewDate8);
        // Reuses i, so priority and price always equal the id in instances built this way.
        this.priority = i;
        this.price = i;
    }

    public int getId() {
        return this.id;
    }

    public String getMajorName() {
        return this.majorName;
    }

    public String getMajorCode() {
        return this.majorCode;
    }

    public String getLocationName() {
        return this.locationName;
    }

    public String getLocationCode() {
        return this.locationCode;
    }

    public int getIsPayed() {
        return this.isPayed;
    }

    public int getIsSelected() {
        return this.isSelected;
    }

    public long getPrice() {
        return this.price;
    }

    public ArrayList<InterviewDate> getDates() {
        return this.dates;
    }

    public int getPriority() {
        return this.priority;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMajorName(String majorName) {
        this.majorName = majorName;
    }

    public void setMajorCode(String majorCode) {
        this.majorCode = majorCode;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setLocationCode(String locationCode) {
        this.locationCode = locationCode;
    }

    public void setIsPayed(int isPayed) {
        this.isPayed = isPayed;
    }

    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }

    public void setDates(ArrayList<InterviewDate> dates) {
        this.dates = dates;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setPrice(long price) {
        this.price = price;
    }
}
