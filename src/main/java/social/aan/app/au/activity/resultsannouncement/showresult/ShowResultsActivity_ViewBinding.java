/*
 * Connects ShowResultsActivity's six view fields to views found by id and clears them again on
 * unbind. The one-argument constructor searches the activity's decor view, while the two-argument
 * one searches whatever root it is given. Each lookup throws an exception when its id is absent or
 * the view found is not of the expected class, so a layout change that drops or retypes one of
 * these views fails at bind time.
 */
package social.aan.app.au.activity.resultsannouncement.showresult;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class ShowResultsActivity_ViewBinding implements Unbinder {
	private ShowResultsActivity target;

	public ShowResultsActivity_ViewBinding(ShowResultsActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public ShowResultsActivity_ViewBinding(ShowResultsActivity target, View source) {
		this.target = target;

		target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
		target.tvResultDecTitle = Utils.findRequiredViewAsType(source, R.id.tvResultDecTitle, "field 'tvResultDecTitle'", AppCompatTextView.class);
		target.tvResultTitle = Utils.findRequiredViewAsType(source, R.id.tvResultTitle, "field 'tvResultTitle'", AppCompatTextView.class);
		target.textToolbar = Utils.findRequiredViewAsType(source, R.id.txt_toolbar, "field 'textToolbar'", TextView.class);
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
		target.back = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'back'", AppCompatImageView.class);
	}

	@Override
	public void unbind() {
		ShowResultsActivity target = this.target;
		// Target is nulled on the first call, so any later unbind throws instead of silently
		// clearing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rvList = null;
		target.tvResultDecTitle = null;
		target.tvResultTitle = null;
		target.textToolbar = null;
		target.toolbar = null;
		target.back = null;
	}
}
