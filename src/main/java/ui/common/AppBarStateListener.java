/*
 * Turns AppBarLayout offset callbacks into EXPANDED, COLLAPSED or IDLE states. onStateChanged
 * fires only when the new state differs from the last one stored. The state starts as IDLE, so a
 * first offset that maps to IDLE reports nothing.
 */
package ui.common;

import com.google.android.material.appbar.AppBarLayout;
import com.pridalor.ui.interfaces.AppBarState;

import org.jetbrains.annotations.NotNull;

public abstract class AppBarStateListener implements AppBarLayout.OnOffsetChangedListener {
    private AppBarState state = AppBarState.IDLE;

    public abstract void onStateChanged(@NotNull AppBarLayout appBarLayout, @NotNull AppBarState appBarState);

    private final void updateState(AppBarLayout appBarLayout, AppBarState appBarState) {
        if (this.state != appBarState) {
            onStateChanged(appBarLayout, appBarState);
        }
        // Storing after the check makes repeated offsets in the same band silent.
        this.state = appBarState;
    }

    @Override
    public void onOffsetChanged(@NotNull AppBarLayout appBarLayout, int i) {
        // A bar with no scroll range cannot move, so it is always treated as collapsed.
        if (appBarLayout.getTotalScrollRange() > 0) {
            if (i == 0) {
                updateState(appBarLayout, AppBarState.EXPANDED);
            } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
                updateState(appBarLayout, AppBarState.COLLAPSED);
            } else {
                updateState(appBarLayout, AppBarState.IDLE);
            }
        } else {
            updateState(appBarLayout, AppBarState.COLLAPSED);
        }
    }
}
