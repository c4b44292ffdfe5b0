/*
 * Callback that receives each AppBarState change through onAppBarStateChanged.
 */
package app.ui.common;

import com.pridalor.ui.interfaces.AppBarState;

public interface AppBarStateListener {
    void onAppBarStateChanged(AppBarState appBarState);
}
