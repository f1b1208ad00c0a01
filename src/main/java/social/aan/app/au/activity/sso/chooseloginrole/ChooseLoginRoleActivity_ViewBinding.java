/*
 * Binds ChooseLoginRoleActivity's list, toolbar and back button fields to views found by id, and
 * clears them on unbind. Lookups search the decor view unless a root is given, and they throw if
 * an id is missing or the view's class differs.
 */
package social.aan.app.au.activity.sso.chooseloginrole;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class ChooseLoginRoleActivity_ViewBinding implements Unbinder {
	private ChooseLoginRoleActivity target;

	public ChooseLoginRoleActivity_ViewBinding(ChooseLoginRoleActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public ChooseLoginRoleActivity_ViewBinding(ChooseLoginRoleActivity target, View source) {
		this.target = target;

		target.rv_choose_role = Utils.findRequiredViewAsType(source, R.id.rv_choose_role, "field 'rv_choose_role'", RecyclerView.class);
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
		target.btn_back = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btn_back'", ImageView.class);
	}

	@Override
	public void unbind() {
		ChooseLoginRoleActivity target = this.target;
		// Target is nulled on the first unbind, so any later call throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rv_choose_role = null;
		target.toolbar = null;
		target.btn_back = null;
	}
}
