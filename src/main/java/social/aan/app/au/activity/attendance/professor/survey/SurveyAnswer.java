package social.aan.app.au.activity.attendance.professor.survey;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import social.aan.app.au.model.User;

/**
 * One student's answer to a survey: the text, when it was given and who gave it.
 */
public class SurveyAnswer implements Parcelable {

    private int id;
    private String answer;
    @SerializedName("created_at")
    private String createdAt;
    private User student;

    public SurveyAnswer(SurveyAnswer surveyAnswer) {
        this.id = surveyAnswer.id;
        this.answer = surveyAnswer.answer;
        this.createdAt = surveyAnswer.createdAt;
        if (surveyAnswer.student != null)
            this.student = User.newInstance(surveyAnswer.student);
    }

    /**
     * A null answer (a survey not yet answered) copies to null.
     */
    public static SurveyAnswer newInstance(SurveyAnswer surveyAnswer) {
        return surveyAnswer == null ? null : new SurveyAnswer(surveyAnswer);
    }

    protected SurveyAnswer(Parcel in) {
        id = in.readInt();
        answer = in.readString();
        createdAt = in.readString();
        student = in.readParcelable(User.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(answer);
        dest.writeString(createdAt);
        dest.writeParcelable(student, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SurveyAnswer> CREATOR = new Creator<SurveyAnswer>() {
        @Override
        public SurveyAnswer createFromParcel(Parcel in) {
            return new SurveyAnswer(in);
        }

        @Override
        public SurveyAnswer[] newArray(int size) {
            return new SurveyAnswer[size];
        }
    };

    public String getAnswer() {
        return answer;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public User getStudent() {
        return student;
    }
}
