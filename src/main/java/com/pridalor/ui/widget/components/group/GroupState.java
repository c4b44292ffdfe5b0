/*
 * Two-valued state held as singletons; the private constructor means only the nested Collapsed and
 * Expanded can extend it, so identity comparison is enough.
 */
package com.pridalor.ui.widget.components.group;

public abstract class GroupState {

    private GroupState() {
    }

    public static final class Collapsed extends GroupState {

        public static final Collapsed INSTANCE = new Collapsed();

        private Collapsed() {
        }
    }

    public static final class Expanded extends GroupState {

        public static final Expanded INSTANCE = new Expanded();

        private Expanded() {
        }
    }
}
