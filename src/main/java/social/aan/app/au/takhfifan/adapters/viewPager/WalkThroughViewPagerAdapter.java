/*
 * Supplies the five walkthrough pages: positions 0 to 3 are slide fragments for the matching slide
 * index, and position 4 is LetsStartFragment. FragmentStatePagerAdapter calls getItem to build a
 * page it does not hold, so each call returns a new instance. Any position outside 0 to 4 returns
 * null.
 */
package social.aan.app.au.takhfifan.adapters.viewPager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import social.aan.app.au.takhfifan.views.fragments.LetsStartFragment;
import social.aan.app.au.takhfifan.views.fragments.WalkThroughSlidesFragment;

public class WalkThroughViewPagerAdapter extends FragmentStatePagerAdapter {

    public WalkThroughViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {

        // return a fragment with the appropriate slide layout
         switch (position){
             case 0:
                 return WalkThroughSlidesFragment.getInstance(0);
             case 1:
                 return WalkThroughSlidesFragment.getInstance(1);

             case 2:
                 return WalkThroughSlidesFragment.getInstance(2);
             case 3:
                 return WalkThroughSlidesFragment.getInstance(3);
             case 4:
                 return new LetsStartFragment();

             default:
                break;
         }
        // NOTE: instead of a switch-case you can also use an array or any other data structure
        return null;
    }

    @Override
    public int getCount() {
        // Must equal the number of switch cases that return a fragment, or the pager would ask for
        // a position that yields null.
        return 5;
    }


}
