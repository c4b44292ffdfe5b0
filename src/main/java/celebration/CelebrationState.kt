package celebration

/**
 * What the celebration layout's action button calls (CelebrationBinding's state variable); the
 * screen that shows the celebration implements it.
 */
interface CelebrationState {
    fun onActionClick()
}
