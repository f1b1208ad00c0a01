package social.aan.app.au.amenin.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.meetap.dev.R;

/**
 * A walkthrough page that only inflates its layout. It binds no fields.
 */
public class WalkThroughTwo extends BaseFragment {

    public static WalkThroughTwo newInstance() {
        return new WalkThroughTwo();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.walk_thorugh_two, container, false);
    }
}
