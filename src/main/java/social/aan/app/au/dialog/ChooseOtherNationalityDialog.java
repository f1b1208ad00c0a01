/*
 * Lets the user pick further nationalities from a list and hands the choice back through a
 * callback. The constructor hides the keyboard and shows the dialog straight away. showDialog
 * inflates and binds the layout, fills the list through an adapter built from the given values,
 * titles the header and attaches the listeners, and it shows the dialog last. Save sends the
 * adapter's current data to the callback and then closes the dialog. The close icon closes it
 * without calling back.
 */
package social.aan.app.au.dialog;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import java.util.ArrayList;

import social.aan.app.au.adapter.ChooseOtherNationalityAdapter;
import social.aan.app.au.interfaces.ChooseOtherNationalityInterface;
import social.aan.app.au.model.FormValue;
import social.aan.app.au.tools.Utils;

public class ChooseOtherNationalityDialog extends BaseDialog {

    @BindView(R.id.rvSelectOtherNationalitiesDialog)
    RecyclerView recycler;
    @BindView(R.id.header)
    RelativeLayout header;
    @BindView(R.id.bSaveOtherNationalitiesDialog)
    AppCompatButton bSaveOtherNationality;
    public ImageView close;

    private Context context;
    private View parentView;
    private ArrayList<FormValue> defaultNationality;
    private ChooseOtherNationalityAdapter adapter;
    private ChooseOtherNationalityInterface chooseOtherNationalityInterface;

    public ChooseOtherNationalityDialog(Context context, ChooseOtherNationalityInterface chooseOtherNationalityInterface, ArrayList<FormValue> defaultNationality) {
        super(context);
        this.context = context;
        this.chooseOtherNationalityInterface = chooseOtherNationalityInterface;
        this.defaultNationality = defaultNationality;
        init();
    }

    private void init() {
        // Hides the keyboard before the dialog appears, so it does not stay open over the list.
        Utils.hideKeyboard(context);
        showDialog();

    }

    @Override
    public void dismiss() {

        super.dismiss();
    }

    public void showDialog() {
        parentView = LayoutInflater.from(context).inflate(R.layout.dialog_other_nationalities, null);
        setParentView(parentView);
        ButterKnife.bind(this, parentView);
        setViews();
        // findCloseAction needs the bound header, so it has to follow ButterKnife.bind.
        close = findCloseAction(header);
        findSection(header).setText(context.getResources().getString(R.string.otherNationalities));
        setListener();

        show();
    }

    private void setViews() {
        // The adapter starts from the values passed in. Save reads back adapter.getData(), so the
        // caller receives whatever the rows hold at that moment.
        adapter = new ChooseOtherNationalityAdapter(context, defaultNationality);
        recycler.setAdapter(adapter);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setItemAnimator(new DefaultItemAnimator());
    }

    private void setListener() {
        bSaveOtherNationality.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback gets the data before dismiss runs.
                chooseOtherNationalityInterface.OtherNationalitySelected(adapter.getData());
                dismiss();
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
