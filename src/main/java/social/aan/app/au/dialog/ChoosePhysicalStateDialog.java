/*
 * Shows a list built from defaultCondition through a ChoosePhysicalStateAdapter and hands the
 * adapter's data to a ChoosePhysicalStateInterface when save is pressed. It reuses the
 * other-nationalities layout and sets the header title from the physicalState string. The
 * constructor hides the keyboard, then builds and shows the view immediately. The header's close
 * icon dismisses the dialog without calling back.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import java.util.ArrayList;

import social.aan.app.au.adapter.ChoosePhysicalStateAdapter;
import social.aan.app.au.interfaces.ChoosePhysicalStateInterface;
import social.aan.app.au.model.FormValue;
import social.aan.app.au.tools.Utils;

public class ChoosePhysicalStateDialog extends BaseDialog {

    @BindView(R.id.rvSelectOtherNationalitiesDialog)
    RecyclerView recycler;

    @BindView(R.id.bSaveOtherNationalitiesDialog)
    AppCompatButton bSavePhysicalState;

    @BindView(R.id.header)
    RelativeLayout header;

    private Context context;

    private ChoosePhysicalStateInterface choosePhysicalStateInterface;

    private View parentView;
    private ChoosePhysicalStateAdapter adapter;
    private ArrayList<FormValue> defaultCondition;
    public ImageView close;

    public ChoosePhysicalStateDialog(Context context, ChoosePhysicalStateInterface choosePhysicalStateInterface, ArrayList<FormValue> defaultCondition) {
        super(context);
        this.context = context;
        this.choosePhysicalStateInterface = choosePhysicalStateInterface;
        this.defaultCondition = defaultCondition;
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
        parentView = LayoutInflater.from(context).inflate(R.layout.dialog_other_nationalities, null);
        setParentView(parentView);
        // Views must be bound before setViews uses the recycler and before findCloseAction
        // searches the header. setListener runs only after close is assigned, because it attaches
        // a listener to it.
        ButterKnife.bind(this, parentView);
        setViews();
        close = findCloseAction(header);
        TextView section = findSection(header);
        section.setText(context.getResources().getString(R.string.physicalState));
        setListener();
        show();
    }

    private void setViews() {

        adapter = new ChoosePhysicalStateAdapter(context, defaultCondition);
        recycler.setAdapter(adapter);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setItemAnimator(new DefaultItemAnimator());
    }


    private void setListener() {
        bSavePhysicalState.setOnClickListener(v -> {
            // Sends whatever list the adapter holds at the moment save is pressed, then closes;
            // what that list contains is up to the adapter.
            choosePhysicalStateInterface.PhysicalStateSelected(adapter.getData());
            dismiss();
        });
        close.setOnClickListener(v -> {
            dismiss();
        });
    }




}
