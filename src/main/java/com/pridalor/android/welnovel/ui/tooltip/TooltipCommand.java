/*
 * Two commands for a tooltip, show and hide, each a single shared INSTANCE with a private
 * constructor, so receivers tell them apart by instanceof or identity.
 */
package com.pridalor.android.welnovel.ui.tooltip;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class TooltipCommand {
    private TooltipCommand() {
    }

    public TooltipCommand(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Show extends TooltipCommand {
        public static final Show INSTANCE = new Show();

        private Show() {
            super(null);
        }
    }

    public static final class Hide extends TooltipCommand {
        public static final Hide INSTANCE = new Hide();

        private Hide() {
            super(null);
        }
    }
}
