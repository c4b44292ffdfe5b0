/*
 * Bottom sheet listing group actions chosen from the scope, the status flags and the permission
 * state passed as arguments. newInstance puts status, scope and permission state into the Bundle
 * and sets the click listener, and onCreate reads status and scope back, dismissing the sheet when
 * no scope arrived. The item list is built lazily on the first getItems call. A direct-message
 * scope gets a mute toggle, an explore scope gets invite, share and report, and any other case
 * gets the full group menu.
 */
package co.pridalor.android.features.explore.detail

import android.content.Context
import android.os.Bundle
import app.chat.hasFlag
import co.pridalor.android.R
import co.pridalor.android.features.group.groupdetail.GroupDetailScope
import co.pridalor.android.permission.domain.entities.PermissionState
import com.pridalor.ui.adapter.BasicSheetItem
import com.pridalor.ui.fragment.BasicBottomSheet

class GroupMenuBottomDialog : BasicBottomSheet() {

    /**
     * Flag values 1 and 2 decide whether the mute and delete/leave entries appear, and MUTED_FLAG
     * picks mute or unmute.
     */
    private var groupStatus = 0
    /**
     * Stays null until onCreate reads ARG_GROUP_SCOPE.
     */
    private var scope: GroupDetailScope? = null
    /**
     * Lazy, so requireArguments runs only on first use; the value may be null because newInstance
     * accepts a null permission state.
     */
    private val permissionState by lazy {
        requireArguments().getParcelable<PermissionState>("ARG_PERMISSION_STATE")
    }

    override fun getItems(): List<BasicSheetItem> = items

    /**
     * Built once and cached, so it reflects groupStatus and scope as they are at first access;
     * read before onCreate, it would use status 0 and a null scope.
     */
    private val items: ArrayList<BasicSheetItem> by lazy {
        with(requireContext()) {
            arrayListOf<BasicSheetItem>().apply {
                // Reading the field into a local lets the when smart-cast it to each scope
                // subtype.
                when (val groupScope = this@GroupMenuBottomDialog.scope) {
                    is GroupDetailScope.DirectMessageScope -> addAll(groupScope.getSheetItems(groupStatus, this@with))
                    is GroupDetailScope.ExploreScope -> addAll(groupScope.getSheetItems(this@with))
                    else -> addAll(groupSheetItems())
                }
            }
        }
    }

    private fun GroupDetailScope.DirectMessageScope.getSheetItems(
        status: Int,
        context: Context
    ): ArrayList<BasicSheetItem> = context.buildMuteSheetItems(status)

    private fun GroupDetailScope.ExploreScope.getSheetItems(context: Context): ArrayList<BasicSheetItem> =
        context.buildExploreSheetItems(this)

    private fun Context.groupSheetItems() = buildGroupSheetItems()

    /**
     * Always yields a single entry: Unmute when status carries MUTED_FLAG, Mute otherwise.
     */
    private fun Context.buildMuteSheetItems(status: Int): ArrayList<BasicSheetItem> {
        return arrayListOf<BasicSheetItem>().apply {
            if (status.hasFlag(MUTED_FLAG)) {
                add(
                    BasicSheetItem(R.string.unmute, R.drawable.ic_unmute, getString(R.string.unmute), null, null, false)
                )
            } else {
                add(
                    BasicSheetItem(R.string.mute, R.drawable.ic_muted, getString(R.string.mute), null, null, false)
                )
            }
        }
    }

    private fun Context.buildExploreSheetItems(
        scope: GroupDetailScope.ExploreScope
    ): ArrayList<BasicSheetItem> {
        return arrayListOf<BasicSheetItem>().apply {
            // Invite friends appears only for a joined or accepted status, and it is the only
            // entry in this file built with true as the last argument.
            if (scope.joinStatus.isJoinedOrAccepted) {
                add(
                    BasicSheetItem(R.string.invite_friends, R.drawable.ic_profile_add_friend, getString(R.string.invite_friends), null, R.color.irl_comet_600, true)
                )
            }
            add(
                BasicSheetItem(R.string.share, R.drawable.ic_profile_share, getString(R.string.share), null, R.color.irl_comet_600, false)
            )
            add(
                BasicSheetItem(R.string.report_and_block, R.drawable.ic_profile_report, getString(R.string.report), null, R.color.irl_comet_600, false)
            )
        }
    }

    /**
     * Share always comes first and report last; the edit and create-event entries need
     * permissionState, and a null state counts as having neither permission.
     */
    private fun Context.buildGroupSheetItems(): ArrayList<BasicSheetItem> {
        return arrayListOf<BasicSheetItem>().apply {
            add(BasicSheetItem(R.string.share, R.drawable.ic_share_black, getString(R.string.share), null, null, false))
            if (permissionState?.canEdit == true) {
                add(BasicSheetItem(R.string.edit_group, R.drawable.ic_settings_edit_profile, getString(R.string.edit_group), null, null, false))
            }
            if (permissionState?.canSendEvent == true) {
                add(BasicSheetItem(R.string.create_event, R.drawable.ic_create_plan_modal, getString(R.string.add_event), null, null, false))
            }
            // Example: a status with flags 1 and MUTED_FLAG and no permissions gives Share,
            // Unmute, Delete group, Report; with only flag 2 and no mute flag it gives Share,
            // Mute, Leave group, Report.
            if (groupStatus.hasFlag(1) || groupStatus.hasFlag(
                    2
                )
            ) {
                if (groupStatus.hasFlag(MUTED_FLAG)) {
                    add(BasicSheetItem(R.string.unmute, R.drawable.ic_unmute, getString(R.string.unmute), null, null, false))
                } else {
                    add(BasicSheetItem(R.string.mute, R.drawable.ic_muted, getString(R.string.mute), null, null, false))
                }
                if (groupStatus.hasFlag(1)) {
                    add(BasicSheetItem(R.string.delete_group, R.drawable.ic_delete, getString(R.string.delete_group), null, R.color.dark_red, false))
                } else {
                    add(BasicSheetItem(R.string.leave_group, R.drawable.ic_leave_group_modal, getString(R.string.leave_group), null, null, false))
                }
            }
            add(BasicSheetItem(R.string.report_and_block, R.drawable.ic_profile_report, getString(R.string.report), null, R.color.irl_comet_600, false))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Defaults to 0 when no arguments are attached.
        groupStatus = arguments?.getInt("GROUP_STATUS") ?: 0
        scope = arguments?.getParcelable("ARG_GROUP_SCOPE")
        if (scope == null) {
            // A sheet created without a scope closes right away.
            dismiss()
        }
    }

    companion object {

        /**
         * Flag value checked for the muted state by both the direct-message and the group
         * builders.
         */
        private const val MUTED_FLAG = 8

        /**
         * Status, scope and permission state go through the arguments Bundle for onCreate and the
         * lazy fields to read, while the click listener is set directly on the new instance.
         */
        fun newInstance(
            status: Int,
            scope: GroupDetailScope,
            permissionState: PermissionState?,
            onItemClicked: (BasicSheetItem) -> Unit
        ) =
            GroupMenuBottomDialog().apply {
                arguments = Bundle().apply {
                    putInt("GROUP_STATUS", status)
                    putParcelable("ARG_GROUP_SCOPE", scope)
                    putParcelable("ARG_PERMISSION_STATE", permissionState)
                }
                setItemClickListener(onItemClicked)
            }
    }
}
