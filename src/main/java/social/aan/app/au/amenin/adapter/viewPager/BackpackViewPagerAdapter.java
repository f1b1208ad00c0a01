package social.aan.app.au.amenin.adapter.viewPager;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import co.meetap.dev.R;

import social.aan.app.au.amenin.views.fragments.Backpack.CompassFragment;
import social.aan.app.au.amenin.views.fragments.Backpack.PreparationFragment;
import social.aan.app.au.amenin.views.fragments.Backpack.TimesFragment;
import social.aan.app.au.amenin.views.fragments.Backpack.ToolsFragment;

/**
 * The backpack's four fixed tabs in the order preparation tips, packing checklist, prayer times,
 * compass. getPageTitle, getItem and getCount must agree on this order and count.
 */
public class BackpackViewPagerAdapter extends FragmentPagerAdapter {

	private Context context;

	private Fragment preparationFragment;

	private Fragment toolsFragment;

	private Fragment timesFragment;

	private Fragment compassFragment;

	public BackpackViewPagerAdapter(Context context, FragmentManager fragmentManager) {
		super(fragmentManager);
		this.context = context;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		switch (position) {
			case 0:
				return context.getString(R.string.to_know_title);
			case 1:
				return context.getString(R.string.backpack_tab_tools);
			case 2:
				return context.getString(R.string.backpack_tab_times);
			case 3:
				return context.getString(R.string.backpack_tab_compass);
			default:
				return null;
		}
	}

	@Override
	public Fragment getItem(int position) {
		switch (position) {
			case 0:
				if (preparationFragment == null) {
					preparationFragment = PreparationFragment.newInstance();
				}
				return preparationFragment;
			case 1:
				if (toolsFragment == null) {
					toolsFragment = ToolsFragment.newInstance();
				}
				return toolsFragment;
			case 2:
				if (timesFragment == null) {
					timesFragment = TimesFragment.newInstance();
				}
				return timesFragment;
			case 3:
				if (compassFragment == null) {
					compassFragment = CompassFragment.newInstance();
				}
				return compassFragment;
			default:
				return null;
		}
	}

	@Override
	public int getCount() {
		return 4;
	}
}
