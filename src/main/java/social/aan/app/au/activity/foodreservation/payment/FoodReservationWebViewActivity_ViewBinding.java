/*
 * Connects the activity's webView field to the view with id webView1 and clears it again on
 * unbind. The one-argument constructor searches the window's decor view. unbind may run once; a
 * second call throws IllegalStateException.
 */
package social.aan.app.au.activity.foodreservation.payment;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class FoodReservationWebViewActivity_ViewBinding implements Unbinder {
  private FoodReservationWebViewActivity target;

  public FoodReservationWebViewActivity_ViewBinding(FoodReservationWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FoodReservationWebViewActivity_ViewBinding(FoodReservationWebViewActivity target,
      View source) {
    this.target = target;

    // The lookup fails with an error naming the field when the id is absent or the view has
    // another type.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView1, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    FoodReservationWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
