/*
 * Holds an ActivityResultLauncher that is set later through b and forwards launch (a) and
 * unregister (c) to it. Both forwarding calls throw IllegalStateException while no launcher is
 * stored, so b must be given a non-null launcher before either is used.
 */
package b;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityOptionsCompat;

import org.jetbrains.annotations.Nullable;

public final class a_2<I> {
    @Nullable
    private ActivityResultLauncher<I> a;

    /**
     * Passing null clears the stored launcher, so a and c throw again until a new launcher is set.
     */
    public final void b(@Nullable ActivityResultLauncher<I> activityResultLauncher) {
        this.a = activityResultLauncher;
    }

    public final void a(I i, @Nullable ActivityOptionsCompat activityOptionsCompat) {
        ActivityResultLauncher<I> activityResultLauncher = this.a;
        if (activityResultLauncher != null) {
            activityResultLauncher.launch(i, activityOptionsCompat);
            return;
        }
        throw new IllegalStateException("Launcher has not been initialized".toString());
    }

    public final void c() {
        ActivityResultLauncher<I> activityResultLauncher = this.a;
        if (activityResultLauncher != null) {
            activityResultLauncher.unregister();
            return;
        }
        throw new IllegalStateException("Launcher has not been initialized".toString());
    }
}
