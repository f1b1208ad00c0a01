/*
 * Shows the outcome of a card purchase: the username and password from the CardInformation passed
 * in through the argument bundle, plus a description filled from the application's general
 * response. Tapping either credential row copies that value to the clipboard and shows a short
 * toast, while both step buttons close the host activity. The host activity must implement
 * PreNextInterface, which onAttach checks, and the card must be supplied through newInstance
 * before onViewCreated reads it. A granted permission result starts a PdfHandler for the card's
 * PDF.
 */
package social.aan.app.au.fragments.buycard;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import social.aan.app.au.fragments.BaseFragment;
import social.aan.app.au.interfaces.PdfHandlerInterface;
import social.aan.app.au.interfaces.PreNextInterface;
import social.aan.app.au.model.CardInformation;
import social.aan.app.au.model.General;
import social.aan.app.au.tools.PdfHandler;
import social.aan.app.messenger.ApplicationLoader;

public class BuyCardResultFragment extends BaseFragment implements View.OnClickListener{
    private static final String FILE_NAME = "AzadUniversityCard";
    @BindView(R.id.holder_header_title)
    RelativeLayout holder_header_title;

    @BindView(R.id.txt_username_value)
    AppCompatTextView txt_username_value;

    @BindView(R.id.txt_password_value)
    AppCompatTextView txt_password_value;

    @BindView(R.id.imgUsernameCopy)
    ImageView imgUsernameCopy;

    @BindView(R.id.imgPasswordCopy)
    ImageView imgPasswordCopy;

    @BindView(R.id.txt_desc)
    AppCompatTextView txt_desc;

    @BindView(R.id.btn_get_card)
    Button btn_get_card;

    @BindView(R.id.bNextStep)
    Button bNextStep;

    @BindView(R.id.bPreviousStep)
    Button bPreviousStep;

    @BindView(R.id.holder_password)
    RelativeLayout holder_password;

    @BindView(R.id.holder_username)
    RelativeLayout holder_username;


    /**
     * Bundle key shared by newInstance and onCreate; both must use the same string or the card is
     * lost.
     */
    private static final String ARG_CARDINFO = "card";
    private CardInformation mCardInformation;
    private General mGeneral;
    private PreNextInterface mPreNextInterface;
    private ApplicationLoader ApplicationLoader;
    private ApplicationLoader mApplicationLoader;
    private PdfHandlerInterface pdfHandlerInterface;
    /**
     * Holds the toast text of the last copy action; onClick overwrites it before each copy.
     */
    String message;

    /**
     * Stores the card as a parcelable argument rather than a plain field, so the framework can
     * restore it when it recreates the fragment.
     */
    public static BuyCardResultFragment newInstance(CardInformation mCardInformation) {
        Bundle bundle = new Bundle();
        BuyCardResultFragment fragment = new BuyCardResultFragment();
        bundle.putParcelable(ARG_CARDINFO, mCardInformation);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mCardInformation stays null, and onViewCreated then fails when it
        // reads the username.
        if (getArguments() != null) {
            mCardInformation = getArguments().getParcelable(ARG_CARDINFO);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_buy_card_result, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The application context is cast to ApplicationLoader to reach the general response
        // cached there, which supplies the description template.
        mApplicationLoader = (ApplicationLoader) getActivity().getApplicationContext();
        mGeneral = mApplicationLoader.getGeneralResponse();

        findHeaderLayoutWithTextTitle(holder_header_title).setText(getString(R.string.buy_card_result_title));
        findHeaderLayoutWithTextAction(holder_header_title).setVisibility(View.INVISIBLE);


        txt_username_value.setText(mCardInformation.username);
        txt_password_value.setText(mCardInformation.password);
        // checkAndReplaceText, inherited from BaseFragment, receives the first card variable text
        // from the general response together with the card data for txt_desc.
        checkAndReplaceText(txt_desc, mGeneral.getCardVariableText1(), mCardInformation);

        // The whole username and password rows are the click targets, not the copy icons, which
        // get no listener here.
        bPreviousStep.setOnClickListener(this);
        bNextStep.setOnClickListener(this);
        holder_password.setOnClickListener(this);
        holder_username.setOnClickListener(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast with a RuntimeException if the host cannot receive previous and next
        // callbacks.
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
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bPreviousStep:
                // Both step buttons end the purchase flow the same way, by finishing the host
                // activity.
                getActivity().finish();
                break;

            case R.id.bNextStep:
                getActivity().finish();
                break;

            case R.id.holder_username:
                // The toast text is set just before each copy; the username and password branches
                // differ only in the value copied and this message.
                message = "نام\u200cکاربری کپی شد";
                copyToClipBoard(mCardInformation.username, message);
                break;

            case R.id.holder_password:
                message = "گذرواژه کپی شد";
                copyToClipBoard(mCardInformation.password, message);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // an interrupted permission request delivers empty result arrays
        if (grantResults.length > 0 && grantResults[0] == 0) {
            // The download name is the fixed prefix plus the card id, so card 42 gives
            // "purchased-card42".
            new PdfHandler(getContext(), mCardInformation.getPdf(), "purchased-card" + mCardInformation.getId(), pdfHandlerInterface);
        }
    }

    /**
     * Puts str on the system clipboard as plain text labelled "au", replacing whatever was there,
     * then shows message as a short toast.
     */
    private void copyToClipBoard(String str, String message) {
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("au", str);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
