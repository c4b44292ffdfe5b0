package state

/**
 * What a screen shows: loading (with its kind), an error (with its kind), or the loaded data.
 */
sealed class UiResult<out E, out D, out L> {
    data class Loading<out L>(val loading: L) : UiResult<Nothing, Nothing, L>()

    data class Error<out E>(val error: E) : UiResult<E, Nothing, Nothing>()

    data class Success<out D>(val data: D) : UiResult<Nothing, D, Nothing>()
}

/** The kinds of error a screen shows. */
sealed class ErrorState {
    object Generic : ErrorState()
}

/** The kinds of loading a screen shows. */
sealed class LoadingState {
    object Default : LoadingState()
}
