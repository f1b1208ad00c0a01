/*
 * Shows a modal dialog that lists an interview's candidate dates in a RecyclerView and, on save,
 * hands the updated interview back through InterviewDateDialogInterface. The constructor takes the
 * dates from the interview and preselects the date when there is exactly one. It then calls init,
 * whose showDialog inflates the layout, binds the views, builds the adapter, wires the listeners,
 * shows the dialog and sizes its window. The text views are filled only after that. The list
 * returned by getDates is the one handed to the adapter.
 */
package social.aan.app.au.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import java.util.ArrayList;

import social.aan.app.au.adapter.SelectInterviewDateAdapter;
import social.aan.app.au.interfaces.InterviewDateDialogInterface;
import social.aan.app.au.model.Interview;
import social.aan.app.au.model.InterviewDate;
import social.aan.app.au.tools.Utils;

public class InterviewDateDialog extends BaseDialog {

    private Context context;
    private View parentView;
    @BindView(R.id.header)
    RelativeLayout header;
    /**
     * Not bound by ButterKnife; it is assigned from findCloseAction(header) after binding, so it
     * stays null until showDialog runs.
     */
    public ImageView close;

    @BindView(R.id.tvPriority)
    TextView tvPriority;
    @BindView(R.id.tvFieldNameValue)
    TextView tvFieldNameValue;
    @BindView(R.id.tvFieldPlaceValue)
    TextView tvFieldPlaceValue;
    @BindView(R.id.rvSelectInterview)
    RecyclerView recyclerView;
    @BindView(R.id.bSave)
    Button bSave;
    @BindView(R.id.txt_info)
    TextView txt_info;

    private ArrayList<InterviewDate> arrayList;
    private SelectInterviewDateAdapter adapter;
    private Dialog dialog;
    private Interview interview;
    private InterviewDateDialogInterface interviewDateDialogInterface;

    public InterviewDateDialog(Context context, InterviewDateDialogInterface interviewDateDialogInterface, Interview interview) {
        super(context);
        this.context = context;
        this.interviewDateDialogInterface = interviewDateDialogInterface;
        arrayList = interview.getDates();
        // A single date is marked selected on the interview's own date object before the adapter
        // receives the list.
        if (arrayList.size() == 1) {
            arrayList.get(0).setSelected(true);
        }
        this.interview = interview;
        init();
    }

    /**
     * showDialog must run first, because the bound TextViews set below stay null until
     * ButterKnife.bind runs inside it.
     */
    private void init() {
        Utils.hideKeyboard(context);
        showDialog();
        txt_info.setText("انتخاب تاریخ مصاحبه");
        tvPriority.setText(String.valueOf(interview.getPriority()));
        tvFieldNameValue.setText(interview.getMajorName());
        tvFieldPlaceValue.setText(interview.getLocationName());

    }

    public void showDialog() {
        parentView = LayoutInflater.from(context).inflate(R.layout.dialog_interview_date, null);
        setParentView(parentView);

        ButterKnife.bind(this, parentView);

        setViews();

        // This needs the bound header, so it must follow ButterKnife.bind, and it must precede
        // setListener, which attaches a click listener to close.
        close = findCloseAction(header);

        // The local variable shadows the header field, so this.header is used to reach the bound
        // RelativeLayout.
        TextView header = findSection(this.header);
        header.setText(interview.getMajorName());

        setListener();

        dialog = getDialog();


        dialog.setContentView(parentView);

        dialog.show();

        // Width always wraps content. With more than 6 dates the height is 90% of the screen,
        // computed with integer division: a 1920 px display gives 1920/100 = 19, then 19*90 = 1710
        // px.
        if (arrayList.size() > 6) {
            dialog.getWindow().setLayout(
                    WindowManager.LayoutParams.WRAP_CONTENT
                    , getHeight(context.getApplicationContext()) / 100 * 90
            );
        } else {
            // The height is a fixed pixel size that grows with the number of dates. For example, 3
            // dates give 160 + 3*170 + 300 = 970 px.
            dialog.getWindow().setLayout(
                    WindowManager.LayoutParams.WRAP_CONTENT
                    , (160+arrayList.size()*170+300)
            );
        }
    }


    private void setViews() {
        adapter = new SelectInterviewDateAdapter(context, arrayList);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    private void setListener() {


        bSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The interview is updated and reported only when the adapter returns data. The
                // dialog is dismissed in every case.
                if (adapter.getData() != null) {
                    interview.setDates(adapter.getData());
                    interview.setIsSelected(1);
                    interviewDateDialogInterface.dateSelected(interview);
                }
                dismiss();
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Returns the full height of the default display in pixels, read through the WindowManager
     * system service.
     */
    public static int getHeight(Context mContext) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

}
