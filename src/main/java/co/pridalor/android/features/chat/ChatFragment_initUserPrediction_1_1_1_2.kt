package co.pridalor.android.features.chat

import androidx.paging.LoadState
import androidx.paging.CombinedLoadStates

internal object ChatFragment_initUserPrediction_1_1_1_2 : Function1<CombinedLoadStates, LoadState> {
    /**
     * Maps each CombinedLoadStates to its refresh state; nothing else is read.
     */
    override fun invoke(loadStates: CombinedLoadStates): LoadState = loadStates.refresh
}
