/*
 * Shows preview media in a swipeable pager kept in step with a view model shared across the host
 * activity. While the view is started, each state emission replaces the pager's list and then
 * moves to the selected index. Swipes go back to the view model as position actions. An effect
 * stream, collected while the view exists, can inject a synthetic touch.
 */
package co.pridalor.android.features.chat.media

import adapters.PreviewMediaAdapter
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.pridalor.android.core.ui.extensions.addRepeatingJob
import com.pridalor.ui.fragment.InjectableFragment
import app.databinding.PreviewMediaBinding

class PreviewMediaFragment : InjectableFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; binding throws outside that window, so
     * late async callbacks read _binding instead.
     */
    private var _binding: PreviewMediaBinding? = null
    private val binding get() = _binding!!

    /**
     * Scoped to the activity, so every fragment of that activity gets the same instance and state.
     */
    private val viewModel: PreviewMediaViewModel by lazy {
        ViewModelProvider(requireActivity(), baseViewModelFactory).get(PreviewMediaViewModel::class.java)
    }

    private lateinit var adapter: PreviewMediaAdapter

    private fun initAdapter() {
        adapter = PreviewMediaAdapter(this)

        binding.pager.adapter = adapter
        // Keeps two pages on each side of the current one attached.
        binding.pager.offscreenPageLimit = 2

        viewLifecycleOwner.addRepeatingJob(Lifecycle.State.STARTED) {
            viewModel.state.collect {
                adapter.submitList(it.dataItems) {
                    // The view may already be destroyed when the list update completes
                    _binding?.pager?.run {
                        // Reads the newest state once the diff finishes rather than the emitted
                        // one, and jumps only when the pager shows another index.
                        if (currentItem != viewModel.state.value.selectedIndex) {
                            setCurrentItem(viewModel.state.value.selectedIndex, false)
                        }
                    }
                }
            }
        }
    }

    private fun observeEffects() {
        viewLifecycleOwner.addRepeatingJob(Lifecycle.State.CREATED) {
            viewModel.actionEffects.collect {
                when (it) {
                    is PreviewMediaViewModel.Effect.ForceTouch -> simulateForceTouch()
                    else -> {}
                }
            }
        }
    }

    private fun simulateForceTouch() {
        // Down time is now, event time 100 ms later, at the pager's top-left corner.
        val eventDown = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis() + 100, MotionEvent.ACTION_DOWN, 0f, 0f, 0)
        binding.pager.dispatchTouchEvent(eventDown)
        // Obtained events come from a pool and must be recycled after dispatch.
        eventDown.recycle()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = PreviewMediaBinding.inflate(
        inflater,
        container,
        false
    ).apply {
        _binding = this
        lifecycleOwner = this@PreviewMediaFragment
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAdapter()
        binding.pager.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (position >= 0) {
                    viewModel.submitAction(PreviewMediaViewModel.PreviewAction.PositionSelected(position))
                }
            }
        })

        observeEffects()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        fun newInstance() = PreviewMediaFragment()
    }

}
