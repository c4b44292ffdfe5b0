/*
 * Adapts a one-argument Kotlin function to a lifecycle Observer: onChanged passes each value
 * straight to the function.
 */
package co.pridalor.android.features.createinvite;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class FunctionObserver implements Observer, FunctionAdapter {
  private final Function1 function;

  FunctionObserver(Function1 function) {
    Intrinsics.checkNotNullParameter(function, "function");
    this.function = function;
  }

  @Override
  public final Function<?> getFunctionDelegate() {
    return this.function;
  }

  /**
   * Equality and hash follow the wrapped function, so two wrappers of the same function are equal,
   * which lets observer lookups and removals match a freshly built wrapper.
   */
  public final boolean equals(Object obj) {
    return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
  }

  public final int hashCode() {
    return getFunctionDelegate().hashCode();
  }

  @Override // androidx.lifecycle.Observer
  public final void onChanged(Object obj) {
    this.function.invoke(obj);
  }
}
