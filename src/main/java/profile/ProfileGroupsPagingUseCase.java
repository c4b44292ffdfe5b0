/*
 * Turns each Group in a paged list into a DataItem. The list's scope must be a ProfileGroupsScope,
 * which supplies the filter; together with the current user id from the repository, that builds a
 * filtered GroupItem.
 */
package profile;

import co.pridalor.android.features.group.profilegroups.ProfileGroupsScope;
import co.pridalor.android.network.repositories.UserRepository;

import com.pridalor.core.model.group.Group;
import com.pridalor.core.model.items.GroupItem;
import com.pridalor.ui.lists.DataItemListPagingSourceUseCase;
import com.pridalor.ui.lists.ScopeList;

import app.social.DataItem;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileGroupsPagingUseCase extends DataItemListPagingSourceUseCase<Group> {
    private final UserRepository userRepository;

    public ProfileGroupsPagingUseCase(UserRepository userRepository) {
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.userRepository = userRepository;
    }

    @Override
    public Object mapToDataItem(Group group, DataItemListPagingSourceUseCase.Params<Group> params, Continuation<? super DataItem> continuation) {
        ScopeList scopeList = params.getScopeList();
        if (scopeList instanceof ProfileGroupsScope) {
            long currentUserId = this.userRepository.getCurrentUserId();
            return GroupItem.Companion.createFiltered(group, ((ProfileGroupsScope) scopeList).getFilterProfileGroup(), currentUserId);
        }
        // Any other scope type, or a null scope list, reaches this line. The throw keyword only
        // satisfies the compiler, because sneakyThrow never returns.
        throw sneakyThrow(new Throwable("ScopeList doesn't supported"));
    }

    // Throws a checked Throwable without declaring it in the method signature.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the unchecked cast compiles while
        // the object actually thrown remains a plain Throwable.
        throw (T) thrown;
    }
}
