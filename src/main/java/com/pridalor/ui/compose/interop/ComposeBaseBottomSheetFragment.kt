/*
 * Hosts Compose content in a bottom sheet. onCreateView builds a view tied to the dialog's window
 * and, under IRLTheme, places Render inside a Box built from getParentModifier, then calls
 * WithSystemUi with a remembered system UI controller.
 */
package com.pridalor.ui.compose.interop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.lifecycle.ViewModelProvider
import co.pridalor.ui.compose.theme.IRLTheme
import com.google.accompanist.systemuicontroller.SystemUiController
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.pridalor.ui.fragment.InjectableBottomSheet
import javax.inject.Inject
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection

/**
 * Base for Compose bottom sheets. Subclasses supply Render and can override the container
 * modifier and system UI hook.
 */
abstract class ComposeBaseBottomSheetFragment : InjectableBottomSheet() {
    @Composable
    abstract fun Render()

    // Hook for subclasses to adjust the system UI; does nothing by default.
    @Composable
    open fun WithSystemUi(systemUi: SystemUiController) {
    }

    /**
     * Default is full width, and nestedScroll is appended to whatever an override returns.
     */
    @Composable
    protected open fun getParentModifier(): Modifier = Modifier.fillMaxWidth()

    /**
     * Set by injection; because it is lateinit, reading it before then throws.
     */
    lateinit var viewModelFactory : ViewModelProvider.Factory
        @Inject set

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeViewWithWindowProvider = ComposeViewWithWindowProvider(requireContext()).apply {
        // Requires the dialog to exist already, and throws if the dialog has no window.
        focusWindow = requireDialog().window!!
        setConsumeWindowInsets(false)
        // -1 and -2 mean MATCH_PARENT width and WRAP_CONTENT height, so the sheet is as tall as
        // its content.
        layoutParams = ViewGroup.LayoutParams(-1, -2)

        setContent {
            IRLTheme {
                val systemUi = rememberSystemUiController()

                // Links Compose scrolling to the sheet's View nested scrolling, so scrolling
                // content and sheet dragging work together.
                Box(
                    modifier = getParentModifier().nestedScroll(rememberNestedScrollInteropConnection())
                ) {
                    this@ComposeBaseBottomSheetFragment.Render()
                }

                // Runs after Content, still inside IRLTheme.
                WithSystemUi(systemUi)
            }
        }
    }
}
