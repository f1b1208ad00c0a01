/*
 * Adapts a list of CardInformation to CardViewHolder rows. Each row is inflated from
 * item_card_result. Binding goes to CardViewHolder.bind with the card at that position and the
 * listener given to the constructor. The list is kept by reference, not copied.
 */
package social.aan.app.au.fragments.recoverycard.cards;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.meetap.dev.R;

import java.util.ArrayList;

import social.aan.app.au.interfaces.CardListenerInterface;
import social.aan.app.au.model.CardInformation;

public class CardsAdapter extends RecyclerView.Adapter<CardViewHolder> {

    private LayoutInflater mInflater;
    private ArrayList<CardInformation> cards;

    private Context context;
    private CardListenerInterface cardListenerInterface;

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = mInflater.inflate(R.layout.item_card_result, parent, false);
        return new CardViewHolder(view);
    }

    public CardsAdapter(Context context, ArrayList<CardInformation> recoveryCards, CardListenerInterface cardListenerInterface) {

        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.cards = recoveryCards;
        this.cardListenerInterface = cardListenerInterface;
    }

    @Override
    public void onBindViewHolder(CardViewHolder holder, int position) {

        final CardInformation recoveryCard = cards.get(position);
        holder.bind(recoveryCard, cardListenerInterface);
    }

    @Override
    public int getItemCount() {

        // A null list counts as empty, so the adapter shows no rows instead of throwing.
        if (cards != null)
            return cards.size();
        else
            return 0;

    }

    @Override
    public void onViewRecycled(CardViewHolder holder) {

        // Only calls the base class, so a recycled holder keeps its last card until it is bound
        // again.
        super.onViewRecycled(holder);
    }
}
