/*
 * Shows a vertical list of tools read from the raw tools resource, and keeps a set of tool ids in
 * preferences under the key PREF_TOOL. After the view is created, init builds the empty list, the
 * id set and the adapter, and loadData then fills them. Saved ids are restored at once, while the
 * tool list arrives later through a callback that refreshes the adapter and hides the progress
 * view. The adapter receives these same list and set objects, plus this fragment so it can call
 * saveData.
 */
package social.aan.app.au.amenin.views.fragments.Backpack;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import co.meetap.dev.R;

import com.google.gson.reflect.TypeToken;
import com.pixplicity.easyprefs.library.Prefs;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import social.aan.app.au.amenin.adapter.ToolsAdapter;
import social.aan.app.au.amenin.network.response.ToolModel;
import social.aan.app.au.amenin.utils.Tools;
import social.aan.app.au.amenin.views.fragments.BaseFragment;

public class ToolsFragment extends BaseFragment {

    @BindView(R.id.rvToolsList)
    RecyclerView rvToolsList;

    @BindView(R.id.pbTool)
    View pbTool;

    /**
     * Shared with the adapter by reference; it starts empty and is filled only by the load
     * callback.
     */
    private List<ToolModel> toolsList;
    private ToolsAdapter toolsAdapter;
    private Set<String> checkedToolIds;

    public static Fragment newInstance() {
        return new ToolsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tools_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // init must run first, because loadData writes into the list, set and adapter that init
        // creates.
        init();
        loadData();
    }

    private void init() {
        toolsList = new ArrayList<>();
        checkedToolIds = new HashSet<>();

        initRv();
    }

    private void initRv() {
        rvToolsList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        toolsAdapter = new ToolsAdapter(this, toolsList, checkedToolIds);
        rvToolsList.setAdapter(toolsAdapter);
    }

    private void loadData() {
        pbTool.setVisibility(View.VISIBLE);
        // Saved ids are added before the tools load, so rows already show their checked state when
        // the adapter is first notified; an empty set is the default when nothing is stored.
        checkedToolIds.addAll(Prefs.getOrderedStringSet("PREF_TOOL", new HashSet<>()));

        Type type = new TypeToken<List<ToolModel>>() {
        }.getType();

        new Tools.setDataOperationAsync<List<ToolModel>>(getContext(), type, R.raw.tools,
                list -> {
                    // Appends to the list the adapter already holds, then notifies it so the new
                    // rows are drawn.
                    toolsList.addAll(list);
                    toolsAdapter.notifyDataSetChanged();
                    pbTool.setVisibility(View.GONE);
                }).execute();
    }

    public void saveData(ToolModel tool) {
        if (checkedToolIds.contains(tool.getId()))
            checkedToolIds.add(tool.getId());
        else
            checkedToolIds.remove(tool.getId());

        // The whole set replaces the stored value under the same key that loadData reads.
        Prefs.putOrderedStringSet("PREF_TOOL", checkedToolIds);
    }
}
