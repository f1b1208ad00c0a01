/*
 * Holds one day's content holder and header plus six edit fields: morning, afternoon and night
 * values and the matching self values, bound by ButterKnife from the day layout's ids.
 */
package social.aan.app.au.tools;

import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.RelativeLayout;

import butterknife.BindView;

import co.meetap.dev.R;

public class DayLayout {
    @BindView(R.id.holder_day)
    public RelativeLayout mHolderContent;
    @BindView(R.id.holder_header_day)
    public RelativeLayout mHolderHeader;

    @BindView(R.id.txt_edt_morning_value)
    public AppCompatEditText txt_edt_morning_value;
    @BindView(R.id.txt_edt_afternoon_value)
    public AppCompatEditText txt_edt_afternoon_value;
    @BindView(R.id.txt_edt_night_value)
    public AppCompatEditText txt_edt_night_value;

    @BindView(R.id.txt_morning_self_value)
    public AppCompatEditText txt_morning_self_value;
    @BindView(R.id.holder_edt_afternoon_self)
    public AppCompatEditText txt_afternoon_self_value;
    @BindView(R.id.txt_night_self_value)
    public AppCompatEditText txt_night_self_value;

    /**
     * Adds a watcher that swaps the field's left drawable on each change: a clear icon while the
     * field has text, and the dropdown icon once it is empty. It reads the field's own text rather
     * than the charSequence argument, and the before and after callbacks do nothing.
     */
    private void setRemoverOnEditText(final AppCompatEditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!editText.getText().toString().equals(""))
                    editText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_clear_black, 0, 0, 0);
                else
                    editText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dropdown_blue, 0, 0, 0);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

}
