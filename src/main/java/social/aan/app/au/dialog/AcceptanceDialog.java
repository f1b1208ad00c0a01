/*
 * Shows a fixed informational dialog about acceptance, with a title, a value line and a close
 * button in its header. Creating the dialog displays it at once. The constructor calls init, which
 * calls showDialog to inflate the layout, bind the views and show the dialog, and only then to
 * fill in the text and set the close listener.
 */
package social.aan.app.au.dialog;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

public class AcceptanceDialog extends BaseDialog {
    @BindView(R.id.header)
    RelativeLayout header;
    @BindView(R.id.tvAcceptanceTitle)
    AppCompatTextView tvAcceptanceTitle;
    @BindView(R.id.tvAcceptanceValue)
    AppCompatTextView tvAcceptanceValue;

    public ImageView close;
    private View parentView;
    private Context context;

    public AcceptanceDialog(Context context) {
        super(context);
        this.context = context;
        init();
    }


    private void init() {

        showDialog();

    }

    @Override
    public void dismiss() {

        super.dismiss();
    }

    public void showDialog() {

        parentView = LayoutInflater.from(context).inflate(R.layout.dialog_acceptance, null);
        setParentView(parentView);
        // Binding has to come before findCloseAction and setData, because they use the header and
        // text views, which stay null until then.
        ButterKnife.bind(this, parentView);
        close = findCloseAction(header);

        show();
        setData();
        setListener();
    }

    private void setData() {
        findSection(header).setText(context.getResources().getString(R.string.AcceptanceDescription));
        tvAcceptanceTitle.setText(context.getResources().getString(R.string.AcceptanceTitle));
        // The value is set from a literal in the code, not from a string resource as the title and
        // description are.
        tvAcceptanceValue.setText("۱۱، ۱۲، ۱۳، ۱۷، ۱۸، ۱۹، ۲۰، ۲۱، ۲۲ از بند ۱۰");
    }

    private void setListener() {
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

}
