/*
 * Builds the key/value maps sent as request parameters for invite and event calls, from a single
 * shared instance. buildEventParams compares the edited values with the existing event, when one
 * is given, and adds mostly changed fields. When no event is given it also adds creation-only
 * fields, taking recurrence from buildRecurringParams. The other builders produce small maps for
 * invitees, friends, recommendations, recurring data and the apply-all flag, and buildInviteParams
 * reuses buildInviteeParams. JSONObject.NULL is used as an explicit value to clear image and
 * location fields.
 */
package app.event.ui;

import android.util.Patterns;

import co.pridalor.android.permission.domain.entities.PermissionsSetting;

import com.google.android.gms.maps.model.LatLng;
import com.pridalor.core.domain.entity.ExploreStatus;
import com.pridalor.core.extensions.StringKt;
import com.pridalor.core.helpers.DateBaseHelper;
import com.pridalor.core.model.InviteDate;
import com.pridalor.core.model.event.Event;
import com.pridalor.core.model.event.IRLEvent;
import com.pridalor.core.model.event.IRLRecurringEvent;
import com.pridalor.core.model.event.InviteLocation;
import com.pridalor.core.model.items.FriendItem;
import com.pridalor.core.model.items.GroupItem;

import app.chat.BooleanExtensionsKt;
import app.chat.DateExtensionsKt;
import app.chat.JsonMaps;

import app.friends2.FriendDataToInvite;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import app.social.DataItem;
import app.social.ExploreStatusKt;
import app.social.TimezoneInfo;

import app.ui.EventHelpersKt;

public final class InviteRequestParams {
    /**
     * Shared instance. buildEventParams and buildInviteParams call their sibling builders through
     * it.
     */
    public static final InviteRequestParams instance = new InviteRequestParams();

    private InviteRequestParams() {
    }

    /**
     * Mutates and returns the given map. A null flag leaves it unchanged, true sets "all" and
     * false sets "this".
     */
    public final HashMap<String, Object> applyRecurringUpdateType(Boolean bool, HashMap<String, Object> params) {
        Intrinsics.checkNotNullParameter(params, "params");
        if (bool != null) {
            if (bool.booleanValue()) {
                params.put("recurring_update_type", "all");
            } else {
                params.put("recurring_update_type", "this");
            }
        }
        return params;
    }

    /**
     * inviteDate, scope, permissionsSetting, exploreStatus and timezoneInfo must be non-null. The
     * other reference arguments may be null, and a null event means a new invite.
     */
    public final HashMap<String, Object> buildEventParams(Event event, String title, IRLRecurringEvent recurringInvite, InviteDate inviteDate, Event.Scope scope, List<String> hashTags, boolean isLiveStream, String imageUrl, boolean requireEventDate, InviteLocation location, String description, String agoraUrl, boolean applyRecurringToAll, PermissionsSetting permissionsSetting, ExploreStatus exploreStatus, TimezoneInfo timezoneInfo) {
        Unit unit2;
        Unit unit3;
        Intrinsics.checkNotNullParameter(inviteDate, "inviteDate");
        Intrinsics.checkNotNullParameter(scope, "scope");
        Intrinsics.checkNotNullParameter(permissionsSetting, "permissionsSetting");
        Intrinsics.checkNotNullParameter(exploreStatus, "exploreStatus");
        Intrinsics.checkNotNullParameter(timezoneInfo, "timezoneInfo");
        // A null event, or an event without an IRL part, leaves irlEvent null, and the whole
        // method then treats the call as a creation.
        IRLEvent irlEvent = event != null ? event.getIrlEvent() : null;
        HashMap<String, Object> hashMap = new HashMap<>();
        if (irlEvent != null) {
            JsonMaps.putIfNotEmpty(hashMap, "invite_id", irlEvent.getEventId());
            // For an existing event the title is added only when it differs from the stored one.
            if (!Intrinsics.areEqual(title, irlEvent.getTitle())) {
                JsonMaps.putIfNotEmpty(hashMap, "title", title);
            }
            unit3 = Unit.INSTANCE;
        } else {
            unit3 = null;
        }
        // No existing event: this is a new invite, so send the creation-only fields.
        if (unit3 == null) {
            if (recurringInvite != null) {
                Map<String, Object> buildRecurringParams = instance.buildRecurringParams(event, recurringInvite, inviteDate);
                if (!buildRecurringParams.isEmpty()) {
                    JsonMaps.putIfNotEmpty(hashMap, "recurring_data", buildRecurringParams);
                }
            }
            JsonMaps.putIfNotEmpty(hashMap, "title", title);
            // Only PERSONAL and PUBLIC add a visibility flag, and any other scope value adds none.
            // is_livestream goes out only for public invites, as 1 or 0.
            switch (scope) {
                case PERSONAL:
                    JsonMaps.putIfNotEmpty(hashMap, "is_private", 1);
                    break;
                case PUBLIC:
                    JsonMaps.putIfNotEmpty(hashMap, "is_public", 1);
                    JsonMaps.putIfNotEmpty(hashMap, "is_livestream", Integer.valueOf(isLiveStream ? 1 : 0));
                    break;
            }
        }
        // Hashtags are added on both create and update, without comparing them with the existing
        // event.
        JsonMaps.putIfNotEmpty(hashMap, "hashtags", hashTags);
        if (!Intrinsics.areEqual(irlEvent != null ? irlEvent.getInviteImageURL() : null, imageUrl)) {
            if (imageUrl != null) {
                if (Patterns.WEB_URL.matcher(imageUrl).matches()) {
                    JsonMaps.putIfNotEmpty(hashMap, "image", imageUrl);
                }
                unit2 = Unit.INSTANCE;
            } else {
                unit2 = null;
            }
            if (unit2 == null) {
                JsonMaps.putIfNotEmpty(hashMap, "image", JSONObject.NULL);
            }
        }
        // With applyRecurringToAll false, no date or time field is added at all.
        if (applyRecurringToAll) {
            if (inviteDate.isStartDateMissing()) {
                // Default timestamps are skipped only when requireEventDate is true and there is
                // no stored date, which includes every new invite. With requireEventDate false
                // they are always sent.
                if (!requireEventDate || (irlEvent != null ? irlEvent.getDate() : null) != null) {
                    JsonMaps.putIfNotEmpty(hashMap, "start_date", DateBaseHelper.getDefaultTimestamp());
                    JsonMaps.putIfNotEmpty(hashMap, "end_date", DateBaseHelper.getDefaultTimestamp());
                }
            } else if (irlEvent == null || !Intrinsics.areEqual(InviteDate.Companion.fromEvent(irlEvent), inviteDate)) {
                // A set time sends start_time as a UTC timestamp, while a date-only start sends
                // start_date instead. The start date must then be non-null, or checkNotNull
                // throws.
                if (inviteDate.getStartTimeSet()) {
                    JsonMaps.putIfNotEmpty(hashMap, "start_time", DateBaseHelper.INSTANCE.formatUtcTimestamp(inviteDate.getStartDate()));
                } else {
                    DateBaseHelper dateBaseHelper = DateBaseHelper.INSTANCE;
                    Date startDate = inviteDate.getStartDate();
                    Intrinsics.checkNotNull(startDate);
                    JsonMaps.putIfNotEmpty(hashMap, "start_date", dateBaseHelper.formatTimestamp(startDate));
                }
                // Same rule for the end: end_time in UTC when a time is set, otherwise end_date,
                // which needs a non-null end date.
                if (inviteDate.getEndTimeSet()) {
                    JsonMaps.putIfNotEmpty(hashMap, "end_time", DateBaseHelper.INSTANCE.formatUtcTimestamp(inviteDate.getEndDate()));
                } else {
                    DateBaseHelper dateBaseHelper2 = DateBaseHelper.INSTANCE;
                    Date endDate = inviteDate.getEndDate();
                    Intrinsics.checkNotNull(endDate);
                    JsonMaps.putIfNotEmpty(hashMap, "end_date", dateBaseHelper2.formatTimestamp(endDate));
                }
            }
        }
        // Location is sent only when it changed. Null parts of a new location go out as explicit
        // JSON nulls, and a cleared location sends location_name as JSONObject.NULL.
        if (!Intrinsics.areEqual(location, event != null ? EventHelpersKt.toInviteLocation(event) : null) && location != null) {
            JsonMaps.putIfNotEmpty(hashMap, "location_name", location.getLocationName());
            Object address = location.getAddress();
            JsonMaps.putIfNotEmpty(hashMap, "address", address == null ? JSONObject.NULL : address);
            Object latitude = location.getLatitude();
            JsonMaps.putIfNotEmpty(hashMap, "latitude", latitude == null ? JSONObject.NULL : latitude);
            Object longitude = location.getLongitude();
            JsonMaps.putIfNotEmpty(hashMap, "longitude", longitude == null ? JSONObject.NULL : longitude);
            Object city = location.getCity();
            JsonMaps.putIfNotEmpty(hashMap, "city", city == null ? JSONObject.NULL : city);
            Object state = location.getState();
            JsonMaps.putIfNotEmpty(hashMap, "state", state == null ? JSONObject.NULL : state);
            Object postalCode = location.getPostalCode();
            JsonMaps.putIfNotEmpty(hashMap, "postal_code", postalCode == null ? JSONObject.NULL : postalCode);
        }
        if (location == null && event != null && EventHelpersKt.toInviteLocation(event) != null) {
            JsonMaps.putIfNotEmpty(hashMap, "location_name", JSONObject.NULL);
        }
        // A changed description that is null is sent as "" rather than omitted. A new invite with
        // a null description sends nothing, because null equals null.
        if (!Intrinsics.areEqual(description, irlEvent != null ? irlEvent.getDescription() : null)) {
            hashMap.put("description", description != null ? description : "");
        }
        // The link follows the description rule: sent only when changed, with null sent as "".
        if (!Intrinsics.areEqual(agoraUrl, irlEvent != null ? irlEvent.getLink() : null)) {
            hashMap.put("link", agoraUrl != null ? agoraUrl : "");
        }
        // Timezone, permission entries and explore_status are added on every call. Because they
        // are added last, permission keys and explore_status replace any earlier entry with the
        // same key.
        JsonMaps.putIfNotEmpty(hashMap, "timezone", timezoneInfo.getId());
        hashMap.putAll(permissionsSetting.toMap());
        hashMap.put("explore_status", ExploreStatusKt.toWireName(exploreStatus));
        return hashMap;
    }

    /**
     * object_data holds frequency, by_day and, only when the recurrence has an end date, end_date.
     * recurring_update_type is "new" when the event has no recurring event, including a null
     * event, and "all" otherwise.
     */
    public final Map<String, Object> buildRecurringParams(Event event, IRLRecurringEvent recurringInvite, InviteDate inviteDate) {
        Intrinsics.checkNotNullParameter(recurringInvite, "recurringInvite");
        Intrinsics.checkNotNullParameter(inviteDate, "inviteDate");
        Map<String, Object> hashMap = new HashMap<>(6);
        Map<String, Object> hashMap2 = new HashMap<>(3);
        hashMap2.put("frequency", recurringInvite.getFrequency());
        hashMap2.put("by_day", recurringInvite.getByDay());
        Date endDate = recurringInvite.getEndDate();
        if (endDate != null) {
            hashMap2.put("end_date", DateBaseHelper.INSTANCE.formatTimestamp(endDate));
        }
        hashMap.put("object_data", hashMap2);
        if ((event != null ? event.getRecurringEvent() : null) == null) {
            hashMap.put("recurring_update_type", "new");
        } else {
            hashMap.put("recurring_update_type", "all");
        }
        // As in buildEventParams, a set time uses the UTC formatter and a date-only value uses
        // formatTimestamp. A date-only start or end must be non-null, or checkNotNull throws.
        if (inviteDate.getStartTimeSet()) {
            hashMap.put("first_event_start_date", DateBaseHelper.INSTANCE.formatUtcTimestamp(inviteDate.getStartDate()));
        } else {
            DateBaseHelper dateBaseHelper = DateBaseHelper.INSTANCE;
            Date startDate = inviteDate.getStartDate();
            Intrinsics.checkNotNull(startDate);
            hashMap.put("first_event_start_date", dateBaseHelper.formatTimestamp(startDate));
        }
        if (inviteDate.getEndTimeSet()) {
            hashMap.put("first_event_end_date", DateBaseHelper.INSTANCE.formatUtcTimestamp(inviteDate.getEndDate()));
        } else {
            DateBaseHelper dateBaseHelper2 = DateBaseHelper.INSTANCE;
            Date endDate2 = inviteDate.getEndDate();
            Intrinsics.checkNotNull(endDate2);
            hashMap.put("first_event_end_date", dateBaseHelper2.formatTimestamp(endDate2));
        }
        hashMap.put("start_time_set", BooleanExtensionsKt.toInt(inviteDate.getStartTimeSet()));
        hashMap.put("end_time_set", BooleanExtensionsKt.toInt(inviteDate.getEndTimeSet()));
        return hashMap;
    }

    /**
     * Always holds invite_id and recurring_update_type, which is "all" or "this". The invited and
     * group_ids keys appear only when buildInviteeParams found entries of that kind.
     */
    public final Map<String, Object> buildInviteParams(long inviteId, List<? extends DataItem> invited, boolean applyRecurringToAll) {
        Intrinsics.checkNotNullParameter(invited, "invited");
        Map<String, Object> hashMapOf = MapsKt.hashMapOf(TuplesKt.to("invite_id", Long.valueOf(inviteId)));
        hashMapOf.putAll(instance.buildInviteeParams(invited));
        if (applyRecurringToAll) {
            hashMapOf.put("recurring_update_type", "all");
        } else {
            hashMapOf.put("recurring_update_type", "this");
        }
        return hashMapOf;
    }

    public final Map<String, Object> buildFriendParams(long inviteId, FriendItem people) {
        Intrinsics.checkNotNullParameter(people, "people");
        Map hashMapOf = MapsKt.hashMapOf(TuplesKt.to("invite_id", Long.valueOf(inviteId)));
        if (people.getFriend().isUser() || people.getFriend().getId() > 0) {
            hashMapOf.put("user_id", Long.valueOf(people.getFriend().getId()));
        } else {
            String displayName = people.displayName();
            if (displayName != null) {
                if (StringKt.isValidEmail(displayName)) {
                    hashMapOf.put("email", displayName);
                } else {
                    hashMapOf.put("phone", displayName);
                }
            }
        }
        return hashMapOf;
    }

    public final Map<String, Object> buildRecommendationParams(LatLng location) {
        // recommendation_type is always "invites", and lat and lon are added only when a location
        // is given.
        Map<String, Object> hashMapOf = MapsKt.hashMapOf(TuplesKt.to("recommendation_type", "invites"));
        if (location != null) {
            hashMapOf.put("lat", Double.valueOf(location.latitude));
            hashMapOf.put("lon", Double.valueOf(location.longitude));
        }
        return hashMapOf;
    }

    public final Map<String, Object> buildRecurringDataParams(long inviteId, Map<String, Object> recurringDataParams) {
        Intrinsics.checkNotNullParameter(recurringDataParams, "recurringDataParams");
        // Nests the caller's recurring map under recurring_data next to the numeric invite_id.
        return MapsKt.mapOf(TuplesKt.to("invite_id", Long.valueOf(inviteId)), TuplesKt.to("recurring_data", recurringDataParams));
    }

    public final Map<String, Object> buildInviteeParams(List<? extends DataItem> invited) {
        Intrinsics.checkNotNullParameter(invited, "invited");
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        // FriendItems go to invited. Multi-select GroupItems add their friend source to invited,
        // or nothing when it is null. Other groups add their id to group_ids, and any other
        // DataItem type is ignored. So [friend, group 7] gives invited with one entry and
        // group_ids [7].
        for (DataItem dataItem : invited) {
            if (dataItem instanceof FriendItem) {
                arrayList.add(((FriendItem) dataItem).getFriend().toInviteParams(false));
            } else if (dataItem instanceof GroupItem) {
                GroupItem groupItem = (GroupItem) dataItem;
                if (groupItem.isMultipleSelect()) {
                    FriendDataToInvite friendSource = groupItem.getFriendSource();
                    if (friendSource != null) {
                        arrayList.add(friendSource.toInviteParams(false));
                    }
                } else {
                    arrayList2.add(Long.valueOf(groupItem.getId()));
                }
            }
        }
        // Empty lists are left out, so an empty input returns an empty map.
        Map<String, Object> hashMap = new HashMap<>(2);
        if (!arrayList.isEmpty()) {
            hashMap.put("invited", arrayList);
        }
        if (!arrayList2.isEmpty()) {
            hashMap.put("group_ids", arrayList2);
        }
        return hashMap;
    }

    public final Map<String, Object> buildApplyAllParams(long inviteId, boolean applyAll) {
        // apply_all_recurring is sent as a Boolean, not as the "all"/"this" strings used by the
        // other builders.
        Map<String, Object> mapOf = MapsKt.mapOf(TuplesKt.to("apply_all_recurring", Boolean.valueOf(applyAll)), TuplesKt.to("invite_id", Long.valueOf(inviteId)));
        return mapOf;
    }
}
