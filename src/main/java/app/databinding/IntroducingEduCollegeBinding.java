/*
 * Fills an introductory dialog that lists three perks above a button, where each perk is an
 * included icon-and-text binding. The static tables tell mapBindings that slot 1 hosts three
 * includes in slots 2 to 4 and that the view with id gotItBtn lands in slot 5, which is handed to
 * the parent class. The binding takes no variables. invalidateAll sets the single dirty bit and
 * cascades to the perks. executeBindings sets each perk's icon and text when that bit is set, then
 * runs the perks' own pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.pridalor.android.R;

import com.google.android.material.button.MaterialButton;

import androidx.appcompat.content.res.AppCompatResources;

public class IntroducingEduCollegeBinding extends EduCollegeDialogBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final ScrollView scrollView;

  private final LinearLayout contentLayout;

  private final IconTextBinding accessPerk;

  private final IconTextBinding discoverPerk;

  private final IconTextBinding postPerk;

  private long mDirtyFlags;

  static {
    // Six slots: 0 the scroll root, 1 the content layout, 2 to 4 the included perks and 5 the
    // button.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(1, new String[] {"introducing_edu_college_item", "introducing_edu_college_item", "introducing_edu_college_item"}, new int[] {2, 3, 4}, new int[] {R.layout.introducing_edu_college_item, R.layout.introducing_edu_college_item, R.layout.introducing_edu_college_item});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.gotItBtn, 5);
  }

  public IntroducingEduCollegeBinding(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private IntroducingEduCollegeBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
    , (MaterialButton) bindings[5]
    );
    this.mDirtyFlags = -1L;
    ScrollView scrollView = (ScrollView) bindings[0];
    this.scrollView = scrollView;
    scrollView.setTag(null);
    LinearLayout linearLayout = (LinearLayout) bindings[1];
    this.contentLayout = linearLayout;
    linearLayout.setTag(null);
    IconTextBinding iconTextBinding = (IconTextBinding) bindings[2];
    this.accessPerk = iconTextBinding;
    // Marks the perk as contained in this binding, so its rebinds are carried out as part of this
    // binding's passes.
    setContainedBinding(iconTextBinding);
    IconTextBinding iconTextBinding1 = (IconTextBinding) bindings[3];
    this.discoverPerk = iconTextBinding1;
    setContainedBinding(iconTextBinding1);
    IconTextBinding iconTextBinding2 = (IconTextBinding) bindings[4];
    this.postPerk = iconTextBinding2;
    setContainedBinding(iconTextBinding2);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in any perk also counts, because executeBindings runs those bindings as well.
    if (accessPerk.hasPendingBindings()) {
      return true;
    }
    if (discoverPerk.hasPendingBindings()) {
      return true;
    }
    if (postPerk.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1;
    }
    // Each perk is invalidated too, so a full rebind refreshes their views along with the icons
    // and texts set here.
    accessPerk.invalidateAll();
    discoverPerk.invalidateAll();
    postPerk.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0;
    }
    // Icons and strings are resolved from the root's context only when bit 1 is set. After
    // construction, only invalidateAll sets that bit.
    if ((dirtyFlags & 0x1L) != 0) {


      this.accessPerk.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_perk_access));
      this.accessPerk.setText(getRoot().getResources().getString(R.string.access_school_events));


      this.discoverPerk.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_perk_discover));
      this.discoverPerk.setText(getRoot().getResources().getString(R.string.discover_school_events));


      this.postPerk.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_perk_post));
      this.postPerk.setText(getRoot().getResources().getString(R.string.post_school_events));
    }
    // Runs outside the dirty check so perks with their own pending changes are rebound even when
    // this binding had nothing to do.
    ViewDataBinding.executeBindingsOn(accessPerk);
    ViewDataBinding.executeBindingsOn(discoverPerk);
    ViewDataBinding.executeBindingsOn(postPerk);
  }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // No variables are accepted, so every id returns false.
        return false;
    }
}
