/*
 * Abstract data binding for the introducing_edu_college_dialog layout that exposes its single
 * button; both inflate methods end in ViewDataBinding.inflateInternal, which creates the concrete
 * generated binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.pridalor.android.R;

import com.google.android.material.button.MaterialButton;

public abstract class EduCollegeDialogBinding extends ViewDataBinding {
  public final MaterialButton button;

  protected EduCollegeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }

  public static EduCollegeDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which stays null unless one has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EduCollegeDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.introducing_edu_college_dialog, root, attachToRoot, component);
  }
}
