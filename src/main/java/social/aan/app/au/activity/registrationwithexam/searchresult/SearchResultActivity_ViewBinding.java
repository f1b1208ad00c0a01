/*
 * Binds the activity's RecyclerView and back ImageView fields to their layout views by id, and
 * clears them again on unbind. The single-argument constructor searches the window's decor view.
 * findRequiredViewAsType fails with a message naming the field if a view is missing or has the
 * wrong type.
 */
package social.aan.app.au.activity.registrationwithexam.searchresult;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class SearchResultActivity_ViewBinding implements Unbinder {
    private SearchResultActivity target;

    public SearchResultActivity_ViewBinding(SearchResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SearchResultActivity_ViewBinding(SearchResultActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recSearchResult, "field 'recyclerView'", RecyclerView.class);
        target.backImageView = Utils.findRequiredViewAsType(source, R.id.ivRightToolbarSimple, "field 'backImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Unbinding twice throws, because target is cleared on the first call and the second call
        // hits the null check.
        SearchResultActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.backImageView = null;
    }
}
