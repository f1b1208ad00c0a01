/*
 * Holds one row of the recovery card list and fills it from a CardInformation. The constructor
 * binds the views with ButterKnife, makes itself the click listener of the username row, the
 * password row and the get-card button, and keeps the row's context. bind stores the card and
 * listener and sets the texts. onClick reads the stored card, so bind must run before the username
 * or password row is tapped.
 */
package social.aan.app.au.fragments.recoverycard.cards;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import social.aan.app.au.interfaces.CardListenerInterface;
import social.aan.app.au.model.CardInformation;
import social.aan.app.au.tools.Utils;

public class CardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    @BindView(R.id.txt_info)
    AppCompatTextView txt_info;

    @BindView(R.id.btn_action)
    AppCompatTextView btn_action;

    @BindView(R.id.txt_username_value)
    AppCompatTextView txt_username_value;

    @BindView(R.id.txt_password_value)
    AppCompatTextView txt_password_value;

    @BindView(R.id.txt_create_date)
    AppCompatTextView txt_create_date;

    @BindView(R.id.txt_usage)
    AppCompatTextView txt_usage;

    @BindView(R.id.holder_username)
    RelativeLayout holder_username;

    @BindView(R.id.holder_password)
    RelativeLayout holder_password;

    @BindView(R.id.btn_get_card)
    Button btn_get_card;


    private CardsFragment cardsFragment;
    private CardInformation recoveryCard;
    private CardListenerInterface cardListenerInterface;
    private Context context;
    /**
     * Holds the toast text of the last copy and is overwritten on each tap.
     */
    private String message;

    public CardViewHolder(View view) {

        super(view);
        // Must come before the listeners are set below, because the fields stay null until bound.
        ButterKnife.bind(this, view);

        holder_username.setOnClickListener(this);
        holder_password.setOnClickListener(this);
        btn_get_card.setOnClickListener(this);
        context = view.getContext();
    }


    @Override
    public void onClick(View view) {

        // Only the username and password rows have a case; each copies the matching value of the
        // stored card and shows its own toast text.
        switch (view.getId()) {

            case R.id.holder_username:

                message = "نام‌کاربری کپی شد";
                copyToClipBoard(recoveryCard.getUsername(), message);

                break;

            case R.id.holder_password:

                message = "گذرواژه کپی شد";
                copyToClipBoard(recoveryCard.getPassword(), message);
                break;

        }
    }

    /**
     * Title and creation date are set when their data exists and cleared otherwise. Every item
     * gets the same hidden action view and the same usage label.
     */
    public void bind(CardInformation recoveryCard, CardListenerInterface cardListenerInterface) {

        this.recoveryCard = recoveryCard;
        this.cardListenerInterface = cardListenerInterface;

        txt_username_value.setText(recoveryCard.getUsername());

        txt_password_value.setText(recoveryCard.getPassword());

        if (recoveryCard.getCard() != null)
            txt_info.setText(recoveryCard.getCard().getTitle());
        else
            txt_info.setText("");

        // The date shown is the creation time. If the card, its scheme or the scheme's begin date
        // is null, the field is left blank.
        if ((recoveryCard.getCard() != null) && (recoveryCard.getCard().getScheme() != null) && (recoveryCard.getCard().getScheme().getBegin_date()) != null)
            txt_create_date.setText(Utils.convertDateToPersianDate(recoveryCard.getCreationTime()));
        else
            txt_create_date.setText("");

        btn_action.setVisibility(View.GONE);
        txt_usage.setText("استفاده شده");
    }


    /**
     * Replaces the system clipboard's content with value as plain text labelled "au", then shows
     * message as a short toast using the context kept by the constructor.
     */
    private void copyToClipBoard(String value, String message) {

        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("au", value);
        cmb.setPrimaryClip(clip);
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
