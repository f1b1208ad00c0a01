/*
 * Shows the help phone numbers, read as JSON from the raw help_phones resource, in one vertical
 * RecyclerView. onViewCreated calls init, which attaches an adapter over the still-empty phoneList
 * and then fills that list and notifies the adapter.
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

import social.aan.app.au.amenin.adapter.recyclerView.EmergencyHelpCallAdapter;
import social.aan.app.au.amenin.network.response.PhoneModel;
import social.aan.app.au.amenin.utils.Tools;
import social.aan.app.au.amenin.views.fragments.BaseFragment;

public class EmergencyHelpCallFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    EmergencyHelpCallAdapter adapter;
    /**
     * Lives with the fragment instance, so when its view is recreated the list is not empty; init
     * then skips reading the resource and only attaches a new adapter to the existing items.
     */
    ArrayList<PhoneModel> phoneList = new ArrayList<>();
    ArrayList<PhoneModel> phoneListModel;

    public static Fragment newInstance() {
        return new EmergencyHelpCallFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_urgency_help_call, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        init();
    }

    private void init() {
        adapter = new EmergencyHelpCallAdapter(getActivity(), phoneList);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        if (phoneList.size() < 1) {
            setItems();
        }
    }

    private void setItems() {
        Gson gson = new Gson();
        Type type = new TypeToken<List<PhoneModel>>() {
        }.getType();
        // The type token gives Gson the PhoneModel element type; the parsed list is kept in
        // phoneListModel and copied into phoneList.
        phoneListModel = gson.fromJson(Tools.readRawResource(getContext(), R.raw.help_phones), type);

        phoneList.addAll(phoneListModel);
        // Needed because the adapter was created before the items were added.
        adapter.notifyDataSetChanged();

    }
}
