/*
 * Extends the state-saving fragment pager adapter so a caller can fetch the fragment currently
 * shown at a given page position. instantiateItem records whichever fragment the superclass
 * returns for a position. destroyItem drops that record before the superclass tears the page down.
 * getRegisteredFragment reads the record, so a lookup succeeds only between those two calls for a
 * position.
 */
package social.aan.app.au.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

public abstract class SmartFragmentStatePagerAdapter extends FragmentStatePagerAdapter {

    // Sparse array to keep track of registered fragments in memory
    private SparseArray<Fragment> registeredFragments = new SparseArray<>();

    public SmartFragmentStatePagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        registeredFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removing the entry first means no lookup can return a fragment whose page the superclass
        // is about to destroy.
        registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    /**
     * Returns null for any position that has not been instantiated yet or whose page has already
     * been destroyed.
     */
    public Fragment getRegisteredFragment(int position) {
        return registeredFragments.get(position);
    }
}
