/*
 * Supplies the main screen's four pager pages: media, map, emergency and backpack. Pages are built
 * on demand by getItem. The inherited position registry lets the host reach a live page.
 */
package social.aan.app.au.amenin.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import social.aan.app.au.adapter.SmartFragmentStatePagerAdapter;
import social.aan.app.au.amenin.views.fragments.BackpackFragment;
import social.aan.app.au.amenin.views.fragments.EmergencyFragment;
import social.aan.app.au.amenin.views.fragments.MapFragment;
import social.aan.app.au.amenin.views.fragments.MediaFragment;

public class MainViewPagerAdapter extends SmartFragmentStatePagerAdapter {
    /**
     * These indexes must match the cases in getItem, so index 1 always yields the map page.
     */
    public static final int FRAGMENT_MEDIA = 0;
    public static final int FRAGMENT_MAP = 1;
    public static final int FRAGMENT_EMERGENCY = 2;
    public static final int FRAGMENT_TOOLS = 3;

    /**
     * Must equal the number of cases in getItem; a larger count would fall through to the default
     * media page.
     */
    private static final int PAGE_COUNT = 4;

    private final List<Fragment> fragments = new ArrayList<>();
    private Context mContext;
    private int personType;


    public void addFragments(Fragment fragment) {
        fragments.add(fragment);
    }

    public MainViewPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.mContext = context;
    }

    @Override
    public Fragment getItem(int position) {
        // Builds a new fragment on every call; the state adapter calls this only when it has no
        // saved fragment for the position.
        switch (position) {

            case 0:
                return MediaFragment.newInstance();

            case 1:
                return MapFragment.newInstance();

            case 2:
                return EmergencyFragment.newInstance();

            case 3:
                return BackpackFragment.newInstance();

            // Any position outside 0 to 3 gets a media page instead of an exception.
            default:
                return MediaFragment.newInstance();

        }
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

}
