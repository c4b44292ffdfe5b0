/*
 * Handles a group scope change by revalidating data, ignoring the passed value.
 */
package co.pridalor.android.features.group.groupdetail

internal suspend fun GroupDetailViewModel.onGroupScopeChanged(it: Int) =
    validateDataChanged()
