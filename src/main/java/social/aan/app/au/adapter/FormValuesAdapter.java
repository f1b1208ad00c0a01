/*
 * Shows options as radio-button rows and reports a tapped option to a listener. The constructor
 * makes sure one option starts selected, and it switches to meal mode when the first item is a
 * Meal. In that mode rows show the meal's formatted name and taps go to the meal listener;
 * otherwise rows show the plain name and taps go to the item listener. Each radio button mirrors
 * its item's own selected flag, so selection lives in the items, and every tap redraws the whole
 * list.
 */
package social.aan.app.au.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.meetap.dev.R;

import java.util.ArrayList;

import social.aan.app.au.activity.foodreservation.reserve.Meal;
import social.aan.app.au.dialog.RadioButtonsDialog;
import social.aan.app.au.interfaces.ItemSelectInterface;
import social.aan.app.au.interfaces.ItemSelectMealInterface;
import social.aan.app.au.model.FormValue;

public class FormValuesAdapter extends RecyclerView.Adapter<FormValuesAdapter.ViewHolder> {

   private ArrayList<? extends FormValue> arrayList;
   private FormValue formValue = new FormValue();
   private Context context;
   private String other = "";
   private Integer lastSelectedPosition = -1;
   private RadioButtonsDialog radioButtonsDialog;
   private ItemSelectInterface listener;

   private View view;

   /**
    * Decided once, from the first item at construction; lists set later through filterList keep
    * the mode chosen here.
    */
   private boolean setFormattedName = false;
   private ItemSelectMealInterface listenerMeal;


   public FormValuesAdapter(Context context, ArrayList<? extends FormValue> array) {
      // Returns an empty list for null or empty input, so arrayList is not null after
      // construction.
      this.arrayList = makeFirstIndexSelectedIfNotSelectedBefore(array);
      this.context = context;
      if (array != null && array.size() != 0 && array.get(0) instanceof Meal) {
         setFormattedName = true;
      }
   }


   @Override
   public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

      LayoutInflater inflater = (LayoutInflater)parent.getContext()
              .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      view = inflater.inflate(R.layout.item_radio_btn, parent, false);
      return new ViewHolder(view);
   }

   @Override
   public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {

      if (!setFormattedName) {
         final FormValue formValue = arrayList.get(position);
         holder.mTitle.setText(formValue.getName());
         holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // setListener must have been called before a row is tapped in plain mode. The
               // adapter changes no flags itself; the full redraw shows whatever the listener
               // changed.
               listener.itemSelected(formValue);
               notifyDataSetChanged();
            }
         });
      } else {
         // In meal mode each item is cast to Meal, and taps need setMealListener to have been
         // called.
         final Meal meal = (Meal) arrayList.get(position);
         holder.mTitle.setText(meal.getFormattedName());
         holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               listenerMeal.mealSelected(meal);
               notifyDataSetChanged();
            }
         });
      }

      // The checked state comes only from the item's flag, so rows update only after the items
      // themselves change.
      holder.mRadioBtn.setChecked(arrayList.get(position).isSelected());

      // The divider is hidden under the last row only; with 3 items, position 2 hides it and
      // positions 0 and 1 show it. Both branches are needed because rows are recycled.
      if (position == arrayList.size() - 1) {
         holder.viewLine.setVisibility(View.GONE);
      } else {
         holder.viewLine.setVisibility(View.VISIBLE);
      }
   }

   @Override
   public int getItemCount() {
      // Also covers a null list given to filterList.
      return arrayList == null ? 0 : arrayList.size();
   }

   public class ViewHolder extends RecyclerView.ViewHolder {
      RelativeLayout mHolder;
      TextView mTitle;
      RadioButton mRadioBtn;
      View viewLine;

      public ViewHolder(View view) {
         super(view);
         mHolder = view.findViewById(R.id.holder_content);
         mTitle = view.findViewById(R.id.txt_title);
         mRadioBtn = view.findViewById(R.id.radio_btn);
         viewLine = view.findViewById(R.id.view);

      }
   }

   /**
    * Changes the items passed in. If none is selected, the first becomes selected. lastSelectedIndex
    * is only checked against -1.
    */
   private ArrayList<? extends FormValue> makeFirstIndexSelectedIfNotSelectedBefore(ArrayList<? extends FormValue> array) {
      // Example: flags [false, false, false] become [true, false, false]; flags [false, true,
      // false] stay as they are, with lastSelectedIndex ending at 1. The same list object is
      // returned.
      if (array != null && array.size() != 0) {
         int lastSelectedIndex = -1;
         for (int i = 0; i < array.size(); i++) {
            if (array.get(i).isSelected()) {
               lastSelectedIndex = i;
            }
         }
         if (lastSelectedIndex == -1) {
            array.get(0).setSelected(true);
         }
         return array;
      } else {
         // A fresh empty list, so getItemCount returns 0 and no row is bound.
         return new ArrayList<>();
      }
   }

   /**
    * The new list is used as given: no first item is selected and meal mode is not re-checked.
    */
   public void filterList(ArrayList<FormValue> filteredList) {
      arrayList = filteredList;
      notifyDataSetChanged();
   }

   public void setListener(ItemSelectInterface listener) {
      this.listener = listener;
   }

   public void setMealListener(ItemSelectMealInterface mealListener) {
      this.listenerMeal = mealListener;
   }


}
