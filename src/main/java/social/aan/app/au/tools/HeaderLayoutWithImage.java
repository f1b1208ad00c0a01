/*
 * Holds a header's info text and its image action button, bound by ButterKnife from the txt_info
 * and btn_action ids.
 */
package social.aan.app.au.tools;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;

import butterknife.BindView;

import co.meetap.dev.R;

public class HeaderLayoutWithImage {
    @BindView(R.id.txt_info)
    public AppCompatTextView info;
    @BindView(R.id.btn_action)
    public AppCompatImageView action;
}
