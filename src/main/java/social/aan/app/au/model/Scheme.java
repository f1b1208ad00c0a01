/*
 * Describes a scheme record: title, description, attachment, date strings, flags, major and
 * education-level ids, and a list of CardFile entries. It moves between Android components as a
 * Parcelable. Apart from the setters, state enters only through the Parcel constructor, reached
 * via CREATOR, which mirrors writeToParcel field by field.
 */
package social.aan.app.au.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Scheme implements Parcelable {
    /**
     * id is a String even though major_id and educational_level_id are ints, so each needs its own
     * typed Parcel call.
     */
    private String id;
    private String description;
    private String attach;
    private String begin_date;
    private String expire_date;
    private String title;
    /**
     * with_examination is an int while with_card and editable are Strings; the Parcel reads and
     * writes must use the matching readInt or readString.
     */
    private int with_examination;
    private String with_card;
    private String editable;
    private int major_id;
    private int educational_level_id;
    /**
     * These timestamps stay raw strings; nothing here parses or checks their format.
     */
    private String deleted_at;
    private String created_at;
    private String updated_at;
    private ArrayList<CardFile> files;

    /**
     * Parcel data carries no field names, only a sequence. Adding a field means inserting its read
     * here and its write in writeToParcel at the same position; otherwise every later value shifts
     * into the wrong field.
     */
    protected Scheme(Parcel in) {
        id = in.readString();
        description = in.readString();
        attach = in.readString();
        begin_date = in.readString();
        expire_date = in.readString();
        title = in.readString();
        with_examination = in.readInt();
        with_card = in.readString();
        editable = in.readString();
        major_id = in.readInt();
        educational_level_id = in.readInt();
        deleted_at = in.readString();
        created_at = in.readString();
        updated_at = in.readString();
        // If writeTypedList was given a null list, createTypedArrayList returns null. So files can
        // be null both before and after unparceling.
        files = in.createTypedArrayList(CardFile.CREATOR);
    }

    /**
     * Android finds this static CREATOR field to rebuild Scheme objects from a Parcel. newArray
     * only allocates an array whose slots are all null.
     */
    public static final Creator<Scheme> CREATOR = new Creator<Scheme>() {
        @Override
        public Scheme createFromParcel(Parcel in) {
            return new Scheme(in);
        }

        @Override
        public Scheme[] newArray(int size) {
            return new Scheme[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    public String getAttach() {
        return attach;
    }

    public String getBegin_date() {
        return begin_date;
    }

    public String getExpire_date() {
        return expire_date;
    }

    public String getTitle() {
        return title;
    }

    public int getWith_examination() {
        return with_examination;
    }

    public String getWith_card() {
        return with_card;
    }

    public String getEditable() {
        return editable;
    }

    public int getMajor_id() {
        return major_id;
    }

    public int getEducational_level_id() {
        return educational_level_id;
    }

    public String getDeleted_at() {
        return deleted_at;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    /**
     * Returns the stored list itself, so a caller's changes show up in this object.
     */
    public ArrayList<CardFile> getFiles() {
        return files;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setAttach(String attach) {
        this.attach = attach;
    }

    public void setBegin_date(String begin_date) {
        this.begin_date = begin_date;
    }

    public void setExpire_date(String expire_date) {
        this.expire_date = expire_date;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWith_examination(int with_examination) {
        this.with_examination = with_examination;
    }

    public void setWith_card(String with_card) {
        this.with_card = with_card;
    }

    public void setEditable(String editable) {
        this.editable = editable;
    }

    public void setMajor_id(int major_id) {
        this.major_id = major_id;
    }

    public void setEducational_level_id(int educational_level_id) {
        this.educational_level_id = educational_level_id;
    }

    public void setDeleted_at(String deleted_at) {
        this.deleted_at = deleted_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setFiles(ArrayList<CardFile> files) {
        this.files = files;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(description);
        dest.writeString(attach);
        dest.writeString(begin_date);
        dest.writeString(expire_date);
        dest.writeString(title);
        dest.writeInt(with_examination);
        dest.writeString(with_card);
        dest.writeString(editable);
        dest.writeInt(major_id);
        dest.writeInt(educational_level_id);
        dest.writeString(deleted_at);
        dest.writeString(created_at);
        dest.writeString(updated_at);
        dest.writeTypedList(files);
    }
}
