/*
 * Collects a buyer's personal details for a card purchase, validates them, and submits them to
 * create the card before moving on to the confirmation step. onViewCreated binds the views,
 * attaches a BuyCardPersonalInfoPresenter, installs validators, wires the buttons and fills two
 * description lines from the application's General response. The rb_iranian toggle sets mIsIrani,
 * which picks the ID validator and length limit and decides whether etShenasname can be used. On a
 * valid submit the fields are copied into mCardInformation.user and sent through the presenter,
 * whose success callback merges the server data and hands the confirmation fragment to the host
 * activity.
 */
package social.aan.app.au.fragments.buycard.personalinfo;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import social.aan.app.au.fragments.BaseFragment;
import social.aan.app.au.fragments.buycard.confirmation.BuyCardConfirmationFragment;
import social.aan.app.au.interfaces.PreNextInterface;
import social.aan.app.au.model.CardInformation;
import social.aan.app.au.model.General;
import social.aan.app.au.tools.AUAutoCompleteTextView;
import social.aan.app.au.tools.Utils;
import social.aan.app.messenger.ApplicationLoader;

public class BuyCardPersonalInfoFragment extends BaseFragment implements View.OnClickListener, BuyCardPersonalInfoContract.View {
    @BindView(R.id.bNextStep)
    AppCompatButton bNextStep;
    @BindView(R.id.bPreviousStep)
    AppCompatButton bPreviousStep;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.holder_descriptions)
    RelativeLayout holder_descriptions;
    @BindView(R.id.holder_personal_title)
    RelativeLayout holder_personal_title;
    @BindView(R.id.etName)
    AppCompatEditText etName;
    @BindView(R.id.etFamily)
    AppCompatEditText etFamily;
    @BindView(R.id.etIdCode)
    AppCompatEditText etIdCode;
    @BindView(R.id.etShenasname)
    AppCompatEditText etShenasname;
    @BindView(R.id.tvShenasnameTitle)
    AppCompatTextView tvShenasnameTitle;
    @BindView(R.id.etMobile)
    AUAutoCompleteTextView etMobile;

    @BindView(R.id.tvIdCodeTitle)
    AppCompatTextView tvIdCodeTitle;
    @BindView(R.id.rb_not_iranian)
    RadioButton rb_not_iranian;
    @BindView(R.id.rb_iranian)
    RadioButton rb_iranian;
    @BindView(R.id.txt_title_and_year)
    TextView txt_title_and_year;
    @BindView(R.id.txt_trial_collection_and_teaching_system)
    TextView txt_trial_collection_and_teaching_system;

    /**
     * Read from the application in onViewCreated; its two card variable texts decide which
     * description lines appear.
     */
    private General mGeneral;
    private ApplicationLoader mApplicationLoader;
    private BuyCardPersonalInfoContract.Presenter presenter;
    /**
     * Host callback, set in onAttach and cleared in onDetach; onCreateCardSuccess checks it, so a
     * reply that arrives after detach is ignored.
     */
    private PreNextInterface mPreNextInterface;
    /**
     * Card taken from the arguments. It is filled with user data before submit and updated with
     * server data on success. onViewCreated dereferences it, so the fragment must be created with
     * a non-null card.
     */
    private CardInformation mCardInformation;
    private BuyCardConfirmationFragment mBuyCardConfirmationFragment;
    /**
     * True while the Iranian option is selected; starts true to match rb_iranian being checked in
     * onViewCreated.
     */
    private Boolean mIsIrani = true;

    /**
     * Stores the card under the key "card", the same key onCreate reads back.
     */
    public static BuyCardPersonalInfoFragment newInstance(CardInformation cardInformation) {
        Bundle args = new Bundle();
        BuyCardPersonalInfoFragment fragment = new BuyCardPersonalInfoFragment();
        args.putParcelable("card", cardInformation);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
            mCardInformation = getArguments().getParcelable("card");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must come before any use of the annotated view fields; the binding assigns them through
        // BuyCardPersonalInfoFragment_ViewBinding.
        ButterKnife.bind(this, view);
        findHeaderLayoutWithTextTitle(holder_personal_title).setText(getString(R.string.personal_data));
        findHeaderLayoutWithTextAction(holder_personal_title).setVisibility(View.INVISIBLE);

        etName.requestFocus();
        mApplicationLoader = (ApplicationLoader) getActivity().getApplicationContext();
        Utils.setUpMobileAutoCompleteTextAdapter(mApplicationLoader, etMobile);
        // Checked before setListener attaches the change listener, so this initial check fires no
        // callback; the ID field keeps its layout settings until the option is toggled.
        rb_iranian.setChecked(true);
        makePresenter();
        checkFieldsValidation();
        setListener();
        // Used without a null check; the conditions below call its getters directly.
        mGeneral = mApplicationLoader.getGeneralResponse();

        // The whole description block is hidden only when both texts are null or empty. For
        // example, text1 "" and text2 null hide it, while a non-empty text1 keeps it.
        if ((mGeneral.getCardVariableText1() == null || mGeneral.getCardVariableText1().equals(""))
                &&
                (mGeneral.getCardVariableText2() == null || mGeneral.getCardVariableText2().equals("")))
            holder_descriptions.setVisibility(View.GONE);

        // Line one needs a non-empty text1 and a non-empty card title; otherwise only this view is
        // hidden, even when the block stays visible.
        if (mGeneral.getCardVariableText1() != null && !mGeneral.getCardVariableText1().equals("") && mCardInformation.getTitle() != null && !mCardInformation.getTitle().equals(""))
            checkAndReplaceText(txt_title_and_year, mGeneral.getCardVariableText1(), mCardInformation);
        else
            txt_title_and_year.setVisibility(View.GONE);

        // Line two needs a non-empty text2 plus at least one of mTeachingSystem or
        // mTrialCollection.
        if (mGeneral.getCardVariableText2() != null && !mGeneral.getCardVariableText2().equals("") && (mCardInformation.mTeachingSystem != null || mCardInformation.mTrialCollection != null))
            checkAndReplaceText(txt_trial_collection_and_teaching_system, mGeneral.getCardVariableText2(), mCardInformation);
        else
            txt_trial_collection_and_teaching_system.setVisibility(View.GONE);

        // Prepared here so that onCreateCardSuccess only has to set its arguments and show it.
        mBuyCardConfirmationFragment = mBuyCardConfirmationFragment.newInstance();
    }

    /**
     * The view is attached before start, so anything start reports already has a target.
     */
    private void makePresenter() {
        presenter = new BuyCardPersonalInfoPresenter();
        presenter.attachView(this);
        presenter.start();
    }

    private void setListener() {
        bPreviousStep.setOnClickListener(this);
        // Forward focus order: name, family, shenasname, mobile, then the ID code.
        etName.setNextFocusForwardId(R.id.etFamily);
        etFamily.setNextFocusForwardId(R.id.etShenasname);
        etShenasname.setNextFocusForwardId(R.id.etMobile);
        etMobile.setNextFocusForwardId(R.id.etIdCode);

        // Only rb_iranian is watched; the non-Iranian state is taken from its unchecked event.
        rb_iranian.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mIsIrani = isChecked;
                if (isChecked) {
                    tvIdCodeTitle.setText(getString(R.string.buy_card_personal_national_code_title));
                    etIdCode.setHint(getString(R.string.buy_card_personal_national_code_title));
                    // Clearing the text fires the afterTextChanged validator with the new mIsIrani
                    // value, on an empty field.
                    etIdCode.setText("");
                    // The national code is limited to 10 characters; the foreign branch allows 13.
                    etIdCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                    etShenasname.setEnabled(true);
                    etShenasname.setClickable(true);
                    etShenasname.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.background_curve_border_gray));
                    tvShenasnameTitle.setTextColor(ContextCompat.getColor(getActivity(), R.color.titleColor));

                } else {
                    tvIdCodeTitle.setText(getString(R.string.buy_card_personal_foreigner_code_title));
                    etIdCode.setHint(getString(R.string.buy_card_personal_foreigner_code_title));
                    etIdCode.setText("");
                    etIdCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
                    // Shenasname is cleared and disabled because only the Iranian path submits it.
                    etShenasname.setText("");
                    etShenasname.setEnabled(false);
                    etShenasname.setClickable(false);
                    etShenasname.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.background_curve_solid_gray));
                    tvShenasnameTitle.setTextColor(ContextCompat.getColor(getActivity(), R.color.edt_disable_title_color));
                }
            }
        });

        bNextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks run in order and stop at the first failure: name and family, then mobile,
                // then the ID fields for the selected nationality. Any failure shows the same
                // toast instead of calling the API.
                if (Utils.check(etName, getString(R.string.name_not_mentioned), getString(R.string.name_not_correct), 1, true) &&
                        Utils.check(etFamily, getString(R.string.family_not_mentioned), getString(R.string.family_not_correct), 1, true)) {
                    if (Utils.checkMobile(etMobile))
                        if (mIsIrani) {
                            // Both codes must pass. Because && short-circuits, checkCertificate
                            // does not run when the national code fails.
                            if (Utils.checkNationalCode(etIdCode) && Utils.checkCertificate(etShenasname)) {
                                callApiAndHandleData();
                            } else
                                showSubmitErrorToast();
                        } else {
                            if (Utils.checkForeignerCode(etIdCode)) {
                                callApiAndHandleData();
                            } else
                                showSubmitErrorToast();
                        }
                    else
                        showSubmitErrorToast();
                } else {
                    showSubmitErrorToast();
                }
            }
        });
    }

    /**
     * The same message is shown for every failed check.
     */
    private void showSubmitErrorToast() {
        Toast.makeText(getContext(), "اطلاعات وارد شده درست نیست", Toast.LENGTH_LONG).show();
    }

    /**
     * Writes into mCardInformation.user, so user must be non-null here.
     */
    private void callApiAndHandleData() {

        mCardInformation.user.setName(etName.getText().toString());
        mCardInformation.user.setLastName(etFamily.getText().toString());
        // The code field that does not apply to the chosen nationality is set to null, so only the
        // selected one is submitted.
        if(mIsIrani){
            mCardInformation.user.setIdentityCardNo(etShenasname.getText().toString());
            mCardInformation.user.setNationalCode(etIdCode.getText().toString());
            mCardInformation.user.setForeignersCode(null);
        }else{
            mCardInformation.user.setForeignersCode(etIdCode.getText().toString());
            mCardInformation.user.setNationalCode(null);
        }
        mCardInformation.user.setMobileNo(etMobile.getText().toString());
        // getObject builds the map the presenter sends; the outcome returns through
        // onCreateCardSuccess or one of the error callbacks.
        presenter.callCardCreateApi(mApplicationLoader, mCardInformation.getObject());
    }

    /**
     * Re-runs each field's check when the field loses focus, so errors show before submit; the
     * mobile and shenasname handlers also switch the background between gray and red borders.
     */
    private void checkFieldsValidation() {
        etName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    Utils.check(etName, getString(R.string.name_not_mentioned), getString(R.string.name_not_correct), 1, true);
                }
            }
        });

        etFamily.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    Utils.check(etFamily, getString(R.string.family_not_mentioned), getString(R.string.family_not_correct), 1, true);
                }
            }
        });
        etIdCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (mIsIrani)
                        Utils.checkNationalCode(etIdCode);
                    else
                        Utils.checkForeignerCode(etIdCode);
                }
            }
        });

        etShenasname.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Skipped for non-Iranians, whose shenasname field is disabled and empty.
                if (!hasFocus && mIsIrani)
                    if (Utils.checkCertificate(etShenasname))
                        etShenasname.setBackgroundResource(R.drawable.background_curve_border_gray);
                    else
                        etShenasname.setBackgroundResource(R.drawable.background_curve_border_red);
            }
        });

        etMobile.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (Utils.checkMobile(etMobile))
                        etMobile.setBackgroundResource(R.drawable.background_curve_border_gray);
                    else
                        etMobile.setBackgroundResource(R.drawable.background_curve_border_red);
                }
            }
        });

        // Unlike the other fields, the ID code is validated on every edit, using the validator
        // chosen by the current mIsIrani.
        etIdCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mIsIrani)
                    Utils.checkNationalCode(etIdCode);
                else
                    Utils.checkForeignerCode(etIdCode);
            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_buy_card_personal_info, container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement PreNextInterface, or attaching fails at once with a
        // RuntimeException.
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
    public void showErrorStateSend(String message) {
        showDefaultError(message);
    }

    @Override
    public void showError() {
        // Passes no message, unlike showErrorStateSend, which forwards the server's text.
        showDefaultError(null);

    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // INVISIBLE keeps the bar's layout space, so the form does not shift.
        progressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * Returns early if the fragment was detached while the request ran. Otherwise it copies the
     * server's fields into the existing mCardInformation rather than replacing it. Title and price
     * come from card and its scheme, so both must be non-null.
     */
    @Override
    public void onCreateCardSuccess(CardInformation cardInformation) {
        if (mPreNextInterface == null)
            return;
        mCardInformation.setTitle(cardInformation.card.getScheme().getTitle());
        mCardInformation.setPrice(cardInformation.card.getPrice());

        mCardInformation.card = cardInformation.card;
        mCardInformation.user = cardInformation.user;
        mCardInformation.setId(cardInformation.getId());
        mCardInformation.mCardId = cardInformation.mCardId;
        mCardInformation.mTrialCollection = cardInformation.mTrialCollection;
        mCardInformation.mTeachingSystem = cardInformation.mTeachingSystem;

        // Arguments are set before the fragment goes to the host, which shows it as the next step.
        mBuyCardConfirmationFragment.setArgs(mCardInformation);
        mPreNextInterface.onNextClicked(mBuyCardConfirmationFragment);
    }

    @Override
    public void onClick(View v) {
        // Only the previous button is routed here; the next button has its own listener.
        if (v.getId() == R.id.bPreviousStep)
            getActivity().onBackPressed();
    }


}
