/*
 * Lists contacts in two blocks: every synced contact first, then every phone-number contact.
 * Positions after the synced block are shifted back by its size to index into phoneNumbers. For
 * synced rows, the shared status decides which of the invite, share or sent labels is shown, and a
 * progress bar appears while a request is being sent. Share and invite clicks map the position
 * back to the right list and pass that contact to ContactsInterface.
 */
package social.aan.app.au.amenin.adapter.recyclerView;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.meetap.dev.R;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import social.aan.app.au.amenin.ContactsInterface;
import social.aan.app.au.amenin.entities.SyncedContact;

public class ContactsAdapter extends RecyclerView.Adapter<ContactsAdapter.ViewHolder> {
    /**
     * Both lists are held by reference. The item count and the split between them are worked out
     * again on every call, so they follow any change the caller makes and reports to the adapter.
     */
    List<SyncedContact> syncedContacts;
    List<SyncedContact> phoneNumbers;
    ContactsInterface contactsInterface;

    public ContactsAdapter(List<SyncedContact> phoneNumbers, List<SyncedContact> syncedContacts, ContactsInterface contactsInterface) {
        this.phoneNumbers = phoneNumbers;
        this.syncedContacts = syncedContacts;
        this.contactsInterface = contactsInterface;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // All three labels are hidden first because holders are reused. Each branch below then
        // shows at most one of them.
        holder.sentTv.setVisibility(View.GONE);
        holder.shareTv.setVisibility(View.GONE);
        holder.inviteTv.setVisibility(View.GONE);
        // Example: with 3 synced and 5 phone contacts, positions 0 to 2 read syncedContacts, and
        // positions 3 to 7 read phoneNumbers at index position minus 3.
        if (position < syncedContacts.size()) {
            if (syncedContacts.get(position).getContact().getShared() != null) {
                // Status 1 shows the sent label, 2 shows share, 3 shows no label, and any other
                // value shows invite.
                switch (syncedContacts.get(position).getContact().getShared().getStatus()) {
                    default:
                        holder.inviteTv.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        holder.sentTv.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        holder.shareTv.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        break;
                }
            } else {
                // A synced contact with no shared record gets the share label.
                holder.shareTv.setVisibility(View.VISIBLE);
            }

            // While a request is being sent, the share text is blanked and the progress bar is
            // shown. The else branch puts the text back and hides the bar, which a reused holder
            // needs.
            if (syncedContacts.get(position).getContact().isSendingRequest()) {
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.shareTv.setText("");
            } else {
                holder.progressBar.setVisibility(View.GONE);
                holder.shareTv.setText(R.string.share_location);
            }

            holder.contactPhone.setText(syncedContacts.get(position).getContact().getPhone());
            holder.contactName.setText(syncedContacts.get(position).getContact().getName());
        } else {
            // Phone-number contacts only ever get the invite label.
            holder.inviteTv.setVisibility(View.VISIBLE);
            holder.contactPhone.setText(phoneNumbers.get(position - syncedContacts.size()).getContact().getPhone());
            holder.contactName.setText(phoneNumbers.get(position - syncedContacts.size()).getContact().getName());
        }

    }

    @Override
    public int getItemCount() {
        return phoneNumbers.size() + syncedContacts.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.avatarImage)
        RoundedImageView avatarImage;
        @BindView(R.id.contact_phone)
        AppCompatTextView contactPhone;
        @BindView(R.id.contact_name)
        AppCompatTextView contactName;
        @BindView(R.id.inviteTv)
        AppCompatTextView inviteTv;
        @BindView(R.id.shareTv)
        AppCompatTextView shareTv;
        @BindView(R.id.sentTv)
        AppCompatTextView sentTv;
        @BindView(R.id.progress_bar_verify)
        ProgressBar progressBar;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Uses the same split as onBindViewHolder: for a phone-number row, the synced count is
         * subtracted before reading phoneNumbers. A row with no position during a pending layout
         * returns early instead of indexing with -1.
         */
        @OnClick(R.id.shareTv)
        public void onShareClicked() {
            if (getAdapterPosition() == RecyclerView.NO_POSITION)
                return;
            if (getAdapterPosition() < syncedContacts.size())
                contactsInterface.onShareButtonClicked(syncedContacts.get(getAdapterPosition()));
            else
                contactsInterface.onShareButtonClicked(phoneNumbers.get(getAdapterPosition() - syncedContacts.size()));
        }

        /**
         * Routes the contact exactly as onShareClicked does; only the callback that is called
         * differs.
         */
        @OnClick(R.id.inviteTv)
        public void onInviteClicked() {
            if (getAdapterPosition() == RecyclerView.NO_POSITION)
                return;
            if (getAdapterPosition() < syncedContacts.size())
                contactsInterface.onInviteButtonClicked(syncedContacts.get(getAdapterPosition()));
            else
                contactsInterface.onInviteButtonClicked(phoneNumbers.get(getAdapterPosition() - syncedContacts.size()));

        }
    }


}
