/*
 * Holds the list and title views for a layout with a pollKey variable; the subclass implements
 * setPollKey and writes the value into the views.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ChatOptionsBinding extends ViewDataBinding {
  public final RecyclerView messageList;

  public final TextView titleView;

  /**
   * Null until setPollKey is called; the subclass reads it when it binds.
   */
  protected String pollKey;

  protected ChatOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView messageList, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageList = messageList;
    this.titleView = titleView;
  }

  public abstract void setPollKey(String pollKey);

}
