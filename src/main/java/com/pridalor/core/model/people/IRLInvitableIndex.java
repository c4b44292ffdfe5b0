/*
 * Describes one searchable entry for inviting someone: its position, the kind of thing the invite
 * targets, the target and search keys, and optional references to a user, contact or group being
 * invited. Instances are built either directly or through the mask constructor, which sets chosen
 * optional references to null. They are then compared by value: equals and hashCode cover all
 * seven fields, so two entries that differ only in index are distinct. The nested Companion
 * carries no members of its own.
 */
package com.pridalor.core.model.people;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class IRLInvitableIndex {
    /**
     * Single companion instance; the class holds no other static state.
     */
    public static final IRLInvitableIndex.Companion Companion = new IRLInvitableIndex.Companion(null);
    private final int index;
    private final IRLInvitableIndex.TargetType targetType;
    private final String targetKey;
    private final String searchKey;
    private final String invitableUserKey;
    private final Long invitableContactId;
    private final String invitableGroupKey;

    /**
     * Only the three optional references may be null; targetType, targetKey and searchKey are
     * checked here and throw when null.
     */
    public IRLInvitableIndex(int index, IRLInvitableIndex.TargetType targetType, String targetKey, String searchKey, String invitableUserKey, Long invitableContactId, String invitableGroupKey) {
        Intrinsics.checkNotNullParameter(targetType, "targetType");
        Intrinsics.checkNotNullParameter(targetKey, "targetKey");
        Intrinsics.checkNotNullParameter(searchKey, "searchKey");
        this.index = index;
        this.targetType = targetType;
        this.targetKey = targetKey;
        this.searchKey = searchKey;
        this.invitableUserKey = invitableUserKey;
        this.invitableContactId = invitableContactId;
        this.invitableGroupKey = invitableGroupKey;
    }

    // Default-arguments constructor: bits 16, 32 and 64 of the mask leave the optional keys null
    public IRLInvitableIndex(int index, IRLInvitableIndex.TargetType targetType, String targetKey, String searchKey, String invitableUserKey, Long invitableContactId, String invitableGroupKey, int mask, DefaultConstructorMarker marker) {
        // Example: mask 48 (16 | 32) drops the passed user key and contact id to null but keeps
        // the group key; the marker argument is not used.
        this(index, targetType, targetKey, searchKey,
                (mask & 16) != 0 ? null : invitableUserKey,
                (mask & 32) != 0 ? null : invitableContactId,
                (mask & 64) != 0 ? null : invitableGroupKey);
    }

    public final int getIndex() {
        return this.index;
    }

    public final IRLInvitableIndex.TargetType getTargetType() {
        return this.targetType;
    }

    public final String getTargetKey() {
        return this.targetKey;
    }

    public final String getSearchKey() {
        return this.searchKey;
    }

    public final String getInvitableUserKey() {
        return this.invitableUserKey;
    }

    public final Long getInvitableContactId() {
        return this.invitableContactId;
    }

    public final String getInvitableGroupKey() {
        return this.invitableGroupKey;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof IRLInvitableIndex)) {
            return false;
        } else if (this.index != ((IRLInvitableIndex)other).index) {
            return false;
        } else if (this.targetType != ((IRLInvitableIndex)other).targetType) {
            return false;
        } else if (!Intrinsics.areEqual(this.targetKey, ((IRLInvitableIndex)other).targetKey)) {
            return false;
        } else if (!Intrinsics.areEqual(this.searchKey, ((IRLInvitableIndex)other).searchKey)) {
            return false;
        } else if (!Intrinsics.areEqual(this.invitableUserKey, ((IRLInvitableIndex)other).invitableUserKey)) {
            return false;
        } else if (!Intrinsics.areEqual(this.invitableContactId, ((IRLInvitableIndex)other).invitableContactId)) {
            return false;
        } else {
            return Intrinsics.areEqual(this.invitableGroupKey, ((IRLInvitableIndex)other).invitableGroupKey);
        }
    }

    public int hashCode() {
        // Multiplies the running result by 31 before adding each field. The enum's hashCode is
        // identity-based, so this hash can change between process runs and should not be stored.
        int result = (((this.index * 31 + this.targetType.hashCode()) * 31 + this.targetKey.hashCode()) * 31 + this.searchKey.hashCode()) * 31;
        int fieldHash;
        if (this.invitableUserKey == null) {
            // A null optional reference contributes 0, which matches equals treating two nulls as
            // equal.
            fieldHash = 0;
        } else {
            fieldHash = this.invitableUserKey.hashCode();
        }

        result = (result + fieldHash) * 31;
        if (this.invitableContactId == null) {
            fieldHash = 0;
        } else {
            fieldHash = this.invitableContactId.hashCode();
        }

        result = (result + fieldHash) * 31;
        if (this.invitableGroupKey == null) {
            fieldHash = 0;
        } else {
            fieldHash = this.invitableGroupKey.hashCode();
        }

        return result + fieldHash;
    }

    public String toString() {
        return "IRLInvitableIndex(index=" + this.index + ", targetType=" + this.targetType + ", targetKey=" + this.targetKey + ", searchKey=" + this.searchKey + ", invitableUserKey=" + this.invitableUserKey + ", invitableContactId=" + this.invitableContactId + ", invitableGroupKey=" + this.invitableGroupKey + ")";
    }

    /**
     * Kinds of target an entry can point at; equals compares these by identity.
     */
    public static enum TargetType {
        GROUP,
        EVENT,
        DM,
        SIGN_UP
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
