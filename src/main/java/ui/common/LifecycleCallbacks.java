/*
 * Contract for restoring state from a Bundle that may be null, and for releasing resources.
 */
package ui.common;

import android.os.Bundle;

import org.jetbrains.annotations.Nullable;

public interface LifecycleCallbacks {
    void restoreState(@Nullable Bundle bundle);

    void release();
}
