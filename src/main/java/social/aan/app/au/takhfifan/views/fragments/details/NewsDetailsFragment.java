/*
 * Shows one news item as HTML in a WebView, and shares its image together with its title and link.
 * newInstance stores the item both in a field and, as Gson JSON, in the arguments; onViewCreated
 * reads the arguments back only when the field is empty, as it is after the system recreates the
 * fragment. Sharing first loads the image through Universal Image Loader, writes it as a PNG to
 * the cache directory, then starts a send intent.
 */
package social.aan.app.au.takhfifan.views.fragments.details;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import co.meetap.dev.R;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.File;
import java.io.FileOutputStream;

import social.aan.app.au.takhfifan.models.news.NewsData;
import social.aan.app.au.takhfifan.utilities.DataUtils;
import social.aan.app.au.takhfifan.views.fragments.BaseFragment;

public class NewsDetailsFragment extends BaseFragment {

    @BindView(R.id.back_image_icon)
    FrameLayout BackBtn;
    @BindView(R.id.share_image_icon)
    FrameLayout shareBtn;
    @BindView(R.id.news_webview)
    WebView newsWebView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Kept across view recreations, so onCreateView returns the same inflated tree instead of
     * inflating a new one.
     */
    View rootView;
    NewsData newsData;
    private static final String ARG_NEWS = "news";
    /**
     * The item is also kept in the arguments, so a fragment the system recreates reads it back.
     * The fragment must be built through this method.
     */
    public static Fragment newInstance(NewsData newsData) {
        NewsDetailsFragment fragment = new NewsDetailsFragment();
        fragment.newsData = newsData;
        Bundle args = new Bundle();
        args.putString(ARG_NEWS, new Gson().toJson(newsData));
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating only once means the same view objects come back when the fragment's view is
        // torn down and built again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_details_news, container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DataUtils.fixToolbarPadding(getContext(),toolbar);
        // Null after recreation, because only the arguments survive; the JSON written in
        // newInstance is parsed back into a NewsData.
        if (newsData == null) {
            newsData = new Gson().fromJson(getArguments().getString(ARG_NEWS), NewsData.class);
        }
        fillWebView(newsData.getHtml());
    }

    private void fillWebView(String html) {
        WebSettings webSettings = newsWebView.getSettings();
        // A plain WebViewClient makes links open inside this WebView rather than being handed to
        // another app.
        newsWebView.setWebViewClient(new WebViewClient());

        webSettings.setJavaScriptEnabled(true);
        // Script is allowed but file access is turned off; the two file-URL settings exist only
        // from Jelly Bean onward, hence the version check.
        webSettings.setAllowFileAccess(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
        }
        webSettings.setDefaultTextEncodingName("utf-8");

        String topWrapper = getString(R.string.html_top_wrapper);
        String bottomWrapper = getString(R.string.html_bottom_wrapper);

        // The item's HTML sits between two wrapper strings from resources, and relative references
        // in it resolve against the asset base URL.
        newsWebView.loadDataWithBaseURL("file:///android_asset/news.html", topWrapper + html + bottomWrapper, "text/html", "charset=UTF-8", null);

    }
    @OnClick(R.id.back_image_icon)
    public void onBackClicked() {
        mListener.onToolbarBackPressed();
    }
    @OnClick(R.id.share_image_icon)
    public void onShareClicked()
    {
        // The image loads asynchronously and only a completed load shares anything; a failed or
        // cancelled load does nothing.
        ImageLoader.getInstance().loadImage(newsData.getImage(), new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                shareBitmap(loadedImage,"image");
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }
        });
    }

    private void shareBitmap (Bitmap bitmap,String fileName) {
        try {
            // Every share writes to the same file, image.png in the cache directory, so each new
            // share overwrites the previous image.
            File file = new File(getContext().getCacheDir(), fileName + ".png");
            FileOutputStream fOut = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                fOut.flush();
            } finally {
                fOut.close();
            }
            // The file is made world-readable because it is passed as a file URI, which the
            // receiving app reads directly.
            file.setReadable(true, false);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
            intent.putExtra(Intent.EXTRA_TEXT,newsData.getTitle() + "\n" +newsData.getLink());
            intent.setType("image/png");
            startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
