/*
 * Keeps the latest membership state for each group id and publishes every change as a whole new
 * map through LiveData. Writes are synchronized and start from a private copy, and readers see the
 * map only through getMembershipStates().
 */
package app.groups.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pridalor.core.model.group.MembershipState;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;

public final class MembershipStateStore {
    private final LiveData<Map<Long, MembershipState>> membershipStates;
    private final MutableLiveData<Map<Long, MembershipState>> state = new MutableLiveData<>(MapsKt.emptyMap());
    /**
     * Copy of the last posted map. postValue delivers later on the main thread, so reading the
     * LiveData value here could miss an update that is still pending.
     */
    private Map<Long, MembershipState> latest = MapsKt.emptyMap();

    public MembershipStateStore() {
        this.membershipStates = this.state;
    }

    public final synchronized void clear() {
        this.latest = MapsKt.emptyMap();
        this.state.postValue(this.latest);
    }

    public final LiveData<Map<Long, MembershipState>> getMembershipStates() {
        return this.membershipStates;
    }

    public final synchronized void setMembershipState(long id, MembershipState membershipState) {
        Intrinsics.checkNotNullParameter(membershipState, "membershipState");
        MutableLiveData<Map<Long, MembershipState>> mutableLiveData = this.state;
        Map<Long, MembershipState> value = this.latest;
        // Copies before writing, so maps already handed to observers are never changed. A repeated
        // id replaces its earlier state.
        Map mutableMap = value != null ? MapsKt.toMutableMap(value) : null;
        if (mutableMap == null) {
            mutableMap = new LinkedHashMap();
        }
        mutableMap.put(Long.valueOf(id), membershipState);
        this.latest = mutableMap;
        mutableLiveData.postValue(mutableMap);
    }
}
