/*
 * Edits the title and description of one CheckListTools object in place. onCreate fills both
 * fields from the tool. Submit writes them back into that same object and passes it to the
 * listener, so the caller sees the change both in the callback and on its own instance. An empty
 * title keeps the dialog open.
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

import social.aan.app.au.takhfifan.models.CheckListTools;

public class EditToolDialog extends AppCompatDialog {
    @BindView(R.id.tvSubmit)
    AppCompatTextView tvSubmit;
    @BindView(R.id.etDescription)
    AppCompatEditText etDescription;
    @BindView(R.id.etListName)
    AppCompatEditText etListName;

    /**
     * The object being edited. The constructor sets it, and submit changes it directly.
     */
    CheckListTools tool;
    DialogEventListener listener;

    public EditToolDialog(@NonNull Context context, CheckListTools tool, DialogEventListener listener) {
        super(context);

        this.tool = tool;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit_tool);
        ButterKnife.bind(this);

        if (getWindow() != null)
            getWindow().setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.background_curve_dialog));

        // The fields are filled only after binding, because setTextViews uses the bound views.
        setTextViews();

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With an empty title nothing is written, the listener is not called and the
                // dialog stays open.
                if (!etListName.getText().toString().isEmpty()) {
                    tool.setTitle(etListName.getText().toString());
                    // Only the title is checked; the description may be empty.
                    tool.setDescription(etDescription.getText().toString());
                    listener.onSubmitClicked(tool);
                    dismiss();
                }
            }
        });
    }

    private void setTextViews() {
        etDescription.setText(tool.getDescription());
        // The check reads the field, not the tool, so a null description (shown as empty text)
        // skips the length call on it. A description of "abc" puts the cursor at 3.
        if (!etDescription.getText().toString().isEmpty())
            etDescription.setSelection(tool.getDescription().length());

        etListName.setText(tool.getTitle());
        // The title has no such check, so the tool's title must be non-null.
        etListName.setSelection(tool.getTitle().length());
    }

    public interface DialogEventListener {
        void onSubmitClicked(CheckListTools tool);
    }
}
