/*
 * Bridges app bar state callbacks to an IRLAppBarLayout. Each reported state is first recorded
 * through IRLAppBarLayout.updateState and then passed on to the listeners that the layout holds,
 * in the order its listener collection iterates.
 */
package com.pridalor.ui.widget;

import com.google.android.material.appbar.AppBarLayout;
import com.pridalor.ui.interfaces.AppBarState;

import ui.common.AppBarStateListener;

import java.util.Iterator;

public final class AppBarStateForwarder extends AppBarStateListener {
    final IRLAppBarLayout layout;

    /**
     * Package-private, so only classes in this package can create a forwarder bound to a layout.
     */
    AppBarStateForwarder(IRLAppBarLayout layout) {
        this.layout = layout;
    }

    // Stores the new state on the layout and passes it on to the layout's listeners.
    @Override
    public void onStateChanged(AppBarLayout appBarLayout, AppBarState state) {
        IRLAppBarLayout.updateState(layout, state);

        Iterator iterator = IRLAppBarLayout.getListeners(layout).iterator();

        while (iterator.hasNext()) {
            app.ui.common.AppBarStateListener listener = (app.ui.common.AppBarStateListener) iterator.next();
            listener.onAppBarStateChanged(state);
        }

    }
}
