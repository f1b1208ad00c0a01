/*
 * Base class for fragments that fill form and card layouts. It puts card-specific values into
 * title templates, pulls single widgets out of reusable row layouts, shows a placeholder for empty
 * values, and offers a shared loading dialog and error toast. Each row lookup binds a fresh holder
 * object against the given row view and returns one of its fields. The loading dialog is built in
 * onViewCreated, so showDefaultLoading and dismissDefaultLoading do nothing until the view exists.
 */
package social.aan.app.au.fragments;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import co.meetap.dev.R;

import social.aan.app.au.model.CardInformation;
import social.aan.app.au.model.CardVariable;
import social.aan.app.au.model.FormValue;
import social.aan.app.au.tools.AUAutoCompleteTextView;
import social.aan.app.au.tools.AutoCompleteTextLayout;
import social.aan.app.au.tools.EditTextLayout;
import social.aan.app.au.tools.EditTextLayoutWithTwoPartLayout;
import social.aan.app.au.tools.HeaderLayoutWithImage;
import social.aan.app.au.tools.HeaderLayoutWithText;
import social.aan.app.au.tools.TextLayout;

public class BaseFragment extends Fragment {

    /**
     * Built once per view creation in createLoadingDialog and reused by every show and dismiss
     * call; it stays null until onViewCreated runs.
     */
    private Dialog loadingDialog;

    /**
     * Replaces placeholder tokens in title with values from cardInformation, one token at a time.
     * Each replacement works on the output of the previous one, so a title holding both the year
     * and major tokens ends with both filled in. The text view is written only when at least one
     * token is replaced; a title with no tokens, or a null cardInformation, leaves the view's
     * current text unchanged. title must not be null, because contains is called on it first.
     */
    public void checkAndReplaceText(TextView textView, String title, CardInformation cardInformation) {
        if (title.contains(CardVariable.year.toString()) && cardInformation != null) {
            title = title.replace(CardVariable.year.toString(), cardInformation.getYear());
            textView.setText(title);
        }
        if (title.contains(CardVariable.systemTitle.toString()) && cardInformation != null) {
            title = title.replace(CardVariable.systemTitle.toString(), cardInformation.getTitle());
            textView.setText(title);
        }
        // The exam and major tokens also need the nested object and its name to be non-null;
        // otherwise that token stays in the title unchanged.
        if (title.contains(CardVariable.stateExam.toString()) && cardInformation != null && cardInformation.mTeachingSystem != null && cardInformation.mTeachingSystem.getName() != null) {
            title = title.replace(CardVariable.stateExam.toString(), cardInformation.mTeachingSystem.getName());
            textView.setText(title);
        }
        if (title.contains(CardVariable.major.toString()) && cardInformation != null && cardInformation.mTrialCollection != null && cardInformation.mTrialCollection.getName() != null) {
            title = title.replace(CardVariable.major.toString(), cardInformation.mTrialCollection.getName());
            textView.setText(title);
        }
    }

    /**
     * Each finder below builds a new holder, has ButterKnife bind its fields against the children
     * of the passed row, and returns one field. Asking for two widgets of the same row therefore
     * binds twice. The row must contain the views the holder expects.
     */
    public AppCompatTextView findTextLayoutTitle(RelativeLayout view) {
        TextLayout textLayout = new TextLayout();
        ButterKnife.bind(textLayout, view);

        return textLayout.title;
    }

    public AppCompatTextView findTextLayoutValue(RelativeLayout view) {
        TextLayout textLayout = new TextLayout();
        ButterKnife.bind(textLayout, view);

        return textLayout.value;
    }

    public AppCompatTextView findHeaderLayoutWithTextTitle(RelativeLayout view) {
        HeaderLayoutWithText textLayout = new HeaderLayoutWithText();
        ButterKnife.bind(textLayout, view);

        return textLayout.info;
    }

    public AppCompatTextView findHeaderLayoutWithTextAction(RelativeLayout view) {
        HeaderLayoutWithText textLayout = new HeaderLayoutWithText();
        ButterKnife.bind(textLayout, view);

        return textLayout.action;
    }

    public AppCompatTextView findHeaderLayoutWithImageTitle(RelativeLayout view) {
        HeaderLayoutWithImage textLayout = new HeaderLayoutWithImage();
        ButterKnife.bind(textLayout, view);

        return textLayout.info;
    }

    public AppCompatImageView findHeaderLayoutWithImageAction(RelativeLayout view) {
        HeaderLayoutWithImage textLayout = new HeaderLayoutWithImage();
        ButterKnife.bind(textLayout, view);

        return textLayout.action;
    }

    public AppCompatTextView findEditTextLayoutTitle(RelativeLayout view) {
        EditTextLayout editTextWithTitleLayout = new EditTextLayout();
        ButterKnife.bind(editTextWithTitleLayout, view);

        return editTextWithTitleLayout.title;
    }

    public AppCompatEditText findEditTextLayoutValue(RelativeLayout view) {
        EditTextLayout editTextWithTitleLayout = new EditTextLayout();
        ButterKnife.bind(editTextWithTitleLayout, view);

        return editTextWithTitleLayout.value;
    }

    public AppCompatTextView findAutoCompleteTextLayoutTitle(RelativeLayout view) {
        AutoCompleteTextLayout editTextWithTitleLayout = new AutoCompleteTextLayout();
        ButterKnife.bind(editTextWithTitleLayout, view);

        return editTextWithTitleLayout.title;
    }

    public AUAutoCompleteTextView findAutoCompleteTextLayoutValue(RelativeLayout view) {
        AutoCompleteTextLayout editTextWithTitleLayout = new AutoCompleteTextLayout();
        ButterKnife.bind(editTextWithTitleLayout, view);

        return editTextWithTitleLayout.value;
    }

    public AppCompatImageView findEditTextLayoutHelp(RelativeLayout view) {
        EditTextLayout editTextWithTitleLayout = new EditTextLayout();
        ButterKnife.bind(editTextWithTitleLayout, view);

        return editTextWithTitleLayout.help;
    }

    public AppCompatTextView findEditTextWithTwoPartLayoutTitle(RelativeLayout view) {
        EditTextLayoutWithTwoPartLayout editTextWithTitleLayout = new EditTextLayoutWithTwoPartLayout();
        ButterKnife.bind(editTextWithTitleLayout, view);

        return editTextWithTitleLayout.title;
    }

    public AppCompatTextView findEditTextWithTwoPartLayoutDivider(RelativeLayout view) {
        EditTextLayoutWithTwoPartLayout editTextWithTitleLayout = new EditTextLayoutWithTwoPartLayout();
        ButterKnife.bind(editTextWithTitleLayout, view);

        return editTextWithTitleLayout.divider;
    }

    public AppCompatEditText findEditTextWithTwoPartLayoutLeftValue(RelativeLayout view) {
        EditTextLayoutWithTwoPartLayout editTextWithTitleLayout = new EditTextLayoutWithTwoPartLayout();
        ButterKnife.bind(editTextWithTitleLayout, view);

        return editTextWithTitleLayout.left;
    }

    public AppCompatEditText findEditTextWithTwoPartLayoutRightValue(RelativeLayout view) {
        EditTextLayoutWithTwoPartLayout editTextWithTitleLayout = new EditTextLayoutWithTwoPartLayout();
        ButterKnife.bind(editTextWithTitleLayout, view);

        return editTextWithTitleLayout.right;
    }

    public RelativeLayout findEditTextWithTwoPartLayoutHolderContent(RelativeLayout view) {
        EditTextLayoutWithTwoPartLayout editTextWithTitleLayout = new EditTextLayoutWithTwoPartLayout();
        ButterKnife.bind(editTextWithTitleLayout, view);

        return editTextWithTitleLayout.holder_content;
    }



    /**
     * Shows " _ " when value is null, empty or exactly "0". For example, "0" and "" both display "
     * _ ", while "00" is shown as it is.
     */
    public void checkNull(AppCompatTextView textView, String value) {
        if (value == null || value.equals("0") || value.equals("")) {
            textView.setText(" _ ");
        } else {
            textView.setText(value);
        }
    }

    /**
     * Applies the same rule to the name of a FormValue, and a null FormValue is also shown as " _
     * ".
     */
    public void checkNull(AppCompatTextView textView, FormValue value) {
        if (value == null) {
            textView.setText(" _ ");
        } else {
            if (value.getName() == null || value.getName().equals("0") || value.getName().equals("")) {
                textView.setText(" _ ");
            } else {
                textView.setText(value.getName());
            }
        }
    }

    /**
     * Builds the dialog here, once the fragment's view exists, using the activity it is attached
     * to. Subclasses that override this must call super, or the loading helpers stay inactive.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        createLoadingDialog();
    }

    /**
     * The title feature is removed before setContentView, because Android requires window features
     * to be requested before content is set. The user can dismiss the dialog with Back but not by
     * tapping outside it.
     */
    private void createLoadingDialog() {
        loadingDialog = new Dialog(getActivity());
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (loadingDialog.getWindow() != null)
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(true);
        loadingDialog.setContentView(R.layout.dialog_loading);
    }


    /**
     * Sets the transparent background again after show, on the window that is now displayed.
     */
    public void showDefaultLoading() {
        if (loadingDialog != null) {
            loadingDialog.show();
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void dismissDefaultLoading() {
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    /**
     * Falls back to the generic operation_failed string when message is null or empty, so a toast
     * always appears.
     */
    public void showDefaultError(String message) {
        if (message != null && !message.equals(""))
            Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
        else
            Toast.makeText(getActivity(), getString(R.string.operation_failed), Toast.LENGTH_LONG).show();
    }
}
