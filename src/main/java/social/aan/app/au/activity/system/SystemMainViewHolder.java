/*
 * Holds one system card. ButterKnife fills the view fields in the constructor, and the card itself
 * listens for clicks. bind stores the System shown, and a click on the card starts
 * RegistrationLoginActivity with that stored System, so bind must run before the click has a
 * system to pass.
 */
package social.aan.app.au.activity.system;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import social.aan.app.au.activity.registrationwithexam.login.RegistrationLoginActivity;
import social.aan.app.au.interfaces.SystemListenerInterface;
import social.aan.app.au.model.System;

public class SystemMainViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    @BindView(R.id.txt_sys_title)
    AppCompatTextView txt_sys_title;
    @BindView(R.id.llBuyCard)
    CardView llBuyCard;
    @BindView(R.id.txt_description)
    AppCompatTextView txt_description;
    @BindView(R.id.btn_sign_up)
    Button btn_sign_up;
    @BindView(R.id.linearText)
    LinearLayout linearLayout;

    private System system;
    private Context mContext;
    private SystemListenerInterface systemListenerInterface;
    private LayoutInflater inflater;

    public SystemMainViewHolder(View itemView, Context context) {
        super(itemView);
        this.mContext = context;
        ButterKnife.bind(this, itemView);
        // Clicks are registered once here rather than in bind, so the handler reads whichever
        // system was bound last.
        llBuyCard.setOnClickListener(this);
        // Clears any children the layout was inflated with, leaving the container empty until an
        // adapter adds file rows.
        linearLayout.removeAllViews();
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llBuyCard:
                // system is still null if the card is clicked before bind has run.
                mContext.startActivity(RegistrationLoginActivity.getIntent(mContext,system));
                break;

        }
    }

    /**
     * Only the system and its title are set; position and the listener argument are not kept.
     */
    public void bind(final System system, int position, SystemListenerInterface systemListenerInterface) {
        this.system = system;
        txt_sys_title.setText(this.system.title);
    }

    // Disables the view for a few seconds to block repeated taps.
    private void delay(final View viewWithTag) {
        viewWithTag.setEnabled(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                viewWithTag.setEnabled(true);
            }
        }, 4000);
    }

}
