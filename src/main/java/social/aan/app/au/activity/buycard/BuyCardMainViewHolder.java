/*
 * Shows one system in the grid: its title, its first card's price and an optional description.
 * Pressing buy opens BuyCardActivity with a CardInformation built from that system. bind rebuilds
 * the CardInformation on each call, so a click sends the system bound most recently.
 */
package social.aan.app.au.activity.buycard;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import social.aan.app.au.model.Card;
import social.aan.app.au.model.CardInformation;
import social.aan.app.au.model.System;
import social.aan.app.au.tools.CurrencyUtil;
import social.aan.app.au.tools.TextLayout;

public class BuyCardMainViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    @BindView(R.id.txt_sys_title)
    AppCompatTextView txt_sys_title;
    @BindView(R.id.txt_description)
    AppCompatTextView txt_description;
    @BindView(R.id.btn_buy)
    Button btn_buy;
    @BindView(R.id.txt_card_price)
    AppCompatTextView txt_card_price;
    /**
     * Item view's context, used by onClick to start the purchase activity.
     */
    private Context mContext;
    private CardInformation mCardInformation;
    private boolean isTeachingSystemsVisible;
    private boolean isTrialCollectionsVisible;


    public BuyCardMainViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        // One CardInformation per holder, replaced on every bind. A recycled holder passes
        // whatever was bound last.
        mCardInformation = new CardInformation();
        ButterKnife.bind(this, itemView);
        // The price view is made visible once here, and bind only changes its text.
        txt_card_price.setVisibility(View.VISIBLE);
        // The holder is its own click listener, and onClick dispatches on the view id.
        btn_buy.setOnClickListener(this);
    }

    public void bind(System system, int position) {
        mCardInformation = new CardInformation();
        mCardInformation.mCardId = Integer.valueOf(system.id);
        mCardInformation.setTitle(system.title);
        // Price comes from the first card only. With an empty card list, the price stays at its
        // default and its text is cleared.
        if (system.getCardsArrayList().size() > 0) {
            mCardInformation.setPrice(((Card) system.getCardsArrayList().get(0)).getPrice());
        }
        mCardInformation.setTeachingSystems(system.teachingSystems);
        mCardInformation.setTrialCollections(system.trialCollections);
        txt_sys_title.setText(system.title);
        if (system.getCardsArrayList().size() > 0) {
            // The stored price is converted with Long.valueOf before CurrencyUtil formats it.
            txt_card_price.setText(CurrencyUtil.priceWithCurrency(Long.valueOf(mCardInformation.getPrice()), true));
        } else {
            txt_card_price.setText("");
        }
        // The description shows only when it is non-null and non-empty. Otherwise it is GONE and
        // takes no space.
        if (system.description != null && !system.description.equals("")) {
            txt_description.setVisibility(View.VISIBLE);
            txt_description.setText(system.getDescription());
        } else {
            txt_description.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // btn_buy is the only view given this listener, so only that case is reached.
        switch (v.getId()) {
            case R.id.btn_buy:
                mContext.startActivity(BuyCardActivity.getIntent(mContext, mCardInformation));
                break;
        }
    }

    /**
     * Binds a new TextLayout to the given layout on each call and returns its title view.
     */
    public AppCompatTextView findTextLayoutTitle(RelativeLayout v) {
        TextLayout textLayout = new TextLayout();
        ButterKnife.bind(textLayout, v);
        return textLayout.title;
    }

    /**
     * Same as findTextLayoutTitle, but returns the value view.
     */
    public AppCompatTextView findTextLayoutValue(RelativeLayout v) {
        TextLayout textLayout = new TextLayout();
        ButterKnife.bind(textLayout, v);
        return textLayout.value;
    }
}
