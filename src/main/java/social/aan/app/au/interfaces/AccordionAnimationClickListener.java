/*
 * Callback for a click that triggers an accordion animation on a view.
 */
package social.aan.app.au.interfaces;

import android.view.View;

public interface AccordionAnimationClickListener {
    public void onClick(View view);
}
