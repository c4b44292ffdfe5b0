/*
 * ActivityResultLauncher that hands launching to an a_2 holder and reads its contract from a
 * Compose State on every getContract call, so it always reports the State's current contract.
 * Direct unregistering is refused with UnsupportedOperationException; the holder's c method is
 * what reaches the real launcher's unregister.
 */
package b;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityOptionsCompat;

import androidx.compose.runtime.State;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class b_2<I, O> extends ActivityResultLauncher<I> {
    public static final int c = 8;

    @NotNull
    private final a_2<I> a;

    @NotNull
    private final State<androidx.activity.result.contract.ActivityResultContract<I, O>> b;

    public b_2(@NotNull a_2<I> launcherHolder, @NotNull State<? extends androidx.activity.result.contract.ActivityResultContract<I, O>> state) {
        this.a = launcherHolder;
        // The cast only changes the generic type; the same State object is kept and read later.
        this.b = (State<androidx.activity.result.contract.ActivityResultContract<I, O>>) (State) state;
    }

    @Override
    public void launch(I i, @Nullable ActivityOptionsCompat activityOptionsCompat) {
        // Throws IllegalStateException from the holder if no launcher has been set on it yet.
        this.a.a(i, activityOptionsCompat);
    }

    @NotNull
    @Override
    public androidx.activity.result.contract.ActivityResultContract<I, ?> getContract() {
        return this.b.getValue();
    }

    @Override
    public void unregister() {
        throw new UnsupportedOperationException("Registration is automatically handled by rememberLauncherForActivityResult".toString());
    }
}
