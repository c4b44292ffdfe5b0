/*
 * Defines the common base of the calendar list's row types and a factory that turns the current
 * user into ordered rows. buildItems reads the user's Google accounts, re-auth entries and
 * subscriptions. It emits a header followed by account and calendar rows, and outside startup it
 * adds a subscription section.
 */
package co.pridalor.android.features.onboarding.calendar;

import android.content.Context;

import co.pridalor.android.R;

import com.pridalor.core.model.people.IRLUser;
import com.pridalor.core.model.user.current.CurrentUser;
import com.pridalor.core.model.user.current.GoogleAccount;
import com.pridalor.core.model.user.current.IRLUserCalendar;
import com.pridalor.core.model.user.current.IRLUserReAuth;

import app.ui.items.SubscribeAccountsItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class CalendarListItem {
    public static final CalendarItemFactory factory;

    /**
     * Subclasses get in only through the marker constructor, whose argument is ignored.
     */
    private CalendarListItem() {
    }

    public CalendarListItem(DefaultConstructorMarker marker) {
        this();
    }

    public static final class CalendarItemFactory {
        private CalendarItemFactory() {
        }

        public CalendarItemFactory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Example: two accounts with three and one calendars at startup give 1 header + 2 account
         * rows + 4 calendar rows = 7 items. Outside startup with two subscriptions, a second
         * header, 2 subscription rows and 1 prompt make 11.
         */
        public final ArrayList<CalendarListItem> buildItems(Context context, CurrentUser currentUser, boolean isStartup) {
            ArrayList<CalendarListItem> items = new ArrayList<>();
            String string = context.getString(R.string.synced_calendars);
            items.add(new HeaderItem(string));
            List<GoogleAccount> googleAccounts = currentUser.getGoogleAccounts();
            // No accounts yields a single empty placeholder after the header and no calendar rows.
            if (googleAccounts.isEmpty()) {
                items.add(new EmptyCalendarItem(null, 1, null));
            } else {
                for (GoogleAccount account : googleAccounts) {
                    // An account needs a re-sync when a re-auth entry exists for its e-mail.
                    IRLUserReAuth matchingReAuth = null;
                    // Only the first re-auth with an equal e-mail is kept, since only whether one
                    // exists is used.
                    for (IRLUserReAuth userReAuth : currentUser.getReAuths()) {
                        if (Intrinsics.areEqual(userReAuth.getEmail(), account.getIrlGoogleAccount().getEmail())) {
                            matchingReAuth = userReAuth;
                            break;
                        }
                    }
                    items.add(new AccountItem(account, matchingReAuth != null));
                    // Each account's calendars follow its own account row, so they stay grouped
                    // under it.
                    for (IRLUserCalendar calendar : account.getUserCalendars()) {
                        items.add(new CalendarItem(calendar));
                    }
                }
            }
            // The subscription section and its prompt are left out during startup.
            if (!isStartup) {
                String string2 = context.getString(R.string.accounts_subscribed);
                items.add(new HeaderItem(string2));
                for (IRLUser user : currentUser.getSubscriptions()) {
                    items.add(new SubscribeItem(user));
                }
                SubscribeAccountsItem subscribeAccountsItem = new SubscribeAccountsItem(false);
                items.add(new SubscribePromptItem(subscribeAccountsItem));
            }
            return items;
        }
    }

    static {
        CalendarItemFactory calendarItemFactory = new CalendarItemFactory(null);
        factory = calendarItemFactory;
    }
}
