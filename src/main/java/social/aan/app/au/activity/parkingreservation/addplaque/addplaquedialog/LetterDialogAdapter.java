/*
 * RecyclerView adapter that shows one text row per letter Asset and turns a row tap into a
 * selection. setData swaps in the list and refreshes it. onCreateViewHolder inflates item_letter
 * rows, and onBindViewHolder writes the letter name and sets a click listener. That listener
 * reports the letter to the LetterDialogInterface and then dismisses the owning LetterDialog.
 */
package social.aan.app.au.activity.parkingreservation.addplaque.addplaquedialog;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import java.util.ArrayList;

import social.aan.app.au.model.Asset;

public class LetterDialogAdapter extends RecyclerView.Adapter<LetterDialogAdapter.ViewHolder>
{
    /**
     * Starts empty, so the list shows no rows until setData is called.
     */
    private ArrayList<Asset> letters = new ArrayList<>();
    private Context context;
    private LayoutInflater layoutInflater;
    private LetterDialogInterface letterDialogInterface;
    private LetterDialog letterDialog;
    //*******************************************************************************************

    public LetterDialogAdapter(Context context, LetterDialogInterface letterDialogInterface, LetterDialog letterDialog) {
        this.context = context;
        this.letterDialogInterface = letterDialogInterface;
        this.letterDialog = letterDialog;
          layoutInflater = LayoutInflater.from(context);
    }

    //*******************************************************************************************
    public void setData(ArrayList<Asset> letters) {
        // Keeps the given list itself, not a copy, then redraws all rows.
        this.letters = letters;
        notifyDataSetChanged();
    }

    //*******************************************************************************************
    @Override
    public LetterDialogAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the layout params from the row XML apply.
        View view = layoutInflater.inflate(R.layout.item_letter, parent, false);
        return new ViewHolder(view);
    }

    //*******************************************************************************************
    @Override
    public void onBindViewHolder(LetterDialogAdapter.ViewHolder holder, int position)
    {
        Asset letter = letters.get(position);
        holder.tv.setText(letter.name);
        // The listener is set anew on each bind, so a recycled row reports the letter of its
        // current position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, so the caller has the letter before the dialog
                // closes.
                letterDialogInterface.letterTapped(letter);
                letterDialog.dismiss();
            }
        });
    }

    //*******************************************************************************************
    @Override
    public int getItemCount()
    {
        return letters.size();
    }

    //*******************************************************************************************
    public class ViewHolder extends RecyclerView.ViewHolder
    {
        //region R.BIND
        @BindView(R.id.tv)
        AppCompatTextView tv;
        //endregion

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills tv from the row layout. It must run before onBindViewHolder sets text.
            ButterKnife.bind(this, itemView);
        }
    }
}
