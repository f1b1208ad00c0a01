/*
 * Confirmation step of buying a card: it displays the buyer's personal data and optional template
 * texts from the CardInformation in its arguments, and on Next asks a BuyCardConfirmationPresenter
 * to confirm the purchase. The presenter answers through the contract's view methods, and a
 * successful confirmation arrives as onPurchase with a payment URL, which launches
 * BuyCardWebViewActivity for request code 100. When that activity returns RESULT_OK,
 * onActivityResult wraps the returned card in a BuyCardResultFragment and passes it to the host's
 * PreNextInterface as the next step. The card must be set with setArgs before onCreate, and the
 * host must implement PreNextInterface.
 */
package social.aan.app.au.fragments.buycard.confirmation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import social.aan.app.au.activity.buycard.BuyCardWebViewActivity;
import social.aan.app.au.fragments.BaseFragment;
import social.aan.app.au.fragments.buycard.BuyCardResultFragment;
import social.aan.app.au.interfaces.PreNextInterface;
import social.aan.app.au.model.CardInformation;
import social.aan.app.au.model.General;
import social.aan.app.au.model.Payment;
import social.aan.app.messenger.ApplicationLoader;

public class BuyCardConfirmationFragment extends BaseFragment implements BuyCardConfirmationContract.View {

    @BindView(R.id.holder_name)
    RelativeLayout holder_name;

    @BindView(R.id.holder_last_name)
    RelativeLayout holder_last_name;

    @BindView(R.id.holder_identity_code)
    RelativeLayout holder_identity_code;

    @BindView(R.id.holder_national_code)
    RelativeLayout holder_national_code;

    @BindView(R.id.holder_nationality)
    RelativeLayout holder_nationality;

    @BindView(R.id.holder_mobile)
    RelativeLayout holder_mobile;

    @BindView(R.id.bPreviousStep)
    Button bPreviousStep;

    @BindView(R.id.bNextStep)
    Button bNextStep;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.holder_personal_title)
    RelativeLayout holder_personal_title;

    @BindView(R.id.txt_title_and_year)
    AppCompatTextView txt_title_and_year;

    @BindView(R.id.holder_header)
    RelativeLayout holder_header;

    @BindView(R.id.txt_trial_collection_and_teaching_system)
    AppCompatTextView txt_trial_collection_and_teaching_system;


    public String text;

    private static final String ARG_CARDINFO = "card";
    private BuyCardConfirmationPresenter presenter;
    private CardInformation mCardInformation;
    private PreNextInterface mPreNextInterface;
    private ApplicationLoader mApplicationLoader;
    private General mGeneral;
    /**
     * Elapsed-realtime timestamp of the last accepted Next tap, used to drop double taps; the
     * starting value of 0 lets the first tap through.
     */
    private long mLastClickTime = 0;


    /**
     * Returns a fragment without arguments; setArgs has to be called afterwards, before the
     * fragment is created, or mCardInformation stays null.
     */
    public static BuyCardConfirmationFragment newInstance() {
        return new BuyCardConfirmationFragment();
    }


    /**
     * Replaces the whole argument bundle with one holding the card; onCreate is its only reader,
     * so a later call does not change a fragment that is already created.
     */
    public void setArgs(CardInformation mCardInformation) {

        Bundle args = new Bundle();
        args.putParcelable(ARG_CARDINFO, mCardInformation);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mCardInformation = getArguments().getParcelable(ARG_CARDINFO);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_buy_card_confirmation, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound here, after inflation, so every bound field is usable from this point
        // on.
        ButterKnife.bind(this, view);


        // A new presenter is built each time the view is created, given this fragment as its view,
        // and then started.
        presenter = new BuyCardConfirmationPresenter();
        presenter.attachView(this);
        presenter.start();

        mApplicationLoader = (ApplicationLoader) getActivity().getApplicationContext();

        findTextLayoutTitle(holder_name).setText(getActivity().getString(R.string.confirmation_name_title));
        findTextLayoutTitle(holder_last_name).setText(getActivity().getString(R.string.confirmation_lname_title));
        findTextLayoutTitle(holder_identity_code).setText(getActivity().getString(R.string.confirmation_id_cart_title));
        findTextLayoutTitle(holder_national_code).setText(getActivity().getString(R.string.confirmation_national_id_title));
        findTextLayoutTitle(holder_nationality).setText(getActivity().getString(R.string.confirmation_nationality_title));
        findTextLayoutTitle(holder_mobile).setText(getActivity().getString(R.string.confirmation_mobile_title));
        findHeaderLayoutWithTextTitle(holder_personal_title).setText(R.string.personal_data);
        findHeaderLayoutWithTextAction(holder_personal_title).setVisibility(View.GONE);

        // The general response cached in ApplicationLoader supplies the two template texts checked
        // below.
        mGeneral = mApplicationLoader.getGeneralResponse();


        // The header block is hidden only when both templates are null or empty; otherwise each
        // text view decides for itself below.
        if ((mGeneral.getCardVariableText1() == null || mGeneral.getCardVariableText1().equals(""))
                && (mGeneral.getCardVariableText2() == null || mGeneral.getCardVariableText2().equals(""))) {
            holder_header.setVisibility(View.GONE);
        }

        // The title line needs both a non-empty first template and a non-empty card title; for
        // example, an empty title hides it even when the template is set.
        if (mGeneral.getCardVariableText1() != null && !mGeneral.getCardVariableText1().equals("")
                && !mCardInformation.getTitle().equals("")) {
            checkAndReplaceText(txt_title_and_year, mGeneral.getCardVariableText1(), mCardInformation);
        } else {
            txt_title_and_year.setVisibility(View.GONE);
        }

        // The second line needs a non-empty second template and at least one of teaching system or
        // trial collection on the card.
        if (mGeneral.getCardVariableText2() != null && !mGeneral.getCardVariableText2().equals("")
                && (mCardInformation.mTeachingSystem != null || mCardInformation.mTrialCollection != null)) {
            checkAndReplaceText(txt_trial_collection_and_teaching_system, mGeneral.getCardVariableText2(), mCardInformation);
        } else {
            txt_trial_collection_and_teaching_system.setVisibility(View.GONE);
        }
        bNextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ignore repeated taps within half a second
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // The confirm call carries the card id; the outcome comes back through
                // showLoading, onPurchase or the error methods.
                presenter.callConfirmAPI(mApplicationLoader, mCardInformation.getId());
            }
        });
        bPreviousStep.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Going back is delegated to the host, with this fragment as the one being left.
                mPreNextInterface.onPreviousClicked(BuyCardConfirmationFragment.this);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The personal fields are refilled on every resume from mCardInformation.user.
        findTextLayoutValue(holder_name).setText(mCardInformation.user.getName());
        findTextLayoutValue(holder_last_name).setText(mCardInformation.user.getLastName());

        String national_code = mCardInformation.user.getNationalCode();
        // A national code marks an Iranian user; without one, the national code row is reused for
        // the foreigner code, its title is switched, the identity card row shows " _ " and
        // nationality reads not Iranian.
        if (national_code != null) {
            findTextLayoutValue(holder_national_code).setText(national_code);
            findTextLayoutValue(holder_identity_code).setText(mCardInformation.user.getIdentityCardNo());
            findTextLayoutTitle(holder_national_code).setText(getString(R.string.confirmation_national_id_title));
            findTextLayoutValue(holder_nationality).setText(getString(R.string.iranian));
        } else {
            findTextLayoutValue(holder_national_code).setText(mCardInformation.user.getForeignersCode());
            findTextLayoutValue(holder_identity_code).setText(" _ ");
            findTextLayoutTitle(holder_national_code).setText(getString(R.string.buy_card_confirmation_foreigner_code_title));
            findTextLayoutValue(holder_nationality).setText(getString(R.string.not_iranian));
        }

        findTextLayoutValue(holder_mobile).setText(mCardInformation.user.getMobileNo());

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof PreNextInterface) {
            mPreNextInterface = (PreNextInterface) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentsInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mPreNextInterface = null;
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // INVISIBLE keeps the progress bar's space, so the layout does not shift when loading
        // ends.
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onPurchase(String paymentUrl) {
        // The payment URL from the presenter is wrapped in a new Payment and stored on the card,
        // which then travels to BuyCardWebViewActivity inside its intent.
        Payment payment = new Payment();
        payment.setUrl(paymentUrl);
        mCardInformation.setPayment(payment);

        Intent intent = BuyCardWebViewActivity.getIntent(getActivity(), mCardInformation);

        // Request code 100 must match the check in onActivityResult.
        startActivityForResult(intent, 100);


    }

    @Override
    public void showInternetError() {
        Toast.makeText(getActivity(), getString(R.string.internet_connection_error), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Toast.makeText(getActivity(), getActivity().getString(R.string.operation_failed), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(getActivity(), getString(R.string.operation_failed), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void showErrorWithText(String text) {
        Toast.makeText(getActivity(), text, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from request 100 moves on; a cancelled payment leaves the user on this
        // step.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            // The web view activity returns the completed card under the "card_result" extra,
            // which becomes the argument of the result fragment.
            CardInformation result = data.getParcelableExtra("card_result");
            BuyCardResultFragment resultFragment = BuyCardResultFragment.newInstance(result);
            mPreNextInterface.onNextClicked(resultFragment);
        }
    }
}
