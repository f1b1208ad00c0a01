/*
 * Pages through a list of news items, making one NewsPictureFragment per item; the list arrives
 * through setData, which swaps the reference and refreshes the pager.
 */
package social.aan.app.au.activity.news;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class NewsHeaderPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<News> newsArrayList;
    private Context context;

    public NewsHeaderPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setData(ArrayList<News> newsArrayList) {
        this.newsArrayList = newsArrayList;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return NewsPictureFragment.newInstance(newsArrayList.get(position));
    }

    @Override
    public int getCount() {
        // A list that was never set gives zero pages, so getItem is not reached before setData.
        return newsArrayList != null ? newsArrayList.size() : 0;
    }
}
