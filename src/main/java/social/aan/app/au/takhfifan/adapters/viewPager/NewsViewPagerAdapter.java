/*
 * Supplies a two-tab pager: position 0 is the news list and position 1 the travelogue list, each
 * with a localized title read through the stored Context. getPageTitle and getItem must keep the
 * same position order, and getCount limits positions to 0 and 1.
 */
package social.aan.app.au.takhfifan.adapters.viewPager;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import co.meetap.dev.R;

import social.aan.app.au.takhfifan.views.fragments.TravelogueFragment;
import social.aan.app.au.takhfifan.views.fragments.main.NewsFragment;

public class NewsViewPagerAdapter extends FragmentPagerAdapter {
    private Context context;

    public NewsViewPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return context.getString(R.string.news);
            case 1:
                return context.getString(R.string.travelogue);
            default:
                return null;
        }
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return NewsFragment.newInstance();
            case 1:
                return TravelogueFragment.newInstance();
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return 2;
    }
}
