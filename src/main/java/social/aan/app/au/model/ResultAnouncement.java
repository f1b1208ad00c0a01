/*
 * Carries an announcement with a numeric id, two text strings and a list of interviews, and is
 * Serializable so it can be passed as a whole object. The no-argument constructor alone yields
 * complete content: fixed Persian texts, a random id and seven interviews.
 */
package social.aan.app.au.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Random;

public class ResultAnouncement implements Serializable {
    /**
     * nextInt(99) returns 0 to 98, so the id falls in 1 to 99. Two instances can get the same id.
     */
    private int id = new Random().nextInt(99) + 1;
    private String text1 = "مشاهده نتایج اولیه آزمون دکتری تخصصی سال ۹۸";
    private String text2 = "داوطلب گرامی: توضیحات. لورم ایپسوم متن ساختگی با تولید سادگی نامفهوم از صنعت چاپ و با استفاده از طراحان گرافیک است. چاپگرها و متون بلکه روزنامه و مجله در ستون و سطرآنچنان که لازم است و برای شرایط فعلی";
    private ArrayList<Interview> interviews ;

    /**
     * Builds seven Interview entries in add order. The first is marked paid with setIsPayed(1),
     * the second is marked selected with setIsSelected(1), and the other five keep whatever the
     * Interview constructor gives them.
     */
    public ResultAnouncement() {
        Interview paidInterview = new Interview();
        paidInterview.setIsPayed(1);

        Interview selectedInterview = new Interview();
        selectedInterview.setIsSelected(1);

        Interview x3 = new Interview();
        Interview x4 = new Interview();
        Interview x5 = new Interview();
        Interview x6 = new Interview();
        Interview x7 = new Interview();

        interviews = new ArrayList<>();
        interviews.add(paidInterview);
        interviews.add(selectedInterview);
        interviews.add(x3);
        interviews.add(x4);
        interviews.add(x5);
        interviews.add(x6);
        interviews.add(x7);
    }

    public int getId() {
        return id;
    }

    public String getText1() {
        return text1;
    }

    public String getText2() {
        return text2;
    }

    public ArrayList<Interview> getInterviews() {
        return interviews;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setText1(String text1) {
        this.text1 = text1;
    }

    public void setText2(String text2) {
        this.text2 = text2;
    }

    /**
     * Replaces the whole list, including the seven built in the constructor.
     */
    public void setInterviews(ArrayList<Interview> interviews) {
        this.interviews = interviews;
    }
}
