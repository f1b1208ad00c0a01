/*
 * Modal list dialog from which the user picks one plate letter. The constructor builds everything:
 * it inflates and shows the dialog, hides the keyboard, sets up a RecyclerView with
 * LetterDialogAdapter, fills the fixed list of 32 letters and hands that list to the adapter. A
 * tap on a row is reported through the LetterDialogInterface passed in, and the adapter then
 * dismisses the dialog.
 */
package social.aan.app.au.activity.parkingreservation.addplaque.addplaquedialog;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import java.util.ArrayList;

import social.aan.app.au.dialog.BaseDialog;
import social.aan.app.au.model.Asset;
import social.aan.app.au.tools.Utils;

public class LetterDialog extends BaseDialog
{

    private Context context;
    private LetterDialogAdapter letterDialogAdapter;
    private LetterDialogInterface letterDialogInterface;
    /**
     * prepareData replaces this with a new list, so the adapter sees the letters only once setData
     * is called afterwards.
     */
    private ArrayList<Asset> letters = new ArrayList<>();
    //region R.BIND
    @BindView(R.id.rv)
    RecyclerView rv;
    //endregion
    //*******************************************************************************************
    public LetterDialog(Context context, LetterDialogInterface letterDialogInterface) {
        super(context);
        this.context = context;
        this.letterDialogInterface = letterDialogInterface;
        init();
    }

    //*******************************************************************************************
    private void init() {
        // Order matters: showDialog binds rv, so it must run before setUpRecyclerView, and
        // prepareData must run before setData or the adapter would get the empty initial list.
        showDialog();
        hideKeyboard();
        setUpRecyclerView();
        prepareData();
        letterDialogAdapter.setData(letters);
    }

    //*******************************************************************************************
    private void hideKeyboard() {
        Utils.hideKeyboard(context);
    }

    //*******************************************************************************************
    private void setUpRecyclerView(){
        // The adapter gets this dialog so that a row tap can dismiss it.
        letterDialogAdapter = new LetterDialogAdapter(context, letterDialogInterface, this);
        LinearLayoutManager llm = new LinearLayoutManager(context);
        rv.setItemAnimator(new DefaultItemAnimator());
        rv.setLayoutManager(llm);
        rv.setAdapter(letterDialogAdapter);
        rv.setNestedScrollingEnabled(false);

    }

    //*******************************************************************************************
    private void prepareData() {
        // Ids run from "1" to "32" in list order; the first entry matches the activity's default
        // letter.
        letters = new ArrayList<Asset>() {{
        add(new Asset("1" , "الف"));
        add(new Asset("2" , "ب"));
        add(new Asset("3" , "پ"));
        add(new Asset("4" , "ت"));
        add(new Asset("5" , "ث"));
        add(new Asset("6" , "ج"));
        add(new Asset("7" , "چ"));
        add(new Asset("8" , "ح"));
        add(new Asset("9" , "خ"));
        add(new Asset("10" , "د"));
        add(new Asset("11" , "ذ"));
        add(new Asset("12" , "ر"));
        add(new Asset("13" , "ز"));
        add(new Asset("14" , "ژ"));
        add(new Asset("15" , "س"));
        add(new Asset("16" , "ش"));
        add(new Asset("17" , "ص"));
        add(new Asset("18" , "ض"));
        add(new Asset("19" , "ط"));
        add(new Asset("20" , "ظ"));
        add(new Asset("21" , "ع"));
        add(new Asset("22" , "غ"));
        add(new Asset("23" , "ف"));
        add(new Asset("24" , "ق"));
        add(new Asset("25" , "ک"));
        add(new Asset("26" , "گ"));
        add(new Asset("27" , "ل"));
        add(new Asset("28" , "م"));
        add(new Asset("29" , "ن"));
        add(new Asset("30" , "ه"));
        add(new Asset("31" , "و"));
        add(new Asset("32" , "ی"));
        }};
    }

    //*******************************************************************************************
    private void showDialog() {
        parentView = LayoutInflater.from(context).inflate(R.layout.dialog_letter, null);
        setParentView(parentView);
        // Touches outside the dialog do not cancel it.
        getDialog().setCanceledOnTouchOutside(false);
        // Binds against the inflated parentView, which fills rv.
        ButterKnife.bind(this, parentView);
        show();
        // Applied after show(); the height is 80 hundredths of the screen height in whole
        // hundredths, e.g. 1920 px gives 1920 / 100 = 19, times 80 = 1520 px.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, (getHeight(context.getApplicationContext()) / 100) * 80);
    }
    //*******************************************************************************************

    public static int getHeight(Context context) {
        // Reads the default display's metrics through the window service; heightPixels is the
        // display height in pixels.
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowmanager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowmanager.getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }
}
