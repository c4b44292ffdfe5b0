package welnovel

// The welnovel card that a chat message carries: its template, the template's id and the text.
data class WelnovelData(
    val templateId: String,
    val text: String,
    val template: String,
)
