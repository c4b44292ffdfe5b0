/*
 * View binding for the search_bar layout, inflated directly into a given parent. bind then finds
 * the leading icon, text input and trailing icon under that parent and keeps the parent as the
 * binding's root.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import co.pridalor.android.R;

public final class SearchBarBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView leadingIcon;

  @NonNull
  public final EditText input;

  @NonNull
  public final ImageView trailingIcon;

  private SearchBarBinding(@NonNull View rootView, @NonNull ImageView leadingIcon,
      @NonNull EditText input, @NonNull ImageView trailingIcon) {
    this.rootView = rootView;
    this.leadingIcon = leadingIcon;
    this.input = input;
    this.trailingIcon = trailingIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent cannot be null, because the layout's views are attached to it during inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.search_bar, parent);
    // The parent is bound because inflate attached the search bar's views into it.
    return bind(parent);
  }

  @NonNull
  public static SearchBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run leading icon, then input, then trailing icon; when several are absent, the
      // first in this order is reported.
      id = R.id.leading_icon;
      ImageView leadingIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (leadingIcon == null) {
        break missingId;
      }

      id = R.id.input;
      // Throws ClassCastException if the view with id input is not an EditText.
      EditText input = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.trailing_icon;
      ImageView trailingIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (trailingIcon == null) {
        break missingId;
      }

      // No cast on rootView, so any View containing the three children can be bound.
      return new SearchBarBinding(rootView, leadingIcon, input, trailingIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
