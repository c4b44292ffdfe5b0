package app.settings.api

/**
 * The edit-group screen's callbacks: the name field takes the typed text and the two toggles a
 * Boolean; every other callback takes nothing.
 */
interface SettingsFlows {
    val onChangeName: (String) -> Unit
    val onClickEditPhoto: () -> Unit
    val onClickAddDescription: () -> Unit
    val onClose: () -> Unit
    val onTopicsClicked: () -> Unit
    val onMembersClicked: () -> Unit
    val onDeleteGroupClicked: () -> Unit
    val onRequireApprovalToJoinChanged: (Boolean) -> Unit
    val onTogglePublic: (Boolean) -> Unit
    val onLocationClicked: () -> Unit
    val onSave: () -> Unit
    val onPermissionsClicked: () -> Unit
}
