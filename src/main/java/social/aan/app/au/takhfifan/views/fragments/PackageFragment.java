/*
 * Shows one tour package as two lists, its hotels and its rooms. The package is handed to
 * getNewInstance, which keeps it in a field and also as JSON in the arguments. onViewCreated uses
 * the field when it is set and otherwise parses the JSON back. It then builds the hotel adapter
 * and the room adapter from that package, in that order.
 */
package social.aan.app.au.takhfifan.views.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.google.gson.Gson;

import co.meetap.dev.R;

import social.aan.app.au.takhfifan.adapters.recyclerView.HotelsListAdapter;
import social.aan.app.au.takhfifan.adapters.recyclerView.RoomsAdapter;
import social.aan.app.au.takhfifan.models.tour.Packages;

public class PackageFragment extends BaseFragment {
    RoomsAdapter roomsAdapter;
    HotelsListAdapter hotelAdapter;
    @BindView(R.id.hotels_list)
    RecyclerView hotelsRv;
    @BindView(R.id.rooms_list)
    RecyclerView roomsRv;

    private static final String ARG_PACKAGE = "package";
    Packages mPackage;

    /**
     * mPackage is also kept in the arguments, so a fragment the system recreates reads it back.
     * Both lists read it in onViewCreated.
     */
    public static PackageFragment getNewInstance(Packages mPackage) {
        PackageFragment packageFragment = new PackageFragment();
        packageFragment.mPackage = mPackage;
        Bundle args = new Bundle();
        args.putString(ARG_PACKAGE, new Gson().toJson(mPackage));
        packageFragment.setArguments(args);
        return packageFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_package, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mPackage == null) {
            // The field is null when the system has recreated the fragment through the default
            // constructor, so the package is rebuilt with Gson from the stored JSON.
            mPackage = new Gson().fromJson(getArguments().getString(ARG_PACKAGE), Packages.class);
        }

        initHotelRv();
        initRoomRv();
    }

    private void initRoomRv() {
        roomsAdapter = new RoomsAdapter(mPackage.getRoom());
        // Vertical scrolling is turned off for the rooms list, so it does not handle vertical
        // drags itself.
        roomsRv.setLayoutManager(new LinearLayoutManager(getContext()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        roomsRv.setHasFixedSize(true);
        roomsRv.setAdapter(roomsAdapter);
    }

    private void initHotelRv() {
        hotelAdapter = new HotelsListAdapter(mPackage.getHotels());
        hotelsRv.setLayoutManager(new LinearLayoutManager(getContext()));
        hotelsRv.setHasFixedSize(true);
        hotelsRv.setAdapter(hotelAdapter);
    }


}
