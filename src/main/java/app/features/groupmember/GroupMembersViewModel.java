/*
 * Loads groups that a member can be invited to and sends those invites. setCommonGroups records
 * the target id and the shared group ids, then calls refresh. refresh delegates to the
 * LoaderViewModel default loadMoreIfNeeded, and the overrides here supply the paging key, the
 * server fetch, the current job and the loading flag. Server fetches call fetchIRLGroups on the
 * view-model scope with the IO dispatcher, and failures are posted to the error LiveData.
 * groupActionLiveData sends an invite only for a group the user has neither joined nor been
 * invited to.
 */
package app.features.groupmember;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;

import dispatchers.DispatcherProvider;
import paging.PagingKey;
import app.ui.items.IRLGroupItem;

import co.pridalor.android.network.repositories.GroupRepository;
import co.pridalor.android.viewmodel.LoaderViewModel;

import com.pridalor.core.repository.Resource;
import com.pridalor.ui.viewmodel.IRLViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class GroupMembersViewModel extends IRLViewModel implements LoaderViewModel<PagingKey> {
    private final DispatcherProvider dispatcherProvider;
    private final GroupRepository groupRepository;
    /**
     * Stored for the LoaderViewModel contract through setLoadJob and getLoadJob. It stays null
     * until a job is set.
     */
    private Job loadJob;
    private PagingKey query;
    /**
     * Null until setCommonGroups runs. groupActionLiveData passes this value to the repository, so
     * calling it earlier passes null.
     */
    private Long groupId;
    private List<Long> commonGroups;
    /**
     * Starts as false and is exposed through getLoadingState().
     */
    private MutableStateFlow<Boolean> loadingState;
    public static final int PAGE_SIZE = 8;
    public static final Companion Companion = new Companion(null);

    public GroupMembersViewModel(GroupRepository groupRepository, DispatcherProvider dispatcherProvider) {
        Intrinsics.checkNotNullParameter(groupRepository, "groupRepository");
        Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
        this.groupRepository = groupRepository;
        this.dispatcherProvider = dispatcherProvider;
        // The paging key is set once here and never replaced in this class, so every load uses the
        // same parameter string.
        this.query = new PagingKey(null, "limit:50,excluded_ids:0", true);
        this.loadingState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    }

    /**
     * Invites the member to the given group unless they already joined it or were invited;
     * returns {@code null} in that case.
     */
    public final LiveData<Resource<Void>> groupActionLiveData(IRLGroupItem item) {
        Intrinsics.checkNotNullParameter(item, "groupItem");
        LiveData<Resource<Void>> data;
        // An item with both isUserJoined and isInvited false triggers an invite for that item's
        // group id. If either flag is true, no request is made and null is returned, so callers
        // must handle null.
        if (!item.isUserJoined() && !item.isInvited()) {
            long groupId = item.getGroup().getGroupId();
            data = this.groupRepository.inviteFriendToGroupLiveData(
                    getScope().getCoroutineContext().plus(getDispatchers().getIo()), groupId, this.groupId);
        } else {
            data = null;
        }
        return data;
    }

    @Override
    public Object onLoadFailed(Throwable throwable, PagingKey state, Continuation<? super Unit> continuation) {
        // LiveData.setValue must be called on the main thread. The failing paging key is ignored.
        getErrorLiveData().setValue(throwable);
        return Unit.INSTANCE;
    }

    public final void setCommonGroups(long groupId, List<Long> commonGroups) {
        Intrinsics.checkNotNullParameter(commonGroups, "commonGroups");
        this.groupId = Long.valueOf(groupId);
        this.commonGroups = commonGroups;
        refresh();
    }

    public final LiveData<List<IRLGroupItem>> membersLiveData(long groupId) {
        // Works independently of the paging state: it neither reads query nor starts a load.
        return this.groupRepository.observeGroupItems(groupId, 2);
    }

    @Override
    public PagingKey getLoaderParams() {
        return this.query;
    }

    public void refresh() {
        LoaderViewModel.DefaultImpls.loadMoreIfNeeded(this);
    }

    @Override
    public Object onLoadMoreFromServer(PagingKey state, Continuation<? super Unit> continuation) {
        try {
            // Uses getLoaderParams instead of the state argument, and a scope made of
            // viewModelScope plus the IO dispatcher. The suspending result of fetchIRLGroups is
            // returned to the caller as is, and any throwable is rethrown unchanged.
            return this.groupRepository.fetchIRLGroups(getLoaderParams(), CoroutineScopeKt.plus(ViewModelKt.getViewModelScope(this), getDispatchers().getIo()), continuation);
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public CoroutineScope getScope() {
        return ViewModelKt.getViewModelScope(this);
    }

    public DispatcherProvider getDispatchers() {
        return this.dispatcherProvider;
    }

    @Override
    public void setLoadJob(Job job) {
        this.loadJob = job;
    }

    @Override
    public Job getLoadJob() {
        return this.loadJob;
    }

    @Override
    public MutableStateFlow<Boolean> getLoadingState() {
        return this.loadingState;
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
