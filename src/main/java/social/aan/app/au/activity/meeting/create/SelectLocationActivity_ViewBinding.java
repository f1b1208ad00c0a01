package social.aan.app.au.activity.meeting.create;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

import org.osmdroid.views.MapView;

public class SelectLocationActivity_ViewBinding implements Unbinder {
  private SelectLocationActivity target;

  public SelectLocationActivity_ViewBinding(SelectLocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectLocationActivity_ViewBinding(SelectLocationActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.lToolbar, "field 'toolbar'", RelativeLayout.class);
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    target.txtAcceptLocation = Utils.findRequiredViewAsType(source, R.id.txt_accept_location, "field 'txtAcceptLocation'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    SelectLocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.map = null;
    target.txtAcceptLocation = null;
  }
}
