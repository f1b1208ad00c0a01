/*
 * Shows one informational item passed in through the launching Intent: a fixed screen heading, the
 * item's title in one font and a description chosen by the item's id in another. Views are bound
 * once the layout is set, filled a single time in setItem, and the back button just closes the
 * screen.
 */
package social.aan.app.au.amenin.views.activities.backpack;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.meetap.dev.R;

import social.aan.app.au.amenin.network.response.ToKnowModel;
import social.aan.app.au.amenin.utils.EnumToKnow;

public class ToKnowActivity extends AppCompatActivity {

    @BindView(R.id.aptxt_title)
    AppCompatTextView aptxtTitle;
    @BindView(R.id.txt_title)
    AppCompatTextView txtTitle;
    @BindView(R.id.txt_desc)
    AppCompatTextView txtDesc;



    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before init, because ButterKnife.bind looks the bound views up
        // inside this content.
        setContentView(R.layout.activity_to_know);
        init(bundle);
    }

    private void init(Bundle bundle) {
        ButterKnife.bind(this);
        setItem();
    }

    @OnClick(R.id.ivBack)
    public void goBack() {
        finish();
    }

    private void setItem() {

        if (getIntent() != null) {
            // The extra is looked up under the text of a string resource, so the sender must use
            // the same string as its key; the value is cast straight to ToKnowModel.
            ToKnowModel toKnowModel =
                    (ToKnowModel) getIntent().getSerializableExtra(getResources().getString(R.string.toKnowItemId));
            aptxtTitle.setText(getResources().getString(R.string.to_know_title));
            txtTitle.setText(toKnowModel.getTitle().toString());

            // Both typefaces come from bundled font resources.
            Typeface font = ResourcesCompat.getFont(this.getBaseContext(), R.font.iran_rounded);
            Typeface descfont = ResourcesCompat.getFont(this.getBaseContext(), R.font.yekan_regular);
            txtTitle.setTypeface(font);
            txtDesc.setTypeface(descfont);

            // Ids are compared by reference with the EnumToKnow constants; SIM_CART, TRIP_COSTS
            // and any unmatched id leave txtDesc with whatever text the layout gave it.
            if (toKnowModel.getId() == EnumToKnow.VERTICAL)
                txtDesc.setText(R.string.vertical_descr);

            else if (toKnowModel.getId() == EnumToKnow.MEDICAL_ADVICES)
                txtDesc.setText(R.string.medical_advices_desc);

            else if (toKnowModel.getId() == EnumToKnow.NEEDED_TOOLS)
                txtDesc.setText(R.string.needed_tools_desc);

            else if (toKnowModel.getId() == EnumToKnow.SIM_CART) {
                // no description text for this item
            }

            else if (toKnowModel.getId() == EnumToKnow.WALKING_RULES)
                txtDesc.setText(R.string.walking_rules_descr);

            else if (toKnowModel.getId() == EnumToKnow.SECURITY_ADVICES)
                txtDesc.setText(R.string.security_advices_desc);

            else if (toKnowModel.getId() == EnumToKnow.TRIP_COSTS) {
                // no description text for this item
            }
        }
    }
}
