/*
 * Shows one card per System in a RecyclerView and, under each card, one button row for each
 * attached file; tapping a row opens that file through PdfHandler. onBindViewHolder rebuilds the
 * rows every time a holder is bound. Each row's click disables the button through the
 * PdfHandlerInterface callback given to PdfHandler, and disables the row itself for four seconds
 * through delay. Nothing is shown until setData supplies a list, since getItemCount reports zero
 * while the list is null.
 */
package social.aan.app.au.activity.system;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import co.meetap.dev.R;

import java.util.ArrayList;

import social.aan.app.au.interfaces.PdfHandlerInterface;
import social.aan.app.au.model.System;
import social.aan.app.au.model.TeachingSystem;
import social.aan.app.au.model.TrialCollection;
import social.aan.app.au.tools.PdfHandler;

public class SystemAdapterOld extends RecyclerView.Adapter<SystemMainViewHolder> {

    /**
     * Built from SystemsAdapter's name, so log lines from both adapters share one tag.
     */
    public static final String TAG = SystemsAdapter.class.getSimpleName();
    private Context mContext;
    private ArrayList<System> cards = null;
    private ArrayList<TrialCollection> trialCollections = null;
    private ArrayList<TeachingSystem> teachingSystems = null;

    public SystemAdapterOld(Context mContext) {
        this.mContext = mContext;
    }


    @Override
    public SystemMainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_system, parent, false);
        return new SystemMainViewHolder(view, mContext);
    }

    @Override
    public void onBindViewHolder(SystemMainViewHolder holder, final int position) {
        final System system = cards.get(position);
        // No listener is passed; SystemMainViewHolder.bind stores only the system and sets the
        // title.
        holder.bind(system, position, null);
        // Holders are recycled, so earlier rows must be cleared first; otherwise a reused holder
        // would keep the previous system's file buttons next to the new ones.
        holder.linearLayout.removeAllViews();
        final LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (int i = 0; i < system.getFilesArrayList().size(); i++) {
            final LinearLayout llRow = (LinearLayout) inflater.inflate(
                    R.layout.item_button_pdf, holder.linearLayout, false);
            final Button btnViewGuide = llRow.findViewById(R.id.btn_view_guid);
            btnViewGuide.setText(system.getFilesArrayList().get(i).getName());
            // The row's tag holds its file index, so the third file's row carries 2.
            // findViewWithTag checks the view itself first, so llRow.findViewWithTag(i) returns
            // llRow: the listener is set on the row, and the click reads the index back from the
            // tag.
            llRow.setTag(i);
            llRow.findViewWithTag(i);
            holder.linearLayout.addView(llRow);
            llRow.findViewWithTag(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int fileIndex = (int) llRow.getTag();
                    PdfHandlerInterface handlerInterface = new PdfHandlerInterface() {
                        @Override
                        public void disableButton() {
                            btnViewGuide.setEnabled(false);
                        }

                        @Override
                        public void enableButton() {
                            btnViewGuide.setEnabled(true);
                        }
                    };
                    new PdfHandler(mContext, system.getFilesArrayList().get(fileIndex).getUrl(), system.getFilesArrayList().get(fileIndex).getName(), handlerInterface);
                    // Disabling the row for 4000 ms keeps a quick second tap from starting another
                    // PdfHandler for the same file.
                    delay(llRow.findViewWithTag(fileIndex));
                }
            });
        }
    }


    // Disables the view for a few seconds to block repeated taps.
    private void delay(final View viewWithTag) {
        viewWithTag.setEnabled(false);
        // The Handler uses the calling thread's looper, so this must run on the main thread, as
        // click listeners do.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                viewWithTag.setEnabled(true);
            }
        }, 4000);
    }

    @Override
    public int getItemCount() {
        return cards != null ? cards.size() : 0;
    }

    public void setData(ArrayList<System> cards) {
        this.cards = cards;
        // The list must be non-null here because its size is logged before the adapter is
        // notified.
        Log.d(TAG, "" + this.cards.size());
        notifyDataSetChanged();
    }


}
