package welnovel.di2;

import e30.e_2;
import tooltip.TooltipController;

public final class TooltipWrapperFactory implements e_2<TooltipController> {
    public static TooltipController provideTooltipWrapper(WelnovelUiModule module) {
        // Delegates to the module, so each call yields a new wrapper.
        return e30.g_2.e(module.provideTooltipWrapper());
    }
}
