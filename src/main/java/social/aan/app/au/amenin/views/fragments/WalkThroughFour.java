/*
 * Shows a static walkthrough page inflated from walk_thorugh_four and binds it with ButterKnife.
 * Apart from that, it only installs a key listener on its root view.
 */
package social.aan.app.au.amenin.views.fragments;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import co.meetap.dev.R;

public class WalkThroughFour extends BaseFragment {

    public static WalkThroughFour newInstance() {
        return new WalkThroughFour();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.walk_thorugh_four, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        ButterKnife.bind(this, view);
        // The listener returns false for every key, so no event is consumed and each one passes on
        // to normal handling.
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                return false;
            }
        });
    }
}
