/*
 * Supplies the two emergency tabs, help call and call, to a view pager, with titles from string
 * resources. Unlike the media adapter it keeps no fragment references: getItem builds a new
 * fragment each time it is asked.
 */
package social.aan.app.au.amenin.adapter.viewPager;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import co.meetap.dev.R;

import social.aan.app.au.amenin.views.fragments.emergency.EmergencyCallFragment;
import social.aan.app.au.amenin.views.fragments.emergency.EmergencyHelpCallFragment;

public class UrgencyPagerAdapter extends FragmentPagerAdapter {

	private Context context;

	public UrgencyPagerAdapter(Context context, FragmentManager fragmentManager) {
		super(fragmentManager);
		this.context = context;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		switch (position) {
			case 0:
				return context.getString(R.string.urgency_tab_help_call);
			case 1:
				return context.getString(R.string.urgency_tab_call);
			default:
				return null;
		}
	}

	@Override
	public Fragment getItem(int position) {
		switch (position) {
			case 0:
				return EmergencyHelpCallFragment.newInstance();
			case 1:
				return EmergencyCallFragment.newInstance();
			default:
				return null;
		}
	}

	@Override
	public int getCount() {
		// Must match the two cases handled by getPageTitle and getItem.
		return 2;
	}
}
