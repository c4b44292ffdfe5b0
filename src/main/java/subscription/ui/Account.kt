package subscription.ui

/**
 * Told about taps on the subscribe-accounts card: its main button (see all) and its secondary
 * action button (the card's more action).
 */
interface Account {
    fun onSeeAllTapped()

    fun onCarouselMoreTapped()
}
