package social.aan.app.au.amenin.views.fragments.Backpack;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import co.meetap.dev.R;

import social.aan.app.au.amenin.views.fragments.BaseFragment;

/**
 * Compass page: the dial turns with the device's heading and the arrow points to the qibla from
 * the last known location. The location is written by the map (MapFragment.onLocationChanged)
 * and is read by the prayer times too; before any fix it is the centre of Iran, the map's own
 * fallback.
 */
public class CompassFragment extends BaseFragment implements SensorEventListener {

    public static double currentLatitude = 33.0;
    public static double currentLongitude = 53.5;

    private static final double KAABA_LATITUDE = 21.4225;
    private static final double KAABA_LONGITUDE = 39.8262;

    private SensorManager sensorManager;
    private float[] gravity;
    private float[] geomagnetic;
    private ImageView ivCompass;
    private ImageView ivQibla;
    private AppCompatTextView tvQibla;

    public static Fragment newInstance() {
        return new CompassFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_compass, container, false);
        ivCompass = view.findViewById(R.id.ivCompass);
        ivQibla = view.findViewById(R.id.ivQibla);
        tvQibla = view.findViewById(R.id.tvQibla);
        sensorManager = (SensorManager) inflater.getContext().getSystemService(Context.SENSOR_SERVICE);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        tvQibla.setText(getString(R.string.qibla_direction, Math.round(qiblaBearing())));
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_UI);
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
                SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    public void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER)
            gravity = event.values.clone();
        else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD)
            geomagnetic = event.values.clone();
        if (gravity == null || geomagnetic == null)
            return;
        float[] rotation = new float[9];
        if (!SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic))
            return;
        float[] orientation = new float[3];
        SensorManager.getOrientation(rotation, orientation);
        float heading = (float) Math.toDegrees(orientation[0]);
        ivCompass.setRotation(-heading);
        ivQibla.setRotation((float) qiblaBearing() - heading);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /** The initial great-circle bearing from the current location to the Kaaba, 0 to 360 degrees. */
    private static double qiblaBearing() {
        double lat = Math.toRadians(currentLatitude);
        double kaabaLat = Math.toRadians(KAABA_LATITUDE);
        double deltaLng = Math.toRadians(KAABA_LONGITUDE - currentLongitude);
        double bearing = Math.toDegrees(Math.atan2(Math.sin(deltaLng) * Math.cos(kaabaLat),
                Math.cos(lat) * Math.sin(kaabaLat) - Math.sin(lat) * Math.cos(kaabaLat) * Math.cos(deltaLng)));
        return (bearing + 360) % 360;
    }
}
