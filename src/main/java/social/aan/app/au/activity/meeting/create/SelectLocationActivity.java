package social.aan.app.au.activity.meeting.create;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import org.osmdroid.api.IGeoPoint;
import org.osmdroid.config.Configuration;
import org.osmdroid.tileprovider.tilesource.TileSourceFactory;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;

import social.aan.app.au.activity.BaseActivity;

/**
 * Picks a meeting's place: the map opens at the given point and the pin marks the map's centre.
 * Confirming returns the centre as "lat" and "lang", and a picture of the map under
 * "KEY_SCREEN_SHOT" in the bundle "KEY_SELECT_LOCATION_BUNDLE".
 */
public class SelectLocationActivity extends BaseActivity {

    private static final String KEY_LAT = "lat";
    private static final String KEY_LNG = "lang";
    /** Longest side the returned picture gets, so it fits in the result intent. */
    private static final int SCREEN_SHOT_WIDTH = 480;

    @BindView(R.id.lToolbar)
    RelativeLayout toolbar;
    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.txt_accept_location)
    AppCompatTextView txtAcceptLocation;

    public static Intent getIntent(Context context, double latitude, double longitude) {
        Intent intent = new Intent(context, SelectLocationActivity.class);
        intent.putExtra(KEY_LAT, latitude);
        intent.putExtra(KEY_LNG, longitude);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Configuration.getInstance().load(getApplicationContext(), PreferenceManager.getDefaultSharedPreferences(getApplicationContext()));
        setContentView(R.layout.activity_select_location);
        ButterKnife.bind(this);

        findToolbar(toolbar).setText("انتخاب مکان جلسه");
        findBack(toolbar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });

        map.setTileSource(TileSourceFactory.MAPNIK);
        map.setMultiTouchControls(true);
        map.getController().setZoom((double) CreateMeetingActivity.ZOOM);
        map.getController().setCenter(new GeoPoint(getIntent().getDoubleExtra(KEY_LAT, 0),
                getIntent().getDoubleExtra(KEY_LNG, 0)));

        txtAcceptLocation.setText("تایید مکان");
        txtAcceptLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IGeoPoint center = map.getMapCenter();
                Bundle bundle = new Bundle();
                bundle.putParcelable("KEY_SCREEN_SHOT", screenShot());
                Intent data = new Intent();
                data.putExtra(KEY_LAT, center.getLatitude());
                data.putExtra(KEY_LNG, center.getLongitude());
                data.putExtra("KEY_SELECT_LOCATION_BUNDLE", bundle);
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    /**
     * The map as drawn now, scaled down to at most SCREEN_SHOT_WIDTH on its longer side; null before it is laid
     * out.
     */
    private Bitmap screenShot() {
        if (map.getWidth() == 0 || map.getHeight() == 0) {
            return null;
        }
        float scale = Math.min(1f, (float) SCREEN_SHOT_WIDTH / Math.max(map.getWidth(), map.getHeight()));
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, (int) (map.getWidth() * scale)),
                Math.max(1, (int) (map.getHeight() * scale)), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(scale, scale);
        map.draw(canvas);
        return bitmap;
    }

    @Override
    protected void onResume() {
        super.onResume();
        map.onResume();
    }

    @Override
    protected void onPause() {
        map.onPause();
        super.onPause();
    }
}
