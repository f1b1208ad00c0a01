package social.aan.app.au.amenin.views.activities;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.Toast;
import android.widget.VideoView;

import co.meetap.dev.R;

import com.makeramen.roundedimageview.RoundedImageView;

import social.aan.app.au.tools.Utils;

/**
 * Plays a clip full screen from the "url" extra. The "image" extra is shown until the clip is
 * ready; for a podcast ("PODCAST_URL" set, an audio clip) that image stays up while it plays.
 */
public class FullscreenVideoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_fullscreen_video);

        String url = getIntent().getStringExtra("url");
        final boolean podcast = getIntent().getStringExtra("PODCAST_URL") != null;
        final RoundedImageView cover = findViewById(R.id.sdvImage);
        final ProgressBar progressBar = findViewById(R.id.progressBar);
        Utils.setImage(cover, getIntent().getStringExtra("image"), R.drawable.placeholder, R.drawable.placeholder, R.drawable.placeholder);
        if (url == null) {
            Toast.makeText(this, R.string.cant_open_file, Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        VideoView videoView = findViewById(R.id.videoView);
        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                progressBar.setVisibility(View.GONE);
                if (!podcast)
                    cover.setVisibility(View.GONE);
                videoView.start();
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(FullscreenVideoActivity.this, R.string.cant_open_file, Toast.LENGTH_LONG).show();
                return true;
            }
        });
        videoView.setVideoURI(Uri.parse(url));
    }
}
