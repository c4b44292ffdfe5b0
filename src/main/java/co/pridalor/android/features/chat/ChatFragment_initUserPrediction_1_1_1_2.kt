package co.pridalor.android.features.chat

import androidx.paging.d_2
import app.paging.c_2

internal object ChatFragment_initUserPrediction_1_1_1_2 : Function1<c_2, d_2> {
    /**
     * Maps each c_2 to its d() value; nothing else is read.
     */
    override fun invoke(loadStates: c_2): d_2 = loadStates.d()
}
