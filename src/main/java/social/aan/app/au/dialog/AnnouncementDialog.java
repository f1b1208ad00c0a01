/*
 * Shows a numbered list of announcements in a dialog and reports its closing to the caller. The
 * constructor stores the context, the callback and the list, then shows the dialog at once.
 * showDialog inflates and binds the layout, titles the header and shows the dialog. Only after
 * that does it build one text row per announcement and wire the close button.
 */
package social.aan.app.au.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import java.util.ArrayList;

import social.aan.app.au.interfaces.AnnouncementInterface;
import social.aan.app.au.model.Announcement;

public class AnnouncementDialog extends BaseDialog {
    @BindView(R.id.linearText)
    LinearLayout linearText;
    @BindView(R.id.header)
    RelativeLayout header;

    public ImageView close;
    private View parentView;
    private Context context;
    private AnnouncementInterface announcementInterface;
    private ArrayList<Announcement> announcementArrayList;

    public AnnouncementDialog(Context context, AnnouncementInterface announcementInterface, ArrayList<Announcement> announcementArrayList) {
        super(context);
        this.context = context;
        this.announcementInterface = announcementInterface;
        this.announcementArrayList = announcementArrayList;
        init();
    }


    private void init() {

        showDialog();

    }

    @Override
    public void dismiss() {

        super.dismiss();
    }

    public void showDialog() {

        parentView = LayoutInflater.from(context).inflate(R.layout.dialog_announcement, null);
        setParentView(parentView);
        ButterKnife.bind(this, parentView);
        close = findCloseAction(header);

        findSection(header).setText(context.getResources().getString(R.string.announcement));

        show();
        setData();
        setListener();
    }

    private void setData() {
        // Clearing first keeps the rows from doubling if showDialog runs again. The list must not
        // be null, or the loop below throws.
        linearText.removeAllViews();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        for (int i = 0; i < announcementArrayList.size(); i++) {
            // Inflating with the container as parent, without attaching, gives the row the
            // container's layout params; addView attaches it afterwards.
            LinearLayout viewGroup = (LinearLayout) inflater.inflate(R.layout.item_announce_text, linearText, false);
            TextView categoryText = viewGroup.findViewById(R.id.tvAnnouncementDec);
            // Numbering starts at 1. With bodies A and B, the rows read "1- A" and "2- B", each
            // followed by a newline.
            categoryText.setText((i + 1) + "- " + announcementArrayList.get(i).getBody() + "\n");
            viewGroup.setTag(i);
            viewGroup.findViewWithTag(i);
            linearText.addView(viewGroup);
        }
    }

    private void setListener() {
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, so the caller learns of the close while the
                // dialog is still showing.
                announcementInterface.closeDialog();
                dismiss();
            }
        });
    }

}
