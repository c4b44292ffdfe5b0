/*
 * Binds the advanced items sheet layout to typed view fields. inflate builds the view tree
 * unattached and adds it to the parent itself when asked, then bind looks up each required child
 * by id and fails with the name of the first one missing. The root ConstraintLayout serves both as
 * getRoot's result and as the layout field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import co.pridalor.android.R;

public final class SheetAdvancedItemsBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView infoAlertText;

  @NonNull
  public final TextView noToolbarTitleText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewSecond;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private, so bind is the only way to build one, and every field holds a view that bind has
   * already found.
   */
  private SheetAdvancedItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull ImageView backImage, @NonNull Barrier barrier,
      @NonNull View divider, @NonNull TextView infoAlertText, @NonNull TextView noToolbarTitleText,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewSecond,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.layout = layout;
    this.backImage = backImage;
    this.barrier = barrier;
    this.divider = divider;
    this.infoAlertText = infoAlertText;
    this.noToolbarTitleText = noToolbarTitleText;
    this.recyclerView = recyclerView;
    this.recyclerViewSecond = recyclerViewSecond;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetAdvancedItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself rather than the parent, which
    // bind needs in order to cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.sheet_advanced_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetAdvancedItemsBinding bind(@NonNull View rootView) {
    // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
    // ClassCastException here.
    ConstraintLayout layout = (ConstraintLayout) rootView;

    int id;
    // Each lookup stores its id before searching, so breaking out leaves id on the view that was
    // not found. Lookups run in a fixed order, and only the first missing view is reported.
    missingId: {
      id = R.id.back;
      // findChildViewById searches the views below rootView for the id and returns null when none
      // matches.
      ImageView backImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.barrier2;
      Barrier barrier = (Barrier) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.infoAlert;
      TextView infoAlertText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (infoAlertText == null) {
        break missingId;
      }

      id = R.id.noToolbarTitle;
      TextView noToolbarTitleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (noToolbarTitleText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewSecond;
      RecyclerView recyclerViewSecond = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSecond == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed.
      return new SheetAdvancedItemsBinding((ConstraintLayout) rootView, layout, backImage, barrier,
          divider, infoAlertText, noToolbarTitleText, recyclerView, recyclerViewSecond,
          toolbarTitle);
    }
    // getResourceName gives the full package:type/entry name, so a missing divider yields a
    // message ending in id/divider after its package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
