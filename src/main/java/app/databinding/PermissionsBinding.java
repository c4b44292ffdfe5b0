/*
 * View binding for the permissions screen: a LinearLayout root with an included notification
 * layout and a RecyclerView. bind finds the root of the include by id, wraps it in its own
 * NotificationBinding, and then looks up the list; a missing view is reported by its resource
 * name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pridalor.android.R;

public final class PermissionsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final NotificationBinding notificationBinding;

  public final RecyclerView permissionsRecyclerView;

  private PermissionsBinding(LinearLayout rootView,
      NotificationBinding notificationBinding,
      RecyclerView permissionsRecyclerView) {
    this.rootView = rootView;
    this.notificationBinding = notificationBinding;
    this.permissionsRecyclerView = permissionsRecyclerView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PermissionsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PermissionsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.notificationLayout;
      View notificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationLayout == null) {
        break missingId;
      }
      // The nested bind runs its own checks on the children of the included layout and can throw
      // before the RecyclerView is looked up.
      NotificationBinding notificationBinding = NotificationBinding.bind(notificationLayout);

      // Reached only after the notification layout was found, so a layout missing both views
      // reports R.id.notificationLayout.
      id = R.id.permissionsRecyclerView;
      RecyclerView permissionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (permissionsRecyclerView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new PermissionsBinding((LinearLayout) rootView, notificationBinding,
          permissionsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
