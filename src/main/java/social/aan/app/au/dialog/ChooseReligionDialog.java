/*
 * Lets the user pick one religion from a list and, for one particular entry, requires extra text
 * before saving. The ChooseReligionAdapter reports back through this dialog's OnReligionSelected
 * methods. onReligionChecked stores the chosen value, and onOtherFilled hands over the text field
 * to read at save time. Save sends the choice and text to a ChooseReligionInterface and closes;
 * the close icon dismisses without a callback.
 */
package social.aan.app.au.dialog;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import java.util.ArrayList;

import social.aan.app.au.adapter.ChooseReligionAdapter;
import social.aan.app.au.interfaces.ChooseReligionInterface;
import social.aan.app.au.model.FormValue;
import social.aan.app.au.tools.Utils;

public class ChooseReligionDialog extends BaseDialog implements ChooseReligionAdapter.OnReligionSelected {

    @BindView(R.id.rv)
    RecyclerView recycler;

    @BindView(R.id.btn_save)
    AppCompatButton bSaveReligion;

    @BindView(R.id.header)
    RelativeLayout header;

    private Context context;

    private FormValue religion;
    private String other;
    private EditText otherEdt;

    private ChooseReligionInterface chooseReligionInterface;

    private View parentView;
    private ChooseReligionAdapter adapter;
    private ArrayList<FormValue> defaultReligion;
    public ImageView close;

    public ChooseReligionDialog(Context context, ChooseReligionInterface chooseReligionInterface, ArrayList<FormValue> defaultReligion) {
        super(context);
        this.context = context;
        this.chooseReligionInterface = chooseReligionInterface;
        this.defaultReligion = defaultReligion;
        init();
    }

    private void init() {
        Utils.hideKeyboard(context);
        showDialog();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void showDialog() {
        parentView = LayoutInflater.from(context).inflate(R.layout.dialog_radio_buttons_fixed, null);
        setParentView(parentView);
        ButterKnife.bind(this, parentView);
        close = findCloseAction(header);
        TextView section = findSection(header);
        section.setText(context.getResources().getString(R.string.religion));
        // Here the window is shown before the adapter and listeners are attached. close is already
        // assigned by this point, which setListener needs.
        show();
        setViews();
        setListener();
    }

    private void setViews() {

        adapter = new ChooseReligionAdapter(context, defaultReligion, this);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setItemAnimator(new DefaultItemAnimator());
        recycler.setAdapter(adapter);
        // Calling notifyDataSetChanged right after setAdapter asks the list to draw again from
        // defaultReligion.
        adapter.notifyDataSetChanged();
    }


    private void setListener() {
        bSaveReligion.setOnClickListener(v -> {
            // other starts as null, so it becomes empty first. If the adapter has supplied a text
            // field, that field's current text replaces it; otherwise an empty string is sent.
            if (other == null) {
                other = "";
            }
            if (otherEdt != null) {
                other = otherEdt.getText().toString();
            }
            // If no religion has been checked yet, save does nothing: the dialog stays open and
            // shows no message.
            if (religion != null) {
                // When the chosen name equals this fixed string, empty text shows a short toast
                // and keeps the dialog open. Any other choice is sent along with whatever text was
                // read.
                if (religion.getName().equals("\u0633\u0627\u06cc\u0631")) {
                    if (other.length() == 0) {
                        Toast.makeText(context, "\u0633\u0627\u06cc\u0631 \u0645\u0630\u0627\u0647\u0628 \u067e\u0631 \u0646\u0634\u062f\u0647 \u0627\u0633\u062a", Toast.LENGTH_SHORT).show();
                    } else {
                        chooseReligionInterface.religionSelected(religion, other);

                        dismiss();
                    }
                } else {
                    chooseReligionInterface.religionSelected(religion, other);

                    dismiss();
                }
            }
        });
        close.setOnClickListener(v -> dismiss());
    }


    @Override
    public void onReligionChecked(FormValue religion) {
        this.religion = religion;
    }

    /**
     * The dialog keeps a reference to the field, not its text, so save reads whatever is typed
     * when it is pressed; a later call replaces the earlier field.
     */
    @Override
    public void onOtherFilled(EditText otherEdt) {
        this.otherEdt = otherEdt;
    }
}
