/*
 * Declares an empty bottom-sheet dialog fragment that adds no behavior of its own.
 */
package social.aan.app.au.fragments.bottomSheetFragment;

import android.support.design.widget.BottomSheetDialogFragment;

public class bottomSheetFragment extends BottomSheetDialogFragment {
}
