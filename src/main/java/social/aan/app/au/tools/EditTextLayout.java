/*
 * Holds the title, editable value field and help icon of one form row, filled by ButterKnife from
 * the row's view ids.
 */
package social.aan.app.au.tools;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;

import butterknife.BindView;

import co.meetap.dev.R;

public class EditTextLayout {
    @BindView(R.id.txt_title)
    public AppCompatTextView title;
    @BindView(R.id.txt_value)
    public AppCompatEditText value;
    @BindView(R.id.img_help)
    public AppCompatImageView help;
}
