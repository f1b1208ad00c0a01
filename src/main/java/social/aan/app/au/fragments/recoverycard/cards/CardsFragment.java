/*
 * Shows the recovery cards passed in through setArgs as a vertical list. onCreate reads the cards
 * from the arguments. onViewCreated binds the RecyclerView, attaches and starts a CardsPresenter,
 * and installs a CardsAdapter over that same list. The hosting context must implement
 * RecoveryCardPreNextInterface, or onAttach throws. As the cards' listener,
 * storagePermissionGranted creates a PdfHandler for a URL and file name and keeps them, so a
 * granted permission result can create the same handler again.
 */
package social.aan.app.au.fragments.recoverycard.cards;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import java.util.ArrayList;

import social.aan.app.au.fragments.BaseFragment;
import social.aan.app.au.interfaces.CardListenerInterface;
import social.aan.app.au.interfaces.PdfHandlerInterface;
import social.aan.app.au.interfaces.RecoveryCardPreNextInterface;
import social.aan.app.au.model.CardInformation;
import social.aan.app.au.tools.PdfHandler;
import social.aan.app.messenger.ApplicationLoader;

public class CardsFragment extends BaseFragment implements CardsContract.View, CardListenerInterface {

    @BindView(R.id.rvList)
    RecyclerView rvList;

    private CardsAdapter cardsAdapter;
    /**
     * Starts empty so the adapter has a list even when no arguments were set.
     */
    private ArrayList<CardInformation> cards = new ArrayList<>();

    private RecoveryCardPreNextInterface mRecoveryCardPreNextInterface;


    private CardsContract.Presenter presenter;
    private AppCompatTextView mTxtName;

    private ApplicationLoader mApplicationLoader;

    private String fileName;
    private String url;
    private PdfHandlerInterface pdfHandlerInterface;


    public static CardsFragment newInstance() {
        Bundle args = new Bundle();

        return new CardsFragment();
    }


    /**
     * Must be called before the fragment is created, because onCreate reads the list from the
     * arguments under the same "card" key.
     */
    public void setArgs(ArrayList<CardInformation> recoveryCards) {

        Bundle args = new Bundle();
        args.putParcelableArrayList("card", recoveryCards);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Becomes null if the arguments hold no "card" entry; CardsAdapter then counts zero
            // rows.
            cards = getArguments().getParcelableArrayList("card");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_recovery_card_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(this, view);

        presenter = new CardsPresenter();
        presenter.attachView(this);
        presenter.start();
        // The cast requires the application object to be an ApplicationLoader, otherwise it throws
        // ClassCastException.
        mApplicationLoader=(ApplicationLoader)getActivity().getApplicationContext();
        setAdapter();


    }


    private void setAdapter() {

        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter gets the fragment's own list, so later changes to cards show after the
        // adapter is notified.
        cardsAdapter = new CardsAdapter(getContext(), cards,this);
        rvList.setAdapter(cardsAdapter);
        rvList.setNestedScrollingEnabled(false);
        cardsAdapter.notifyDataSetChanged();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof RecoveryCardPreNextInterface) {
            mRecoveryCardPreNextInterface = (RecoveryCardPreNextInterface) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentsInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        mRecoveryCardPreNextInterface = null;
    }

    @Override
    public void storagePermissionGranted(String url, String fileName, PdfHandlerInterface pdfHandlerInterface) {
        new PdfHandler(getContext(), url, fileName, pdfHandlerInterface, this);
        // Kept after the handler is created so onRequestPermissionsResult can repeat the call with
        // the same arguments.
        this.url = url;
        this.fileName = fileName;
        this.pdfHandlerInterface = pdfHandlerInterface;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // results are empty when the permission request was interrupted
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Uses the url, file name and handler interface from the last storagePermissionGranted
            // call; before any such call all three are null.
            new PdfHandler(getContext(), url, fileName, pdfHandlerInterface, this);
        }
    }

}
