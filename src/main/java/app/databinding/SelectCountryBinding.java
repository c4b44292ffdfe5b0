/*
 * Abstract data-binding base for the fragment_select_country layout. It exposes the layout's
 * RecyclerView and IRLSearchView as final fields set once in the constructor, and holds a
 * SelectCountryFragment variable set through an abstract setter. Both inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.fragment_select_country.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.pridalor.android.R;
import co.pridalor.android.features.selectcountry.SelectCountryFragment;

import com.pridalor.ui.widget.IRLSearchView;

public abstract class SelectCountryBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final IRLSearchView searchView;

  protected SelectCountryFragment mFragment;

  protected SelectCountryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, IRLSearchView searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.searchView = searchView;
  }

  public abstract void setFragment(SelectCountryFragment fragment);

  public static SelectCountryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil.getDefaultComponent() as the component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectCountryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast relies on the layout's generated binding extending this class, and attachToRoot
    // decides whether the new tree is added to root.
    return (SelectCountryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_select_country, root, attachToRoot, component);
  }
}
