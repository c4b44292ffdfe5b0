/*
 * Parcelable tab descriptor for a tabbed fragment: it carries a label, an attendees scope and a
 * counter. When the tab's fragment is needed, it builds an InviteAttendeesSheet for the scope.
 * writeToParcel writes the title, then the scope, then the counter, and Creator reads them back in
 * that order so tabs can be saved and restored. equals and hashCode cover all three fields.
 */
package co.pridalor.android.features.createinvite.people.attendees;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.pridalor.core.model.event.attendees.AttendeesScope;
import com.pridalor.ui.lists.TabsFragment;

import kotlin.jvm.internal.Intrinsics;

final class AttendeesTab extends TabsFragment.TabHolder {
    public static final Parcelable.Creator<AttendeesTab> CREATOR = new Creator();
    private final CharSequence tabTitle;
    private final AttendeesScope scope;
    private final int counter;

    public static final class Creator implements Parcelable.Creator<AttendeesTab> {
        @Override
        public final AttendeesTab createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new AttendeesTab(
                    TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                    (AttendeesScope) parcel.readParcelable(AttendeesTab.class.getClassLoader()),
                    parcel.readInt()
            );
        }

        @Override
        public final AttendeesTab[] newArray(int size) {
            return new AttendeesTab[size];
        }
    }

    public AttendeesTab(CharSequence tabTitle, AttendeesScope scope, int counter) {
        Intrinsics.checkNotNullParameter(tabTitle, "tabTitle");
        Intrinsics.checkNotNullParameter(scope, "scope");
        this.tabTitle = tabTitle;
        this.scope = scope;
        this.counter = counter;
    }

    @Override
    public Fragment createFragment(Bundle bundle) {
        // Ignores the bundle argument. The sheet receives only the scope, so the title and counter
        // do not reach the fragment.
        return InviteAttendeesSheet.Companion.newInstance(this.scope);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AttendeesTab)) {
            return false;
        }
        AttendeesTab attendeesTab = (AttendeesTab) other;
        return Intrinsics.areEqual(this.tabTitle, attendeesTab.tabTitle) && Intrinsics.areEqual(this.scope, attendeesTab.scope) && this.counter == attendeesTab.counter;
    }

    public final int getCounter() {
        return this.counter;
    }

    @Override
    public CharSequence getLabel() {
        return this.tabTitle;
    }

    public final AttendeesScope getScope() {
        return this.scope;
    }

    @Override
    public int hashCode() {
        // Combines the same three fields equals compares, using the usual multiply-by-31 scheme.
        return (((this.tabTitle.hashCode() * 31) + this.scope.hashCode()) * 31) + this.counter;
    }

    public String toString() {
        return "AttendeesTab(tabTitle=" + ((Object) this.tabTitle) + ", scope=" + this.scope + ", counter=" + this.counter + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        TextUtils.writeToParcel(this.tabTitle, out, flags);
        out.writeParcelable(this.scope, flags);
        out.writeInt(this.counter);
    }
}
