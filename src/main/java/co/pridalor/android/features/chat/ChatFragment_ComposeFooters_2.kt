/*
 * Stateless singleton for any spot expecting Function1<Int, Int>; input passes through untouched.
 */
package co.pridalor.android.features.chat

internal object ChatFragment_ComposeFooters_2 : Function1<Int, Int> {
    // Identity mapping.
    override fun invoke(value: Int): Int = value
}
