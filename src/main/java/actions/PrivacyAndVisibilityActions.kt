package actions

/** What the event privacy screen hands back to its host: the privacy switch and the back button. */
interface PrivacyAndVisibilityActions {
    val onPrivacyToggled: (Boolean) -> Unit
    val onBackButtonPressed: () -> Unit
}
