/*
 * Hosts a Compose screen in a BaseFragment. createView makes a ComposeView and hands themedContent
 * to withCustomThemedContent. By default themedContent wraps content() in IRLTheme, where
 * content() calls Render and then WithSystemUi. Failures from that setup are reported with the
 * fragment's type name and rethrown.
 */
package com.pridalor.ui.compose.interop

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import co.pridalor.ui.compose.theme.IRLTheme
import co.pridalor.ui.compose.utils.withCustomThemedContent
import com.google.accompanist.systemuicontroller.SystemUiController
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.pridalor.ui.fragment.BaseFragment
import javax.inject.Inject
import app.chat.getTypeName

/**
 * Base for Compose screens. Subclasses supply Render, and themedContent decides which theme wraps
 * it.
 */
abstract class ComposeBaseFragment : BaseFragment() {
    private val composeEnabled = true

    @Composable
    abstract fun Render()

    // Hook for subclasses to adjust the system UI; does nothing by default.
    @Composable
    open fun WithSystemUi(systemUi: SystemUiController) {
    }

    @Suppress("MemberVisibilityCanBePrivate")
    @Composable
    protected fun content() {
        val systemUi = rememberSystemUiController()

        Render()

        WithSystemUi(systemUi)
    }

    /**
     * An override replaces the theme wrapper and must still call content(), or Render and
     * WithSystemUi never run.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    protected open val themedContent: (@Composable () -> Unit) = {
        IRLTheme {
            content()
        }
    }

    /**
     * Back handling is enabled for every screen built on this class.
     */
    override fun isBackHandlerEnabled() = true

    /**
     * Set by injection; reading it before then throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
        @Inject set

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            runCatching {
                withCustomThemedContent(themedContent)
            }.onFailure { throwable ->
                uiEventTracker.report(this@ComposeBaseFragment.getTypeName(), throwable)
                // Rethrown after reporting, so the failure still propagates to the caller.
                throw throwable
            }

        }

    /**
     * These BaseFragment callbacks do nothing here.
     */
    override fun onDestroyView2() { /* Ignore */ }

    override fun refresh() { /* Ignore */ }

    override fun onDataLoaded(data: Any?) { /* Ignore */ }
}
