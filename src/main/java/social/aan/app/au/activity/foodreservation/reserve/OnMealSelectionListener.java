package social.aan.app.au.activity.foodreservation.reserve;

/**
 * Callbacks raised when a meal is chosen or cleared for a date.
 */
public interface OnMealSelectionListener {
    /**
     * A removal is identified by its food id alone.
     */
    void onMealRemove(String foodId);
    void onMealSet(Meal meal);
}
