package com.pridalor.core.extensions

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import kotlin.reflect.KClass

/**
 * The fragment [levels] steps up from this one (1 = the parent); throws when there is none.
 */
fun Fragment.ancestorFragment(levels: Int): Fragment =
    generateSequence(this) { it.parentFragment }.elementAt(levels)

/**
 * The view-model store of the fragment [levels] steps up from this one.
 */
fun Fragment.ancestorViewModelStore(levels: Int): ViewModelStore = ancestorFragment(levels).viewModelStore

/**
 * The view model [VM] held by the fragment [levels] steps up (the parent by default), shared with
 * its other descendants, made by [factoryProducer] when that fragment has none yet.
 */
inline fun <reified VM : ViewModel> Fragment.parentFragmentViewModels(
    levels: Int = 1,
    noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> = viewModels(ownerProducer = { ancestorFragment(levels) }, factoryProducer = factoryProducer)

/**
 * The view model of [viewModelClass] in the store that [storeProducer] gives, made by
 * [factoryProducer] (the fragment's default factory when null).
 */
fun <VM : ViewModel> Fragment.createViewModelLazy(
    viewModelClass: KClass<VM>,
    storeProducer: () -> ViewModelStore,
    factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> = ViewModelLazy(viewModelClass, storeProducer, factoryProducer ?: { defaultViewModelProviderFactory })
