package social.aan.app.au.tools;

import android.support.v7.widget.AppCompatTextView;

import butterknife.BindView;

import co.meetap.dev.R;

/**
 * Holds the views of a read-only title and value row. Each field is filled from the layout id
 * named on it.
 */
public class TextLayout {
    @BindView(R.id.txt_title)
    public AppCompatTextView title;
    @BindView(R.id.txt_value)
    public AppCompatTextView value;
}
