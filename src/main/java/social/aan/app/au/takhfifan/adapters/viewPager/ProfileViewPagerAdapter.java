/*
 * Supplies a three-tab profile pager: trip tools first, then the favorite cities list, then the
 * favorite places list, with titles read from string resources through the stored Context.
 * getCount limits positions to 0 through 2. Titles and fragments are matched only by sharing the
 * same switch order, so moving a tab means editing both switches.
 */
package social.aan.app.au.takhfifan.adapters.viewPager;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import co.meetap.dev.R;

import social.aan.app.au.takhfifan.views.fragments.ProfileFavoriteCitiesFragment;
import social.aan.app.au.takhfifan.views.fragments.ProfileFavoritePlaceFragment;
import social.aan.app.au.takhfifan.views.fragments.details.TripToolsFragment;

public class ProfileViewPagerAdapter extends FragmentPagerAdapter {
    private Context context;

    public ProfileViewPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return context.getString(R.string.tripTools);
            case 1:
                return context.getString(R.string.likedPlace);
            case 2:
                return context.getString(R.string.favoritePlace);
            default:
                return null;
        }
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                // Each fragment factory receives its own int argument. Positions outside 0 to 2
                // would fall to the default and yield null, which getCount prevents.
                return TripToolsFragment.newInstance(2);
            case 1:
                return ProfileFavoriteCitiesFragment.newInstance(1);
            case 2:
                return ProfileFavoritePlaceFragment.newInstance(0);
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return 3;
    }
}
