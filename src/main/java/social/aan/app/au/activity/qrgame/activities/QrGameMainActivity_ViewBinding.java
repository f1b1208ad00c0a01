/*
 * Binds ten view fields of the main QR game activity to views looked up by resource id, and clears
 * them again in unbind. The one-argument constructor searches the activity's window decor view, so
 * the activity's layout must already be set when it runs. After unbind, the activity's view fields
 * are null until a new binding is made, and unbind can succeed only once per binding.
 */
package social.aan.app.au.activity.qrgame.activities;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

import social.aan.app.ui.Components.CircleImageView;

public class QrGameMainActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; it is set to null by unbind, which is how a repeated
     * unbind is detected.
     */
    private QrGameMainActivity target;

    public QrGameMainActivity_ViewBinding(QrGameMainActivity target) {
        // Using the decor view means every id below is searched across the whole window, so it
        // only finds views once setContentView has already run.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup is required: a missing id or a view of another type makes Butter Knife throw,
     * and the quoted field name is used in that error message.
     */
    public QrGameMainActivity_ViewBinding(QrGameMainActivity target, View source) {
        this.target = target;

        target.ivQrGameToolbarLeft = Utils.findRequiredViewAsType(source, R.id.ivQrGameToolbarLeft, "field 'ivQrGameToolbarLeft'", AppCompatImageView.class);
        target.ivQrGameToolbarRight = Utils.findRequiredViewAsType(source, R.id.ivQrGameToolbarRight, "field 'ivQrGameToolbarRight'", AppCompatImageView.class);
        target.ivUser = Utils.findRequiredViewAsType(source, R.id.ivUser, "field 'ivUser'", CircleImageView.class);
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", AppCompatTextView.class);
        target.rlScoreBoard = Utils.findRequiredViewAsType(source, R.id.rlScoreBoard, "field 'rlScoreBoard'", RelativeLayout.class);
        target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tvPoint, "field 'tvPoint'", AppCompatTextView.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", LinearLayoutCompat.class);
        target.rvGames = Utils.findRequiredViewAsType(source, R.id.rvGames, "field 'rvGames'", RecyclerView.class);
        target.tvGameList = Utils.findRequiredViewAsType(source, R.id.tvGameList, "field 'tvGameList'", AppCompatTextView.class);
        target.ivUserRing = Utils.findRequiredViewAsType(source, R.id.ivUserRing, "field 'ivUserRing'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        QrGameMainActivity target = this.target;
        // A second unbind on the same binding fails here instead of silently nulling the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so this binding no longer holds
        // the activity once unbind returns.
        this.target = null;

        target.ivQrGameToolbarLeft = null;
        target.ivQrGameToolbarRight = null;
        target.ivUser = null;
        target.tvNickName = null;
        target.rlScoreBoard = null;
        target.tvPoint = null;
        target.indicator = null;
        target.rvGames = null;
        target.tvGameList = null;
        target.ivUserRing = null;
    }
}
