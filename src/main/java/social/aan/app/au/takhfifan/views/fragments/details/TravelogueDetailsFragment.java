/*
 * Loads one travelogue by id from TravelogueApi and renders its HTML body in a WebView, wrapped in
 * top and bottom pieces taken from string resources. The id travels through the fragment
 * arguments, the request runs in the background, and its callbacks switch between a progress bar,
 * a not-found view and the rendered page. onStop cancels the pending request, and onStart restarts
 * it when it was cancelled before any travelogue arrived. The share button loads the travelogue's
 * image, writes it as a PNG into the cache directory and sends it with the title, writer and share
 * URL through a send intent.
 */
package social.aan.app.au.takhfifan.views.fragments.details;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import co.meetap.dev.R;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.File;
import java.io.FileOutputStream;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import social.aan.app.au.takhfifan.models.Travelogue;
import social.aan.app.au.takhfifan.net.ServiceGenerator;
import social.aan.app.au.takhfifan.net.request.TravelogueApi;
import social.aan.app.au.takhfifan.net.response.TravelogueDetailResponse;
import social.aan.app.au.takhfifan.utilities.DataUtils;
import social.aan.app.au.takhfifan.views.fragments.BaseFragment;
import social.aan.app.messenger.ApplicationLoader;

public class TravelogueDetailsFragment extends BaseFragment {


    private View rootView;

    /**
     * Read back from the arguments in onViewCreated, so it survives the fragment being re-created,
     * which the factory's direct assignment alone would not.
     */
    private String id;
    private ApplicationLoader myApplication;

    /**
     * Null until a successful response, after which it is never null, because an empty Travelogue
     * is stored when the body carries none; onShareClicked and onStart both test it.
     */
    private Travelogue travelogue;

    @BindView(R.id.travelogue_webview)
    WebView travelogueWebView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Kept so onStop can cancel it and onStart can see whether it was cancelled.
     */
    private Call<TravelogueDetailResponse> travelogueResponseCall;

    @BindView(R.id.back_image_icon)
    FrameLayout BackBtn;

    @BindView(R.id.share_image_icon)
    FrameLayout shareBtn;

    @BindView(R.id.notFoundView)
    ConstraintLayout notFoundView;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    public static Fragment newInstance(String id) {
        TravelogueDetailsFragment travelogueDetailsFragment = new TravelogueDetailsFragment();
        travelogueDetailsFragment.id = id;
        Bundle args = new Bundle();
        // The id is stored under "id", the key onViewCreated reads back.
        args.putString("id", id);
        travelogueDetailsFragment.setArguments(args);
        return travelogueDetailsFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_details_travelogue, container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DataUtils.fixToolbarPadding(getContext(), toolbar);
        // Arguments take precedence; without them the id set by the factory stays.
        if (getArguments() != null) {
            id = getArguments().getString("id");
        }

        getTravelogueDetail(true);

        // Assigned after the request is sent, which works because it is read only in shareBitmap,
        // and that needs a loaded travelogue first.
        myApplication = (ApplicationLoader) getContext().getApplicationContext();
    }

    private void getTravelogueDetail(boolean progress) {
        // progress true marks a visible load: offline shows the not-found view, and online shows
        // the progress bar. With false, offline only hides the bar, and the request runs without
        // showing it.
        if (!DataUtils.isOnline(getContext())) {
            showToastMessage(getString(R.string.connection_error));
            if (progress)
                showNotFoundPage();
            else
                hideLoading();
        } else {
            if (progress)
                showLoading();
            // The call is stored before enqueue so onStop can cancel a request still in flight.
            travelogueResponseCall = ServiceGenerator.getInstance(activity, null).createServiceWithAccessToken(TravelogueApi.class).getTravelogueDetail(id);
            travelogueResponseCall.enqueue(new Callback<TravelogueDetailResponse>() {
                @Override
                public void onResponse(Call<TravelogueDetailResponse> call, Response<TravelogueDetailResponse> response) {

                    // A response that lands after the fragment was detached is dropped, since
                    // getString and the views need an attached fragment.
                    if (!isAdded()) {
                        return;
                    }

                    // A successful status with no body is treated like any other error.
                    if (response.isSuccessful() && response.body() != null) {
                        onSuccessResponse(response);
                    } else {
                        onErrorResponse();
                    }
                }

                @Override
                public void onFailure(Call<TravelogueDetailResponse> call, Throwable t) {
                    // A failure caused by the cancel in onStop is ignored, leaving travelogue null
                    // so onStart can retry.
                    if (isAdded() && !call.isCanceled()) {
                        onErrorResponse();
                        t.printStackTrace();
                    }
                }
            });
        }
    }

    private void onSuccessResponse(Response<TravelogueDetailResponse> response) {
        hideLoading();
        travelogue = new Travelogue();
        // The WebView is filled only when the body has a travelogue; otherwise the page stays
        // blank, with neither progress nor not-found shown.
        if (response.body().getTravelogue() != null) {
            travelogue = response.body().getTravelogue();
            fillWebView(response.body().getTravelogue().getHtml());
        }

    }

    private void showToastMessage(String message) {
        mListener.showCustomToast(message);
    }

    private void onErrorResponse() {
        hideLoading();
        showNotFoundPage();
    }

    private void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
        // Hides the not-found view so a retry after an error does not show it together with the
        // progress bar.
        notFoundView.setVisibility(View.GONE);
    }

    private void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    private void showNotFoundPage() {
        notFoundView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    @OnClick(R.id.back_image_icon)
    public void onBackClicked() {
        mListener.onToolbarBackPressed();
    }

    @OnClick(R.id.share_image_icon)
    public void onShareClicked() {
        if (travelogue == null) {
            return;
        }
        // The image loads in the background, and sharing happens only in onLoadingComplete, so a
        // failed or cancelled load shares nothing.
        ImageLoader.getInstance().loadImage(travelogue.getImage(), new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {

            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                shareBitmap(bitmap, "image");
            }

            @Override
            public void onLoadingCancelled(String s, View view) {

            }
        });


    }

    private void fillWebView(String html) {

        WebSettings settings = travelogueWebView.getSettings();

        // Setting a plain WebViewClient makes link taps load inside this WebView instead of
        // leaving for another app.
        travelogueWebView.setWebViewClient(new WebViewClient());
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");

        String cssTop = getString(R.string.html_top_wrapper);
        String cssBottom = getString(R.string.html_bottom_wrapper);
        // The base URL points into the app's assets, so relative references in the wrapper or the
        // body resolve against the assets folder.
        travelogueWebView.loadDataWithBaseURL("file:///android_asset/news.html",
                cssTop + html + cssBottom, "text/html", "charset=UTF-8", null);

    }

    private void shareBitmap(Bitmap bitmap, String fileName) {
        try {
            // The name is fixed, so every share overwrites the same cache file, image.png.
            File file = new File(getContext().getCacheDir(), fileName + ".png");
            FileOutputStream fOut = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                fOut.flush();
            } finally {
                fOut.close();
            }
            // Made readable by everyone because the receiving app opens it through a file URI.
            file.setReadable(true, false);

            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
            // The shared text puts the title, the writer and the app-wide share URL on three
            // lines.
            intent.putExtra(Intent.EXTRA_TEXT, travelogue.getTitle()
                    + "\n"
                    + travelogue.getWriter()
                    + "\n"
                    + myApplication.getGeneralData().getShare_url());
            intent.setType("image/png");
            startActivity(intent);
        } catch (Exception e) {
            // Any failure, from writing the file to starting the activity, is only logged.
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads only when the stored call was cancelled and no travelogue has arrived yet.
        if (travelogueResponseCall != null && travelogueResponseCall.isCanceled() && travelogue == null) {
            getTravelogueDetail(true);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (travelogueResponseCall != null) {
            // Stops a request in flight when the fragment leaves the screen; its onFailure then
            // sees isCanceled and stays quiet.
            travelogueResponseCall.cancel();
        }
    }


}
