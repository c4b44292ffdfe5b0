package app.repository

/** An error message that a screen shows, as ErrorMessageMapper makes it. */
data class UiError(val message: String)
