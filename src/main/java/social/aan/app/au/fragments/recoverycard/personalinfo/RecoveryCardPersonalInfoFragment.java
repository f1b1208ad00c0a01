/*
 * Collects name, family, shenasname, mobile and an id code, checks them, and passes them to a
 * presenter that runs the recovery request. onViewCreated builds the loading dialog, binds the
 * views, reads the CardInformation argument and starts in the rb_iranian state; it then creates
 * the presenter and attaches the listeners. The mIsIrani flag follows rb_iranian and decides the
 * id-code rules, the length limit and whether shenasname can be edited. On submit, the entered
 * values are written into the held card's user before the request is sent. A non-empty result goes
 * to a CardsFragment, and the hosting activity moves on to it.
 */
package social.aan.app.au.fragments.recoverycard.personalinfo;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import java.util.ArrayList;

import social.aan.app.au.fragments.BaseFragment;
import social.aan.app.au.fragments.recoverycard.cards.CardsFragment;
import social.aan.app.au.interfaces.RecoveryCardPreNextInterface;
import social.aan.app.au.model.CardInformation;
import social.aan.app.au.model.FormValue;
import social.aan.app.au.tools.AUAutoCompleteTextView;
import social.aan.app.au.tools.Utils;
import social.aan.app.messenger.ApplicationLoader;

/**
 * Hosts must implement RecoveryCardPreNextInterface, which onAttach enforces, so the fragment can
 * hand the next step to them.
 */
public class RecoveryCardPersonalInfoFragment extends BaseFragment implements RecoveryCardPersonalInfoContract.View {
    @BindView(R.id.bNextStep)
    AppCompatButton bNextStep;
    @BindView(R.id.etName)
    AppCompatEditText etName;
    @BindView(R.id.etFamily)
    AppCompatEditText etFamily;
    @BindView(R.id.etIdCode)
    AppCompatEditText etIdCode;
    @BindView(R.id.etShenasname)
    AppCompatEditText etShenasname;
    @BindView(R.id.etMobile)
    AUAutoCompleteTextView etMobile;
    @BindView(R.id.tvIdCodeTitle)
    AppCompatTextView tvIdCodeTitle;
    @BindView(R.id.holder_personal_title)
    RelativeLayout holder_personal_title;
    @BindView(R.id.rb_not_iranian)
    RadioButton rb_not_iranian;
    @BindView(R.id.rb_iranian)
    RadioButton rb_iranian;
    private Dialog loadingDialog;
    CardsFragment cardsFragment;
    private RecoveryCardPreNextInterface mRecoveryCardPreNextInterface;
    /**
     * Mirrors the checked state of rb_iranian. The submit, focus and text-change checks read it to
     * choose national-code or foreigner-code rules, and callApiAndHandleData reads it to choose
     * which user field gets the id code.
     */
    private Boolean mIsIrani;
    /**
     * Read from the "card" argument, and callApiAndHandleData writes into its user. It therefore
     * needs to be supplied through newInstance with a non-null user before submit.
     */
    private CardInformation mCardInformation;
    private RecoveryCardPersonalInfoContract.Presenter presenter;
    public ArrayList<FormValue> nationalities = new ArrayList<>();
    private ApplicationLoader mApplicationLoader;

    public RecoveryCardPersonalInfoFragment() {
    }

    /**
     * Stores the card under the "card" key that onViewCreated reads back. A fragment created any
     * other way has a null mCardInformation.
     */
    public static RecoveryCardPersonalInfoFragment newInstance(CardInformation cardInformation) {
        Bundle args = new Bundle();
        RecoveryCardPersonalInfoFragment fragment = new RecoveryCardPersonalInfoFragment();
        args.putParcelable("card", cardInformation);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The dialog has no title and a transparent background, and neither an outside touch nor
        // back dismisses it, so only hideLoading closes it.
        loadingDialog = new Dialog(getActivity());
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (loadingDialog.getWindow() != null)
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(R.layout.dialog_loading);

        // Binding has to come before the lines below, which dereference etName, the header holder
        // and the radio buttons.
        ButterKnife.bind(this, view);

        etName.requestFocus();
        findHeaderLayoutWithTextTitle(holder_personal_title).setText(getString(R.string.personal_data));
        findHeaderLayoutWithTextAction(holder_personal_title).setVisibility(View.INVISIBLE);

        if (getArguments() != null) {
            this.mCardInformation = getArguments().getParcelable("card");
        }
        // The application context is cast to ApplicationLoader, which the mobile autocomplete
        // adapter and the presenter's authenticated service builder both receive.
        mApplicationLoader = (ApplicationLoader) getActivity().getApplicationContext();
        Utils.setUpMobileAutoCompleteTextAdapter(mApplicationLoader, etMobile);

        // setChecked runs before setListener registers the change listener, so the listener does
        // not fire here and mIsIrani is set by hand. The title, hint and length filter that the
        // listener applies are not set at this point.
        rb_iranian.setChecked(true);
        mIsIrani = true;

        // The presenter must exist before setListener, because the submit handler calls it.
        makePresenter();
        validation();
        setListener();

        nationalities.size();
        // One CardsFragment is created up front and receives each successful result through
        // setArgs.
        cardsFragment = CardsFragment.newInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recovery_card_personal_info, container, false);
    }

    private void makePresenter() {
        presenter = new RecoveryCardPersonalInfoPresenter();
        presenter.attachView(this);
        presenter.start();
    }

    private void setListener() {
        // Forward focus order: name, then family, shenasname, mobile, and the id code last.
        etName.setNextFocusForwardId(R.id.etFamily);
        etFamily.setNextFocusForwardId(R.id.etShenasname);
        etShenasname.setNextFocusForwardId(R.id.etMobile);
        etMobile.setNextFocusForwardId(R.id.etIdCode);
        rb_iranian.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The listener runs on both checking and unchecking rb_iranian, and false switches
                // the form to foreigner mode.
                mIsIrani = isChecked;
                if (isChecked) {
                    tvIdCodeTitle.setText(getString(R.string.buy_card_personal_national_code_title));
                    etIdCode.setHint(getString(R.string.buy_card_personal_national_code_title));
                    mIsIrani = true;
                    // The national code is limited to 10 characters and the foreigner code to 13.
                    setEditTextMaxLength(etIdCode, 10);
                    etShenasname.setEnabled(true);
                    etShenasname.setClickable(true);
                    etShenasname.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.background_curve_border_gray));
                } else {
                    tvIdCodeTitle.setText(getString(R.string.buy_card_personal_foreigner_code_title));
                    etIdCode.setHint(getString(R.string.buy_card_personal_foreigner_code_title));
                    mIsIrani = false;
                    setEditTextMaxLength(etIdCode, 13);
                    // In foreigner mode shenasname is disabled and greyed, and submit skips its
                    // check, though callApiAndHandleData still sends its text.
                    etShenasname.setEnabled(false);
                    etShenasname.setClickable(false);
                    etShenasname.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.background_curve_solid_gray));
                }
            }
        });
        bNextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Name and family go through Utils.check with their not-mentioned and not-correct
                // messages and the arguments 1 and true, and mobile goes through checkMobile.
                // Because of short-circuit ||, the fields after the first failing one are not
                // checked on this click.
                if (!Utils.check(etName, getString(R.string.name_not_mentioned), getString(R.string.name_not_correct), 1, true)
                        || !Utils.check(etFamily, getString(R.string.family_not_mentioned), getString(R.string.family_not_correct), 1, true)
                        || !Utils.checkMobile(etMobile))
                    showSubmitErrorToast();
                else {
                    // With mIsIrani set, both the national code and the certificate check on
                    // shenasname must pass. Otherwise only the foreigner-code check applies.
                    if (mIsIrani) {
                        if (Utils.checkNationalCode(etIdCode) && Utils.checkCertificate(etShenasname)) {
                            callApiAndHandleData();
                        } else {
                            showSubmitErrorToast();
                        }
                    } else {
                        if (Utils.checkForeignerCode(etIdCode)) {
                            callApiAndHandleData();
                        } else {
                            showSubmitErrorToast();
                        }
                    }
                }
            }
        });
    }

    /**
     * Copies the form into mCardInformation.user, storing the id code as the national or
     * foreigners code according to mIsIrani. It then passes the same strings to the presenter, and
     * the outcome arrives later through recoverySuccess or the error callbacks.
     */
    private void callApiAndHandleData() {
        mCardInformation.user.setName(etName.getText().toString());
        mCardInformation.user.setLastName(etFamily.getText().toString());
        mCardInformation.user.setIdentityCardNo(etShenasname.getText().toString());
        if (mIsIrani)
            mCardInformation.user.setNationalCode(etIdCode.getText().toString());
        else
            mCardInformation.user.setForeignersCode(etIdCode.getText().toString());
        mCardInformation.user.setMobileNo(etMobile.getText().toString());

        presenter.callRecoveryApi(mApplicationLoader, etName.getText().toString(), etFamily.getText().toString(),
                etShenasname.getText().toString(),
                etIdCode.getText().toString(),
                etMobile.getText().toString(), mIsIrani);
    }

    /**
     * One fixed-text toast serves every failed submit check.
     */
    private void showSubmitErrorToast() {
        Toast.makeText(getContext(), "اطلاعات وارد شده درست نیست", Toast.LENGTH_LONG).show();
    }

    /**
     * Re-runs the submit checks when a field loses focus (b is false), so problems appear before
     * submit. Shenasname, checked only while mIsIrani is set, and mobile also switch between the
     * gray and red borders depending on the result.
     */
    private void validation() {
        etName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    Utils.check(etName, getString(R.string.name_not_mentioned), getString(R.string.name_not_correct), 1, true);
                }
            }
        });

        etFamily.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    Utils.check(etFamily, getString(R.string.family_not_mentioned), getString(R.string.family_not_correct), 1, true);
                }
            }
        });

        etIdCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    if (mIsIrani)
                        Utils.checkNationalCode(etIdCode);
                    else
                        Utils.checkForeignerCode(etIdCode);
                }
            }
        });

        etShenasname.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b && mIsIrani)
                    if (Utils.checkCertificate(etShenasname))
                        etShenasname.setBackgroundResource(R.drawable.background_curve_border_gray);
                    else
                        etShenasname.setBackgroundResource(R.drawable.background_curve_border_red);
            }
        });

        etMobile.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b)
                    if (Utils.checkMobile(etMobile))
                        etMobile.setBackgroundResource(R.drawable.background_curve_border_gray);
                    else
                        etMobile.setBackgroundResource(R.drawable.background_curve_border_red);
            }
        });

        // etIdCode is also checked after every edit, using whichever rule mIsIrani selects at that
        // moment.
        etIdCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (mIsIrani)
                    Utils.checkNationalCode(etIdCode);
                else
                    Utils.checkForeignerCode(etIdCode);
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws a RuntimeException at attach time when the host cannot receive onNextClicked.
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
        // Clearing the host makes a response that arrives after detach return early in
        // recoverySuccess instead of navigating.
        mRecoveryCardPreNextInterface = null;
    }

    @Override
    public void showErrorStateSend(String text) {
        Toast.makeText(getContext(), text, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showError() {
        Toast.makeText(getContext(), R.string.retry, Toast.LENGTH_LONG).show();
    }

    /**
     * Replaces loadingDialog with a new dialog built like the one in onViewCreated and shows it at
     * once. A later hideLoading dismisses this new dialog.
     */
    @Override
    public void createFullLoading() {
        loadingDialog = new Dialog(getContext());
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(R.layout.dialog_loading);
        loadingDialog.show();
    }

    @Override
    public void showLoading() {
        // Shows whichever dialog loadingDialog currently holds, then applies the transparent
        // background again.
        loadingDialog.show();
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    /**
     * An empty list shows a fixed toast and keeps the user on this screen. Otherwise the cards go
     * to cardsFragment and the host advances to it.
     */
    @Override
    public void recoverySuccess(ArrayList<CardInformation> result) {
        if (mRecoveryCardPreNextInterface == null)
            return;
        if (result.size() == 0) {
            Toast.makeText(getContext(), "با توجه به اطلاعات وارد شده کارتی خریداری نشده است", Toast.LENGTH_LONG).show();
        } else {
            cardsFragment.setArgs(result);
            mRecoveryCardPreNextInterface.onNextClicked(cardsFragment);
        }
    }

    @Override
    public void showInternetError() {
        Toast.makeText(getActivity(), getString(R.string.internet_connection_error), Toast.LENGTH_SHORT).show();
    }

    /**
     * setFilters installs this single LengthFilter in place of any input filters the field had.
     */
    private void setEditTextMaxLength(EditText editText, int length) {
        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(length);
        editText.setFilters(FilterArray);
    }
}
