/*
 * A fragment that only inflates fragment_weekly_program. It takes no arguments and keeps no state,
 * and newInstance just calls the no-argument constructor.
 */
package social.aan.app.au.fragments.profile;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.meetap.dev.R;

/**
 * شمای هفتگی
 */

public class WeeklyProgramFragment extends Fragment {

    public static WeeklyProgramFragment newInstance() {

        return new WeeklyProgramFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the view.
        return inflater.inflate(R.layout.fragment_weekly_program, container, false);
    }
}
