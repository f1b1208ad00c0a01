/*
 * Shows contact entries in a RecyclerView, one inflated row per entry, each with a title, a
 * description, link text and an optional link row. onBindViewHolder fills the views that
 * ViewHolder binds when it is built. It also wires the link row's tap to open either the question
 * screen or a web view for the entry's link URL. The list given to the constructor is held by
 * reference and drives getItemCount.
 */
package social.aan.app.au.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import java.util.ArrayList;

import social.aan.app.au.activity.contact.ContactWebViewActivity;
import social.aan.app.au.activity.question.AskQuestionActivity;
import social.aan.app.au.model.ContactUs;
import social.aan.app.messenger.ApplicationLoader;

public class ContactUsAdapter extends RecyclerView.Adapter<ContactUsAdapter.ViewHolder> {

   /**
    * Entries shown in list order; changes made to this list elsewhere appear once the adapter is
    * notified.
    */
   private ArrayList<ContactUs> contactUsArrayList;
   private LayoutInflater mInflater;
   private Context context;
   private ApplicationLoader applicationLoader;

   public ContactUsAdapter(Context context, ArrayList<ContactUs> contactUsArrayList) {
      this.context = context;
      this.mInflater = LayoutInflater.from(context);
      this.contactUsArrayList = contactUsArrayList;
   }

   @Override
   public ContactUsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      // Inflated without attaching to the parent; RecyclerView attaches the row itself.
      View view = mInflater.inflate(R.layout.item_contact_us, parent, false);
      return new ContactUsAdapter.ViewHolder(view);
   }

   @Override
   public void onBindViewHolder(@NonNull final ContactUsAdapter.ViewHolder holder, int position) {
      final ContactUs contactUs = contactUsArrayList.get(position);
      holder.phoneTitle.setText(contactUs.getTitle());
      holder.txtDec.setText(contactUs.getDescription());
      holder.phoneNum.setText(contactUs.getLinkText());

      // The link row is shown only when the entry has a URL. Visibility is set in both branches
      // because a recycled row keeps the state of the entry it showed before.
      if (contactUs.getLinkUrl() == null) {
         holder.internetSite.setVisibility(View.GONE);
      } else {
         holder.internetSite.setVisibility(View.VISIBLE);
         holder.internetSite.setText(contactUs.getLinkText());
      }


      // The listener is replaced on every bind, so a recycled row opens the link of the entry it
      // currently shows.
      holder.internetSite.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            // The choice is made from the text shown on the row: if it contains the fixed word,
            // the question screen opens instead of the web view.
            if (holder.internetSite.getText().toString().contains("سامانه")) {
               Intent intent = new Intent(ContactUsAdapter.this.context, AskQuestionActivity.class);
               ContactUsAdapter.this.context.startActivity(intent);
            } else {
               context.startActivity(ContactWebViewActivity.getIntent(context, contactUs.getLinkUrl()));
            }
         }
      });


   }

   @Override
   public int getItemCount() {
      return contactUsArrayList.size();
   }

   public class ViewHolder extends RecyclerView.ViewHolder {

      @BindView(R.id.phone_title)
      AppCompatTextView phoneTitle;

      @BindView(R.id.phone_dec)
      AppCompatTextView txtDec;


      @BindView(R.id.phone_num)
      AppCompatTextView phoneNum;


      @BindView(R.id.internet_site)
      AppCompatTextView internetSite;

      /**
       * Binding here fills the four annotated fields with the views of this row.
       */
      ViewHolder(View view) {
         super(view);
         ButterKnife.bind(this, view);
      }
   }
}
