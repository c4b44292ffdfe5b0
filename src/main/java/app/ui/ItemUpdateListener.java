/*
 * Callback that receives an updated item together with its position.
 */
package app.ui;

public interface ItemUpdateListener {
   void onItemUpdated(int position, Object item);
}
