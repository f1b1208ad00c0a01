/*
 * Entry screen for the QR game: onCreate inflates the layout, binds views, hides the toolbar's
 * right icon and registers the activity as the click listener for the toolbar's left icon and the
 * submit card. onClick dispatches by view id: the left icon acts as back, and the card opens
 * QrGameMainActivity.
 */
package social.aan.app.au.activity.qrgame.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import social.aan.app.au.activity.BaseActivity;
import social.aan.app.messenger.ApplicationLoader;

public class QrGameStartActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ivQrGameToolbarLeft)
    AppCompatImageView ivQrGameToolbarLeft;

    @BindView(R.id.ivQrGameToolbarRight)
    AppCompatImageView ivQrGameToolbarRight;

    @BindView(R.id.cvQrGameSubmit)
    CardView cvQrGameSubmit;

    private ApplicationLoader applicationLoader;

    public static Intent getIntent(Context context) {
        return new Intent(context, QrGameStartActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_game_start);
        ButterKnife.bind(this);
        applicationLoader = (ApplicationLoader) getApplicationContext();
        configuration();
        setListeners();
    }

    private void configuration() {
        ivQrGameToolbarRight.setVisibility(View.GONE);
    }

    private void setListeners() {
        ivQrGameToolbarLeft.setOnClickListener(QrGameStartActivity.this);
        cvQrGameSubmit.setOnClickListener(QrGameStartActivity.this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivQrGameToolbarLeft:
                onBackPressed();
                break;
            case R.id.cvQrGameSubmit:
                submitButtonClicked();
                break;
        }
    }

    /**
     * finish is not called, so this screen stays on the back stack and backing out of the main
     * game screen returns here.
     */
    private void submitButtonClicked() {
        startActivity(QrGameMainActivity.getIntent(QrGameStartActivity.this));
    }

}
