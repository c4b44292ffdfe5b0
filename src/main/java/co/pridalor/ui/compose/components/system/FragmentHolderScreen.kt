/*
 * Hosts an Android layout inflated through a view binding inside a Compose Scaffold, padded by the
 * scaffold's content insets.
 */
package co.pridalor.ui.compose.components.system

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.viewbinding.ViewBinding

/**
 * AndroidViewBinding calls the factory with an inflater, parent and attach flag. update runs on
 * the binding after inflation and on recomposition, and by default does nothing.
 */
@Composable
fun <T : ViewBinding> FragmentHolderScreen(
    androidViewBindingFactory: (LayoutInflater, ViewGroup, Boolean) -> T,
    update: T.() -> Unit = {}
) = Scaffold { paddingValues ->
    AndroidViewBinding(factory = androidViewBindingFactory, modifier = Modifier.padding(paddingValues), update = update)
}
