/*
 * Fills the swipeable place cards through RecycledPagerAdapter, which reuses the holders of
 * destroyed pages. With selectFriend off the pages are just the places; with it on, friends come
 * first, followed by the places. Each card shows a name, a category label, a divider tinted with
 * the category color and, once setCurrentLocation has given a location, the distance to it.
 * Because getItemPosition always returns POSITION_NONE, a notifyDataSetChanged makes the pager
 * rebuild all pages, which is how changes to selectFriend, the location or the lists reach cards
 * already shown.
 */
package social.aan.app.au.amenin.adapter.viewPager;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import com.google.android.gms.maps.model.LatLng;

import java.util.HashMap;
import java.util.List;

import social.aan.app.au.amenin.MainInteractionListener;
import social.aan.app.au.amenin.network.enums.CategoryIdEnum;
import social.aan.app.au.amenin.network.response.FriendsModel;
import social.aan.app.au.amenin.network.response.PlaceModel;
import social.aan.app.au.amenin.utils.Tools;

public class PlaceViewPagerAdapter extends RecycledPagerAdapter<PlaceViewPagerAdapter.ViewHolder> {

	private Context context;

	private LayoutInflater layoutInflater;

	private List<PlaceModel> places;

	private List<FriendsModel> friends;

	/**
	 * Maps a category id to the label shown on its cards; an id missing from the map gives null,
	 * which the text view shows as empty.
	 */
	private HashMap<CategoryIdEnum, String> categoryName;

	/**
	 * Null until setCurrentLocation is called; while null, every card's distance text is empty.
	 */
	private LatLng currentLocation;

	private boolean selectFriend;


	protected MainInteractionListener mListener;

	public PlaceViewPagerAdapter(Context context, List<PlaceModel> places, HashMap<CategoryIdEnum, String> categoryName
			, List<FriendsModel> friends, MainInteractionListener mListener) {
		this.context = context;
		this.places = places;
		this.categoryName = categoryName;
		this.friends = friends;
		this.mListener = mListener;
	}

	@Override
	public float getPageWidth(int position) {
		// Each page takes 83% of the pager width, so part of the neighbouring card shows beside
		// the current one.
		return 0.83F;
	}


	@Override
	public ViewHolder onCreateViewHolder(ViewGroup container) {
		// The inflater is made once from the first container and reused for later cards.
		if (layoutInflater == null) {
			layoutInflater = LayoutInflater.from(container.getContext());
		}
		View view = layoutInflater.inflate(R.layout.item_map_place_amenin, container, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		holder.show(position);
	}

	@Override
	public int getCount() {
		if (selectFriend) {
			// Example: 2 friends and 3 places give 5 pages, friends at 0 and 1 and places at 2 to
			// 4.
			return friends.size() + places.size();
		}
		return places.size();
	}

	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}

	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
	}


	public class ViewHolder extends RecycledPagerAdapter.ViewHolder implements View.OnClickListener {
		@BindView(R.id.tvTitle)
		AppCompatTextView tvTitle;

		@BindView(R.id.tvCategory)
		AppCompatTextView tvCategory;

		@BindView(R.id.tvDistance)
		AppCompatTextView tvDistance;

		@BindView(R.id.divider)
		View divider;

		private View view;

		public ViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
			view.setOnClickListener(this);
			this.view = view;
		}


		// When friends are shown, they come first, followed by the places
		public void show(int position) {
			if (selectFriend) {
				if (position < friends.size()) {
					FriendsModel friendsModel = friends.get(position);
					tvTitle.setText(friendsModel.getName());
					tvCategory.setText(context.getString(R.string.friends));
					// Friend cards use the fixed FRIENDS label and color rather than a per-item
					// category.
					divider.setBackgroundColor(Tools.getCategoryColor(context, CategoryIdEnum.FRIENDS));

					if (currentLocation != null) {
						tvDistance.setText(Tools.getDistance(context,
								new LatLng(friendsModel.getDoubleLatitude(), friendsModel.getDoubleLongitude()),
								currentLocation));
					} else {
						tvDistance.setText("");
					}
				} else {
					// Places are shifted by the friend count: with 2 friends, position 3 shows
					// places.get(1).
					PlaceModel placeModel = places.get(position - friends.size());
					tvTitle.setText(placeModel.getName());
					tvCategory.setText(categoryName.get(placeModel.getCategoryId()));
					divider.setBackgroundColor(Tools.getCategoryColor(context, placeModel.getCategoryId()));

					if (currentLocation != null) {
						tvDistance.setText(Tools.getDistance(context,
								new LatLng(placeModel.getDoubleLatitude(), placeModel.getDoubleLongitude()),
								currentLocation));
					} else {
						tvDistance.setText("");
					}
				}

			} else {
				PlaceModel placeModel = places.get(position);
				tvTitle.setText(placeModel.getName());
				tvCategory.setText(categoryName.get(placeModel.getCategoryId()));
				divider.setBackgroundColor(Tools.getCategoryColor(context, placeModel.getCategoryId()));

				if (currentLocation != null) {
					tvDistance.setText(Tools.getDistance(context,
							new LatLng(placeModel.getDoubleLatitude(), placeModel.getDoubleLongitude()),
							currentLocation));
				} else {
					tvDistance.setText("");
				}
			}
		}


		@Override
		public void onClick(View view) {
		}
	}

	public void setCurrentLocation(LatLng currentLocation) {
		this.currentLocation = currentLocation;
	}

	/**
	 * Setting this alone does not redraw; getCount and show read it on the next page rebuild.
	 */
	public void setSelectFriend(boolean selectFriend) {
		this.selectFriend = selectFriend;
	}
}
