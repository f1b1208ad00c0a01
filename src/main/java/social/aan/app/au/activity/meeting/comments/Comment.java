package social.aan.app.au.activity.meeting.comments;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import social.aan.app.au.model.User;

/**
 * A comment left on a meeting: its text, when it was written and by whom.
 */
public class Comment implements Parcelable {

    private int id;
    private String comment;
    @SerializedName("created_at")
    private String createdAt;
    private User user;

    public Comment(Comment comment) {
        this.id = comment.id;
        this.comment = comment.comment;
        this.createdAt = comment.createdAt;
        if (comment.user != null)
            this.user = User.newInstance(comment.user);
    }

    public static Comment newInstance(Comment comment) {
        return new Comment(comment);
    }

    protected Comment(Parcel in) {
        id = in.readInt();
        comment = in.readString();
        createdAt = in.readString();
        user = in.readParcelable(User.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(comment);
        dest.writeString(createdAt);
        dest.writeParcelable(user, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Comment> CREATOR = new Creator<Comment>() {
        @Override
        public Comment createFromParcel(Parcel in) {
            return new Comment(in);
        }

        @Override
        public Comment[] newArray(int size) {
            return new Comment[size];
        }
    };

    public String getComment() {
        return comment;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public User getUser() {
        return user;
    }
}
