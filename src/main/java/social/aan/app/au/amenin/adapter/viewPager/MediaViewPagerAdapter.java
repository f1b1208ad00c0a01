/*
 * Supplies the three media tabs, quote, clips and speech, to a view pager, with titles read from
 * string resources. Each tab's fragment is created on first request and kept in a field, so later
 * getItem calls for the same position return the same instance. Positions outside 0 to 2 give a
 * null title and fragment, though getCount limits the pager to these three.
 */
package social.aan.app.au.amenin.adapter.viewPager;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import co.meetap.dev.R;

import social.aan.app.au.amenin.network.response.ArticlesResponse;
import social.aan.app.au.amenin.views.fragments.media.ClipsFragment;
import social.aan.app.au.amenin.views.fragments.media.QuoteFragment;
import social.aan.app.au.amenin.views.fragments.media.SpeechFragment;

public class MediaViewPagerAdapter extends FragmentPagerAdapter {

	private Context context;

	private QuoteFragment quoteFragment;

	private ClipsFragment clipsFragment;

	private SpeechFragment speechFragment;


	public MediaViewPagerAdapter(Context context, FragmentManager fragmentManager) {
		super(fragmentManager);
		this.context = context;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		switch (position) {
			case 0:
				return context.getString(R.string.media_tab_quote);
			case 1:
				return context.getString(R.string.media_tab_clips);
			case 2:
				return context.getString(R.string.media_tab_speech);
			default:
				return null;
		}
	}

	@Override
	public Fragment getItem(int position) {
		switch (position) {
			case 0:
				if (quoteFragment == null) {
					quoteFragment = QuoteFragment.newInstance();
				}
				return quoteFragment;
			case 1:
				if (clipsFragment == null) {
					clipsFragment = ClipsFragment.newInstance();
				}
				return clipsFragment;
			case 2:
				if (speechFragment == null) {
					speechFragment = SpeechFragment.newInstance();
				}
				return speechFragment;
			default:
				return null;
		}
	}

	public void update(ArticlesResponse  articlesResponse) {
	}

	@Override
	public int getCount() {
		// Must match the three cases handled in getPageTitle and getItem.
		return 3;
	}

}
