/*
 * Fills one RecyclerView row from a FieldPlace: the major's code and name go into the field text,
 * the location's code and name into the area text, and the row's position becomes its priority.
 */
package social.aan.app.au.fragments.registrationwithexam.personalinformationwithexam;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import co.meetap.dev.R;

import social.aan.app.au.model.FieldPlace;

public class PersonalInformationWithExamViewHolder extends RecyclerView.ViewHolder {

    TextView tvField, tvArea, tvPriority;

    public PersonalInformationWithExamViewHolder(View itemView) {
        super(itemView);
        tvField = itemView.findViewById(R.id.txt_field_value);
        tvArea = itemView.findViewById(R.id.txt_area_value);
        tvPriority = itemView.findViewById(R.id.txt_priority);

    }

    void bind(FieldPlace fieldPlace, final int position) {
        String field = fieldPlace.getMajor().getMajor_code() + " - " + fieldPlace.getMajor().getMajor_name();
        String place = fieldPlace.getMajor().getLocation_code() + " - " + fieldPlace.getMajor().getLocation_name();
        tvField.setText(field);
        tvArea.setText(place);
        // Position is zero-based, so the first row shows priority 1, and a row at position 4 shows
        // 5.
        tvPriority.setText(String.valueOf(position + 1));
    }
}
