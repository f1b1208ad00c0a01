/*
 * Shows a web page in an in-app WebView with JavaScript and geolocation on, and passes the user's
 * details to it. onCreate builds a JSON object of first and last name, phone, identification
 * number and a timestamp in seconds. encrypt and getKey RSA-encrypt it; the result is
 * Base64-encoded, URL-encoded and appended to the page url as the msisdn query parameter.
 * GeoWebChromeClient answers the page's location requests and allows only an origin matching the
 * url's scheme, host and port.
 */
package social.aan.app.au.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import org.json.JSONException;
import org.json.JSONObject;

import social.aan.app.au.amenin.utils.PermissionUtils;
import social.aan.app.messenger.ApplicationLoader;

public class WebServiceActivity extends BaseActivity {

    public static final String VARIABLE_URL_KEY_PASS = "VARIABLE_URL_KEY_PASS";

    private WebView webView;
    private String url;

    @BindView(R.id.lToolbar)
    RelativeLayout toolbar;

    /**
     * The url passed here decides whether anything loads; a null extra leaves the WebView blank.
     */
    public static Intent getIntent(Context context, String Url) {
        Intent intent = new Intent(context, WebServiceActivity.class);
        intent.putExtra(VARIABLE_URL_KEY_PASS, Url);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_service);
        ButterKnife.bind(this);
        setToolbar();

        url = getIntent().getStringExtra(VARIABLE_URL_KEY_PASS);
        webView = findViewById(R.id.webView1);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setGeolocationEnabled(true);
        webView.setWebChromeClient(new GeoWebChromeClient());

        String encrypted = "";
        try {
            JSONObject jsonObject = new JSONObject();
            ApplicationLoader applicationLoader = (ApplicationLoader) getApplicationContext();

            jsonObject.put("first_name", applicationLoader.getUniversityUser().getName());
            jsonObject.put("last_name", applicationLoader.getUniversityUser().getLastName());
            jsonObject.put("phone", applicationLoader.getMobile());
            jsonObject.put("identification_number", applicationLoader.getUniversityUser().getIdentificationNumber());

            // Seconds since the epoch as a decimal string; for example, 12345678 ms becomes
            // "12345".
            jsonObject.put("timestamp",Long.valueOf(System.currentTimeMillis() / 1000).toString());

            // Only JSONException is caught here. encrypt handles its own errors and yields an
            // empty string, which is still appended.
            encrypted = encrypt(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if(url != null) {
            // Uri.encode escapes the '+', '/' and '=' characters of the Base64 text, and the line
            // breaks that Base64.DEFAULT inserts.
            webView.loadUrl(url+"/?msisdn="+Uri.encode(encrypted));
        }
    }

    public class GeoWebChromeClient extends WebChromeClient {
        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            Uri page = Uri.parse(String.valueOf(origin));
            Uri site = Uri.parse(String.valueOf(url));
            if (site.getHost() == null || !site.getHost().equalsIgnoreCase(page.getHost())
                    || !String.valueOf(site.getScheme()).equalsIgnoreCase(page.getScheme()) || site.getPort() != page.getPort()) {
                callback.invoke(origin, false, false);
                return;
            }
            // A missing app permission triggers the system request, but the page is allowed right
            // away without waiting for the answer. retain=false makes the WebView ask again next
            // time.
            if (!PermissionUtils.hasLocationPermission(WebServiceActivity.this)) {
                PermissionUtils.getLocationPermission(WebServiceActivity.this);
            }
            callback.invoke(origin, true, false);
        }
    }

    private void setToolbar() {
        findToolbar(toolbar).setText("---");

        findBack(toolbar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * PKCS#1 v1.5 padding limits input to the key's byte length minus 11, for example 245 bytes
     * for a 2048-bit key. A longer JSON, or any other failure including getKey returning null,
     * returns an empty string.
     */
    private String encrypt(String data) {

        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, getKey("" +
                    "" +
                    "" +
                    "" +
                    "" +
                    "" +
                    ""));
            String base64 = Base64.encodeToString(cipher.doFinal(data.getBytes()), Base64.DEFAULT);
            Log.e("TAG", "encrypt: EEncrypted base64----> "+base64);
            return base64;
        } catch (Exception e) {
            e.printStackTrace();

        }
        return "";
    }

    /**
     * Decodes a Base64 X.509 SubjectPublicKeyInfo into an RSA public key; returns null on any
     * decoding or key error.
     */
    public static PublicKey getKey(String key) {
        try {
            byte[] byteKey = Base64.decode(key.getBytes(), Base64.DEFAULT);
            X509EncodedKeySpec X509publicKey = new X509EncodedKeySpec(byteKey);
            KeyFactory kf = KeyFactory.getInstance("RSA");

            return kf.generatePublic(X509publicKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
