package co.pridalor.android.features.group.groupdetail

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Provider for the fragment arguments (Bundle) used by navArgs.
 */
internal class ArgumentsBundleProvider(private val fragment: Fragment) : () -> Bundle {
    /**
     * Missing arguments fail right away, with the fragment named in the message, instead of
     * producing an empty Bundle.
     */
    override fun invoke(): Bundle =
        fragment.arguments ?: throw IllegalStateException(
            "Fragment $fragment has null arguments"
        )
}
