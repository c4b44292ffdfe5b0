/*
 * Holds the chosen owner group for one invite and the list of candidate groups to pick from.
 * setInviteId and selectGroup both reload the list from InviteRepository on the IO dispatcher.
 * Each group is mapped through GroupDataSourceImpl, and the one matching ownerGroup is marked
 * selected, so the list must be reloaded whenever the selection changes. ownerGroup is a Bindable
 * property that the layout reads and only this class writes.
 */
package co.pridalor.android.features.createinvite.ownergroup

import android.annotation.SuppressLint
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.social.DataItem
import co.pridalor.android.network.repositories.InviteRepository
import com.pridalor.core.datasources.group.GroupDataSourceImpl
import com.pridalor.core.model.items.GroupItem
import com.pridalor.ui.viewmodel.IRLViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import logging.Logger

class SelectOwnerGroupViewModel constructor(
    private val inviteRepository: InviteRepository,
    private val groupDataSource: GroupDataSourceImpl,
    private val ioDispatcher: CoroutineDispatcher,
) :
    IRLViewModel() {
    /**
     * Stays 0 until setInviteId is called, so a selectGroup before that loads with id 0.
     */
    private var inviteId = 0L

    @get:Bindable
    var ownerGroup: GroupItem? = null
        private set


    @SuppressLint("NullSafeMutableLiveData")
    private val mutableGroups = MutableLiveData<List<DataItem>>()
    val groups: LiveData<List<DataItem>> = mutableGroups

    fun setInviteId(id: Long) {
        inviteId = id
        loadOwnerGroup()
    }

    fun selectGroup(group: GroupItem?) {
        updateOwnerGroup(group)
        // Reloading recomputes every row's isSelected against the new owner group.
        loadOwnerGroup()
    }

    fun updateOwnerGroup(group: GroupItem?) {
        // The comparison uses equals, so selecting an equal group again sends no change
        // notification.
        if (group != ownerGroup) {
            ownerGroup = group
            // data-binding property id
            notifyChange(87)
        }
    }


    private fun loadOwnerGroup() {
        viewModelScope.launch(ioDispatcher) {
            try {
                // postValue is used because this runs off the main thread, and each load replaces
                // the whole list.
                mutableGroups.postValue(inviteRepository.getOwnerGroups(inviteId).map { g ->
                    // Three member avatars per row, as the group rows show them.
                    groupDataSource.createGroupItem(g, false, 3).apply {
                        isSelected = hasSameContent(ownerGroup)
                        canEdit = true
                    }
                })
            } catch (throwable: Throwable) {
                // Any failure is only logged, and groups keeps its previous value.
                Logger.debug("loadOwnerGroup", throwable.message, throwable)
            }
        }
    }
}
