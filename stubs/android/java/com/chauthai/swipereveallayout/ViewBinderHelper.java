// Stand-in for SwipeRevealLayout's list helper (swipe-reveal-layout is not served): remembers
// which item is open, so a recycled layout shows its item's state.
package com.chauthai.swipereveallayout;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class ViewBinderHelper {
    private final Set<String> openIds = new HashSet<>();
    private final Map<SwipeRevealLayout, String> boundIds = new WeakHashMap<>();
    private boolean openOnlyOne;

    /** With true, at most one item is kept open: the one that opened last. */
    public void setOpenOnlyOne(boolean openOnlyOne) {
        this.openOnlyOne = openOnlyOne;
    }

    /** Keeps the open items' ids in [outState]. */
    public void saveStates(Bundle outState) {
        if (outState != null) outState.putStringArrayList(KEY_OPEN_IDS, new ArrayList<>(openIds));
    }

    /** Takes back the open items' ids that saveStates kept. */
    public void restoreStates(Bundle inState) {
        ArrayList<String> ids = inState == null ? null : inState.getStringArrayList(KEY_OPEN_IDS);
        if (ids != null) openIds.addAll(ids);
    }

    private static final String KEY_OPEN_IDS = "ViewBinderHelper.openIds";

    public void bind(SwipeRevealLayout layout, String id) {
        String previous = boundIds.put(layout, id);
        if (previous != null && layout.isOpened()) {
            if (openOnlyOne) openIds.clear();
            openIds.add(previous);
        }
        else if (previous != null) openIds.remove(previous);
        if (openIds.contains(id)) layout.open(false);
        else layout.close(false);
    }
}
