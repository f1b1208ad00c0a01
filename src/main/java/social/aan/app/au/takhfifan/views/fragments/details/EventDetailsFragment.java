/*
 * Loads one event's details by id from the travelogue service and shows its HTML in a WebView,
 * with a progress bar while loading and a not-found panel on error or when offline. The id comes
 * from the arguments bundle built by newInstance and is read back in onViewCreated. The loaded
 * Travelogue is kept for sharing, which fetches its image with ImageLoader, writes it as a PNG in
 * the cache and offers it through a send intent. onStop cancels the request, and onStart retries
 * it if that cancel left no data.
 */
package social.aan.app.au.takhfifan.views.fragments.details;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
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

public class EventDetailsFragment extends BaseFragment {
    /**
     * Also read back from the arguments in onViewCreated, because a recreated fragment gets only
     * its arguments back and not this field.
     */
    String id;
    /**
     * Cached so that onCreateView returns the same view tree when the fragment's view is created
     * again.
     */
    View rootView;
    @BindView(R.id.back_image_icon)
    FrameLayout BackBtn;
    @BindView(R.id.share_image_icon)
    FrameLayout shareBtn;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.travelogue_webview)
    WebView travelogueWebView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.notFoundView)
    ConstraintLayout notFoundView;

    private Call<TravelogueDetailResponse> eventResponseCall;
    /**
     * Stays null until a successful response, which sets it even when the body carries no
     * travelogue; sharing and the retry in onStart both check it.
     */
    Travelogue travelogue;

    public static Fragment newInstance(String id) {
        EventDetailsFragment fragment = new EventDetailsFragment();
        fragment.id = id;
        Bundle args = new Bundle();
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null)
            rootView = inflater.inflate(R.layout.fragment_details_events, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DataUtils.fixToolbarPadding(getContext(), toolbar);
        if (getArguments() != null) {
            id = getArguments().getString("id");
        }
        getTravelogueDetail(true);
    }

    /**
     * Gets travelogue detail.
     */
    private void getTravelogueDetail(boolean isFirstTime) {
        if (!DataUtils.isOnline(getContext())) {
            showToastMessage(getString(R.string.connection_error));
            if (isFirstTime)
                showNotFoundPage();
            else
                hideLoading();
            return;
        }
        if (isFirstTime)
            showLoading();
        eventResponseCall = ServiceGenerator.getInstance(activity, null).createServiceWithAccessToken(TravelogueApi.class).getEventsDetail(id);
        eventResponseCall.enqueue(new Callback<TravelogueDetailResponse>() {
            @Override
            public void onResponse(Call<TravelogueDetailResponse> call, Response<TravelogueDetailResponse> response) {
                if (!isAdded())
                    return;
                if (response.isSuccessful() && response.body() != null) {
                    onSuccessResponse(response);
                } else {
                    onErrorResponse();
                }
            }

            @Override
            public void onFailure(Call<TravelogueDetailResponse> call, Throwable t) {
                // A call cancelled by onStop ends up here; returning early keeps the not-found
                // panel hidden so that onStart can retry.
                if (!isAdded() || call.isCanceled())
                    return;
                onErrorResponse();
                t.printStackTrace();
            }
        });
    }

    /**
     * A body without a travelogue leaves an empty Travelogue and an untouched WebView, so the page
     * stays blank with neither the spinner nor the not-found panel.
     */
    private void onSuccessResponse(Response<TravelogueDetailResponse> response) {
        hideLoading();
        travelogue = new Travelogue();
        if (response.body().getTravelogue() != null) {
            travelogue = response.body().getTravelogue();
            fillWebView(response.body().getTravelogue().getHtml());
        }
    }

    /**
     * Show toast message.
     *
     * @param message the message
     */
    private void showToastMessage(String message) {
        mListener.showCustomToast(message);
    }

    /**
     * Shows error
     */
    private void onErrorResponse() {
        hideLoading();
        showNotFoundPage();
    }

    /**
     * Show loading.
     */
    private void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
        notFoundView.setVisibility(View.GONE);
    }

    /**
     * Hide loading.
     */
    private void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Show not found page.
     */
    private void showNotFoundPage() {
        notFoundView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * On back clicked.
     */
    @OnClick(R.id.back_image_icon)
    public void onBackClicked() {
        mListener.onToolbarBackPressed();
    }

    /**
     * On share clicked.
     */
    @OnClick(R.id.share_image_icon)
    public void onShareClicked() {
        // Nothing to share before the details have loaded.
        if (travelogue == null)
            return;
        // The image loads asynchronously and only the completed case shares, so a failed or
        // cancelled load shares nothing and shows nothing.
        ImageLoader.getInstance().loadImage(travelogue.getImage(), new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                shareBitmap(loadedImage, "image");
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }
        });
    }

    /**
     * Show request details in web view.
     *
     * @param html the html
     */
    private void fillWebView(String html) {
        WebSettings webSettings = travelogueWebView.getSettings();
        travelogueWebView.setWebViewClient(new WebViewClient());
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowContentAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setDefaultTextEncodingName("utf-8");
        String htmlWrapperTop = getString(R.string.html_top_wrapper);
        String htmlWrapperBottom = getString(R.string.html_bottom_wrapper);
        travelogueWebView.loadDataWithBaseURL("file:///android_asset/news.html", htmlWrapperTop + html + htmlWrapperBottom, "text/html", "charset=UTF-8", null);
    }

    /**
     * Writes the bitmap as a PNG named fileName plus ".png" in the cache directory, overwriting
     * any earlier share, then sends it through FileProvider with read permission granted and the
     * title and writer as text. The authority string must match the FileProvider declared for the
     * app. Any I/O or provider error is only printed.
     */
    private void shareBitmap(Bitmap bitmap, String fileName) {
        try {
            File file = new File(getContext().getCacheDir(), fileName + ".png");
            FileOutputStream fOut = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                fOut.flush();
            } finally {
                // Closes the stream even when compress or flush throws.
                fOut.close();
            }
            file.setReadable(true, false);
            final Intent intent = new Intent(android.content.Intent.ACTION_SEND);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getContext(), "co.meetap.dev", file));
            intent.putExtra(Intent.EXTRA_TEXT, travelogue.getTitle() + "\n" + travelogue.getWriter());
            intent.setType("image/png");
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Retries only when onStop cancelled a load that had not yet produced data; a finished load,
     * or a fragment that never started a request, is left alone.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (eventResponseCall != null && eventResponseCall.isCanceled() && travelogue == null) {
            getTravelogueDetail(true);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancelling stops the callback from touching views while the fragment is stopped;
        // onFailure ignores the cancelled call.
        if (eventResponseCall != null) {
            eventResponseCall.cancel();
        }
    }
}
