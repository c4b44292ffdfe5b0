/*
 * Abstract data binding for the chat_media_item layout, with a thumbnail image and three
 * variables: text, title and a User2 view model. A concrete subclass supplies the setters. The
 * inflate overloads create an instance with no parent that is not attached to any view.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.social.User2;

import co.pridalor.android.R;

public abstract class ComposerBinding extends ViewDataBinding {
   protected String text;
   protected User2 viewModel;
   protected String title;
   public final ImageView thumbnail;

   protected ComposerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView thumbnail) {
      super(_bindingComponent, _root, _localFieldCount);
      this.thumbnail = thumbnail;
   }

   public static ComposerBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static ComposerBinding inflate(LayoutInflater inflater, Object component) {
      // With a null parent and attachToParent false the root stays detached, and it is up to the
      // caller to add it to a view tree.
      return (ComposerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.chat_media_item, (ViewGroup)null, false, component);
   }

   public abstract void setText(String text);

   public abstract void setTitle(String title);

   public abstract void setViewModel(User2 viewModel);
}
