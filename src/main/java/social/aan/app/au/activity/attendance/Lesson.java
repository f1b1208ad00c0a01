/*
 * Holds one lesson's data as Gson fills it from JSON (snake_case keys mapped through
 * @SerializedName) and carries it between Android components as a Parcelable. The copy constructor
 * builds a new students list and runs each student, the professor and the university through their
 * newInstance factories. writeToParcel and the Parcel constructor must handle the fields in the
 * same order and with the same types, and CREATOR connects that constructor to Android's
 * unmarshalling. Getters and setters read and replace fields directly, with no validation.
 */
package social.aan.app.au.activity.attendance;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import social.aan.app.au.model.User;

public class Lesson implements Parcelable {
    /**
     * Copies every field of the source, including university. Strings and primitives are assigned
     * as they are. The students list is always a new ArrayList, so a source with null students
     * yields a copy with an empty list rather than null.
     */
    public Lesson(Lesson lesson) {
        this.id = lesson.id;
        this.name = lesson.name;
        this.code = lesson.code;
        this.practicalUnit = lesson.practicalUnit;
        this.theoriticalUnit = lesson.theoriticalUnit;
        this.startDate = lesson.startDate;
        this.startTime = lesson.startTime;
        this.endTime = lesson.endTime;
        this.classNumber = lesson.classNumber;
        this.professorId = lesson.professorId;
        this.examDate = lesson.examDate;
        this.gender = lesson.gender;
        this.yearTerm = lesson.yearTerm;
        // Filled entry by entry so the copy does not share the source's list object; adding to one
        // lesson's list leaves the other's unchanged.
        ArrayList<User> users = new ArrayList<>();
        if (lesson.students != null) {
            for (int i = 0; i < lesson.students.size(); i++) {
                users.add(User.newInstance(lesson.students.get(i)));
            }
        }
        this.students = users;
        // When the source has no professor the copy's professor stays null; the same guard applies
        // to university below.
        if (lesson.professor != null)
            this.professor = User.newInstance(lesson.professor);
        this.presenceType = lesson.presenceType;
        this.frequency = lesson.frequency;
        this.type = lesson.type;
        this.sessionCount = lesson.sessionCount;
        this.category = lesson.category;
        this.address = lesson.address;
        this.longitude = lesson.longitude;
        this.latitude = lesson.latitude;
        if (lesson.university != null)
            this.university = University.newInstance(lesson.university);
    }

    /**
     * Static factory that only delegates to the copy constructor, matching the newInstance style
     * used for User and University.
     */
    public static Lesson newInstance(Lesson source) {
        return new Lesson(source);
    }

    /**
     * Leaves every field at its Java default: 0 for ints and doubles, and null for strings,
     * students, professor and university.
     */
    public Lesson() {

    }

    /**
     * Stores the given students list and professor by reference. presenceType through latitude
     * stay 0 or null, and university stays null.
     */
    public Lesson(int id, String name, String code, int practicalUnit, int theoriticalUnit, String startDate, String startTime, String endTime, String classNumber, int professorId, String examDate, int gender, String yearTerm, ArrayList<User> students, User professor) {
        this.id = id;
        this.name = name;
        this.code = code;
        this.practicalUnit = practicalUnit;
        this.theoriticalUnit = theoriticalUnit;
        this.startDate = startDate;
        this.startTime = startTime;
        this.endTime = endTime;
        this.classNumber = classNumber;
        this.professorId = professorId;
        this.examDate = examDate;
        this.gender = gender;
        this.yearTerm = yearTerm;
        this.students = students;
        this.professor = professor;
    }

    /**
     * Longitude and latitude arrive as boxed Double and are unboxed into primitive fields, so
     * passing null throws a NullPointerException. University is left null here as well.
     */
    public Lesson(int id, String name, String code, int practicalUnit, int theoriticalUnit, String startDate, String startTime, String endTime, String classNumber, int professorId, String examDate, int gender, String yearTerm, ArrayList<User> students, User professor, int presenceType, int frequency, int type, int sessionCount, int category, String address, Double longitude, Double latitude) {
        this.id = id;
        this.name = name;
        this.code = code;
        this.practicalUnit = practicalUnit;
        this.theoriticalUnit = theoriticalUnit;
        this.startDate = startDate;
        this.startTime = startTime;
        this.endTime = endTime;
        this.classNumber = classNumber;
        this.professorId = professorId;
        this.examDate = examDate;
        this.gender = gender;
        this.yearTerm = yearTerm;
        this.students = students;
        this.professor = professor;
        this.presenceType = presenceType;
        this.frequency = frequency;
        this.type = type;
        this.sessionCount = sessionCount;
        this.category = category;
        this.address = address;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild Lesson objects from a
     * Parcel.
     */
    public static final Creator<Lesson> CREATOR = new Creator<Lesson>() {
        @Override
        public Lesson createFromParcel(Parcel in) {
            return new Lesson(in);
        }

        @Override
        public Lesson[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null.
            return new Lesson[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the read order in Lesson(Parcel). A new field must be written
        // and read at the same position in both, or every later field is read from the wrong
        // bytes.
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(code);
        dest.writeInt(practicalUnit);
        dest.writeInt(theoriticalUnit);
        dest.writeString(startDate);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeString(classNumber);
        dest.writeInt(professorId);
        dest.writeString(examDate);
        dest.writeInt(gender);
        dest.writeString(yearTerm);
        // writeTypedList writes a null marker for a null list, which createTypedArrayList turns
        // back into null.
        dest.writeTypedList(students);
        // writeParcelable records the class name before the data, which is why the reader passes
        // User's class loader.
        dest.writeParcelable(professor, flags);
        dest.writeInt(presenceType);
        dest.writeInt(frequency);
        dest.writeInt(type);
        dest.writeInt(sessionCount);
        dest.writeInt(category);
        dest.writeString(address);
        // Written as primitive doubles, so a lesson without coordinates travels as 0.0, 0.0.
        dest.writeDouble(longitude);
        dest.writeDouble(latitude);
        // University is written last, so its read must also stay last.
        dest.writeParcelable(university, flags);
    }

    /**
     * Reached through CREATOR. Each read must match the type and position of the matching write in
     * writeToParcel.
     */
    protected Lesson(Parcel in) {
        id = in.readInt();
        name = in.readString();
        code = in.readString();
        practicalUnit = in.readInt();
        theoriticalUnit = in.readInt();
        startDate = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        classNumber = in.readString();
        professorId = in.readInt();
        examDate = in.readString();
        gender = in.readInt();
        yearTerm = in.readString();
        // Uses User.CREATOR directly because writeTypedList stores no class names, unlike
        // writeParcelable.
        students = in.createTypedArrayList(User.CREATOR);
        professor = in.readParcelable(User.class.getClassLoader());
        presenceType = in.readInt();
        frequency = in.readInt();
        type = in.readInt();
        sessionCount = in.readInt();
        category = in.readInt();
        address = in.readString();
        longitude = in.readDouble();
        latitude = in.readDouble();
        university = in.readParcelable(University.class.getClassLoader());
    }

    private int id;
    private String name;
    private String code;
    /**
     * The JSON key keeps this spelling, so renaming the Java field alone does not affect parsing.
     */
    @SerializedName("practical_unit")
    private int practicalUnit;
    @SerializedName("theoritical_unit")
    private int theoriticalUnit;
    @SerializedName("start_date")
    private String startDate;
    @SerializedName("start_time")
    private String startTime;
    @SerializedName("end_time")
    private String endTime;
    @SerializedName("class_number")
    private String classNumber;
    @SerializedName("professor_id")
    private int professorId;
    @SerializedName("exam_date")
    private String examDate;
    private int gender;
    @SerializedName("year_term")
    private String yearTerm;
    @SerializedName("students")
    private ArrayList<User> students;
    @SerializedName("professor")
    private User professor;
    @SerializedName("presence_type")
    private int presenceType;
    @SerializedName("frequency")
    private int frequency;
    @SerializedName("type")
    private int type;
    @SerializedName("session_count")
    private int sessionCount;
    @SerializedName("category")
    private int category;
    @SerializedName("address")
    private String address;
    /**
     * A primitive double, so a lesson whose JSON has no longitude reads as 0.0 rather than null.
     * Callers cannot tell a missing location from one at zero.
     */
    @SerializedName("longitude")
    private double longitude;
    @SerializedName("latitude")
    private double latitude;
    /**
     * Set only through the copy constructor, the Parcel constructor, Gson or setUniversity; both
     * multi-argument constructors leave it null.
     */
    private University university;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getPracticalUnit() {
        return practicalUnit;
    }

    public void setPracticalUnit(int practicalUnit) {
        this.practicalUnit = practicalUnit;
    }

    public int getTheoriticalUnit() {
        return theoriticalUnit;
    }

    public void setTheoriticalUnit(int theoriticalUnit) {
        this.theoriticalUnit = theoriticalUnit;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getClassNumber() {
        return classNumber;
    }

    public void setClassNumber(String classNumber) {
        this.classNumber = classNumber;
    }

    public int getProfessorId() {
        return professorId;
    }

    public void setProfessorId(int professorId) {
        this.professorId = professorId;
    }

    public String getExamDate() {
        return examDate;
    }

    public void setExamDate(String examDate) {
        this.examDate = examDate;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getYearTerm() {
        return yearTerm;
    }

    public void setYearTerm(String yearTerm) {
        this.yearTerm = yearTerm;
    }

    /**
     * Returns the stored list itself, so adding or removing students through it changes this
     * lesson.
     */
    public ArrayList<User> getStudents() {
        return students;
    }

    /**
     * Stores the reference as given. A null list is allowed and is parceled as null.
     */
    public void setStudents(ArrayList<User> students) {
        this.students = students;
    }

    public User getProfessor() {
        return professor;
    }

    /**
     * A null professor is parceled as null and read back as null.
     */
    public void setProfessor(User professor) {
        this.professor = professor;
    }

    public int getPresenceType() {
        return presenceType;
    }

    public void setPresenceType(int presenceType) {
        this.presenceType = presenceType;
    }

    public int getFrequency() {
        return frequency;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSessionCount() {
        return sessionCount;
    }

    public void setSessionCount(int sessionCount) {
        this.sessionCount = sessionCount;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Returns 0.0 when no longitude was ever set.
     */
    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public University getUniversity() {
        return university;
    }

    /**
     * Replaces the reference; writeToParcel writes whatever object is here, including null.
     */
    public void setUniversity(University university) {
        this.university = university;
    }

    /**
     * Returns the same static CREATOR instance on every call.
     */
    public static Creator<Lesson> getCREATOR() {
        return CREATOR;
    }
}
