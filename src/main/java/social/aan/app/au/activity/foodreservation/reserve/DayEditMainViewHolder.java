/*
 * Shows one Day as a row where the user picks, for each of three meal slots (1 morning, 2
 * afternoon, 3 night), first a Self from the day's options and then a food from that Self's menu
 * for the day's date. bind() sets the header and, per slot, either locks the fields around an
 * existing Meal or resets them so that only the Self field takes clicks. onClick() opens
 * RadioButtonsDialogs whose listener fields write the choice back into the Day held by the
 * adapter. Picking a Self stores a new Meal for the slot. Picking a food copies its id, name and
 * price into that Meal and reports onMealSet, and clicking a chosen food calls removeMeal, which
 * reports onMealRemove and resets foodId to 0. bind() must run before any field click or dialog
 * callback, since they all read day.
 */
package social.aan.app.au.activity.foodreservation.reserve;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import social.aan.app.au.activity.BaseAccordionActivity;
import social.aan.app.au.dialog.RadioButtonsDialog;
import social.aan.app.au.interfaces.RadioButtonsDialogInterface;
import social.aan.app.au.model.FormValue;
import social.aan.app.au.tools.AccordionAnimation;
import social.aan.app.au.tools.HeaderLayoutWithImage;
import social.aan.app.messenger.ApplicationLoader;

/**
 * Acts as its own click listener for the header and the six slot fields, and onClick dispatches on
 * the clicked view's id.
 */
public class DayEditMainViewHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener {

    @BindView(R.id.holder_day)
    public RelativeLayout mHolderContent;
    @BindView(R.id.holder_header_day)
    public RelativeLayout mHolderHeader;
    @BindView(R.id.txt_edt_morning_value)
    AppCompatTextView mMorningFood;
    @BindView(R.id.txt_edt_afternoon_value)
    AppCompatTextView mAfternoonFood;
    @BindView(R.id.txt_edt_night_value)
    AppCompatTextView mNightFood;
    @BindView(R.id.txt_morning_self_value)
    AppCompatTextView mMorningSelf;
    @BindView(R.id.txt_afternoon_self_value)
    AppCompatTextView mAfternoonSelf;
    @BindView(R.id.txt_night_self_value)
    AppCompatTextView mNightSelf;
    /**
     * The Day last passed to bind. Callbacks mutate it in place, so choices land in the object the
     * caller passed in, not in a copy.
     */
    private Day day;
    private ApplicationLoader mApplicationLoader;
    private Context mContext;
    public AppCompatImageView mImgAction;
    /**
     * Receives onMealSet after a food pick and onMealRemove with the removed food id as a string.
     */
    private OnMealSelectionListener mOnMealSelectionListener;
    /**
     * Placeholder hint for empty slot fields, shown again after a food is removed.
     */
    private String chooseStr = "انتخاب گزینه";
    // title of header layout
    private AppCompatTextView mTxtTitle;
    private RadioButtonsDialogInterface mRadioButtonsDialogInterfaceMorningSelves = new RadioButtonsDialogInterface() {
        @Override
        public void onRadioSelected(FormValue formValue) {

            // If a food was already chosen for this slot, it is removed first, so the listener
            // hears about the old food id before the Meal is replaced.
            if (day.getMorningMeal() != null && day.getMorningMeal().getFoodId() != 0) {
                removeMeal(1);
            }
            // The replacement Meal carries only the slot type and the picked Self, so the next
            // food dialog lists that Self's menu.
            Meal meal = new Meal(1);
            meal.setSelectedSelf((Self) formValue);
            day.setMorningMeal(meal);

            // A null pick still stores a Meal, but the labels and the food field change only for a
            // non-null pick.
            if (formValue != null) {
                mMorningSelf.setText(formValue.getName());
                enableView(mMorningFood);
            }
        }
    };
    /**
     * Same flow as the morning listener, for slot 2.
     */
    private RadioButtonsDialogInterface mRadioButtonsDialogInterfaceAfternoonSelves = new RadioButtonsDialogInterface() {
        @Override
        public void onRadioSelected(FormValue formValue) {

            if (day.getAfternoonMeal() != null && day.getAfternoonMeal().getFoodId() != 0) {
                removeMeal(2);
            }
            Meal meal = new Meal(2);
            meal.setSelectedSelf((Self) formValue);
            day.setAfternoonMeal(meal);


            if (formValue != null) {
                mAfternoonSelf.setText(formValue.getName());
                enableView(mAfternoonFood);

            }

        }
    };
    /**
     * Same flow as the morning listener, for slot 3.
     */
    private RadioButtonsDialogInterface mRadioButtonsDialogInterfaceNightSelves = new RadioButtonsDialogInterface() {
        @Override
        public void onRadioSelected(FormValue formValue) {

            if (day.getNightMeal() != null && day.getNightMeal().getFoodId() != 0) {
                removeMeal(3);
            }
            Meal meal = new Meal(3);
            meal.setSelectedSelf((Self) formValue);
            day.setNightMeal(meal);

            if (formValue != null) {
                mNightSelf.setText(formValue.getName());
                enableView(mNightFood);
            }
        }
    };
    /**
     * The day's morning Meal is non-null here, because the food field opens this dialog only when
     * that Meal exists; setMeal fills it from the picked item.
     */
    private RadioButtonsDialogInterface mRadioButtonsDialogInterfaceMorningFood = new RadioButtonsDialogInterface() {
        @Override
        public void onRadioSelected(FormValue formValue) {

            if (formValue != null) {
                Meal meal = setMeal(day.getMorningMeal(), (Meal) formValue, 1);

                mMorningFood.setText(formValue.getName());
                mOnMealSelectionListener.onMealSet(meal);
                // The clear icon marks that foodId is now set, so the next click on this field
                // goes to removeMeal instead of opening the dialog.
                mMorningFood.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_clear_black, 0, 0, 0);
            }
        }
    };
    private RadioButtonsDialogInterface mRadioButtonsDialogInterfaceAfternoonFood = new RadioButtonsDialogInterface() {
        @Override
        public void onRadioSelected(FormValue formValue) {
            if (formValue != null) {
                Meal meal = setMeal(day.getAfternoonMeal(), (Meal) formValue, 2);

                mAfternoonFood.setText(formValue.getName());
                mOnMealSelectionListener.onMealSet(meal);

                mAfternoonFood.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_clear_black, 0, 0, 0);
            }
        }
    };
    private RadioButtonsDialogInterface mRadioButtonsDialogInterfaceNightFood = new RadioButtonsDialogInterface() {
        @Override
        public void onRadioSelected(FormValue formValue) {
            if (formValue != null) {
                Meal meal = setMeal(day.getNightMeal(), (Meal) formValue, 3);

                mNightFood.setText(formValue.getName());
                mOnMealSelectionListener.onMealSet(meal);
                mNightFood.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_clear_black, 0, 0, 0);
            }
        }
    };

    /**
     * ButterKnife.bind must run first so that mHolderHeader is set before the header lookups
     * below. The application context must be an ApplicationLoader or the cast throws.
     */
    public DayEditMainViewHolder(View itemView, Context context, OnMealSelectionListener onMealSelectionListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        mContext = context;
        mApplicationLoader = (ApplicationLoader) mContext.getApplicationContext();
        mOnMealSelectionListener = onMealSelectionListener;

        mTxtTitle = findHeaderLayoutWithImageTitle(mHolderHeader);
        mImgAction = findHeaderLayoutWithImageAction(mHolderHeader);
        // The header arrow starts pointing up.
        mImgAction.setImageResource(R.drawable.ic_dropdown_up_white_line);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.holder_header_day:
                ((BaseAccordionActivity) mContext).mAccordionAnimationClickListener.onClick(v);
                break;
            case R.id.txt_edt_afternoon_value:
                // A null Meal means no Self has been picked for this slot yet, so there is no menu
                // to list.
                if (day.getAfternoonMeal() == null) {
                    break;
                } else if (day.getAfternoonMeal().getFoodId() == 0) {
                    // The dialog items are the chosen Self's noon foods for the day's date; the
                    // pick arrives in mRadioButtonsDialogInterfaceAfternoonFood.
                    final RadioButtonsDialog radioButtonsDialog = new RadioButtonsDialog(mContext, mRadioButtonsDialogInterfaceAfternoonFood, day.getAfternoonMeal().getSelectedSelf().getNoonFoods(day.getGregorianFormattedDate()),
                            mContext.getString(R.string.buy_card_choose), false);
                } else {
                    // A food is already set, so this click clears it instead of choosing again.
                    removeMeal(2);
                }
                break;

            case R.id.txt_edt_morning_value:
                if (day.getMorningMeal() == null) {
                    break;
                } else if (day.getMorningMeal().getFoodId() == 0) {
                    final RadioButtonsDialog radioButtonsDialog = new RadioButtonsDialog(mContext, mRadioButtonsDialogInterfaceMorningFood, day.getMorningMeal().getSelectedSelf().getMorningFoods(day.getGregorianFormattedDate()),
                            mContext.getString(R.string.buy_card_choose), false);
                } else {
                    removeMeal(1);

                }
                break;

            case R.id.txt_edt_night_value:
                if (day.getNightMeal() == null) {
                    break;
                } else if (day.getNightMeal().getFoodId() == 0) {
                    final RadioButtonsDialog radioButtonsDialog = new RadioButtonsDialog(mContext, mRadioButtonsDialogInterfaceNightFood, day.getNightMeal().getSelectedSelf().getNightFoods(day.getGregorianFormattedDate()),
                            mContext.getString(R.string.buy_card_choose), false);
                } else {
                    removeMeal(3);
                }
                break;

            case R.id.txt_morning_self_value:
                // Self fields list the day's Self options for the slot directly; the pick arrives
                // in the matching Selves listener.
                final RadioButtonsDialog radioButtonsDialogMorningSelves = new RadioButtonsDialog(mContext, mRadioButtonsDialogInterfaceMorningSelves, day.getMorningSelves(),
                        mContext.getString(R.string.buy_card_choose), false);
                break;

            case R.id.txt_night_self_value:
                final RadioButtonsDialog radioButtonsDialogNightSelves = new RadioButtonsDialog(mContext, mRadioButtonsDialogInterfaceNightSelves, day.getNightSelves(),
                        mContext.getString(R.string.buy_card_choose), false);
                break;

            case R.id.txt_afternoon_self_value:
                final RadioButtonsDialog radioButtonsDialogAfternoonSelves = new RadioButtonsDialog(mContext, mRadioButtonsDialogInterfaceAfternoonSelves, day.getAfternoonSelves(),
                        mContext.getString(R.string.buy_card_choose), false);
                break;
        }
    }

    public void bind(Day day, int mapPosition, AccordionAnimation accordionAnimation) {
        this.day = day;
        // %S upper-cases each argument after converting it to text; for example name "mon", dayNo
        // 3 and monthName "may" give "MON 3 MAY".
        mTxtTitle.setText(String.format("%S %S %S", day.getName(), day.getDayNo(), day.getMonthName()));

        if (!day.isEnable()) {
            // A disabled day is dimmed to 60% opacity and its header takes no clicks; only the
            // header is changed in this branch.
            mHolderHeader.setAlpha(.6f);
            mHolderHeader.setOnClickListener(null);
            mHolderHeader.setEnabled(false);
            mHolderHeader.setClickable(false);
        } else {

            mHolderHeader.setAlpha(1f);
            mHolderHeader.setEnabled(true);
            mHolderHeader.setOnClickListener(this);

            Meal morningMeal = day.getMorningMeal();
            Meal afternoonMeal = day.getAfternoonMeal();
            Meal nightMeal = day.getNightMeal();

            // With a Meal already stored, the food field is locked and shows the meal's name as
            // its hint, and the accordion keeps the content open. The Self field is locked too
            // when a Self is recorded.
            if (morningMeal != null) {
                disableView(mMorningFood);
                mMorningFood.setHint(morningMeal.getName());
                accordionAnimation.setOpenContentView(mHolderContent);

                if (morningMeal.getSelectedSelf() != null) {
                    disableView(mMorningSelf);
                    mMorningSelf.setHint(morningMeal.getSelectedSelf().getName());
                    accordionAnimation.setOpenContentView(mHolderContent);
                    mMorningSelf.setOnClickListener(null);
                }
                // Food clicks are dropped, so a stored meal cannot be reopened or removed from
                // this field after bind.
                mMorningFood.setOnClickListener(null);
            } else {
                // Nothing of a meal that a reused row showed for another day stays: the self
                // takes a pick and the food waits for it.
                enableView(mMorningSelf);
                // The food field stays disabled until a Self pick calls enableView on it.
                disableView(mMorningFood);
                mMorningSelf.setHint(chooseStr);
                mMorningFood.setHint(chooseStr);
                // Text is cleared because a hint only shows while the text is empty.
                mMorningSelf.setText(null);
                mMorningFood.setText(null);
                // The listener is attached even though disableView made the field unclickable, so
                // food clicks arrive only after enableView.
                mMorningFood.setOnClickListener(this);
                mMorningSelf.setOnClickListener(this);
            }
            if (afternoonMeal != null) {
                disableView(mAfternoonFood);
                mAfternoonFood.setHint(afternoonMeal.getName());
                accordionAnimation.setOpenContentView(mHolderContent);

                if (afternoonMeal.getSelectedSelf() != null) {
                    disableView(mAfternoonSelf);
                    mAfternoonSelf.setHint(afternoonMeal.getSelectedSelf().getName());
                    accordionAnimation.setOpenContentView(mHolderContent);
                    mAfternoonSelf.setOnClickListener(null);
                }

                mAfternoonFood.setOnClickListener(null);
            } else {
                // Same reset as the morning slot, for the afternoon fields.
                enableView(mAfternoonSelf);
                disableView(mAfternoonFood);
                mAfternoonSelf.setHint(chooseStr);
                mAfternoonFood.setHint(chooseStr);
                mAfternoonSelf.setText(null);
                mAfternoonFood.setText(null);
                mAfternoonFood.setOnClickListener(this);
                mAfternoonSelf.setOnClickListener(this);
            }
            if (nightMeal != null) {
                disableView(mNightFood);
                mNightFood.setHint(nightMeal.getName());
                accordionAnimation.setOpenContentView(mHolderContent);

                if (nightMeal.getSelectedSelf() != null) {
                    disableView(mNightSelf);
                    mNightSelf.setHint(nightMeal.getSelectedSelf().getName());
                    accordionAnimation.setOpenContentView(mHolderContent);
                    mNightSelf.setOnClickListener(null);
                }

                mNightFood.setOnClickListener(null);
            } else {
                // Same reset as the morning slot, for the night fields.
                enableView(mNightSelf);
                disableView(mNightFood);
                mNightSelf.setHint(chooseStr);
                mNightFood.setHint(chooseStr);
                mNightSelf.setText(null);
                mNightFood.setText(null);
                mNightFood.setOnClickListener(this);
                mNightSelf.setOnClickListener(this);
            }

        }
    }

    // finds the title view of the header layout
    public AppCompatTextView findHeaderLayoutWithImageTitle(RelativeLayout view) {
        // Binds a new HeaderLayoutWithImage to the header on each call and returns its info view.
        // The constructor calls this and the action lookup, so the header is bound twice.
        HeaderLayoutWithImage headerLayoutWithImage = new HeaderLayoutWithImage();
        ButterKnife.bind(headerLayoutWithImage, view);

        return headerLayoutWithImage.info;
    }

    // finds the action image of the header layout
    public AppCompatImageView findHeaderLayoutWithImageAction(RelativeLayout view) {
        HeaderLayoutWithImage headerLayoutWithImage = new HeaderLayoutWithImage();
        ButterKnife.bind(headerLayoutWithImage, view);

        return headerLayoutWithImage.action;
    }


    private void enableView(AppCompatTextView mTextView) {
        // Opposite of disableView: the blue dropdown icon and gray border, and the field is
        // enabled and clickable.
        mTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dropdown_blue, 0, 0, 0);

        // curved border
        //noinspection deprecation
        mTextView.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.background_curve_border_gray));

        mTextView.setEnabled(true);
        mTextView.setClickable(true);

    }

    private void disableView(AppCompatTextView mTextView) {
        // Gray-filled look with a disabled icon; with clickable false, the click listener set in
        // bind stays silent.
        mTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dropdown_disable, 0, 0, 0);

        // curved border
        //noinspection deprecation
        mTextView.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.background_curve_solid_gray));

        mTextView.setEnabled(false);
        mTextView.setClickable(false);

    }

    /**
     * The meal argument must be non-null: it is the day's Meal created by the Self pick. It is
     * edited in place with the id, name and price of the picked item. For example, picking an item
     * with foodId 12 for type 3 sets the night Meal's foodId to 12, and the next click on that
     * field calls removeMeal(3), which reports "12".
     */
    private Meal setMeal(Meal meal, Meal mealTmp, int type) {
        meal.setFoodId(mealTmp.getFoodId());
        meal.setName(mealTmp.getName());
        meal.setPrice(mealTmp.getPrice());
        meal.setType(type);

        // meal must be ref to day' meal
        switch (type) {
            // The Meal is stored back under its slot; a type outside 1 to 3 leaves the day
            // unchanged while the meal is still edited.
            case 1:
                day.setMorningMeal(meal);
                break;

            case 2:
                day.setAfternoonMeal(meal);
                break;

            case 3:
                day.setNightMeal(meal);
                break;
        }

        return meal;
    }

    /**
     * Requires the day's Meal for the given type to be non-null. The current foodId is reported as
     * a string before it is reset to 0; in the reverse order the listener would receive "0". The
     * selected Self is kept, so the food dialog can open again from the same menu.
     */
    private void removeMeal(int type) {
        switch (type) {
            case 1: // morning
                 /* remove item(s) from mOnMealSelectionListener */
                mOnMealSelectionListener.onMealRemove("" + day.getMorningMeal().getFoodId());
                // reset food id
                day.getMorningMeal().setFoodId(0);
                // The clear icon goes back to the dropdown icon, since foodId 0 makes the next
                // click open the dialog.
                mMorningFood.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dropdown_blue, 0, 0, 0);
                mMorningFood.setHint(chooseStr);
                mMorningFood.setText(null);
                break;

            case 2: // afternoon
                 /* remove item(s) from mOnMealSelectionListener */
                mOnMealSelectionListener.onMealRemove("" + day.getAfternoonMeal().getFoodId());
                // reset food id
                day.getAfternoonMeal().setFoodId(0);
                mAfternoonFood.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dropdown_blue, 0, 0, 0);
                mAfternoonFood.setHint(chooseStr);
                mAfternoonFood.setText(null);
                break;

            case 3: // night
                 /* remove item(s) from mOnMealSelectionListener */
                mOnMealSelectionListener.onMealRemove("" + day.getNightMeal().getFoodId());
                // reset food id
                day.getNightMeal().setFoodId(0);
                mNightFood.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dropdown_blue, 0, 0, 0);
                mNightFood.setHint(chooseStr);
                mNightFood.setText(null);
                break;
        }
    }


}
