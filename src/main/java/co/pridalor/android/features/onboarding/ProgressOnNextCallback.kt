/*
 * A singleton callback that accepts an attempt-finished flag and does nothing.
 */
package co.pridalor.android.features.onboarding

object ProgressOnNextCallback : (Boolean) -> Unit {
    override fun invoke(attemptFinished: Boolean) {
    }
}
