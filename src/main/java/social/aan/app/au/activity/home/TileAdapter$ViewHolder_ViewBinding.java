/*
 * Binds the six views of one tile row onto a TileAdapter.ViewHolder. The ViewHolder constructor
 * triggers this through ButterKnife.bind. unbind nulls those fields and drops the holder
 * reference, and may run only once.
 */
package social.aan.app.au.activity.home;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

import com.makeramen.roundedimageview.RoundedImageView;

public class TileAdapter$ViewHolder_ViewBinding implements Unbinder {
    private TileAdapter.ViewHolder target;

    /**
     * The source is the inflated row view, so all six ids must exist in that layout or
     * construction throws.
     */
    public TileAdapter$ViewHolder_ViewBinding(TileAdapter.ViewHolder target, View source) {
        this.target = target;

        target.cv = Utils.findRequiredViewAsType(source, R.id.cv, "field 'cv'", CardView.class);
        target.rivBackground = Utils.findRequiredViewAsType(source, R.id.rivBackground, "field 'rivBackground'", RoundedImageView.class);
        target.ivNew = Utils.findRequiredViewAsType(source, R.id.ivNew, "field 'ivNew'", AppCompatImageView.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", AppCompatImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
        // The layout id rl_layer is bound to the field named rlLayer.
        target.rlLayer = Utils.findRequiredViewAsType(source, R.id.rl_layer, "field 'rlLayer'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        TileAdapter.ViewHolder target = this.target;
        // A repeated unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cv = null;
        target.rivBackground = null;
        target.ivNew = null;
        target.ivIcon = null;
        target.tvTitle = null;
        target.rlLayer = null;
    }
}
