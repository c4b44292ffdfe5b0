/*
 * Abstract base for the photos bottom dialog data binding, exposing its two RecyclerViews and the
 * fragment and view model variables that a concrete subclass stores and binds. The constructor
 * takes the lists in photos-then-albums order and assigns them to final fields, and the setters
 * are left to the subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.pridalor.android.features.createinvite.photo.dialog.PhotosBottomDialogFragment;
import co.pridalor.android.features.createinvite.photo.dialog.PhotosBottomDialogViewModel;

public abstract class PhotosBottomDialogBinding extends ViewDataBinding {
  public final RecyclerView albumsRecyclerView;

  public final RecyclerView photosRecyclerView;

  protected PhotosBottomDialogFragment mFragment;

  protected PhotosBottomDialogViewModel mViewModel;

  protected PhotosBottomDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView photosRecyclerView, RecyclerView albumsRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photosRecyclerView = photosRecyclerView;
    this.albumsRecyclerView = albumsRecyclerView;
  }

  public abstract void setFragment(PhotosBottomDialogFragment fragment);

  public abstract void setViewModel(PhotosBottomDialogViewModel viewModel);
}
