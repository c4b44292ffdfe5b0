package extensions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.FlowExtKt;
import androidx.lifecycle.Lifecycle;

import kotlinx.coroutines.flow.Flow;

import kotlin.jvm.internal.Intrinsics;

public final class FlowLifecycleExtensionsKt {
  public static final <T> Flow<T> rememberFlowWithLifecycle(Flow<? extends T> $this$rememberFlowWithLifecycle, Lifecycle lifecycle, Lifecycle.State minActiveState, Composer $composer,
      int $changed, int $default) {
    Intrinsics.checkNotNullParameter($this$rememberFlowWithLifecycle, "flow");
    $composer.startReplaceableGroup(-304166781);
    // Bit 2 of $default means lifecycle was omitted, so the caller's composition lifecycle is
    // used. Bit 4 means minActiveState defaults to STARTED.
    if ((($default & 2) != 0)) {
        lifecycle = $composer.consume(AndroidCompositionLocals_androidKt.i()).getLifecycle();
    }
    if ((($default & 4) != 0)) {
        minActiveState = Lifecycle.State.STARTED;
    }
    if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(-304166781, $changed, -1, "co.pridalor.ui.compose.extensions.rememberFlowWithLifecycle (Lifecycle.kt:10)");
    }
    $composer.startReplaceableGroup(511388516);
    // Only a change of flow or lifecycle rebuilds the wrapped flow. A new minActiveState alone
    // keeps the cached one.
    boolean changed = $composer.changed($this$rememberFlowWithLifecycle) | $composer.changed(lifecycle);
    Object value = $composer.x();
    if (changed || value == Composer.a.a()) {
        value = FlowExtKt.flowWithLifecycle($this$rememberFlowWithLifecycle, lifecycle, minActiveState);
        $composer.updateRememberedValue(value);
    }
    $composer.endReplaceableGroup();
    Flow flowWithLifecycle = (Flow) value;
    if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
    }
    $composer.endReplaceableGroup();
    return flowWithLifecycle;
  }
}
