/*
 * Holds the celebration screen's title and message for a set of selected ids. setSelection must
 * run before addIds, because celebrationType is lateinit and reading it unset throws. For the
 * GROUPS type, the view model loads those groups off the main thread and gathers their distinct
 * creators. It then builds an add-to-group message and posts the creators to the groups LiveData.
 * The title and message setters notify bindings only when the text changes.
 */
package co.pridalor.android.features.celebration

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import co.pridalor.android.R
import co.pridalor.android.models.CelebrationType
import com.pridalor.core.datasources.group.GroupDataSource
import com.pridalor.core.model.user.Friend
import com.pridalor.ui.viewmodel.IRLViewModel
import kotlin.math.min
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import appsupport.ResourceProvider

class CelebrationViewModel(
        private val resources: ResourceProvider,
        private val groupDataSource: GroupDataSource,
        private val ioDispatcher: CoroutineDispatcher,
) : IRLViewModel() {
    lateinit var celebrationType: CelebrationType

    /**
     * Accumulates ids. addIds appends without removing duplicates, and only setSelection clears
     * the list.
     */
    val selectedIds = ArrayList<Long>()

    val groups: MutableLiveData<List<Friend>> = MutableLiveData()

    private var _title: String = ""

    val title: String get() = _title

    private var _message: String = ""

    val message: String get() = _message

    /**
     * Every GROUPS call reloads the message using all ids collected so far, not just the new ones.
     */
    fun addIds(ids: List<Long>) {
        selectedIds.addAll(ids)
        when (celebrationType) {
            CelebrationType.GROUPS -> loadGroupData()
            else -> {}
        }
    }

    fun setSelection(type: CelebrationType, ids: List<Long>) {
        celebrationType = type
        selectedIds.clear()
        selectedIds.addAll(ids)
        when (celebrationType) {
            CelebrationType.GROUPS -> {
                setTitle(resources.getString(R.string.celebration_add_to_group_message))
                loadGroupData()
            }
            else -> {}
        }
    }

    /**
     * Equal values are ignored, so repeated calls raise no change notification.
     */
    fun setTitle(value: String) {
        if (_title != value) {
            _title = value
            notifyChange(69)
        }
    }

    fun setMessage(value: String) {
        if (_message != value) {
            _message = value
            notifyChange(108)
        }
    }

    private fun loadGroupData() {
        // Copied so the background query is unaffected if selectedIds is later cleared or
        // extended.
        val ids = ArrayList(selectedIds)
        viewModelScope.launch(ioDispatcher) {
            val groups = groupDataSource.getGroupsByIds(ids)
            // Groups whose creator or irlUser is null are skipped. Creators are kept once per id.
            val adders = groups.mapNotNull {
                it.creator?.irlUser?.let { Friend.fromUser(it) }}
                .distinctBy { it.id }
            // One creator names every group. Otherwise at most three handles are listed. Five
            // creators, for example, give "@a, @b, @c, +2". Zero creators give an empty adder
            // text.
            setMessage(if (adders.size == 1) {
                resources.getFormattedString(
                        R.string.has_add_you_to_group,
                        "@${adders[0].getUserNameOrDisplayName()}",
                        groups.joinToString(", ") { it.irlGroup.name }
                )
            } else {
                val topAdders = adders.subList(0, min(adders.size, 3))
                val adderText = topAdders.joinToString(", ") { "@${it.getUserNameOrDisplayName()}" }
                if (adders.size > 3) {
                    resources.getFormattedString(
                            R.string.more_have_add_you_to_groups,
                            "$adderText, +${adders.size - 3}"
                    )
                } else {
                    resources.getFormattedString(
                            R.string.have_add_you_to_groups,
                            adderText
                    )
                }
            })
            // postValue is used because this runs on the IO dispatcher. The list holds creators,
            // not groups.
            this@CelebrationViewModel.groups.postValue(adders)
        }
    }

}
