/*
 * Binds a role row holder's text view by id from the row view passed in, and nulls it on unbind. A
 * second unbind throws because the stored holder is already cleared.
 */
package social.aan.app.au.activity.sso.chooseloginrole;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class ChooseRoleAdapter$ViewHolder_ViewBinding implements Unbinder {
	private ChooseRoleAdapter.ViewHolder target;

	public ChooseRoleAdapter$ViewHolder_ViewBinding(ChooseRoleAdapter.ViewHolder target, View source) {
		this.target = target;

		target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tvIndex, "field 'tvIndex'", AppCompatTextView.class);
	}

	@Override
	public void unbind() {
		ChooseRoleAdapter.ViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvIndex = null;
	}
}
