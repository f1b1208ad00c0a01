/*
 * Common base for the app's fragments. On attach it keeps the host activity and its
 * MainFragmentInteractionListener, through which subclasses report clicks and show toasts. After
 * the view is created it binds their @BindView fields with ButterKnife.
 */
package social.aan.app.au.takhfifan.views.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

import social.aan.app.au.takhfifan.interfaces.MainFragmentInteractionListener;

public abstract class BaseFragment extends Fragment {
    protected AppCompatActivity activity;
    public static final String TAG = "Gardeshgar";

    protected MainFragmentInteractionListener mListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that is not an AppCompatActivity fails with a ClassCastException here, before the
        // listener check.
        activity = (AppCompatActivity) context;

        // A host without the listener fails at attach time rather than later inside a click
        // handler.
        if (context instanceof MainFragmentInteractionListener) {
            mListener = (MainFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Subclasses must call super.onViewCreated before they use any bound view.
        ButterKnife.bind(this, view);
    }
}
