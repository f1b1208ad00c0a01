/*
 * Common base for these screen fragments. It requires the host activity to implement
 * MainInteractionListener, binds the annotated view fields once a view exists, and finishes the
 * host activity when an optional home view is clicked.
 */
package social.aan.app.au.amenin.views.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import co.meetap.dev.R;

import social.aan.app.au.amenin.MainInteractionListener;

public abstract class BaseFragment extends Fragment {

    protected MainInteractionListener mainListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainInteractionListener) {
            mainListener = (MainInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Subclasses must call super.onViewCreated before they touch bound fields, because those
        // fields are still null until this line runs.
        ButterKnife.bind(this, view);
    }


    @Optional
    @OnClick(R.id.ivHome)
    void goHome() {
        getActivity().finish();
    }

}
