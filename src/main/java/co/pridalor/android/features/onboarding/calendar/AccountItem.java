/*
 * Holds one Google account row for the calendar list and whether that account must be re-synced.
 * Equality and hashing cover both values, so two items differ when only the re-sync flag changes.
 */
package co.pridalor.android.features.onboarding.calendar;

import com.pridalor.core.model.user.current.GoogleAccount;

import kotlin.jvm.internal.Intrinsics;

public final class AccountItem extends CalendarListItem {
    private final GoogleAccount account;
    private final boolean needReSync;

    public AccountItem(GoogleAccount account, boolean needReSync) {
        // The marker argument is ignored; passing null just reaches the base class's private
        // constructor.
        super(null);
        this.account = account;
        this.needReSync = needReSync;
    }

    public final GoogleAccount getAccount() {
        return this.account;
    }

    public final boolean getNeedReSync() {
        return this.needReSync;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AccountItem)) {
            return false;
        }
        AccountItem other = (AccountItem) o;
        if (!Intrinsics.areEqual(this.account, other.account)) {
            return false;
        }
        return this.needReSync == other.needReSync;
    }

    @Override
    public int hashCode() {
        // Combines the account hash with 1 for a re-sync or 0 otherwise. For example, account hash
        // 10 with needReSync true gives 10*31+1 = 311.
        int result = this.account.hashCode();
        boolean reSync = this.needReSync;
        int i = reSync ? 1 : 0;
        if (reSync) {
            i = 1;
        }
        return (result * 31) + i;
    }

    @Override
    public String toString() {
        return "Account(account=" + this.account + ", needReSync=" + this.needReSync + ")";
    }
}
