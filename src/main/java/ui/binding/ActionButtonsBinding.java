/*
 * Binds the action_buttons layout: two buttons, a message text and an icon image, each looked up
 * by id under a root view and kept as a public field. bind checks them one after another and
 * throws on the first one that is missing. inflate adds the layout's views into a required parent
 * and binds that parent, so the parent becomes the binding's root.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import co.pridalor.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ActionButtonsBinding implements ViewBinding {
   private final View rootView;
   public final MaterialButton primaryButton;
   public final TextView messageText;
   public final ImageView iconImage;
   public final MaterialButton secondaryButton;

   private ActionButtonsBinding(View rootView, MaterialButton primaryButton, TextView messageText, ImageView iconImage, MaterialButton secondaryButton) {
      this.rootView = rootView;
      this.primaryButton = primaryButton;
      this.messageText = messageText;
      this.iconImage = iconImage;
      this.secondaryButton = secondaryButton;
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }

   public static ActionButtonsBinding bind(View rootView) {
      // id holds the last id tried, so the error below names the first view that was not found.
      int id = R.id.primary_button;
      MaterialButton primaryButton = (MaterialButton)ViewBindings.findChildViewById(rootView, id);
      if (primaryButton != null) {
         id = R.id.message_text;
         TextView messageText = (TextView)ViewBindings.findChildViewById(rootView, id);
         if (messageText != null) {
            id = R.id.icon_image;
            ImageView iconImage = (ImageView)ViewBindings.findChildViewById(rootView, id);
            if (iconImage != null) {
               id = R.id.secondary_button;
               MaterialButton secondaryButton = (MaterialButton)ViewBindings.findChildViewById(rootView, id);
               if (secondaryButton != null) {
                  return new ActionButtonsBinding(rootView, primaryButton, messageText, iconImage, secondaryButton);
               }
            }
         }
      }

      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * The layout is inflated into parent and attached at once, so the lookup runs on parent itself;
    * a null parent fails with NullPointerException before anything is inflated.
    */
   public static ActionButtonsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
      if (parent == null) {
         throw new NullPointerException("parent");
      } else {
         inflater.inflate(R.layout.action_buttons, parent);
         return bind(parent);
      }
   }
}
