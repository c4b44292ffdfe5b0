/*
 * Builds the item list for picking a class group and interest groups in an organization, and
 * handles joining and leaving those groups. onStart fetches the organization's data into two group
 * lists, then createGroupItems turns them into header, group and load-more items posted to items.
 * At most one official group can be joined: selectedGroupId holds it and blocks joining other
 * official groups. Sections start collapsed to two official or three non-official groups, and
 * viewMore expands one by removing its id from collapsedSectionIds and rebuilding. A successful
 * join or leave also rebuilds the list.
 */
package co.pridalor.android.features.onboarding.edu.collegeclass

import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import co.pridalor.android.BR
import co.pridalor.android.R
import co.pridalor.android.network.repositories.UserRepository
import com.pridalor.core.model.group.Group
import com.pridalor.core.model.items.GroupItem
import com.pridalor.core.model.user.current.Organization
import com.pridalor.core.repository.Resource
import com.pridalor.ui.viewmodel.IRLViewModel
import app.social.DataItem
import co.pridalor.android.network.repositories.GroupRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui.items.HeaderItem
import app.ui.items.LoadMoreItem
import app.util.LogUtils
import appsupport.ResourceProvider

class CollegeClassViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val resources: ResourceProvider,
    private val userRepository: UserRepository,
    private val groupRepository: GroupRepository
) : IRLViewModel() {

    private val items = MutableLiveData<List<DataItem>>()
    private var officialGroups = listOf<Group>()
    private var nonOfficialGroups = listOf<Group>()
    /**
     * A section id in this list means that section is shown truncated with a LoadMoreItem; ids are
     * only removed, on expansion or when the section is short, and never re-added.
     */
    private val collapsedSectionIds = arrayListOf("official_groups", "non_official_groups")

    @get:Bindable
    var searchQuery: String? = null
        set(value) {
            if (field != value) {
                field = value
                notifyChange(BR.searchQuery)
            }
        }
    /**
     * Id of the joined official group, or null; while non-null, official groups the user has not
     * joined get canJoin false and joinGroup ignores them.
     */
    private var selectedGroupId: Long? = null

    @get:Bindable
    var organization: Organization? = null
        set(value) {
            if (field != value) {
                field = value
                notifyChange(BR.organization)
            }
        }

    @get:Bindable
    var schoolName: String? = null
        set(value) {
            if (field != value) {
                field = value
                notifyChange(BR.schoolName)
            }
        }

    fun onStart(organization: Organization) {
        this.organization = organization
        // Both steps run in one coroutine so the item build sees the lists the fetch just stored.
        viewModelScope.launch {
            getNetworkData(organization.irlOrganization.organizationId)
            createGroupItems()
        }
    }

    fun viewMore(dataItem: DataItem) {
        if (dataItem is LoadMoreItem) {
            viewModelScope.launch(dispatcher) {
                showLoading()
                // The payload is the section id string passed when the LoadMoreItem was created in
                // createGroupItems.
                val sectionId = dataItem.any as String
                collapsedSectionIds.remove(sectionId)
                createGroupItems()
                hideLoading()
            }
        }
    }

    fun joinGroup(groupItem: GroupItem): LiveData<Resource<Long>> = liveData {
        val isOfficialGroup = (officialGroups.any { it.groupId == groupItem.id })
        // A second official join returns without emitting, so observers get neither a loading nor
        // a result value.
        if (isOfficialGroup && selectedGroupId != null)
            return@liveData

        if (isOfficialGroup)
            // The selection is claimed before the network call, so another official join started
            // meanwhile is rejected; the catch block releases it on failure.
            selectedGroupId = groupItem.id

        emit(Resource.loading(null))
        withContext(dispatcher) {
            try {
                // When no group comes back, it is handled as an error.
                val group = groupRepository.joinGroup(groupItem.key)
                    ?: throw IllegalStateException("No group returned for join")
                val groupId = group.groupId
                createGroupItems()
                emit(Resource.success(groupId))
            } catch (e: Throwable) {
                if (isOfficialGroup)
                    selectedGroupId = null
                emit(Resource.error(e))
            }
        }
    }

    fun unjoinGroup(groupId: Long): LiveData<Resource<Long>> = liveData {
        emit(Resource.loading(null))
        withContext(dispatcher) {
            try {
                groupRepository.leaveGroup(groupId)
                // The selection is cleared only when the group left is the selected one; leaving
                // an interest group keeps it.
                selectedGroupId?.let {
                    if (groupId == it)
                        selectedGroupId = null
                }
                createGroupItems()
                emit(Resource.success(groupId))
            } catch (e: Throwable) {
                emit(Resource.error(e))
            }
        }
    }

    private suspend fun createGroupItems() {
        withContext(dispatcher) {
            // Capacity covers the groups only; headers and load-more items make the list grow past
            // it if needed.
            val dataItems = ArrayList<DataItem>(officialGroups.size + nonOfficialGroups.size)
            if (officialGroups.isNotEmpty()) {
                dataItems.add(
                    HeaderItem(resources.getString(R.string.classes), null, null, true)
                )
                val groupIds = officialGroups.map { group -> group.groupId }
                // The repository's joined group among the official ids replaces selectedGroupId;
                // when it returns null, the previous value is kept.
                groupRepository.getJoinedGroup(groupIds)?.let { joinedGroup ->
                    selectedGroupId = joinedGroup.groupId
                }
                // With five official groups and the section collapsed, the first two are shown
                // followed by a LoadMoreItem; with two or fewer, all are shown and no LoadMoreItem
                // is added.
                val subList = if (officialGroups.size > 2 && collapsedSectionIds.contains(
                        "official_groups"
                    )
                )
                    officialGroups.subList(0, 2)
                else
                    officialGroups

                // Groups whose item cannot be fetched are dropped by mapNotNull, so fewer than the
                // sublist size may appear.
                dataItems.addAll(subList.mapNotNull { group ->
                    val joined = groupRepository.getMembership(group.groupId) != null
                    // With selectedGroupId 7, group 7 (joined) stays enabled while an unjoined
                    // group 8 gets canJoin false; with no selection every group is enabled.
                    val enabled = joined || selectedGroupId == null
                    groupRepository.fetchGroupItem(group.groupId)?.apply {
                        isSelected = joined
                        canJoin = enabled
                    }
                })
                if (officialGroups.size > 2 && collapsedSectionIds.contains(
                        "official_groups"
                    )
                )
                    dataItems.add(LoadMoreItem("official_groups"))
            }
            if (nonOfficialGroups.isNotEmpty()) {
                dataItems.add(
                    HeaderItem(
                        resources.getString(R.string.interest_groups),
                        resources.getString(R.string.join_group_to_connect_classmate),
                        null,
                        true
                    )
                )
                val subList = if (nonOfficialGroups.size > 3 && collapsedSectionIds.contains(
                        "non_official_groups"
                    )
                )
                    nonOfficialGroups.subList(0, 3)
                else
                    nonOfficialGroups

                // Interest group items set only isSelected, so their canJoin is not limited by the
                // official selection.
                dataItems.addAll(subList.mapNotNull { group ->
                    val joined = groupRepository.getMembership(group.groupId) != null
                    groupRepository.fetchGroupItem(group.groupId)?.apply {
                        isSelected = joined
                    }
                })
                if (nonOfficialGroups.size > 3 && collapsedSectionIds.contains(
                        "non_official_groups"
                    )
                )
                    dataItems.add(LoadMoreItem("non_official_groups"))
            }
            // postValue is used because this runs on the injected dispatcher rather than
            // necessarily the main thread.
            items.postValue(dataItems)
        }
    }

    private suspend fun getNetworkData(organizationId: Long) {
        withContext(dispatcher) {
            showLoading()
            try {
                val response = groupRepository.getUserOrganizationData(organizationId)
                // A null response leaves the lists and header fields unchanged; loading is still
                // hidden below.
                response?.let { data ->
                    searchQuery = data.header
                    schoolName = data.subHeader

                    officialGroups = data.officialGroups
                    // A section at or under its limit is treated as expanded from the start.
                    if(officialGroups.size <= 2)
                        collapsedSectionIds.remove("official_groups")
                    nonOfficialGroups = data.nonOfficialGroups
                    if(nonOfficialGroups.size <= 3)
                        collapsedSectionIds.remove("non_official_groups")
                }
            } catch (e: Throwable) {
                LogUtils.error(TAG, "getNetworkData", e)
                // On failure the lists keep their previous values, and onStart still builds items
                // from them.
                errorLiveData.postValue(e)
            }
            // Runs after both a completed fetch and a caught error, so loading is always hidden.
            hideLoading()
        }
    }

    fun getUserId(): Long {
        return userRepository.getCurrentUserId()
    }

    fun getItems(): MutableLiveData<List<DataItem>> = items

    @Bindable
    fun getSelectedGroupId() = selectedGroupId

    /**
     * Replaces the selection without rebuilding items, so canJoin flags change only on the next
     * createGroupItems, which may also overwrite this value from the repository.
     */
    fun setSelectedGroupId(groupId: Long?) {
        selectedGroupId = groupId
    }

    companion object {

        private val TAG = CollegeClassViewModel::class.java.simpleName
    }
}
