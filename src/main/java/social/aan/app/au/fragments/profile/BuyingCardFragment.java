/*
 * Shows a list of cards in a RecyclerView and handles PDF downloads requested from that list. On
 * view creation it binds views, creates and attaches a BuyingCardPresenter, starts the card
 * request and builds the adapter over the fragment's own cards list. onShowData later refills that
 * same list in place and notifies the adapter. The presenter's loading and error callbacks map
 * onto the base fragment's default loading dialog. A PDF request keeps its url, file name and
 * callback in fields, so that once a storage permission is granted onRequestPermissionsResult can
 * start the same PdfHandler again.
 */
package social.aan.app.au.fragments.profile;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import social.aan.app.au.fragments.recoverycard.cards.CardsAdapter;
import social.aan.app.au.interfaces.CardListenerInterface;
import social.aan.app.au.interfaces.PdfHandlerInterface;
import social.aan.app.au.model.CardInformation;
import social.aan.app.au.tools.PdfHandler;
import social.aan.app.messenger.ApplicationLoader;

public class BuyingCardFragment extends BaseFragment implements BuyingCardsContract.View, CardListenerInterface {
    @BindView(R.id.recycler_view)
    RecyclerView rvList;

    private BuyingCardsContract.Presenter presenter;
    private ApplicationLoader mApplicationLoader;
    private AppCompatTextView mTxtName;
    private CardsAdapter cardsAdapter;
    /**
     * The adapter holds this same list instance, so it is updated with clear and addAll rather
     * than reassigned. Reassigning it would leave the adapter showing the old list.
     */
    private ArrayList<CardInformation> cards = new ArrayList<>();
    private String url;
    private String fileName;
    private PdfHandlerInterface pdfHandlerInterface;

    public static BuyingCardFragment newInstance() {
        BuyingCardFragment fragment = new BuyingCardFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_reserved_parking, container, false);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        presenter = new BuyingCardPresenter();
        presenter.attachView(this);
        presenter.start();

        mApplicationLoader = ((ApplicationLoader) getActivity().getApplicationContext());
        // Retrofit on Android posts callbacks to the main thread, so they run after this method
        // returns, by which time setAdapter below has set cardsAdapter for onShowData to use.
        presenter.callAPI(mApplicationLoader);
        setAdapter();

    }

    private void setAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        cardsAdapter = new CardsAdapter(getContext(), cards, this);
        rvList.setAdapter(cardsAdapter);
        cardsAdapter.notifyDataSetChanged();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void showError() {
        dismissDefaultLoading();
    }

    @Override
    public void showLoading() {
        showDefaultLoading();
    }

    @Override
    public void hideLoading() {
        dismissDefaultLoading();
    }

    @Override
    public void onShowData(ArrayList<CardInformation> cardInformationList) {
        cards.clear();
        cards.addAll(cardInformationList);
        cardsAdapter.notifyDataSetChanged();
    }

    @Override
    public void showErrorWithText(String error) {
    }

    @Override
    public void storagePermissionGranted(String url, String fileName, PdfHandlerInterface pdfHandlerInterface) {
        new PdfHandler(getContext(), url, fileName, pdfHandlerInterface, this);
        this.url = url;
        this.fileName = fileName;
        this.pdfHandlerInterface = pdfHandlerInterface;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked. An empty result array, which Android delivers
        // when the permission request is cancelled, does nothing.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            new PdfHandler(getContext(), this.url, this.fileName, this.pdfHandlerInterface, this);
        }
    }
}
