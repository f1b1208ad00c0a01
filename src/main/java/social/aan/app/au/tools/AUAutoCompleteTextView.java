package social.aan.app.au.tools;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ListPopupWindow;

/**
 * An edit text (so it fits wherever an AppCompatEditText is expected) that offers the adapter's
 * entries starting with the typed text in a drop-down; picking one puts it in the field.
 */
public class AUAutoCompleteTextView extends AppCompatEditText {

    private ArrayAdapter<String> adapter;
    private ListPopupWindow popup;

    public AUAutoCompleteTextView(Context context) {
        super(context);
    }

    public AUAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AUAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(ArrayAdapter<String> adapter) {
        boolean first = this.adapter == null;
        this.adapter = adapter;
        popup = new ListPopupWindow(getContext());
        popup.setAnchorView(this);
        popup.setAdapter(adapter);
        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String picked = AUAutoCompleteTextView.this.adapter.getItem(position);
                popup.dismiss();
                setText(picked);
                setSelection(length());
            }
        });
        if (first) {
            addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    showSuggestions(s.toString());
                }
            });
        }
    }

    /** Shows the entries starting with the text while the field has focus, else hides them. */
    private void showSuggestions(final String text) {
        if (text.isEmpty() || !hasFocus() || getWindowToken() == null) {
            popup.dismiss();
            return;
        }
        adapter.getFilter().filter(text, new Filter.FilterListener() {
            @Override
            public void onFilterComplete(int count) {
                boolean onlyItself = count == 1 && text.equals(adapter.getItem(0));
                if (count > 0 && !onlyItself && hasFocus() && getWindowToken() != null) {
                    popup.show();
                } else {
                    popup.dismiss();
                }
            }
        });
    }
}
