/*
 * Helpers for event, plan and invite data. toUserIds turns a list of selected items into distinct
 * ids. formatIrlEventTime builds a display string for an event's date and time from string
 * resources, and formatEventTime applies it to the event's IRL part. The remaining methods check
 * whether a given user id is the creator of an event, explore event or plan.
 */
package app.chat;

import android.content.Context;
import android.util.ArraySet;

import com.pridalor.core.helpers.DateBaseHelper;
import com.pridalor.core.model.event.Event;
import com.pridalor.core.model.event.ExploreEvent;
import com.pridalor.core.model.event.IRLEvent;
import com.pridalor.core.model.event.Plan;
import com.pridalor.core.model.items.FriendItem;
import com.pridalor.core.model.items.GroupItem;
import com.pridalor.core.model.people.IRLUser;
import com.pridalor.core.model.user.Friend;
import com.pridalor.core.model.user.User;

import app.friends2.FriendDataToInvite;

import app.social.DataItem;

import app.res.ResourceIds;

import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class EventExtensionsKt {
    /**
     * Ids go into an ArraySet, so duplicates appear once. The result's order comes from the set
     * and may differ from the input order.
     */
    public static final List<Long> toUserIds(List<? extends DataItem> list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        ArraySet arraySet = new ArraySet<>();
        for (DataItem item : list) {
            // Items that are neither FriendItem nor GroupItem add nothing.
            if (item instanceof FriendItem) {
                arraySet.add(((FriendItem) item).getFriend().getId());
            } else if (item instanceof GroupItem) {
                GroupItem groupItem = (GroupItem) item;
                // In multiple-select mode the id taken is that of the friend behind the group
                // item; when that source is null, the item is skipped. Otherwise the group item's
                // own id is used.
                if (groupItem.isMultipleSelect()) {
                    FriendDataToInvite friendSource = groupItem.getFriendSource();
                    if (friendSource != null) {
                        arraySet.add(friendSource.getFriend().getId());
                    }
                } else {
                    arraySet.add(groupItem.getId());
                }
            }
        }
        return kotlin.collections.CollectionsKt.toList(arraySet);
    }

    public static final String formatEventTime(Event event, Context context) {
        Intrinsics.checkNotNullParameter(event, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        return formatIrlEventTime(event.getIrlEvent(), context);
    }

    /**
     * The string is chosen from the event's date, its optional end date and whether a start time
     * is set.
     */
    public static final String formatIrlEventTime(IRLEvent event, Context context) {
        String resolved;
        Intrinsics.checkNotNullParameter(event, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        Date date = event.getDate();
        // An event without a date is shown as the "soon" string.
        if (date == null) {
            String string = context.getString(ResourceIds.soon);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.soon)");
            return string;
        }
        Date endDate = event.getEndDate();
        // All-day events end at midnight, so the last day shown is the day before.
        Date lastDate = endDate != null ? (event.getStartTimeSet() || DateBaseHelper.isSameDay(date, event.getEndDate())) ? endDate : DateBaseHelper.addDays(endDate, -1) : null;
        DateBaseHelper dateBaseHelper = DateBaseHelper.INSTANCE;
        String startDateStr = dateBaseHelper.feedDateLabel(context, date);
        // With no end date, the range collapses to the start day.
        if (lastDate == null) {
            lastDate = date;
        }
        String endDateStr = dateBaseHelper.feedDateLabel(context, lastDate);
        String timeStr = null;
        if (event.getStartTimeSet()) {
            timeStr = DateExtensionsKt.formatRelative(date, true, context);
        }
        // The labels are compared rather than the dates, so two days with the same label count as
        // one. For a single day without a time, the result is just the start label.
        if (Intrinsics.areEqual(startDateStr, endDateStr)) {
            if (timeStr != null && (resolved = context.getString(ResourceIds.eventDateWithTime, startDateStr, timeStr)) != null) {
                endDateStr = resolved;
            }
        } else if (timeStr != null) {
            resolved = context.getString(ResourceIds.eventDateRangeWithTime, startDateStr, endDateStr, timeStr);
            if (resolved != null) {
                endDateStr = resolved;
            } else {
                endDateStr = context.getString(ResourceIds.eventDateRange, startDateStr, endDateStr);
            }
        } else {
            endDateStr = context.getString(ResourceIds.eventDateRange, startDateStr, endDateStr);
        }
        Intrinsics.checkNotNullExpressionValue(endDateStr, "if (startDateStr == endD\u2026)\n            }\n        }");
        return endDateStr;
    }

    /**
     * Equal Long ids count as a match. A missing creator, IRL user or id matches only a null
     * userId.
     */
    public static final boolean isEventCreatedBy(Event event, Long userId) {
        Intrinsics.checkNotNullParameter(event, "<this>");
        User creator = event.getCreator();
        IRLUser irlUser = creator != null ? creator.getIrlUser() : null;
        Long creatorId = irlUser != null ? irlUser.getId() : null;
        return creatorId == null ? userId == null : creatorId.equals(userId);
    }

    public static final boolean isExploreEventCreatedBy(ExploreEvent exploreEvent, Long userId) {
        Intrinsics.checkNotNullParameter(exploreEvent, "<this>");
        User creator = exploreEvent.getCreator();
        IRLUser irlUser = creator != null ? creator.getIrlUser() : null;
        Long creatorId = irlUser != null ? irlUser.getId() : null;
        return creatorId == null ? userId == null : creatorId.equals(userId);
    }

    /**
     * A null userId or a missing creator always gives false.
     */
    public static final boolean isPlanFromFriend(Plan plan, Long userId) {
        Intrinsics.checkNotNullParameter(plan, "<this>");
        if (userId != null) {
            Friend creator = plan.getCreator();
            if (Intrinsics.areEqual(creator != null ? Long.valueOf(creator.getId()) : null, userId)) {
                return true;
            }
        }
        return false;
    }
}
