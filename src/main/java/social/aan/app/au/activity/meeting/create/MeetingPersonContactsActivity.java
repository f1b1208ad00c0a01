package social.aan.app.au.activity.meeting.create;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import java.util.ArrayList;

import social.aan.app.au.activity.BaseActivity;
import social.aan.app.au.model.User;

/**
 * Lists the phone's contacts that have a number; the one tapped goes back to the caller as a User
 * (name and phone number) under "key_user_phone".
 */
public class MeetingPersonContactsActivity extends BaseActivity {

    @BindView(R.id.lToolbar)
    RelativeLayout toolbar;
    @BindView(R.id.rv_contacts)
    RecyclerView rvContacts;
    @BindView(R.id.tvEmpty)
    AppCompatTextView tvEmpty;

    private ArrayList<User> contacts = new ArrayList<>();

    public static Intent getIntent(Context context) {
        return new Intent(context, MeetingPersonContactsActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meeting_person_contacts);
        ButterKnife.bind(this);

        findToolbar(toolbar).setText("انتخاب از مخاطبین");
        findBack(toolbar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        rvContacts.setLayoutManager(new LinearLayoutManager(this));
        rvContacts.setAdapter(new ContactsAdapter());
        tvEmpty.setText("مخاطبی یافت نشد");

        Dexter.withActivity(this)
                .withPermission(Manifest.permission.READ_CONTACTS)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        loadContacts();
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        tvEmpty.setText("دسترسی به مخاطبین داده نشد");
                        tvEmpty.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                })
                .check();
    }

    private void loadContacts() {
        contacts.clear();
        Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String name = cursor.getString(0);
                String number = cursor.getString(1);
                if (number != null) {
                    contacts.add(new User(name != null ? name : "-", number.replaceAll("[\\s-]", "")));
                }
            }
            cursor.close();
        }
        tvEmpty.setVisibility(contacts.isEmpty() ? View.VISIBLE : View.GONE);
        rvContacts.getAdapter().notifyDataSetChanged();
    }

    private void pick(User user) {
        Intent intent = new Intent();
        intent.putExtra("key_user_phone", user);
        setResult(RESULT_OK, intent);
        finish();
    }

    private class ContactsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_invite_to_meeting, parent, false);
            view.findViewById(R.id.ivDelete).setVisibility(View.GONE);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final User user = contacts.get(position);
            ((TextView) holder.itemView.findViewById(R.id.txt_name)).setText(user.getName());
            ((TextView) holder.itemView.findViewById(R.id.txt_phone)).setText(user.getPhoneNumber());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pick(user);
                }
            });
        }

        @Override
        public int getItemCount() {
            return contacts.size();
        }
    }
}
