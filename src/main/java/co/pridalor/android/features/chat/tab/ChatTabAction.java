/*
 * A closed set of chat tab actions: three singletons with no data, and SelectTab, which carries a
 * non-null tab type. Subclasses reach the private constructor through the DefaultConstructorMarker
 * overload by passing null.
 */
package co.pridalor.android.features.chat.tab;

import co.pridalor.android.features.chat.tab.model.ChatTabType;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ChatTabAction {

    public static final class Loading extends ChatTabAction {
        public static final Loading INSTANCE = new Loading();

        private Loading() {
            super(null);
        }
    }

    public static final class Idle extends ChatTabAction {
        public static final Idle INSTANCE = new Idle();

        private Idle() {
            super(null);
        }
    }

    public static final class SelectTab extends ChatTabAction {
        private final ChatTabType tab;

        public final ChatTabType getTab() {
            return tab;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }

            if (!(o instanceof SelectTab)) {
                return false;
            }

            final SelectTab selectTab = (SelectTab) o;

            // The tab is compared by reference. hashCode also uses only the tab, so two SelectTab
            // values holding the same tab are equal and hash alike.
            if (tab != selectTab.tab) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            int hash = 0;
            hash = 31 * hash + tab.hashCode();
            return hash;
        }

        @Override
        public String toString() {
            return "SelectTab(" +
                    "tab=" + tab +
                    ")";
        }

        public SelectTab(ChatTabType tab) {
            super(null);
            // A null tab throws here, so equals and hashCode never see a null tab.
            Intrinsics.checkNotNullParameter(tab, "tab");

            this.tab = tab;
        }
    }

    public static final class Dismiss extends ChatTabAction {
        public static final Dismiss INSTANCE = new Dismiss();

        private Dismiss() {
            super(null);
        }
    }

    private ChatTabAction() {
    }

    public ChatTabAction(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
