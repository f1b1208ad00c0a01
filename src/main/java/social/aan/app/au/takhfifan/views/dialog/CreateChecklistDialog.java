/*
 * Asks for a checklist name. On tapping create, it builds a new TripTools with that name and an
 * empty tool list and hands it to the listener from TripToolsAdapter. The dialog closes on every
 * tap of create, whether or not a checklist was made.
 */
package social.aan.app.au.takhfifan.views.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import java.util.ArrayList;

import social.aan.app.au.takhfifan.adapters.recyclerView.TripToolsAdapter;
import social.aan.app.au.takhfifan.models.TripTools;

public class CreateChecklistDialog extends AppCompatDialog {
    @BindView(R.id.etListName)
    AppCompatEditText etListName;
    @BindView(R.id.tvCreate)
    AppCompatTextView tvCreate;

    /**
     * Receives the new checklist, so it must be non-null when create is tapped with a name.
     */
    private TripToolsAdapter.AddCheckListListener listener;

    public CreateChecklistDialog(@NonNull Context context, TripToolsAdapter.AddCheckListListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_create_checklist);
        ButterKnife.bind(this);

        if (getWindow() != null)
            getWindow().setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.background_curve_dialog));

        tvCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty name skips the callback, but the dialog still closes below, so nothing
                // is created. A name made only of spaces is not empty and passes this check.
                if (!etListName.getText().toString().isEmpty()) {
                    // The typed name is the second argument; the first and third are empty
                    // strings.
                    TripTools tripTools = new TripTools("", etListName.getText().toString(), "");
                    // Each new checklist starts with an empty tool list.
                    tripTools.setCheckListToolsList(new ArrayList<>());
                    listener.onCreateClicked(tripTools);
                }
                dismiss();
            }
        });
    }
}
