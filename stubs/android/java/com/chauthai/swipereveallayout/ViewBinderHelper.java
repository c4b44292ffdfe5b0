// Stand-in for SwipeRevealLayout's list helper (swipe-reveal-layout is not served): remembers
// which item is open, so a recycled layout shows its item's state.
package com.chauthai.swipereveallayout;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class ViewBinderHelper {
    private final Set<String> openIds = new HashSet<>();
    private final Map<SwipeRevealLayout, String> boundIds = new WeakHashMap<>();

    public void bind(SwipeRevealLayout layout, String id) {
        String previous = boundIds.put(layout, id);
        if (previous != null && layout.isOpened()) openIds.add(previous);
        else if (previous != null) openIds.remove(previous);
        if (openIds.contains(id)) layout.open(false);
        else layout.close(false);
    }
}
