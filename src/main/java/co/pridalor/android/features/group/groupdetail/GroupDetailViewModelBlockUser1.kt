package co.pridalor.android.features.group.groupdetail

import com.pridalor.core.repository.Resource

internal class GroupDetailViewModelBlockUser1(
    private val scope: GroupDetailScope,
    private val model: GroupDetailViewModel,
) : Function1<Resource<out Any>, Resource<out Any>> {
    /**
     * Returns the result unchanged; a successful result in a direct-message scope also deletes
     * that conversation's activity.
     */
    override fun invoke(it: Resource<out Any>): Resource<out Any> {
        if (it.isSuccess) {
            if (scope is GroupDetailScope.DirectMessageScope) {
                model.deleteDirectMessageActivityFor(scope.directMessageId)
            }
        }
        return it
    }
}
