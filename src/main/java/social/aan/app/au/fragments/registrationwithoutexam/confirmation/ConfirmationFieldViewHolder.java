/*
 * Binds one selected FieldPlace into a list row. The row shows the major's code and name, the
 * location's code and name, and a priority worked out from the row's adapter position.
 */
package social.aan.app.au.fragments.registrationwithoutexam.confirmation;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import co.meetap.dev.R;

import social.aan.app.au.model.FieldPlace;

public class ConfirmationFieldViewHolder extends RecyclerView.ViewHolder {

    TextView tvField, tvArea, tvPriority;

    public ConfirmationFieldViewHolder(View itemView) {
        super(itemView);

        tvField = itemView.findViewById(R.id.txt_field_value);
        tvArea = itemView.findViewById(R.id.txt_area_value);
        tvPriority = itemView.findViewById(R.id.txt_priority);
    }

    void bind(FieldPlace fieldPlace, int position) {
        // Requires getMajor() to be non-null, since it is dereferenced for both texts without a
        // check.
        String field = fieldPlace.getMajor().getMajor_code() + " - " + fieldPlace.getMajor().getMajor_name();
        String area = fieldPlace.getMajor().getLocation_code() + " - " + fieldPlace.getMajor().getLocation_name();

        tvField.setText(field);
        tvArea.setText(area);
        // Priority is 1-based, so the row at position 0 shows "1" and the row at position 2 shows
        // "3".
        tvPriority.setText(String.valueOf(position + 1));
    }
}
