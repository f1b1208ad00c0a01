/*
 * Holds a header's info text and a text action button, bound by ButterKnife from view ids.
 */
package social.aan.app.au.tools;

import android.support.v7.widget.AppCompatTextView;

import butterknife.BindView;

import co.meetap.dev.R;

public class HeaderLayoutWithText {
    @BindView(R.id.txt_info)
    public AppCompatTextView info;
    @BindView(R.id.btn_action)
    public AppCompatTextView action;
}
