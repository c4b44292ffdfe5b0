/*
 * Extension-style helpers that turn event and plan models into display text and invite locations,
 * using Android string resources from the passed Context. The functions are independent of each
 * other. Scope values map to resource strings; dates are formatted through DateBaseHelper,
 * DateExtensionsKt and InviteUtils; chat permission combines the event's chat-disabled flag with a
 * creator check.
 */
package app.ui;

import android.content.Context;

import com.pridalor.core.helpers.DateBaseHelper;
import com.pridalor.core.model.event.Event;
import com.pridalor.core.model.event.IRLEvent;
import com.pridalor.core.model.event.InviteLocation;
import com.pridalor.core.model.event.Plan;
import com.pridalor.core.model.event.suggested.IRLSuggestedEvent;
import com.pridalor.core.model.event.suggested.SuggestedEvent;
import com.pridalor.ui.helper.InviteUtils;

import app.chat.DateExtensionsKt;
import app.chat.EventExtensionsKt;

import java.util.Date;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import co.pridalor.android.R;

public final class EventHelpersKt {
    public static final String getScopeTitle(Event.Scope receiver, Context context) {
        String string;
        // The Intrinsics checks throw at once if the scope or the context is null.
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        switch (receiver) {
            case PERSONAL:
                string = context.getString(R.string.personal_plan_description);
                break;
            case PUBLIC:
                string = context.getString(R.string.public_plan_description);
                break;
            // Any scope other than PERSONAL and PUBLIC throws, so a new scope value needs a case
            // here and in getScopeDescription.
            default:
                throw new NoWhenBranchMatchedException();
        }
        Intrinsics.checkNotNullExpressionValue(string, "when (this) {\n    Event.\u2026ublic_plan_description)\n}");
        return string;
    }

    public static final String getInviteText(Event receiver, Context context, boolean showRecurring) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        // All dates and time-set flags come from the IRL part of the event; recurrence is passed
        // only when showRecurring is true, and null otherwise.
        return InviteUtils.INSTANCE.formatDateRange(context, receiver.getIrlEvent().getDate(), receiver.getIrlEvent().getEndDate(), receiver.getIrlEvent().getStartTimeSet(), receiver.getIrlEvent().getEndTimeSet(), showRecurring ? receiver.getRecurringEvent() : null, true);
    }

    public static final InviteLocation toInviteLocation(Event receiver) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        IRLEvent irlEvent = receiver.getIrlEvent();
        String locationName = irlEvent.getLocationName();
        // Without a location name there is no invite location at all, even when coordinates or an
        // address exist.
        if (locationName == null) {
            return null;
        }
        // The event id is boxed into the nullable id field, while address, coordinates, city,
        // state and postal code are copied as they are.
        return new InviteLocation(Long.valueOf(irlEvent.getEventId()), locationName, irlEvent.getLocationAddress(), irlEvent.getLocationLatitude(), irlEvent.getLocationLongitude(), irlEvent.getCity(), irlEvent.getState(), irlEvent.getPostalCode(), null, 256, null);
    }

    public static final InviteLocation toSuggestedInviteLocation(SuggestedEvent receiver) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        IRLSuggestedEvent irlSuggestedEvent = receiver.getIrlSuggestedEvent();
        String locationName = irlSuggestedEvent.getLocationName();
        if (locationName == null) {
            return null;
        }
        // Only the name and coordinates are filled from a suggested event; id, address, city,
        // state and postal code stay null.
        return new InviteLocation(null, locationName, null, irlSuggestedEvent.getLatitude(), irlSuggestedEvent.getLongitude(), null, null, null, null, 256, null);
    }

    public static final String getScopeDescription(Event.Scope receiver, Context context) {
        String string;
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        switch (receiver) {
            case PERSONAL:
                // These are the short scope labels, unlike the longer description strings that
                // getScopeTitle chooses.
                string = context.getString(R.string.personal_str);
                break;
            case PUBLIC:
                string = context.getString(R.string.public_str);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        Intrinsics.checkNotNullExpressionValue(string, "when (this) {\n    Event.\u2026ng(R.string.public_str)\n}");
        return string;
    }

    public static final String getPlanTimeText(Plan receiver, Context context) {
        String feedDateLabel;
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        Date d = receiver.getDate();
        // The label is built in steps. A one-day plan with a start time gives the feed date label,
        // a comma and the relative time. Without a start time, the all_day string follows the
        // comma instead. When the end date falls on another day, only the date label is shown.
        if (d != null) {
            feedDateLabel = DateBaseHelper.INSTANCE.feedDateLabel(context, d);
            if (receiver.getEndDate() == null || DateBaseHelper.isSameDay(d, receiver.getEndDate())) {
                String str = null;
                if (receiver.getStartTimeSet()) {
                    str = DateExtensionsKt.formatRelative(d, true, context);
                } else {
                    String string = context.getString(R.string.all_day);
                    Intrinsics.checkNotNullExpressionValue(string, "{\n                contex…ng.all_day)\n            }");
                    str = string;
                }
                if (str != null) {
                    String str2 = feedDateLabel + ", " + str;
                    if (str2 != null) {
                        feedDateLabel = str2;
                    }
                }
            }
        } else {
            // A plan with no date falls through to the soon string below.
            feedDateLabel = null;
        }
        if (feedDateLabel == null) {
            feedDateLabel = context.getString(R.string.soon);
            Intrinsics.checkNotNullExpressionValue(feedDateLabel, "context.getString(R.string.soon)");
        }
        return feedDateLabel;
    }

    public static final boolean isChatAllowed(Event receiver, long userId) {
        // False for a null event. Otherwise chat is allowed unless disabled, and the creator, as
        // judged by isEventCreatedBy with userId, may chat even when it is disabled.
        return receiver != null && (!receiver.getIrlEvent().isChatDisable() || EventExtensionsKt.isEventCreatedBy(receiver, userId));
    }
}
