/*
 * Binds the tools list and progress views of a ToolsFragment from its inflated layout, and clears
 * those references on unbind.
 */
package social.aan.app.au.amenin.views.fragments.Backpack;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import co.meetap.dev.R;

import social.aan.app.au.amenin.views.fragments.BaseFragment_ViewBinding;

public class ToolsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ToolsFragment target;

  public ToolsFragment_ViewBinding(ToolsFragment toolsFragment, View view) {
    super(toolsFragment, view);
    this.target = toolsFragment;
    // Each lookup is required, so a layout without the id fails here, with the field name in the
    // error message.
    toolsFragment.rvToolsList = Utils.findRequiredViewAsType(view, R.id.rvToolsList, "field 'rvToolsList'", RecyclerView.class);
    toolsFragment.pbTool = Utils.findRequiredView(view, R.id.pbTool, "field 'pbTool'");
  }

  @Override
  public void unbind() {
    ToolsFragment toolsFragment = this.target;
    // unbind works once; the target is nulled first, so a second call reaches the exception below.
    if (toolsFragment != null) {
      this.target = null;
      toolsFragment.rvToolsList = null;
      toolsFragment.pbTool = null;
      super.unbind();
      return;
    }
    throw new IllegalStateException("Bindings already cleared.");
  }
}
