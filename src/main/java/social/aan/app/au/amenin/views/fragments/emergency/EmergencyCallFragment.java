/*
 * Shows two phone lists, one read from the raw phones resource and one from iraq_phones, each in
 * its own RecyclerView. Each list is parsed from JSON with Gson into a field-held list, which is
 * handed to a new adapter before it is filled and then notified. The single adapter field is
 * reused: init sets it for the first list and iraqInit replaces it for the second, so each fill
 * must run before the next reassignment.
 */
package social.aan.app.au.amenin.views.fragments.emergency;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import co.meetap.dev.R;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import social.aan.app.au.amenin.adapter.recyclerView.EmergencyCallAdapter;
import social.aan.app.au.amenin.network.response.PhoneModel;
import social.aan.app.au.amenin.utils.Tools;
import social.aan.app.au.amenin.views.fragments.BaseFragment;

public class EmergencyCallFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView1)
    RecyclerView recyclerViewIraq;
    /**
     * Holds only the adapter built last; after onViewCreated that is the one for the Iraq list.
     */
    EmergencyCallAdapter adapter;
    /**
     * Created with the fragment, so these lists keep their items when the view is recreated on the
     * same instance, and the size checks below then skip reading the resources again.
     */
    ArrayList<PhoneModel> phoneList = new ArrayList<>();
    ArrayList<PhoneModel> iraqPhoneList = new ArrayList<>();
    ArrayList<PhoneModel> phoneListModel;

    public static Fragment newInstance() {
        return new EmergencyCallFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_urgency_call, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // init must run before iraqInit, because setItems notifies whichever adapter the field
        // holds at that moment.
        init();
        iraqInit();
    }

    ArrayList<PhoneModel> iragPhoneListModel;

    private void iraqInit() {
        adapter = new EmergencyCallAdapter(getActivity(), iraqPhoneList);
        recyclerViewIraq.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerViewIraq.setLayoutManager(manager);
        recyclerViewIraq.setHasFixedSize(true);
        // With nested scrolling off, this list does not pass nested scroll events to a scrolling
        // parent.
        recyclerViewIraq.setNestedScrollingEnabled(false);
        if (iraqPhoneList.size() < 1) {
            setIraqItems();
        }

    }

    private void setIraqItems() {
        Gson gson = new Gson();
        Type type = new TypeToken<List<PhoneModel>>() {
        }.getType();
        // The type token keeps the PhoneModel element type for Gson, which would otherwise build
        // untyped maps.
        iragPhoneListModel = gson.fromJson(Tools.readRawResource(getContext(), R.raw.iraq_phones), type);

        iraqPhoneList.addAll(iragPhoneListModel);
        // The field holds the Iraq adapter here, since iraqInit has just assigned it.
        adapter.notifyDataSetChanged();

    }

    private void init() {
        adapter = new EmergencyCallAdapter(getActivity(), phoneList);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        if (phoneList.size() < 1) {
            setItems();
        }

    }

    private void setItems() {
        Gson gson = new Gson();
        Type type = new TypeToken<List<PhoneModel>>() {
        }.getType();
        phoneListModel = gson.fromJson(Tools.readRawResource(getContext(), R.raw.phones), type);

        phoneList.addAll(phoneListModel);
        adapter.notifyDataSetChanged();

    }
}
