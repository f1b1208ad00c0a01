/*
 * Reads the device address book off the UI thread and compares its numbers with the list saved in
 * the application object. It sends only the inserted and deleted numbers to the server, then shows
 * matched users apart from the rest. onCreate binds the views, builds the adapter over two lists
 * it keeps sharing (allContacts and syncedContacts), and checks the contacts permission. Once
 * permission is held, LongOperation loads the contacts and hands them to findFriends, which runs
 * computeContactDiffs and then syncContacts. A successful sync moves matched numbers from
 * allContacts into syncedContacts and saves the current numbers for the next diff.
 */
package social.aan.app.au.amenin.views.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.meetap.dev.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import social.aan.app.au.amenin.ContactsInterface;
import social.aan.app.au.amenin.adapter.recyclerView.ContactsAdapter;
import social.aan.app.au.amenin.entities.SyncedContact;
import social.aan.app.au.amenin.models.entities.ContactsPhones;
import social.aan.app.au.amenin.models.entities.Shared;
import social.aan.app.au.amenin.network.RestResponseWithErrorHandling;
import social.aan.app.au.amenin.network.ServiceGenerator;
import social.aan.app.au.amenin.network.apis.ContactsApi;
import social.aan.app.au.amenin.network.apis.LocationApis;
import social.aan.app.au.amenin.network.errorResponse.ExampleErrorResponse;
import social.aan.app.au.amenin.network.response.ShareLocationResponse;
import social.aan.app.au.amenin.network.response.SyncUserResponse;
import social.aan.app.au.amenin.utils.PermissionUtils;
import social.aan.app.au.amenin.utils.Tools;
import social.aan.app.messenger.ApplicationLoader;

public class ContactPickerActivity extends AppCompatActivity implements ContactsInterface {


    public final static int PENDING = 1;
    public final static int REJECTED = 2;
    public final static int ACCEPTED = 3;
    /**
     * Every phone number read in this run, in address-book order; it becomes the saved list after
     * a successful sync.
     */
    private List<String> allContactsNumberList;
    private List<SyncedContact> syncedContacts;
    /**
     * deletedList and addedList are written by computeContactDiffs and read by syncContacts; each
     * diff replaces both.
     */
    private List<String> deletedList;
    private List<String> addedList;
    /**
     * Contacts the server has not matched. The adapter holds this same list instance, so it is
     * filled and pruned in place and never reassigned.
     */
    private List<SyncedContact> allContacts;
    private ApplicationLoader applicationLoader;

    @BindView(R.id.contactsRv)
    RecyclerView contactsRv;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.toolbarTitleTv)
    AppCompatTextView toolbarTitleTv;
    @BindView(R.id.back_btn)
    ImageView backIv;

    private ContactsAdapter adapter;
    /**
     * Kept so that onDestroy can cancel a sync that is still in flight.
     */
    private Call<SyncUserResponse> findFriendCall;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_picker);
        ButterKnife.bind(this);

        // The lists are created here, before initRv, because initRv hands these exact instances to
        // the adapter.
        if (allContacts == null) {
            allContacts = new ArrayList<>();
            syncedContacts = new ArrayList<>();
        }


        toolbarTitleTv.setText(R.string.share_location_with_friends);
        initRv();
        checkContactPermission();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[],
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code is not checked; the permission is simply tested again. If it is granted
        // the contacts load starts, otherwise the screen is left.
        if (PermissionUtils.hasContactPermission(this))
            new LongOperation().execute("");
        else onBackPressed();
    }


    @OnClick(R.id.back_btn)
    public void onBacKClicked() {
        onBackPressed();
    }

    @Override
    public void onShareButtonClicked(final SyncedContact user) {
        // The sending flag is set and the list refreshed before the request so the row can show
        // progress. Each callback clears the flag again unless the activity is already destroyed.
        user.getContact().setSendingRequest(true);
        adapter.notifyDataSetChanged();
        // A Shared object is attached first so that the success handler can call setStatus without
        // a null check.
        if (user.getContact().getShared() == null) {
            Shared shared = new Shared();
            user.getContact().setShared(shared);
        }
        ServiceGenerator.createServiceWithAccessToken(getApplicationContext(), LocationApis.class, user.getContactId()).shareLocation(user.getContactId()).enqueue(new RestResponseWithErrorHandling<ShareLocationResponse, ExampleErrorResponse>(ShareLocationResponse.class, ExampleErrorResponse.class) {
            @Override
            public void onResponseData(ShareLocationResponse response) {
                if (isDestroyed()) return;
                user.getContact().setSendingRequest(false);
                // A status outside 1 to 3 keeps the previous Shared status but still clears the
                // sending flag.
                switch (response.getData()) {
                    case PENDING:
                        user.getContact().getShared().setStatus(PENDING);
                        break;
                    case REJECTED:
                        user.getContact().getShared().setStatus(REJECTED);
                        break;
                    case ACCEPTED:
                        user.getContact().getShared().setStatus(ACCEPTED);
                        break;
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(ExampleErrorResponse response) {
                if (isDestroyed()) return;
                user.getContact().setSendingRequest(false);
                adapter.notifyDataSetChanged();
                showError();

            }

            @Override
            public void onFailure(Throwable t) {
                if (isDestroyed()) return;
                user.getContact().setSendingRequest(false);
                adapter.notifyDataSetChanged();
                showError();
            }

        });
    }

    @Override
    public void onInviteButtonClicked(SyncedContact contact) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // An sms: URI with address and sms_body extras opens a messaging app addressed to the
        // contact, with the invite text filled in.
        intent.setData(Uri.parse("sms:"));
        intent.putExtra("address", contact.getContact().getPhone());
        intent.putExtra("sms_body", "آمنین، همراه عاشقان ماه میهمانی خدا" + "\n" + "همین حالا نصب کنید" + "\n" + applicationLoader.getGeneralData().getShare_url());
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the sync call is tracked here; share requests started from rows are not stored and
        // rely on their isDestroyed checks.
        if (findFriendCall != null)
            findFriendCall.cancel();

    }

    private void initRv() {
        contactsRv.setHasFixedSize(true);
        contactsRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ContactsAdapter(allContacts, syncedContacts, this);
        contactsRv.setAdapter(adapter);
    }


    private void checkContactPermission() {
        if (PermissionUtils.hasContactPermission(this)) {
            new LongOperation().execute("");

        } else {
            PermissionUtils.getContactPermission(this);
        }
    }

    /**
     * The inputs are copied into sets, which drops duplicate numbers before the differences are
     * taken. Example: old [a, b, b] and new [b, c] give deletedList [a] and addedList [c]. The
     * result order follows HashSet iteration, not the order of either input.
     */
    public void computeContactDiffs(List<String> oldAllContactsList, List<String> allContactsNumberList) {
        Set<String> oldSet = new HashSet<String>(oldAllContactsList);
        Set<String> newSet = new HashSet<String>(allContactsNumberList);
        deletedList = new ArrayList<>(oldSet);
        deletedList.removeAll(allContactsNumberList);
        addedList = new ArrayList<>(newSet);
        addedList.removeAll(oldAllContactsList);
    }

    private void syncContacts() {
        ContactsPhones contactsPhones = new ContactsPhones();
        contactsPhones.setInsertPhone(addedList);
        contactsPhones.setDeletePhone(deletedList);

        // Only the two difference lists are posted, not the full address book.
        findFriendCall = ServiceGenerator.createServiceWithAccessToken(getApplicationContext(), ContactsApi.class).findFriends(contactsPhones);
        findFriendCall.enqueue(new Callback<SyncUserResponse>() {
            @Override
            public void onResponse(Call<SyncUserResponse> call, Response<SyncUserResponse> response) {
                // Loading is hidden on every response. An unsuccessful HTTP code is otherwise
                // ignored and leaves the saved list unchanged.
                hideLoading();
                if (response.isSuccessful())
                    onSyncContactSuccess(response.body().getData());
            }

            @Override
            public void onFailure(Call<SyncUserResponse> call, Throwable t) {
                hideLoading();
                onSyncContactFailed();
            }
        });
    }

    /**
     * The String passed to execute is never read. onPreExecute shows the progress bar on the UI
     * thread before the address-book read starts.
     */
    class LongOperation extends AsyncTask<String, Void, List<SyncedContact>> {

        @Override
        protected void onPreExecute() {
            showLoading();
        }

        @Override
        protected List<SyncedContact> doInBackground(String... params) {
            // Only the address book is read on the worker thread.
            return Tools.getAllContacts(ContactPickerActivity.this);
        }

        @Override
        protected void onPostExecute(List<SyncedContact> contacts) {
            // findFriends changes the adapter's list, so it runs on the UI thread.
            findFriends(contacts);
        }
    }

    private void findFriends(List<SyncedContact> contacts) {
        // The contacts load finishes asynchronously, so the screen may be gone by the time its
        // result arrives.
        if (isDestroyed()) return;
        allContacts.addAll(contacts);
        allContactsNumberList = getPhoneNumbers(contacts);
        // applicationLoader is first assigned here; onSyncContactSuccess, which can only run after
        // this point, reads the same field.
        applicationLoader = (ApplicationLoader) getApplicationContext();
        // With no saved list, or an empty one, every current number is sent as inserted.
        // Otherwise only what was added or removed is sent; the sync runs either way.
        if (applicationLoader.getContacts() != null && applicationLoader.getContacts().size() != 0) {
            computeContactDiffs(applicationLoader.getContacts(), allContactsNumberList);
            syncContacts();
        } else {
            computeContactDiffs(new ArrayList<String>(), allContactsNumberList);
            syncContacts();
        }
    }

    /**
     * Returns one entry per contact in the same order, duplicates included; computeContactDiffs
     * removes the duplicates later.
     */
    private List<String> getPhoneNumbers(List<SyncedContact> contacts) {
        List<String> phoneNumbers = new ArrayList<>();
        for (SyncedContact contact : contacts) {
            phoneNumbers.add(contact.getContact().getPhone());
        }
        return phoneNumbers;
    }

    private void onSyncContactSuccess(List<SyncedContact> contacts) {
        // Server results are appended, so the adapter's synced list grows without the instance
        // being replaced.
        syncedContacts.addAll(contacts);
        for (int i = 0; i < contacts.size(); i++) {
            String number = contacts.get(i).getContact().getPhone();
            // drop synced numbers from the plain contact list
            for (int j = 0; j < allContacts.size(); j++) {
                // Every entry with a matching number is removed, and j steps back after each
                // removal so the element shifted into slot j is also checked. Example: allContacts
                // [x, y, y, z] with a synced y. Removing index 1 shifts the second y into index 1,
                // j-- makes the loop test index 1 again, and the result is [x, z].
                if (number.equals(allContacts.get(j).getContact().getPhone())) {
                    allContacts.remove(j);
                    j--;
                }
            }
        }

        adapter.notifyDataSetChanged();
        // The saved list becomes every device number the server now holds, and the next run
        // diffs against this list.
        applicationLoader.setContactsList(allContactsNumberList);

    }

    private void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
        //show progressbar
    }

    private void hideLoading() {
        progressBar.setVisibility(View.GONE);
        //hide progressbar
    }

    private void onSyncContactFailed() {
    }

    private void showError() {

    }
}
