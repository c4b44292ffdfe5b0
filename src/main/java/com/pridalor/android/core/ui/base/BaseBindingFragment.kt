/*
 * Gives fragments a base that inflates a view binding and links it to a BaseViewModel. Subclasses
 * supply the inflater lambda and view model; onCreateView stores the binding, onViewCreated runs
 * initViews, then feeds state into renderState and effects into handleEffect, and onDestroyView
 * drops the binding.
 */
package com.pridalor.android.core.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.pridalor.android.core.ui.extensions.addRepeatingJob
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import listener.SelectionListener

abstract class BaseBindingFragment<BINDING : ViewBinding, ACTION, EFFECT, STATE> :
	Fragment(), SelectionListener {

	/**
	 * Non-null only between onCreateView and onDestroyView, so getBinding should be called only in
	 * that window.
	 */
	private var binding: BINDING? = null

	fun getBinding() = binding as BINDING

	abstract fun provideViewModel(): BaseViewModel<ACTION, EFFECT, STATE>

	abstract fun provideBindingInflater(): (inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) -> BINDING

	override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
		// Passes false because the fragment manager attaches the returned root itself.
		binding = provideBindingInflater().invoke(inflater, parent, false)
		return getBinding().root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		binding = null
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// initViews runs first so views are ready when the StateFlow's current value reaches
		// renderState.
		initViews()
		observeUiState()
		observeEffects()
	}

	/**
	 * Initialize view and set any listeners.
	 */
	abstract fun initViews()

	/**
	 * Render state to UI.
	 */
	abstract fun renderState(state: STATE)

	/**
	 * Observes changes in state and renders to UI.
	 */
	private fun observeUiState() {
		val state = provideViewModel().state
		viewLifecycleOwner.addRepeatingJob(Lifecycle.State.STARTED) {
			state.collect { value ->
				renderState(value)
			}
		}
	}

	/**
	 * One time event to be handled.
	 */
	abstract fun handleEffect(effect: EFFECT)

	/**
	 * Observes one time events from viewModel, passes to be handled.
	 */
	private fun observeEffects() {
		// Scoped to the view lifecycle, so collection is cancelled when the view is destroyed.
		viewLifecycleOwner.lifecycleScope.launch {
			provideViewModel().effects.collectLatest { effect ->
				handleEffect(effect)
			}
		}
	}
}
