/*
 * Shows the home screen as a grid of service tiles fetched from the server and opens the screen
 * that matches the tapped tile. Once the view exists, getTiles requests the tile list for this app
 * version and user type, stores it in tiles, and builds a 100-column grid in which each tile's
 * percent is its width. A tap goes through tileInterface, which records the tile in mTile and
 * passes its id to startActivityFromServiceId. That switch opens the matching screen, asking for
 * the camera permission first for the QR tiles. Several tiles require a logged-in university user,
 * and the virtual-meeting tile adds an RSA-encrypted payload to its URL.
 */
package social.aan.app.au.activity.home;

import android.Manifest;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import java.io.IOException;
import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import social.aan.app.au.activity.KarpinoWebViewActivity;
import social.aan.app.au.activity.attendance.professor.lists.ProfessorLessonListActivity;
import social.aan.app.au.activity.attendance.student.list.AttendanceStudentListActivity;
import social.aan.app.au.activity.buycard.BuyCardSystemsActivity;
import social.aan.app.au.activity.contact.ContactActivity;
import social.aan.app.au.activity.declarestate.DeclareStateActivity;
import social.aan.app.au.activity.foodreservation.reserve.FoodReservationActivity;
import social.aan.app.au.activity.home.QRCode.QrCodeActivity;
import social.aan.app.au.activity.home.plaquelist.PlaqueListActivity;
import social.aan.app.au.activity.home.tilewebview.TileWebViewActivity;
import social.aan.app.au.activity.loginmessage.LoginMessageActivity;
import social.aan.app.au.activity.meeting.MeetingActivity;
import social.aan.app.au.activity.parkingreservation.ParkingReservationActivity;
import social.aan.app.au.activity.qrgame.activities.QrGameMainActivity;
import social.aan.app.au.activity.qrgame.activities.QrGameStartActivity;
import social.aan.app.au.activity.system.SystemsActivity;
import social.aan.app.au.amenin.views.activities.MenuActivity;
import social.aan.app.au.fragments.BaseFragment;
import social.aan.app.au.model.Tile;
import social.aan.app.au.net.ServiceGenerator;
import social.aan.app.au.net.apis.Apis;
import social.aan.app.au.net.apis.GetTilesResponse;
import social.aan.app.au.net.response.MyError;
import social.aan.app.au.takhfifan.views.activities.MainActivity;
import social.aan.app.au.tools.CustomToolBar;
import social.aan.app.au.tools.Utils;
import social.aan.app.messenger.ApplicationLoader;
import social.aan.app.ui.LaunchActivity1;

/**
 * Fragment that loads the tiles, lays them out and turns each tile id into a screen to open.
 */
public class HomeFragment extends BaseFragment {

    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Application object that holds the logged-in university user, tokens, mobile number and QR
     * game state read by the tile handlers.
     */
    private ApplicationLoader mApplicationLoader;
    private TileAdapter tileAdapter;
    /**
     * Tiles from the last successful response, indexed by the span lookup in setAdapter, so it
     * must match what the adapter shows.
     */
    private ArrayList<Tile> tiles;
    private int personType;
    private MyError errorResponse;
    private GetTilesResponse getTilesResponse;
    private OnHomeFragmentsInteractionListener mListener;
    private String versionName;
    /**
     * Tile tapped last, set in tileClicked before the dispatch switch runs, and read by the cases
     * that forward or open the tile.
     */
    private Tile mTile;

    public HomeFragment() {
        // Required empty public constructor
    }

    /**
     * The person type is kept in a field and is not put into the argument bundle.
     */
    public static HomeFragment newInstance(int personType) {
        Log.i("persontype", "newInstance: " + personType);
        HomeFragment fragment = new HomeFragment();
        fragment.personType = personType;
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the application-wide state used by every tile handler below, so it must run before
        // onViewCreated starts the request.
        mApplicationLoader = (ApplicationLoader) getActivity().getApplicationContext();

        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The tile request is sent every time the view is created, so returning to this fragment
        // reloads the grid.
        getTiles();
        setToolbar();
    }

    /**
     * Hides the left button of the host activity's toolbar, since the home screen has nowhere to
     * go back to.
     */
    private void setToolbar(){
        CustomToolBar toolBar = getActivity().findViewById(R.id.toolbar);
        AppCompatImageView backToolbarIcon = toolBar.findViewById(R.id.btn_left);
        backToolbarIcon.setVisibility(View.GONE);
    }

    /**
     * Reads the installed version name and drops everything from the first hyphen on, so
     * "2.3.1-debug" becomes "2.3.1". If the lookup fails, versionName keeps its earlier value.
     */
    public void setVersionName(){

        try {
            versionName = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
            if (versionName.contains("-"))
                versionName = versionName.substring(0, versionName.indexOf("-"));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Asks the server for the tiles that fit this app version and user type, then fills the grid
     * on success.
     */
    private void getTiles(){

        setVersionName();
        Log.e("v name",versionName);
        // Builds the API client with the stored access token, taken from the application object.
        Apis apis = ServiceGenerator.createServiceWithAccessToken(Apis.class, mApplicationLoader);

        // A user type of 0 is sent when no university user is logged in, the same value that the
        // tile handlers treat as not logged in.
        int userTypeId=0;
        if(mApplicationLoader.getUniversityUser()!=null){
            userTypeId=mApplicationLoader.getUniversityUser().getType();
        }



        apis.getTiles(versionName,userTypeId).enqueue(new Callback<GetTilesResponse>() {
            @Override
            public void onResponse(Call<GetTilesResponse> call, Response<GetTilesResponse> response) {
                Log.e("TAG", "response.isSuccessful()" + response.isSuccessful());
                // The list is stored before setAdapter runs, because the span lookup in setAdapter
                // reads tiles by position.
                if (response.isSuccessful() && response.body() != null) {
                    Log.e("TAG", "onResponse: response.body().getTiles().size() = " + response.body().getTiles().size());
                    tiles = response.body().getTiles();
                    setAdapter();
                    tileAdapter.setData(response.body().getTiles());
                } else {
                    // On an HTTP error the JSON error body is parsed into errorResponse.
                    // Unreadable or malformed bodies are only logged, and the grid stays as it
                    // was.
                    JsonParser parser = new JsonParser();
                    JsonElement mJson = null;
                    try {
                        mJson = parser.parse(response.errorBody().string());
                        Gson gson = new Gson();
                        errorResponse = gson.fromJson(mJson, MyError.class);
                    } catch (IOException | JsonParseException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<GetTilesResponse> call, Throwable t) {
                Log.e("TAG", "onFailure: " + t.getLocalizedMessage());
                t.printStackTrace();
            }
        });
    }

    /**
     * Sets up a 100-column grid and uses each tile's percent as its column span. Two tiles of 50
     * share a row, and a tile of 100 takes a whole row.
     */
    private void setAdapter() {

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 100);

        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return tiles.get(position).getPercent();
            }
        });

        rv.setLayoutManager(gridLayoutManager);
        // The adapter reports taps through tileInterface, which is how clicks reach
        // startActivityFromServiceId.
        tileAdapter = new TileAdapter(getContext(), tileInterface);
        rv.setAdapter(tileAdapter);
    }

    private void getMockData() {
        tiles = new ArrayList<Tile>() {{

            add(new Tile(1, "رزرو غذا", "#F5B240", "", 50, true,true));
            add(new Tile(2, "رزرو پارکینگ", "#F5B240", "", 50, true,true));
            add(new Tile(3, "خرید کارت اعتباری ثبت\u200cنام", "#26BFB3", "", 100, true,false));
            add(new Tile(4, "سامانه\u200cی ثبت\u200cنام و انتخاب رشته", "#26BFB3", "", 100, true,false));
            add(new Tile(5, "اربعین", "#15B2D1", "", 50, true,true));
            add(new Tile(6, "کارپینو", "#15B2D1", "", 50, true,true));
            add(new Tile(7, "گفتمان", "#15B2D1", "", 50, true,true));
            add(new Tile(8, "ارتباط با ما", "#E6674E", "", 50, true,true));
            add(new Tile(9, "کیوآرکد رزرو غذا", "#F5B240", "", 50, true,true));
            add(new Tile(10, "کیوآرکد رزرو پارکینگ", "#F5B240", "", 50, true,true));
            add(new Tile(11, "خودرو\u200cهای موجود", "#E6674E", "", 50, true,true));
            add(new Tile(12, "حضور و غیاب", "#F5B240", "", 50, true,true));
            add(new Tile(13, "اعلام وضعیت", "#26BFB3", "", 100, true,true));


        }};
        tileAdapter.setData(tiles);
    }

    /**
     * Click handler given to the adapter. It records the tile before dispatching, because the
     * handlers read its URL and pass it on through mTile.
     */
    private TileInterface tileInterface = new TileInterface() {
        @Override
        public void tileClicked(Tile tile) {
            mTile = tile;
            Log.e("tile ", tile.getTitle());
            startActivityFromServiceId(String.valueOf(tile.getId()));
        }
    };

    /**
     * Maps a tile id, as a string, to the screen to open. Unknown ids do nothing. Many cases
     * require a university user with a nonzero type; without one they open the login message
     * screen with the tile id and the tile, so it can return to that service.
     */
    private void startActivityFromServiceId(String serviceId) {

        switch (serviceId) {

            case "1": {

                // A missing user and a user whose type is 0 are both treated as not logged in.
                if (mApplicationLoader.getUniversityUser() != null && mApplicationLoader.getUniversityUser().getType() != 0)
                    startActivity(FoodReservationActivity.getIntent(getActivity(), mApplicationLoader.getUniversityUser()));
                else

                    startActivity(LoginMessageActivity.getIntent(getContext(),0,"1",mTile));
                break;
            }
            case "2": {

                if(mApplicationLoader.getUniversityUser()!=null && mApplicationLoader.getUniversityUser().getType() != 0)
                startActivity(ParkingReservationActivity.getIntent(getActivity()));
                else
                startActivity(LoginMessageActivity.getIntent(getContext(),0,"2",mTile));
                break;
            }
            case "3": {
                startActivity(BuyCardSystemsActivity.getIntent(getActivity()));
                break;
            }
            case "4": {
                startActivity(SystemsActivity.getIntent(getActivity()));
                break;
            }
            case "5": {

                // Without a stored token for this service the tap does nothing.
                if (mApplicationLoader.getAmeninToken() != null)
                    startActivity(MenuActivity.getIntent(getActivity()));
                break;
            }
            case "6": {
                startActivity(KarpinoWebViewActivity.getIntent(getActivity()));
                break;
            }
            case "7": {
                startActivity(LaunchActivity1.getIntent(getActivity()));

                break;
            }
            case "8": {
                startActivity(ContactActivity.getIntent(getActivity()));

                break;
            }
            case "9": {
                // Both QR tiles open the same scanner after the camera check. False marks a food
                // reservation scan, and tile 10 passes true for parking.
                checkPermission(false);

                break;
            }
            case "10": {
                checkPermission(true);

                break;
            }
            case "11": {
                startActivity(PlaqueListActivity.getIntent(getContext()));
                break;
            }
            case "12": {
                Log.e("homefragment is", "getUser: " + mApplicationLoader.getUniversityUser());
                Log.e("homefragment is", "personType: " + personType);
                if(mApplicationLoader.getUniversityUser()!=null && mApplicationLoader.getUniversityUser().getType() != 0){
                        // Type 1 opens the student list and type 3 the professor list. Any other
                        // nonzero type does nothing.
                        switch (mApplicationLoader.getUniversityUser().getType()) {
                            case 1: // student
                                startActivity(AttendanceStudentListActivity.getIntent(getContext()));
                                break;
                            case 3: // professor
                                startActivity(ProfessorLessonListActivity.getIntent(getContext()));
                                break;
                        }
                }else
                    startActivity(LoginMessageActivity.getIntent(getContext(),0,"12",mTile));

                break;
            }
            case "13": {
                startActivity(DeclareStateActivity.getIntent(getContext()));
                break;
            }
            case "14": {
                startActivity(LaunchActivity1.getIntent(getActivity()));
                break;
            }
            case "15": {
                Log.e("Tile clicked","Meeting");
                if(mApplicationLoader.getUniversityUser()!=null && mApplicationLoader.getUniversityUser().getType() != 0)
                startActivity(MeetingActivity.getIntent(getActivity()));
                else
                    startActivity(LoginMessageActivity.getIntent(getContext(),0,"15",mTile));
                break;
            }
            case "16": {
                startActivity(MainActivity.getIntent(getActivity()));

                break;
            }

            case "17": {
                // Only a null URL is rejected here. An empty URL still opens the web view.
                if (mTile.getUrl()==null){
                    Toast.makeText(getActivity(), "محتوایی برای این صفحه وجود ندارد", Toast.LENGTH_LONG).show();
                    break;
                }
                startActivity(TileWebViewActivity.getIntent(getActivity(),mTile));
                break;
            }

            case "18": {
                if (mTile.getUrl()==null || mTile.getUrl().isEmpty()){
                    Toast.makeText(getContext(), "آآدرس این بخش دریافت نشد", Toast.LENGTH_LONG).show();
                    break;
                }
                // The game's base URL is stored in the application object before any game screen
                // opens, so those screens can read it from there.
                mApplicationLoader.setQrGameBaseUrl(mTile.getUrl());
                Date nowDate=new Date();
                Calendar mCalendar = Calendar.getInstance();
                mCalendar.setTime(nowDate);
                // Sets the calendar to today's midnight, with seconds and milliseconds at zero, so
                // it can be compared as a whole date with the stored day.
                mCalendar.set(Calendar.HOUR, 0);
                mCalendar.set(Calendar.HOUR_OF_DAY, 0);
                mCalendar.set(Calendar.MINUTE, 0);
                mCalendar.set(Calendar.SECOND, 0);
                mCalendar.set(Calendar.MILLISECOND, 0);

                Date todayDate=mCalendar.getTime();
                // If no day has been stored, or the stored day is today, the start screen opens. A
                // stored day from any other date opens the main game screen.
                if (mApplicationLoader.getQrgameOpenToday()==null){
                    startActivity(QrGameStartActivity.getIntent(getActivity()));
                    break;
                }
                // The stored "yyyy-MM-dd" string is parsed to that day's midnight, which makes the
                // exact millisecond comparison below a same-day test.
                Date qrGameOpenToday= Utils.convertStringGregorianToDateGregorian(mApplicationLoader.getQrgameOpenToday(),"yyyy-MM-dd");
                if (todayDate.getTime()!=qrGameOpenToday.getTime()){
                    startActivity(QrGameMainActivity.getIntent(getActivity()));
                    break;
                }else {
                    startActivity(QrGameStartActivity.getIntent(getActivity()));
                    break;
                }
            }


            case "19": {

                // This tile requires a logged-in user with a nonzero type, a tile URL and a stored
                // mobile number. If the mobile number is missing, the tap does nothing.
                if(mApplicationLoader.getUniversityUser()!=null && mApplicationLoader.getUniversityUser().getType() != 0){
                        if (mTile.getUrl()==null){
                            Toast.makeText(getActivity(), "محتوایی برای این صفحه وجود ندارد", Toast.LENGTH_LONG).show();
                            break;
                        }
                        if(mApplicationLoader.getUniversityUser()!=null && mApplicationLoader.getMobile() != null){
                            if(mApplicationLoader.getUniversityUser().getType() != 0){

                                // This is the same object as mTile, not a copy, so setting its URL
                                // changes the tapped tile itself.
                                Tile tileSubmit = mTile;

                                try{


                                    // The payload holds the mobile number, a role id from the
                                    // user's roles and identification number, and the current Unix
                                    // time in seconds, all as strings.
                                    JSONObject payloadObject = new JSONObject();
                                    payloadObject.put("mobile",mApplicationLoader.getMobile());
                                    payloadObject.put("role_id",String.valueOf(Utils.getRoleId(mApplicationLoader.getUniversityUser().getRoles(),mApplicationLoader.getUniversityUser().getIdentificationNumber())));
                                    payloadObject.put("timestamp",String.valueOf(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())));



                                    // The payload is wrapped under a "payload" key before
                                    // encryption, for example
                                    // {"payload":{"mobile":...,"role_id":...,"timestamp":...}}.
                                    JSONObject encodeJSONObject = new JSONObject();
                                    encodeJSONObject.put("payload",payloadObject);
                                    Log.e("payload json is: ",encodeJSONObject.toString());
                                    // The encrypted payload is added as the payloadObject query
                                    // parameter on the tile's URL, after cutting off the one an
                                    // earlier tap left there. If encryption fails, the
                                    // parameter is empty.
                                    String encodedString = mTile.getUrl().split("\\?payloadObject=")[0] + "?payloadObject=" + encryptVirtualMeeting(encodeJSONObject.toString() );
                                    Log.e("url web is: ",encodedString);
                                    Log.e("url web issss: ",encryptVirtualMeeting((encodeJSONObject.toString() )));
                                    Log.e("url wwwweb issss: ",encodeJSONObject.toString() );
                                    tileSubmit.setUrl(encodedString);
                                    startActivity(TileWebViewActivity.getIntent(getActivity(),tileSubmit));


                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }
                        }

                        break;

                }else
                    startActivity(LoginMessageActivity.getIntent(getContext(),0,"19",mTile));
                break;
            }

            default:
                break;

        }

    }

    /**
     * Asks for the camera permission and opens the QR scanner only when it is granted. The flag is
     * passed on to the scanner and tells it the scan is for parking rather than food.
     */
    private void checkPermission(boolean onParkingClick){
        Dexter.withActivity(getActivity())
                .withPermission(Manifest.permission.CAMERA)
                .withListener(new PermissionListener() {
                    @Override public void onPermissionGranted(PermissionGrantedResponse response) {
                        // Clears the activity's saved-state flag before starting the scanner from
                        // this callback.
                        getActivity().onStateNotSaved();
                        if(onParkingClick){
                            startActivity(QrCodeActivity.getIntent(getActivity(),true));
                        }else {
                            startActivity(QrCodeActivity.getIntent(getActivity(),false));
                        }

                    }

                    // Continues the request without showing an explanation first.
                    @Override public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        token.continuePermissionRequest();
                    }

                    // A denial ends the flow, and the user sees nothing.
                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                    }
                }).check();
    }

    /**
     * Encrypts the payload with the embedded RSA public key using PKCS#1 v1.5 padding and returns
     * it as URL-encoded Base64. Any failure gives an empty string, which makes the URL parameter
     * empty.
     */
    private String encryptVirtualMeeting(String payload){
        String base64;
        try {

            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");



            final String publicKeyB64 = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCNF8V10q+T/9Ep2La5xsVoxMV7jiGTZdl6BYewQ+b/HvAlaz4219QOcRWMAD5WewsTpE5lOHYp30JkHBI82jLzn/HRaIgEgb8zWeMvEUwu3bX+z/fKMfFhDTWt6oj3hfmeuPlL+reQwHtMVYDEUDRUSlquXgbvMJz9yR6nbwBQiwIDAQAB";

            Log.e("key is: ",publicKeyB64);

            // If getKey fails it returns null. Cipher.init then throws, and the catch below turns
            // that into the empty result.
            PublicKey publicKey = getKey(publicKeyB64);

            cipher.init(Cipher.ENCRYPT_MODE, publicKey);



            // The bytes come from the platform's default charset, and the payload must fit in one
            // RSA block because doFinal is called once with no chunking.
            byte[] result = cipher.doFinal(payload.getBytes());


            // The Base64 text has no line breaks and is URL-encoded for use as a query value.
            base64= URLEncoder.encode(Base64.encodeToString(result, Base64.NO_WRAP), "UTF-8");
            Log.e("TAG", "encrypt: EEncrypted base64----> " + base64);
        }
        catch (Exception e) {
            e.printStackTrace();
            base64="";
        }
        return base64;
    }

    /**
     * Decodes a Base64 X.509 SubjectPublicKeyInfo into an RSA public key. It returns null if
     * decoding or key creation fails.
     */
    public static PublicKey getKey(String key){
        try{
            byte[] byteKey = Base64.decode(key.getBytes(), Base64.DEFAULT);
            X509EncodedKeySpec X509publicKey = new X509EncodedKeySpec(byteKey);
            KeyFactory kf = KeyFactory.getInstance("RSA");

            return kf.generatePublic(X509publicKey);

        }
        catch(Exception e){
            e.printStackTrace();
        }

        return null;
    }
}
