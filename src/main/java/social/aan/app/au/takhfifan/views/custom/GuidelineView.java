/*
 * A vertical list of numbered rows built from a list of strings. The view stays empty until
 * setData is called; setData stores the list and inflates one row per string, numbering rows from
 * 1 and hiding the connector line on the last row.
 */
package social.aan.app.au.takhfifan.views.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.meetap.dev.R;

import java.util.List;

public class GuidelineView extends LinearLayout {

    private List<String> values;

    public GuidelineView(Context context) {
        super(context);
    }

    public GuidelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GuidelineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(List<String> values) {
        this.values = values;
        init();
    }

    private void init() {
        setOrientation(LinearLayout.VERTICAL);

        // Rows are appended to any already present; nothing is removed first.
        for (int i = 0; i < values.size(); i++) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_list_guideline, this, false);
            TextView number = view.findViewById(R.id.number);
            number.setText(String.valueOf(i + 1));
            TextView text = view.findViewById(R.id.text);
            text.setText(values.get(i));
            // With three strings the rows read 1, 2, 3 and only row 3 hides its line. INVISIBLE
            // keeps the line's space, so all rows keep the same height.
            if (i == values.size() - 1) {
                view.findViewById(R.id.line).setVisibility(INVISIBLE);
            }
            addView(view);
        }
    }

}
