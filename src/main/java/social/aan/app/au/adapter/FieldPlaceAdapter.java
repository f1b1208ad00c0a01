/*
 * Lists field/place pairs in priority order, each row showing its priority number, major code and
 * name, and location code and name. Tapping the row or its priority area creates a PriorityDialog
 * for that entry with the whole list, its size and the row position. Tapping the trash icon
 * creates an EraseConfirmationDialog for that position. Both dialogs receive the
 * FieldPlaceInterface given to the constructor, which is how changes reach the screen that owns
 * the list.
 */
package social.aan.app.au.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import co.meetap.dev.R;

import java.util.ArrayList;

import social.aan.app.au.dialog.EraseConfirmationDialog;
import social.aan.app.au.dialog.PriorityDialog;
import social.aan.app.au.interfaces.FieldPlaceInterface;
import social.aan.app.au.model.FieldPlace;
import social.aan.app.au.tools.SearchFieldPlaceType;
import social.aan.app.messenger.ApplicationLoader;

public class FieldPlaceAdapter extends RecyclerView.Adapter<FieldPlaceAdapter.ViewHolder> {

   /**
    * Entries in display order; an index in this list is the position handed to the dialogs.
    */
   private ArrayList<FieldPlace> arrayList;
   private LayoutInflater mInflater;
   private Context context;
   /**
    * Callback handed to every dialog opened from a row.
    */
   private FieldPlaceInterface mlistener;
   private ApplicationLoader applicationLoader;

   public FieldPlaceAdapter(Context context, ArrayList<FieldPlace> arrayList, FieldPlaceInterface fieldPlaceInterface) {
      this.context = context;
      this.mInflater = LayoutInflater.from(context);
      this.arrayList = arrayList;
      this.mlistener = fieldPlaceInterface;
   }

   @Override
   public FieldPlaceAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      View view = mInflater.inflate(R.layout.item_field_place, parent, false);
      return new FieldPlaceAdapter.ViewHolder(view);
   }

   @Override
   public void onBindViewHolder(@NonNull final FieldPlaceAdapter.ViewHolder holder, final int position) {
      final FieldPlace fieldPlaceObj = arrayList.get(position);
      // Numbers go through String.valueOf so setText treats them as text rather than as resource
      // ids.
      holder.tvPriorityNumberFieldPlace.setText(String.valueOf(fieldPlaceObj.getPriority()));
      holder.tvFieldCode.setText(String.valueOf(fieldPlaceObj.getMajorCode()));
      holder.tvFieldName.setText(fieldPlaceObj.getMajorName());
      holder.tvPlaceCode.setText(String.valueOf(fieldPlaceObj.getLocationCode()));
      holder.tvPlaceName.setText(fieldPlaceObj.getLocationName());

      holder.rlPriorityFieldPlace.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            // The size is read at tap time, so it reflects the list as it stands then; the
            // position is the one captured when the row was bound.
            new PriorityDialog(context, mlistener, fieldPlaceObj, arrayList.size(), SearchFieldPlaceType.fieldPlace, 0, position,arrayList);
         }
      });


      holder.ivTrashFieldPlace.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            // Only the callback and the row position are passed here, not the entry object.
            new EraseConfirmationDialog(context, mlistener, position);
         }
      });

      // Tapping anywhere on the row does the same as tapping the priority area.
      holder.itemView.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            new PriorityDialog(context, mlistener, fieldPlaceObj, arrayList.size(), SearchFieldPlaceType.fieldPlace, 0, position,arrayList);
         }
      });
   }

   @Override
   public int getItemCount() {
      return arrayList.size();
   }

   public class ViewHolder extends RecyclerView.ViewHolder {

      TextView tvPriorityNumberFieldPlace;
      TextView tvFieldCode;
      TextView tvFieldName;
      TextView tvPlaceCode;
      TextView tvPlaceName;

      RelativeLayout rlPriorityFieldPlace;
      ImageView ivTrashFieldPlace;

      ViewHolder(View view) {
         super(view);
         ButterKnife.bind(this, view);
         // Each view is looked up by its id in the inflated row.
         rlPriorityFieldPlace = view.findViewById(R.id.rlPriorityFieldPlace);
         ivTrashFieldPlace = view.findViewById(R.id.ivTrashFieldPlace);
         tvPriorityNumberFieldPlace = view.findViewById(R.id.tvPriorityNumberFieldPlace);
         tvFieldCode = view.findViewById(R.id.tvFieldCode);
         tvFieldName = view.findViewById(R.id.tvFieldName);
         tvPlaceCode = view.findViewById(R.id.tvPlaceCode);
         tvPlaceName = view.findViewById(R.id.tvPlaceName);

      }
   }
}
