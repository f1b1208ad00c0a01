/*
 * Computes today's prayer and sun times for the coordinates held in CompassFragment's static
 * fields and the device time zone, then writes five of them into labels. init does all the work
 * when the view is created. It builds a PrayerTimes from today's date, the zone's raw offset in
 * hours, a flag derived from the zone's daylight savings and fixed calculation options. It then
 * moves each returned time back by a set number of minutes and formats the times as 24-hour text.
 */
package social.aan.app.au.amenin.views.fragments.Backpack;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import co.meetap.dev.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import social.aan.app.au.amenin.adapter.ToKnowAdapter;
import social.aan.app.au.amenin.network.response.ToKnowModel;
import social.aan.app.au.amenin.views.fragments.BaseFragment;

public class TimesFragment extends BaseFragment {

    @BindView(R.id.tvAzSobh)
    AppCompatTextView tvAzSobh;
    @BindView(R.id.tvToloo)
    AppCompatTextView tvToloo;
    @BindView(R.id.tvAzZohr)
    AppCompatTextView tvAzZohr;
    @BindView(R.id.tvGhoroob)
    AppCompatTextView tvGhoroob;
    @BindView(R.id.tvMaghreb)
    AppCompatTextView tvMaghreb;

    private ToKnowAdapter toKnowAdapter;


    private List<ToKnowModel> toKnowModelItemsList;

    public static Fragment newInstance() {
        return new TimesFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.times_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        init();

    }

    private void initRv() {
    }

    private void init() {
        // HH is the 24-hour field, so a time of 16:05 prints as 16:05 and not 4:05; formatting
        // follows the device's default locale.
        SimpleDateFormat timeFormatter = new SimpleDateFormat("HH:mm", Locale.getDefault());

        Calendar todayCalendar = Calendar.getInstance();
        int year = todayCalendar.get(Calendar.YEAR);
        int month = todayCalendar.get(Calendar.MONTH);
        // Calendar.MONTH counts from 0, hence month + 1 below: in March this is 2 and PrayerTimes
        // gets 3.
        int date = todayCalendar.get(Calendar.DATE);

        // The raw offset is in milliseconds. Dividing by 3600000.0 keeps the fraction of an hour, so
        // 12600000 ms (3h30) gives 3.5.
        double gmt = todayCalendar.getTimeZone().getRawOffset() / 3600000.0;
        // getDSTSavings is in milliseconds and is 0 for zones without daylight saving. The call
        // below passes dst <= 0, so that argument is true exactly when the zone reports no
        // savings.
        int dst = todayCalendar.getTimeZone().getDSTSavings();

        // The coordinates are read from CompassFragment's static fields at this moment, so the
        // times are computed for whatever those fields hold when the view is created.
        PrayerTimes prayerTimes = new PrayerTimes(date, month + 1, year, CompassFragment.currentLatitude, CompassFragment.currentLongitude, gmt, dst <= 0, PrayerTimes.Mazhab.PTC_MAZHAB_SHAFEI, PrayerTimes.Way.PTC_WAY_MWL);

        Date[] dates = prayerTimes.get();

        // Shift each computed time by a fixed number of minutes
        {
            // The same Calendar is reused: setTime resets it in each block, and add carries across
            // hour and day edges, so 05:10 minus 32 minutes gives 04:38.
            todayCalendar.setTime(dates[0]);
            todayCalendar.add(Calendar.MINUTE, -32);
            dates[0] = todayCalendar.getTime();
        }
        {
            todayCalendar.setTime(dates[1]);
            todayCalendar.add(Calendar.MINUTE, -32);
            dates[1] = todayCalendar.getTime();
        }
        {
            todayCalendar.setTime(dates[2]);
            todayCalendar.add(Calendar.MINUTE, -32);
            dates[2] = todayCalendar.getTime();
        }
        {
            todayCalendar.setTime(dates[3]);
            todayCalendar.add(Calendar.MINUTE, -30);
            dates[3] = todayCalendar.getTime();
        }
        {
            todayCalendar.setTime(dates[4]);
            todayCalendar.add(Calendar.MINUTE, -32);
            dates[4] = todayCalendar.getTime();
        }
        {
            todayCalendar.setTime(dates[5]);
            // This shift is 95 minutes, so 19:45 becomes 18:10.
            todayCalendar.add(Calendar.MINUTE, -95);
            dates[5] = todayCalendar.getTime();
        }

        // The labels take indices 0, 1, 2, 4 and 5 of the shifted array.
        tvAzSobh.setText("اذان صبح: " + timeFormatter.format(dates[0]));
        tvToloo.setText("طلوع آفتاب: " + timeFormatter.format(dates[1]));
        tvAzZohr.setText("اذان ظهر: " + timeFormatter.format(dates[2]));
        tvGhoroob.setText("غروب آفتاب: " + timeFormatter.format(dates[4]));
        tvMaghreb.setText("اذان مغرب: " + timeFormatter.format(dates[5]));
    }

}
