package co.pridalor.android.permission.ui.permissionsheet;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.Composer;

/**
 * Value holder pairing a tab title with its composable content.
 */
final class TabRowItem {
    private final String title;
    private final Function2<Composer, Integer, Unit> screen;

    public TabRowItem(String title, Function2<? super Composer, ? super Integer, Unit> screen) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(screen, "screen");
        this.title = title;
        // The unchecked cast holds, because a function accepting supertypes of Composer and
        // Integer also accepts Composer and Integer.
        this.screen = (Function2<Composer, Integer, Unit>) screen;
    }

    public final Function2<Composer, Integer, Unit> getScreen() {
        return screen;
    }

    public final String getTitle() {
        return title;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TabRowItem)) {
            return false;
        } else {
            TabRowItem that = (TabRowItem) other;
            if (!Intrinsics.areEqual(this.title, that.title)) {
                return false;
            } else {
                // Screens compare with the function object's equals, so equal titles with separate
                // lambda instances are normally unequal.
                return Intrinsics.areEqual(this.screen, that.screen);
            }
        }
    }

    @Override
    public int hashCode() {
        // Both fields are non-null by the constructor checks, so no null guard is needed.
        return this.title.hashCode() * 31 + this.screen.hashCode();
    }

    @Override
    public String toString() {
        return "TabRowItem(title=" + this.title + ", screen=" + this.screen + ")";
    }
}
