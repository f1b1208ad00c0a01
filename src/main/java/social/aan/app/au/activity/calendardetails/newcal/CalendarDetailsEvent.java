package social.aan.app.au.activity.calendardetails.newcal;

/**
 * The part of one event inside one hour row: its type (1 food, 2 parking, 3 session, 4 meeting),
 * where it starts and ends in the hour as percents, whether the event starts or ends in this hour,
 * and for food the meal (1 breakfast, 2 lunch, 3 dinner).
 */
public class CalendarDetailsEvent {

    private int type;
    private int startPoint;
    private int endPoint;
    private boolean isStart;
    private boolean isEnd;
    private int mealType;

    public CalendarDetailsEvent(int type, int startPoint, int endPoint, boolean isStart, boolean isEnd) {
        this.type = type;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.isStart = isStart;
        this.isEnd = isEnd;
    }

    public CalendarDetailsEvent(int type, int startPoint, int endPoint, boolean isStart, boolean isEnd, int mealType) {
        this(type, startPoint, endPoint, isStart, isEnd);
        this.mealType = mealType;
    }

    public int getType() {
        return type;
    }

    public int getStartPoint() {
        return startPoint;
    }

    public int getEndPoint() {
        return endPoint;
    }

    public boolean isStart() {
        return isStart;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public int getMealType() {
        return mealType;
    }

    public void setMealType(int mealType) {
        this.mealType = mealType;
    }
}
