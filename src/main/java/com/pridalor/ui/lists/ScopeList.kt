/*
 * Parcelable base for list descriptions, holding a title, enabled flag, subtitle and a threshold,
 * with overridable defaults for the loading view and the per-index render scope.
 */
package com.pridalor.ui.lists

import android.os.Parcelable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.pridalor.ui.extentions.RenderScope

abstract class ScopeList(
    open val title: String,
    open val isEnabled: Boolean = true,
    val threshold: Int = 50,
    private val scrollable: Boolean = false,
    open val subtitle: String? = null
) : Parcelable {

    @Composable
    open fun loadingView(){
        Box(modifier= Modifier.fillMaxWidth(),
            contentAlignment= Alignment.TopStart) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    }

    /**
     * Returns no scope for any index by default; subclasses override this to supply one.
     */
    open fun renderScope(index: Int): RenderScope?{
        return null
    }

    /**
     * Scales threshold by multiple; with the default threshold 50 and multiple 2, this gives 100.
     */
    fun jumpThreshold(multiple: Int = 2): Int{
        return threshold*multiple
    }


}
