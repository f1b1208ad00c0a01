/*
 * Shows the start screen layout and binds its start button through BaseFragment.
 */
package social.aan.app.au.takhfifan.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import co.meetap.dev.R;

public class LetsStartFragment extends BaseFragment {

    @BindView(R.id.lets_go_btn)
    TextView letsGo;

    public LetsStartFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_lets_start, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host listener on detach, so the fragment no longer holds the host after it
        // leaves it.
        mListener = null;
    }


}
