/*
 * Shows one PackageFragment for each entry of the given package list, and takes the page count
 * from the list's current size.
 */
package social.aan.app.au.takhfifan.adapters.viewPager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

import social.aan.app.au.takhfifan.models.tour.Packages;
import social.aan.app.au.takhfifan.views.fragments.PackageFragment;

public class PackagesViewPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Held by reference, so a change to the list must be followed by notifyDataSetChanged before
     * the pager reflects it.
     */
    List<Packages> packages;

    public PackagesViewPagerAdapter(FragmentManager fm, List<Packages> packages) {
        super(fm);
        this.packages = packages;
    }

    @Override
    public Fragment getItem(int position) {
        return PackageFragment.getNewInstance(packages.get(position));
    }

    @Override
    public float getPageWidth(int position) {
        // Shrinks each page to 1/1.1 of the default width. With the default of 1.0 that gives
        // about 0.909, so part of the next package shows.
        return (float) (super.getPageWidth(position)/ 1.1);
    }

    @Override
    public int getCount() {
        return packages.size();
    }
}
