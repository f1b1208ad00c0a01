package social.aan.app.au.activity.foodreservation.reserve;

/**
 * Callbacks raised when a meal is chosen or cleared for a date.
 */
public interface OnMealSelectionListener {
    /**
     * A removal is identified by its date alone.
     */
    void onMealRemove(String date);
    void onMealSet(Meal meal);
}
