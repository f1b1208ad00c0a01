/*
 * Shows one chosen field of study as a list row: its code and name, its place code and name, and
 * its rank in the list.
 */
package social.aan.app.au.fragments.registrationwithexam.confirmationwithexam;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import co.meetap.dev.R;

import social.aan.app.au.model.FieldPlace;

public class AcceptWithExamViewHolder extends RecyclerView.ViewHolder
{
    TextView tvField;
    TextView tvArea;
    TextView tvPriority;

    public AcceptWithExamViewHolder(View itemView)
    {
        super(itemView);

        // The three text views are looked up once here, so bind does not search the row's views
        // each time it is reused.
        tvField = itemView.findViewById(R.id.txt_field_value);
        tvArea = itemView.findViewById(R.id.txt_area_value);
        tvPriority = itemView.findViewById(R.id.txt_priority);
    }

    /**
     * Field and area join a code and a name with " - ", e.g. code 11 and name X give "11 - X". The
     * rank is position + 1, so the first row shows "1".
     */
    void bind(FieldPlace fieldPlace, int position)
    {
        String field = fieldPlace.getMajor().getMajor_code() + " - " + fieldPlace.getMajor().getMajor_name();
        String area = fieldPlace.getMajor().getLocation_code() + " - " + fieldPlace.getMajor().getLocation_name();

        tvField.setText(field);
        tvArea.setText(area);
        tvPriority.setText(String.valueOf(position + 1));
    }
}
