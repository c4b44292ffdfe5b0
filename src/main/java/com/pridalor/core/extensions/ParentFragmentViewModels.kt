package com.pridalor.core.extensions

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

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
 * The view model [VM] held by the fragment at [levels], this fragment being level 1 (2 = the parent, the
 * default; a group's About tab asks for 3, the group's detail above its chat tabs), shared with
 * its other descendants, made by [factoryProducer] when that fragment has none yet.
 */
inline fun <reified VM : ViewModel> Fragment.parentFragmentViewModels(
    levels: Int = 2,
    noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> = viewModels(ownerProducer = { ancestorFragment(levels - 1) }, factoryProducer = factoryProducer)
