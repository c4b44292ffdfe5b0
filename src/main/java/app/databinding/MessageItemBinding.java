/*
 * Holds direct references to the views of a message item layout, using view binding with no
 * variables or rebinding. bind looks up each required child by id in turn. At the first one it
 * cannot find, it leaves the labelled block and throws a NullPointerException naming that id's
 * resource; otherwise it builds the binding from the views it found.
 */
package app.databinding;

import android.view.View;

public final class MessageItemBinding implements androidx.viewbinding.ViewBinding {

  /**
   * The same object as root; kept separately so that getRoot returns it.
   */
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  public final androidx.constraintlayout.widget.ConstraintLayout root;

  public final androidx.appcompat.widget.AppCompatTextView messageDescription;

  public final android.widget.LinearLayout messageLayout;

  public final android.view.View space2;

  public final androidx.appcompat.widget.AppCompatTextView titleTextView;

  private MessageItemBinding(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, 
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout root, 
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView messageDescription,
      @androidx.annotation.NonNull android.widget.LinearLayout messageLayout,
      @androidx.annotation.NonNull android.view.View space2,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.root = root;
    this.messageDescription = messageDescription;
    this.messageLayout = messageLayout;
    this.space2 = space2;
    this.titleTextView = titleTextView;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static MessageItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the missing view.
    int id;
    missingId: {
      // The root is cast without any lookup, so bind must be given the layout's ConstraintLayout
      // root.
      androidx.constraintlayout.widget.ConstraintLayout root = (androidx.constraintlayout.widget.ConstraintLayout) rootView;

      id = co.pridalor.android.R.id.messageDescription;
      androidx.appcompat.widget.AppCompatTextView messageDescription = (androidx.appcompat.widget.AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (messageDescription == null) {
        break missingId;
      }

      id = co.pridalor.android.R.id.messageLayout;
      android.widget.LinearLayout messageLayout = (android.widget.LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = co.pridalor.android.R.id.space2;
      // Kept as a plain View, so any view type carrying this id is accepted.
      View space2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (space2 == null) {
        break missingId;
      }

      id = co.pridalor.android.R.id.titleTextView;
      androidx.appcompat.widget.AppCompatTextView titleTextView = (androidx.appcompat.widget.AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new MessageItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, root,
          messageDescription, messageLayout, space2, titleTextView);
    }
    // For example, if only titleTextView is absent, the first three lookups succeed, id holds its
    // id, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
