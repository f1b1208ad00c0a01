/*
 * Pager adapter over a fixed list of prebuilt fragments. It disables state saving and forces every
 * page to be rebuilt whenever the data set changes.
 */
package social.aan.app.au.amenin.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class SamplePagerAdapter extends FragmentStatePagerAdapter {
    private Context context;
    private int pageCount;
    private List<Fragment> fragmentList;

    /**
     * pageCount is kept apart from the list's size; getItem indexes the list, so pageCount must
     * not exceed it.
     */
    public SamplePagerAdapter(FragmentManager fm, int pageCount, Context context, List<Fragment> fragmentList) {
        super(fm);
        this.pageCount = pageCount;
        this.context = context;
        this.fragmentList = fragmentList;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes the pager destroy and recreate all pages on each
        // notifyDataSetChanged.
        return POSITION_NONE;
    }

    @Override
    public Parcelable saveState() {
        // do nothing
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        // do nothing
    }

}
