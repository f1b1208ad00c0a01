/*
 * Models one session event: ids, state, start and end times, a barcode, session number, a Lesson,
 * week strings, surveys, a rating and its count, the user's participation state, two comment
 * lists, a holder flag and an accepted count. Gson annotations map these from JSON. It offers a
 * deep-copy constructor, three constructors that fill subsets of fields, and a Parcelable path
 * whose read order mirrors writeToParcel. The copy clones the nested Lesson, Survey and Comment
 * objects through their newInstance factories; participationState is the only nested object whose
 * reference is shared with the source.
 */
package social.aan.app.au.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import social.aan.app.au.activity.attendance.Lesson;
import social.aan.app.au.activity.attendance.professor.survey.Survey;
import social.aan.app.au.activity.meeting.ParticipationState;
import social.aan.app.au.activity.meeting.comments.Comment;

public class SessionEventData implements Parcelable {
    private int id;
    @SerializedName("lesson_id")
    private int lessonId;
    private int state;
    private String datetime;
    private String barcode;
    @SerializedName("session_number")
    private int sessionNumber;
    private Lesson lesson;
    @SerializedName("current_week")
    private String currentWeek;
    @SerializedName("previous_week")
    private String previousWeek;
    @SerializedName("next_week")
    private String nextWeek;
    @SerializedName("survey")
    private ArrayList<Survey> surveys;
    @SerializedName("rate")
    private float rate;
    @SerializedName("rate_count")
    private int rateCount;
    @SerializedName("my_response")
    private ParticipationState participationState;
    @SerializedName("my_comments")
    private ArrayList<Comment> myComments;
    @SerializedName("comments")
    private ArrayList<Comment> comments;
    @SerializedName("datetime_end")
    private String dateTimeEnd;
    @SerializedName("is_holder")
    private boolean isHolder;
    @SerializedName("accepted_count")
    private int acceptedCount;

    /**
     * Scalars and Strings are copied directly. lesson is assigned only when the source has one, so
     * a null source lesson stays null here.
     */
    public SessionEventData(SessionEventData data) {
        id = data.id;
        lessonId = data.lessonId;
        state = data.state;
        datetime = data.datetime;
        dateTimeEnd = data.dateTimeEnd;
        barcode = data.barcode;
        sessionNumber = data.sessionNumber;
        if (data.lesson != null)
            lesson = Lesson.newInstance(data.lesson);
        currentWeek = data.currentWeek;
        previousWeek = data.previousWeek;
        nextWeek = data.nextWeek;
        // The new list is assigned only inside the null check, so a null source list leaves
        // surveys null rather than empty. For example, a source with two surveys yields a new list
        // of two new Survey objects in the same order.
        ArrayList<Survey> clonedSurveys = new ArrayList<>();
        if (data.surveys != null) {
            for (int i = 0; i < data.surveys.size(); i++)
                clonedSurveys.add(Survey.newInstance(data.surveys.get(i)));
            surveys = clonedSurveys;
        }
        rate = data.rate;
        rateCount = data.rateCount;
        // Copied by reference; changing this object through the copy also changes the source.
        participationState = data.participationState;
        // Both comment lists follow the same rule as surveys: null stays null, and otherwise each
        // Comment is cloned in order.
        ArrayList<Comment> clonedMyComments = new ArrayList<>();
        if (data.myComments != null) {
            for (int i = 0; i < data.myComments.size(); i++)
                clonedMyComments.add(Comment.newInstance(data.myComments.get(i)));
            myComments = clonedMyComments;
        }
        ArrayList<Comment> clonedComments = new ArrayList<>();
        if (data.comments != null) {
            for (int i = 0; i < data.comments.size(); i++)
                clonedComments.add(Comment.newInstance(data.comments.get(i)));
            comments = clonedComments;
        }
        isHolder = data.isHolder;
        acceptedCount = data.acceptedCount;
    }

    /**
     * Same as the copy constructor. Passing null throws NullPointerException at the first field
     * read.
     */
    public static SessionEventData newInstance(SessionEventData sessionEventData) {
        return new SessionEventData(sessionEventData);
    }

    /**
     * Leaves dateTimeEnd, participationState and both comment lists null, isHolder false and
     * acceptedCount 0.
     */
    public SessionEventData(int id, int lessonId, int state, String datetime,
                            String barcode, int sessionNumber, Lesson lesson,
                            String currentWeek, String previousWeek,
                            String nextWeek, ArrayList<Survey> surveys,
                            float rate, int rateCount) {
        this.id = id;
        this.lessonId = lessonId;
        this.state = state;
        this.datetime = datetime;
        this.barcode = barcode;
        this.sessionNumber = sessionNumber;
        this.lesson = lesson;
        this.currentWeek = currentWeek;
        this.previousWeek = previousWeek;
        this.nextWeek = nextWeek;
        this.surveys = surveys;
        this.rate = rate;
        this.rateCount = rateCount;
    }

    /**
     * Adds the participation state and comment lists to the shorter form's fields. dateTimeEnd,
     * isHolder and acceptedCount still keep their defaults of null, false and 0.
     */
    public SessionEventData(int id, int lessonId, int state, String datetime,
                            String barcode, int sessionNumber, Lesson lesson,
                            String currentWeek, String previousWeek,
                            String nextWeek, ArrayList<Survey> surveys,
                            float rate, int rateCount, ParticipationState participationState,
                            ArrayList<Comment> myComments, ArrayList<Comment> comments) {
        this.id = id;
        this.lessonId = lessonId;
        this.state = state;
        this.datetime = datetime;
        this.barcode = barcode;
        this.sessionNumber = sessionNumber;
        this.lesson = lesson;
        this.currentWeek = currentWeek;
        this.previousWeek = previousWeek;
        this.nextWeek = nextWeek;
        this.surveys = surveys;
        this.rate = rate;
        this.rateCount = rateCount;
        this.participationState = participationState;
        this.myComments = myComments;
        this.comments = comments;
    }

    /**
     * Fills only the id and the time range. The other ints are 0, rate is 0.0, and every list and
     * object is null, so callers must handle null surveys, comments and lesson.
     */
    public SessionEventData(int id, String datetime, String dateTimeEnd) {
        this.id = id;
        this.datetime = datetime;
        this.dateTimeEnd = dateTimeEnd;
    }

    /**
     * Must match writeToParcel call for call. The sequence is three ints, two Strings, the
     * barcode, the session number, the Lesson, three week Strings, surveys, rate, count, state,
     * the two comment lists, the holder byte and the accepted count.
     */
    protected SessionEventData(Parcel in) {
        id = in.readInt();
        lessonId = in.readInt();
        state = in.readInt();
        datetime = in.readString();
        dateTimeEnd = in.readString();
        barcode = in.readString();
        sessionNumber = in.readInt();
        // readParcelable needs a class loader to resolve the concrete Parcelable class. A null
        // that writeParcelable stored comes back as null.
        lesson = in.readParcelable(Lesson.class.getClassLoader());
        currentWeek = in.readString();
        previousWeek = in.readString();
        nextWeek = in.readString();
        surveys = in.createTypedArrayList(Survey.CREATOR);
        rate = in.readFloat();
        rateCount = in.readInt();
        participationState = in.readParcelable(ParticipationState.class.getClassLoader());
        myComments = in.createTypedArrayList(Comment.CREATOR);
        comments = in.createTypedArrayList(Comment.CREATOR);
        // The boolean travels as one byte, 1 for true and 0 for false. Any non-zero byte reads
        // back as true.
        isHolder = in.readByte() != 0;
        acceptedCount = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(lessonId);
        dest.writeInt(state);
        dest.writeString(datetime);
        dest.writeString(dateTimeEnd);
        dest.writeString(barcode);
        dest.writeInt(sessionNumber);
        dest.writeParcelable(lesson, flags);
        dest.writeString(currentWeek);
        dest.writeString(previousWeek);
        dest.writeString(nextWeek);
        dest.writeTypedList(surveys);
        dest.writeFloat(rate);
        dest.writeInt(rateCount);
        dest.writeParcelable(participationState, flags);
        dest.writeTypedList(myComments);
        dest.writeTypedList(comments);
        // Has to stay paired with the readByte at the same position in the Parcel constructor.
        dest.writeByte((byte) (isHolder ? 1 : 0));
        dest.writeInt(acceptedCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field to rebuild SessionEventData from a Parcel. SessionEvent also
     * passes it to createTypedArrayList for its three lists.
     */
    public static final Creator<SessionEventData> CREATOR = new Creator<SessionEventData>() {
        @Override
        public SessionEventData createFromParcel(Parcel in) {
            return new SessionEventData(in);
        }

        @Override
        public SessionEventData[] newArray(int size) {
            return new SessionEventData[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLessonId() {
        return lessonId;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public String getDateTimeEnd() {
        return dateTimeEnd;
    }

    public void setDateTimeEnd(String dateTimeEnd) {
        this.dateTimeEnd = dateTimeEnd;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public int getSessionNumber() {
        return sessionNumber;
    }

    public void setSessionNumber(int sessionNumber) {
        this.sessionNumber = sessionNumber;
    }

    public Lesson getLesson() {
        return lesson;
    }

    public void setLesson(Lesson lesson) {
        this.lesson = lesson;
    }

    public String getCurrentWeek() {
        return currentWeek;
    }

    public void setCurrentWeek(String currentWeek) {
        this.currentWeek = currentWeek;
    }

    public String getPreviousWeek() {
        return previousWeek;
    }

    public void setPreviousWeek(String previousWeek) {
        this.previousWeek = previousWeek;
    }

    public String getNextWeek() {
        return nextWeek;
    }

    public void setNextWeek(String nextWeek) {
        this.nextWeek = nextWeek;
    }

    /**
     * The getters return stored references, not copies; use newInstance to get an independent
     * copy.
     */
    public ArrayList<Survey> getSurveys() {
        return surveys;
    }

    public void setSurveys(ArrayList<Survey> surveys) {
        this.surveys = surveys;
    }

    public float getRate() {
        return rate;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }

    public int getRateCount() {
        return rateCount;
    }

    public void setRateCount(int rateCount) {
        this.rateCount = rateCount;
    }

    public ParticipationState getParticipationState() {
        return participationState;
    }

    public void setParticipationState(ParticipationState participationState) {
        this.participationState = participationState;
    }

    public ArrayList<Comment> getMyComments() {
        return myComments;
    }

    public void setMyComments(ArrayList<Comment> myComments) {
        this.myComments = myComments;
    }

    public ArrayList<Comment> getComments() {
        return comments;
    }

    public void setComments(ArrayList<Comment> comments) {
        this.comments = comments;
    }

    public boolean isHolder() {
        return isHolder;
    }

    /**
     * Gson writes the isHolder field directly from the is_holder key, without going through this
     * setter.
     */
    public void setHolder(boolean holder) {
        isHolder = holder;
    }

    public int getAcceptedCount() {
        return acceptedCount;
    }

    public void setAcceptedCount(int acceptedCount) {
        this.acceptedCount = acceptedCount;
    }
}
