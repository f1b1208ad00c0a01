/*
 * Supplies the three pages of the home ViewPager and builds a new fragment whenever the pager asks
 * for one. Position 0 is the home page, 1 the news page and 2 the profile page. The personType
 * given to the constructor is passed on to the home and profile fragments.
 */
package social.aan.app.au.activity.home;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import social.aan.app.au.adapter.SmartFragmentStatePagerAdapter;
import social.aan.app.au.fragments.profile.NewProfileFragment;

public class HomeViewPagerAdapter extends SmartFragmentStatePagerAdapter {
    private final List<Fragment> fragments = new ArrayList<>();
    private int personType;
    /**
     * Must match the positions getItem handles, because the pager never asks for a position at or
     * above this count.
     */
    private static final int PAGE_COUNT = 3;
    private Context mContext;
    public static final int FRAGMENT_HOME = 0;
    public static final int FRAGMENT_NEWS = 1;
    public static final int FRAGMENT_NEWPROFILE = 2;
    public HomeViewPagerAdapter(final Context context, FragmentManager fragmentManager, int personType) {
        super(fragmentManager);
        mContext = context;
        this.personType = personType;
    }

    public void addFragments(Fragment fragment) {
        fragments.add(fragment);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
        
            case FRAGMENT_NEWS:
                return NewsFragment.newInstance();
            case FRAGMENT_NEWPROFILE:
                return NewProfileFragment.newInstance(personType);


            // Any position not matched above also falls back to the home page.
            case FRAGMENT_HOME:
            default:
                return HomeFragment.newInstance(personType);
        }
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

}
