/*
 * Callbacks for tap, double tap and long click on a View. The two tap callbacks return a boolean,
 * and the long-click callback returns nothing.
 */
package app.ui;

import android.view.View;

public interface ViewTouchListener {
   boolean onDoubleTap(View view);

   void onLongClick(View view);

   boolean onTap(View view);
}
