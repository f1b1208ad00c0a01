/*
 * Shows a contact list screen. onCreate binds the views, sets the toolbar title and back handling,
 * then copies the contact entries held by the application object's general response into a local
 * list. That list is shown in a RecyclerView placed inside a ScrollView. The list is filled once
 * at creation and is not refreshed afterwards.
 */
package social.aan.app.au.activity.contact;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import java.util.ArrayList;

import social.aan.app.au.activity.BaseActivity;
import social.aan.app.au.adapter.ContactUsAdapter;
import social.aan.app.au.model.ContactUs;
import social.aan.app.messenger.ApplicationLoader;

public class ContactActivity extends BaseActivity {

    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.svContactUs)
    ScrollView svContactUs;
    @BindView(R.id.btn_back)
    ImageView ivBack;

    private ContactUsAdapter contactUsAdapter;
    /**
     * This list is handed to the adapter and filled by addAll in setAdapter, so the adapter reads
     * this same instance and its contents.
     */
    private ArrayList<ContactUs> contactUsArrayList = new ArrayList<>();
    private ApplicationLoader mApplicationLoader;

    public static Intent getIntent(Context context) {
        return new Intent(context, ContactActivity.class);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // The theme is set before super.onCreate so it applies when the window and its views are
        // created.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);

        ButterKnife.bind(this);
        findBack(toolbar);
        findToolbar(toolbar).setText("ارتباط با ما");

        svContactUs.smoothScrollTo(0, 0);
        // Must be assigned before setAdapter runs, because setAdapter reads the contact entries
        // through it.
        mApplicationLoader = (ApplicationLoader) getApplicationContext();
        setAdapter();
        setListeners();
    }

    private void setListeners() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void setAdapter() {
        contactUsArrayList.addAll(mApplicationLoader.getGeneralResponse().getContactUsArrayList());
        rvList.setLayoutManager(new LinearLayoutManager(this));
        contactUsAdapter = new ContactUsAdapter(this,contactUsArrayList);
        rvList.setAdapter(contactUsAdapter);
        //scroll to top
        svContactUs.post(new Runnable() {
            @Override
            public void run() {
                // This runs through post, so the jump to the top happens after layout, when the
                // scroll range includes the list set up above. The smoothScrollTo in onCreate runs
                // before that layout.
                svContactUs.fullScroll(ScrollView.FOCUS_UP);
            }
        });
        // Disabling nested scrolling lets the outer ScrollView handle all scrolling, so the
        // RecyclerView moves as part of the page.
        rvList.setNestedScrollingEnabled(false);
    }
}
