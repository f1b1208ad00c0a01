/*
 * Connects the fields of a ParkingReservationActivity to the views in its layout, and disconnects
 * them again, under ButterKnife's Unbinder contract. The constructor looks up each view by
 * resource id under a source view and assigns it to the matching activity field. unbind() sets
 * those same fields back to null. Construction must come after the activity's layout is in place,
 * because every lookup is required. unbind() may run only once per instance.
 */
package social.aan.app.au.activity.parkingreservation;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class ParkingReservationActivity_ViewBinding implements Unbinder {
    /**
     * Kept so unbind() knows which activity to clear; it becomes null once unbind() has run, which
     * is how a second call is detected.
     */
    private ParkingReservationActivity target;

    public ParkingReservationActivity_ViewBinding(ParkingReservationActivity target) {
        // Uses the window's decor view as the lookup root, so every id is searched across the
        // whole activity window.
        this(target, target.getWindow().getDecorView());
    }

    public ParkingReservationActivity_ViewBinding(ParkingReservationActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the quoted field when the id is
        // missing or the view is not of the given class, so a layout change that drops or retypes
        // one of these views fails here at construction.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
        target.mTxtUni = Utils.findRequiredViewAsType(source, R.id.txt_university, "field 'mTxtUni'", AppCompatTextView.class);
        target.mTxtParkingTitle = Utils.findRequiredViewAsType(source, R.id.txt_parking_title, "field 'mTxtParkingTitle'", AppCompatTextView.class);
        target.mTxtParking = Utils.findRequiredViewAsType(source, R.id.txt_parking, "field 'mTxtParking'", AppCompatTextView.class);
        target.txt_plaque = Utils.findRequiredViewAsType(source, R.id.txt_plaque, "field 'txt_plaque'", AppCompatTextView.class);
        target.mTxtDateTitle = Utils.findRequiredViewAsType(source, R.id.txt_date_title, "field 'mTxtDateTitle'", AppCompatTextView.class);
        target.mTxtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'mTxtDate'", AppCompatTextView.class);
        target.mTxtHourTitle = Utils.findRequiredViewAsType(source, R.id.txt_hour_title, "field 'mTxtHourTitle'", AppCompatTextView.class);
        target.mTxtHour = Utils.findRequiredViewAsType(source, R.id.txt_hour, "field 'mTxtHour'", AppCompatTextView.class);
        target.mTxtDurationTitle = Utils.findRequiredViewAsType(source, R.id.txt_duration_title, "field 'mTxtDurationTitle'", AppCompatTextView.class);
        target.mTxtDuration = Utils.findRequiredViewAsType(source, R.id.txt_duration, "field 'mTxtDuration'", AppCompatTextView.class);
        target.rlSubmit = Utils.findRequiredViewAsType(source, R.id.rlSubmit, "field 'rlSubmit'", RelativeLayout.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
        target.mBtnReserve = Utils.findRequiredViewAsType(source, R.id.btn_reserve, "field 'mBtnReserve'", AppCompatTextView.class);
        target.btn_left = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btn_left'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        ParkingReservationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the instance counts as unbound; a repeat call then throws
        // at the check above instead of touching the activity.
        this.target = null;

        target.toolbar = null;
        target.mTxtUni = null;
        target.mTxtParkingTitle = null;
        target.mTxtParking = null;
        target.txt_plaque = null;
        target.mTxtDateTitle = null;
        target.mTxtDate = null;
        target.mTxtHourTitle = null;
        target.mTxtHour = null;
        target.mTxtDurationTitle = null;
        target.mTxtDuration = null;
        target.rlSubmit = null;
        target.mProgressBar = null;
        target.mBtnReserve = null;
        target.btn_left = null;
    }
}
