/*
 * Binds a RecyclerView found by id under a given view. inflateInto attaches the recycler layout's
 * content to an existing parent and binds that parent, so getRoot returns the caller's container.
 */
package app.avatar2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pridalor.android.R;

/**
 * Binding for a recycler view that is inflated directly into an existing container.
 */
public final class RecyclerBinding implements ViewBinding {
  private final View rootView;

  public final RecyclerView recyclerView;

  private RecyclerBinding(View rootView, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static RecyclerBinding inflateInto(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches to parent; the lookup then searches parent's descendants for the recycler id.
    inflater.inflate(R.layout.recycler, parent);
    return bind(parent);
  }

  public static RecyclerBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.recycler;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is kept as a plain View, so bind needs no cast and accepts any ViewGroup that
      // holds the recycler.
      return new RecyclerBinding(rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
