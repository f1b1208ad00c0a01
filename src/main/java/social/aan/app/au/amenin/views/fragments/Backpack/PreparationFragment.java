/*
 * Shows a vertical list of items parsed from a bundled JSON raw resource and opens a detail screen
 * for a chosen item. Once the view exists, init creates the backing list and hands it to a new
 * adapter. loadData then parses the resource and appends the items into that same list instance,
 * so init has to run before loadData. loadLink is public and puts the chosen item into an intent
 * extra for ToKnowActivity.
 */
package social.aan.app.au.amenin.views.fragments.Backpack;

import android.content.Intent;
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

import social.aan.app.au.amenin.adapter.ToKnowAdapter;
import social.aan.app.au.amenin.network.response.ToKnowModel;
import social.aan.app.au.amenin.utils.Tools;
import social.aan.app.au.amenin.views.activities.backpack.ToKnowActivity;
import social.aan.app.au.amenin.views.fragments.BaseFragment;

public class PreparationFragment extends BaseFragment {

    @BindView(R.id.rv)
    RecyclerView rvPreparationList;
    private ToKnowAdapter toKnowAdapter;


    /**
     * Created empty in init and passed to the adapter. loadData appends into it rather than
     * replacing it, so the adapter keeps the list object it was given.
     */
    private List<ToKnowModel> toKnowModelItemsList;

    public static Fragment newInstance() {
        return new PreparationFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.preparation_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        init();
        // Runs after init because it calls addAll on the list that init creates; before that the
        // field is still null.
        loadData();
    }

    private void initRv() {

        rvPreparationList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        toKnowAdapter = new ToKnowAdapter(this, toKnowModelItemsList);

        rvPreparationList.setAdapter(toKnowAdapter);

    }

    private void init() {
        toKnowModelItemsList = new ArrayList<>();

        initRv();
    }

    private void loadData() {
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // ToKnowModel objects and not generic maps.
        Type listType = new TypeToken<List<ToKnowModel>>() {
        }.getType();
        List<ToKnowModel> items = gson.fromJson(Tools.readRawResource(getContext(), R.raw.to_knows), listType);

        toKnowModelItemsList.addAll(items);
    }

    public void loadLink(ToKnowModel model) {

        Intent newIntent = new Intent(getContext(), ToKnowActivity.class);

        Bundle bundle = new Bundle();
        // The extra's key comes from a string resource, so any reader of the extra must look it up
        // under that same resource string.
        bundle.putSerializable(getResources().getString(R.string.toKnowItemId), model);

        newIntent.putExtras(bundle);
        getActivity().startActivity(newIntent);
    }
}
