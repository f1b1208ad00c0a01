/*
 * Survey model that Gson fills from JSON and that travels between screens as a Parcelable. It
 * holds the question text, its session, the creation time, a list of answers and a single answer
 * mapped from "my_response". The copy constructor clones each answer through
 * SurveyAnswer.newInstance. The setters and the field constructors keep the references they are
 * given.
 */
package social.aan.app.au.activity.attendance.professor.survey;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Survey implements Parcelable
{

    @SerializedName("id")
    private int id;
    /**
     * JSON key "description" fills question, so getQuestion returns the server's description text.
     */
    @SerializedName("description")
    private String question;
    @SerializedName("session_id")
    private int sessionId;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("response")
    private ArrayList<SurveyAnswer> surveyAnswers;
    @SerializedName("my_response")
    private SurveyAnswer surveyAnswer;

    /**
     * Deep copy: each answer in the list is copied, so changing the copy's answers leaves the
     * source's answers untouched. The source's answer list must be non-null, because it is
     * iterated directly.
     */
    public Survey(Survey survey) {

        this.id = survey.id;
        this.question = survey.question;
        this.sessionId = survey.sessionId;
        this.createdAt = survey.createdAt;

        ArrayList<SurveyAnswer> surveyAnswers1 = new ArrayList<>();
        for (int i = 0; i < survey.surveyAnswers.size(); i++) {
            surveyAnswers1.add(SurveyAnswer.newInstance(survey.surveyAnswers.get(i)));
        }
        this.surveyAnswers = surveyAnswers1;

        this.surveyAnswer = SurveyAnswer.newInstance(SurveyAnswer.newInstance(survey.surveyAnswer));
    }

    public static Survey newInstance(Survey survey){
        return new Survey(survey);
    }


    /**
     * Leaves every field at its default: ints are 0, and the strings and answers are null.
     */
    public Survey(){

    }

    /**
     * Leaves surveyAnswer null and stores the list by reference.
     */
    public Survey(int id, String question, int sessionId, String createdAt, ArrayList<SurveyAnswer> surveyAnswers) {
        this.id = id;
        this.question = question;
        this.sessionId = sessionId;
        this.createdAt = createdAt;
        this.surveyAnswers = surveyAnswers;
    }

    public Survey(int id, String question, int sessionId, String createdAt, ArrayList<SurveyAnswer> surveyAnswers, SurveyAnswer surveyAnswer) {
        this.id = id;
        this.question = question;
        this.sessionId = sessionId;
        this.createdAt = createdAt;
        this.surveyAnswers = surveyAnswers;
        this.surveyAnswer = surveyAnswer;
    }


    /**
     * Reads fields in exactly the order writeToParcel writes them: id, question, sessionId,
     * createdAt, the list, then the single answer. Changing one side alone misaligns every later
     * field.
     */
    protected Survey(Parcel in) {
        id = in.readInt();
        question = in.readString();
        sessionId = in.readInt();
        createdAt = in.readString();
        // A null list written by writeTypedList comes back as null here.
        surveyAnswers = in.createTypedArrayList(SurveyAnswer.CREATOR);
        surveyAnswer = in.readParcelable(SurveyAnswer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(question);
        dest.writeInt(sessionId);
        dest.writeString(createdAt);
        dest.writeTypedList(surveyAnswers);
        dest.writeParcelable(surveyAnswer, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Survey> CREATOR = new Creator<Survey>() {
        @Override
        public Survey createFromParcel(Parcel in) {
            return new Survey(in);
        }

        @Override
        public Survey[] newArray(int size) {
            return new Survey[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public int getSessionId() {
        return sessionId;
    }

    public void setSessionId(int sessionId) {
        this.sessionId = sessionId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public ArrayList<SurveyAnswer> getSurveyAnswers() {
        return surveyAnswers;
    }

    public void setSurveyAnswers(ArrayList<SurveyAnswer> surveyAnswers) {
        this.surveyAnswers = surveyAnswers;
    }

    public SurveyAnswer getSurveyAnswer() {
        return surveyAnswer;
    }

    public void setSurveyAnswer(SurveyAnswer surveyAnswer) {
        this.surveyAnswer = surveyAnswer;
    }
}
