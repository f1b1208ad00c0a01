/*
 * Supplies a fixed list of fragments to a view pager and builds a tab title for each page. The
 * page count is the pageCount passed in, not the list size, so the two must agree. getPageTitle
 * returns an icon span when imageResId has an entry for the position and the text title otherwise;
 * since imageResId is empty, the text branch is taken for every position.
 */
package social.aan.app.au.takhfifan.adapters.viewPager;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import java.util.List;

public class SampleFragmentPagerAdapter extends FragmentPagerAdapter {

    private int pageCount;
    private int[] tabTitles;
    private String[] tabsTitle;
    private Context context;
    private List<Fragment> fragmentList;

    //setting background image drawable to use at tabLayout
    Drawable myDrawable;
    String title;
    final int[] imageResId = {};


    /**
     * With this constructor tabsTitle stays null, so getPageTitle returns null for every page.
     */
    public SampleFragmentPagerAdapter(FragmentManager fragmentManager, int pageCount, int[] tabTitles, Context context, List<Fragment> fragmentList) {
        super(fragmentManager);
        this.pageCount = pageCount;
        this.tabTitles = tabTitles;
        this.context = context;
        this.fragmentList = fragmentList;
    }

    public SampleFragmentPagerAdapter(FragmentManager fragmentManager, int pageCount, String[] tabsTitle, Context context, List<Fragment> fragmentList) {
        super(fragmentManager);
        this.pageCount = pageCount;
        this.tabsTitle = tabsTitle;
        this.context = context;
        this.fragmentList = fragmentList;
    }

    @Override
    public int getCount() {
        // getItem throws IndexOutOfBoundsException for any position at or past fragmentList's
        // size, so this value must not exceed it.
        return pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }


    @Override
    public CharSequence getPageTitle(int position) {

        // The text title is used for positions past the icon table; with imageResId empty,
        // position 2 returns tabsTitle[2].
        if (position >= imageResId.length) {
            return tabsTitle != null ? tabsTitle[position] : null;
        }
        Drawable drawable = context.getResources().getDrawable(imageResId[position]);
        // ImageSpan draws the drawable within its bounds, which are empty until set, so the
        // intrinsic size is applied here.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // The single space is the one character that the image span replaces.
        SpannableString sb = new SpannableString(" ");
        ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
        sb.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sb;
    }

}
