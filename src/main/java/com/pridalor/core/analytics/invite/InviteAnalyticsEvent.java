/*
 * Defines an analytics event named "Invite Non User Native" that carries an invite source and an
 * optional invited user id, both sent only as extra properties while the regular properties stay
 * empty. Equality, hashing and toString cover exactly those two fields.
 */
package com.pridalor.core.analytics.invite;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import tracking.AnalyticsEvent;

import kotlin.TuplesKt;

public final class InviteAnalyticsEvent extends AnalyticsEvent {
    private final InviteSource inviteSource;
    private final Long invitedUserId;

    public InviteAnalyticsEvent(InviteSource inviteSource, Long invitedUserId) {
        super("Invite Non User Native", true);
        this.inviteSource = inviteSource;
        this.invitedUserId = invitedUserId;
    }

    @Override
    public Map<String, Object> getExtraProperties() {
        Pair[] pairs = new Pair[2];
        // inviteSource must be non-null here and in hashCode, or the call throws
        // NullPointerException.
        pairs[0] = TuplesKt.to("source", inviteSource.getValue());
        // An unknown invited user is reported as -1.
        pairs[1] = TuplesKt.to("invited_user_id", invitedUserId != null ? invitedUserId.longValue() : -1L);
        return MapsKt.mapOf(pairs);
    }

    @Override
    public Map<String, Object> getProperties() {
        // A new empty map is built on every call, so one caller's changes never reach another.
        return new LinkedHashMap<>();
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof InviteAnalyticsEvent)) {
            return false;
        }
        InviteAnalyticsEvent event = (InviteAnalyticsEvent) object;
        // Enum constants are singletons, so reference comparison is enough.
        if (inviteSource != event.inviteSource) {
            return false;
        }
        return Objects.equals(invitedUserId, event.invitedUserId);
    }

    @Override
    public int hashCode() {
        // This matches equals by using the same two fields, with a null id adding 0. For example,
        // a source hash of h and an id of 5 give 31*h + 5.
        int result = inviteSource.hashCode() * 31;
        return result + (invitedUserId == null ? 0 : invitedUserId.hashCode());
    }

    @Override
    public String toString() {
        return "InviteAnalyticsEvent(inviteSource=" + inviteSource + ", invitedUserId=" + invitedUserId + ")";
    }

    public enum InviteSource {
        PLUS("plus"),
        DISCOVER_PEOPLE("discover_people");

        private final String value;

        InviteSource(String value) {
            this.value = value;
        }

        public final String getValue() {
            return value;
        }
    }
}
