/*
 * Feeds a caller-supplied list of fragments to a view pager, with no tab titles. The page count is
 * the value passed in, not the list size, so getItem throws IndexOutOfBoundsException if pageCount
 * is larger than fragmentList.
 */
package social.aan.app.au.takhfifan.adapters.viewPager;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class SamplePagerAdapter extends FragmentPagerAdapter {

    private int pageCount;
    private Context context;
    private List<Fragment> fragmentList;


    public SamplePagerAdapter(FragmentManager fragmentManager, int pageCount, Context context, List<Fragment> fragmentList) {
        super(fragmentManager);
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


}
