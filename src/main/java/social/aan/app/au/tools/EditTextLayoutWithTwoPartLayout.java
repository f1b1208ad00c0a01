/*
 * Holds a form row with a title, left and right edit fields separated by a divider text, and their
 * enclosing holder, all bound by ButterKnife from view ids.
 */
package social.aan.app.au.tools;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import co.meetap.dev.R;

public class EditTextLayoutWithTwoPartLayout {
    @BindView(R.id.txt_title)
    public AppCompatTextView title;
    @BindView(R.id.txt_divider)
    public AppCompatTextView divider;

    @BindView(R.id.edt_left_value)
    public AppCompatEditText left;
    @BindView(R.id.edt_right_value)
    public AppCompatEditText right;

    @BindView(R.id.holder_content)
    public RelativeLayout holder_content;

}
