package co.pridalor.android.features.chat

import androidx.paging.d_2
import app.databinding.ChatFragmentBinding
import com.pridalor.ui.extentions.gone
import com.pridalor.ui.extentions.visible
import app.paging.c_2

internal class ChatFragment_initUserPrediction_1_1_1_1(
    private val fragment: ChatFragment,
    private val binding: ChatFragmentBinding,
) : Function1<c_2, Unit> {
    override fun invoke(loadState: c_2) {
        // Only this load-state kind changes visibility; any other kind leaves it as it is.
        if (loadState.e().f() is d_2.c_2) {
            // A null adapter counts as zero items, so the list is hidden.
            if ((
                    fragment.userPredictionAdapter?.itemCount
                        ?: 0
                    ) > 0
            ) {
                binding.recyclerViewUserPrediction.visible()
            } else {
                binding.recyclerViewUserPrediction.gone()
            }
        }
    }
}
