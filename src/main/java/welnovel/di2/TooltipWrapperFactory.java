/*
 * Static Dagger provision helper that takes the tooltip controller from WelnovelUiModule and
 * throws if the result is null.
 */
package welnovel.di2;

import dagger.internal.Factory;
import tooltip.TooltipController;

public final class TooltipWrapperFactory {
    public static TooltipController provideTooltipWrapper(WelnovelUiModule module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideTooltipWrapper());
    }
}
