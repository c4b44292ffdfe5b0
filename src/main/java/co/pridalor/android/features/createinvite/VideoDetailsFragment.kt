/*
 * Plays one video, given either as a Uri or as a URL string in the fragment arguments, in an
 * ExoPlayer attached to the layout's player view. startPlayer builds the player from the saved
 * position and play-when-ready flag, and releasePlayer saves both before tearing it down, so each
 * rebuild resumes where the last one stopped. Which lifecycle callbacks call these two depends on
 * the API level. An activity-scoped PreviewMediaViewModel drives header show and hide effects and
 * the control view's bottom margin, and releases the player whenever its state emits.
 */
package co.pridalor.android.features.createinvite

import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import co.pridalor.android.R
import co.pridalor.android.features.chat.media.PreviewMediaViewModel
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.pridalor.android.core.ui.extensions.collectWhenCreated
import com.pridalor.android.core.ui.extensions.collectWhenStarted
import com.pridalor.ui.databinding.setBottomMarginDp
import com.pridalor.ui.extentions.hideWithAnimation
import com.pridalor.ui.extentions.isKeyboardShown
import com.pridalor.ui.extentions.setGestureListener
import com.pridalor.ui.extentions.show
import com.pridalor.ui.extentions.showWithAnimation
import com.pridalor.ui.fragment.InjectableFragment
import app.databinding.VideoDetailsBinding
import app.ui.ViewTouchListener
import app.ui.showFragmentToast

class VideoDetailsFragment : InjectableFragment() {

    private var _binding: VideoDetailsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private var player: ExoPlayer? = null
    /**
     * Together with playbackPosition, written by releasePlayer and read by startPlayer. The first
     * build therefore starts paused at position 0.
     */
    private var playWhenReady = false
    private var playbackPosition = 0L

    /**
     * Looked up in onViewCreated. Every use goes through ?. so it is skipped while the view is
     * absent.
     */
    private var videoControlView: View? = null

    private val videoUrl: String? by lazy {
        requireArguments().getString(EXTRA_VIDEO_URL)
    }

    private val videoUri: Uri? by lazy {
        // The as? cast turns a non-Uri value into null, so playback falls back to the URL.
        requireArguments().getParcelable<Parcelable>(EXTRA_VIDEO_URI) as? Uri
    }

    /**
     * Scoped to the activity, so fragments of the same activity share this instance.
     */
    private val viewModel: PreviewMediaViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            baseViewModelFactory
        ).get(PreviewMediaViewModel::class.java)
    }

    private val playerListener = object : Player.Listener {
        override fun onPlayerError(error: PlaybackException) {
            showFragmentToast(getString(R.string.error_video_playing))
        }

        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            // The loading state is shown only while buffering; ready, idle and ended all clear it.
            binding.setLoading(playbackState == Player.STATE_BUFFERING)
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            binding.setPlaying(isPlaying)
        }
    }

    private fun startPlayer() {
        player = ExoPlayer.Builder(requireContext())
            .build()
            .apply {
                binding.playerView.player = this
                setMediaItem(
                    MediaItem.Builder()
                        .setUri(videoUri ?: Uri.parse(videoUrl))
                        .build()
                )
                // The qualified this is needed because inside apply a bare playWhenReady names the
                // player's own property.
                playWhenReady = this@VideoDetailsFragment.playWhenReady
                seekTo(this@VideoDetailsFragment.playbackPosition)
                // The listener is added before prepare, so the first buffering and error callbacks
                // are not missed.
                addListener(playerListener)
                prepare()
            }
    }

    private fun observeEffects() {
        viewModel.actionEffects.collectWhenCreated(viewLifecycleOwner) { effect ->
            when (effect) {
                PreviewMediaViewModel.Effect.ForceTouch -> Unit
                PreviewMediaViewModel.Effect.HideHeader -> {
                    videoControlView?.let(View::hideWithAnimation)
                }
                PreviewMediaViewModel.Effect.ShowHeader -> {
                    videoControlView?.let(View::showWithAnimation)
                }
            }
        }
    }

    private fun releasePlayer() {
        player?.let {
            // The values are captured before release so the next startPlayer resumes there. For
            // example, a video stopped at 12000 ms restarts at 12000 ms.
            playbackPosition = it.currentPosition
            playWhenReady = it.playWhenReady
            it.removeListener(playerListener)
            it.release()
        }
        // Clearing the field lets onResume detect a released player and build a new one.
        player = null
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The controller auto-shows and hides on touch only while the keyboard is shown; otherwise
        // it does neither.
        binding.playerView.controllerAutoShow = isKeyboardShown()
        binding.playerView.controllerHideOnTouch = isKeyboardShown()

        if (isKeyboardShown()) {
            videoControlView?.show()
            videoControlView?.setBottomMarginDp(0f)
        } else {
            // The keyboard is hidden, so the margin goes back to the value currently held by the
            // view model.
            videoControlView?.setBottomMarginDp(viewModel.selectedPositionState.value.toFloat())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = VideoDetailsBinding.inflate(inflater)
        binding.apply {
            setFragment(this@VideoDetailsFragment)
            setLifecycleOwner(this@VideoDetailsFragment)
            setPlaying(false)
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    // region Player lifecycle

    override fun onPause() {
        super.onPause()

        // Below API 24 the player lives from onResume to onPause; from API 24 on, onStart and
        // onStop own it. An activity can stay visible while paused there, such as in multi-window.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            releasePlayer()
        }
    }

    override fun onResume() {
        super.onResume()

        // The null check also rebuilds a player on API 24+ after the state collector released it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N || player == null) {
            startPlayer()
        }
    }

    override fun onStart() {
        super.onStart()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            startPlayer()
        }
    }

    override fun onStop() {
        super.onStop()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            releasePlayer()
        }
    }

    // endregion Player lifecycle

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Any emission of the view model state releases the player; the next onResume builds it
        // again.
        viewModel.state.collectWhenStarted(this) {
            releasePlayer()
        }

        videoControlView = binding.playerView.findViewById(R.id.videoControlView)

        binding.playerView.setGestureListener(object : ViewTouchListener {
            override fun onTap(v: View): Boolean {
                player?.let { player ->
                    if (player.isPlaying) {
                        player.pause()
                    } else {
                        player.play()
                    }
                }
                // Returning true consumes the tap even when no player exists.
                return true
            }

            override fun onDoubleTap(v: View): Boolean {
                // Header toggling is suppressed while the keyboard is up, matching
                // onConfigurationChanged forcing the control view visible.
                if (!isKeyboardShown()) {
                    viewModel.submitAction(PreviewMediaViewModel.PreviewAction.ToggleHeader)
                }
                return true
            }

            override fun onLongClick(v: View) = Unit
        })

        viewModel.selectedPositionState.collectWhenStarted(this) { margin ->
            videoControlView?.setBottomMarginDp(margin.toFloat())
        }

        // A timeout of 0 keeps the controller visible until it is hidden by touch or by code.
        binding.playerView.controllerShowTimeoutMs = 0

        observeEffects()
    }

    fun restartPlayback() {
        // Once playback has ended, play alone would not restart it, so the player seeks to the
        // start first. With no player, nothing happens.
        if (player?.playbackState == Player.STATE_ENDED) {
            player?.seekTo(0)
        }
        player?.play()
    }

    companion object {
        private const val EXTRA_VIDEO_URL = "extra_video_url"
        private const val EXTRA_VIDEO_URI = "extra_video_uri"

        /**
         * Stores only the Uri key, so videoUrl stays null for this instance.
         */
        fun newInstanceFromUri(videoUri: Uri): VideoDetailsFragment {
            return VideoDetailsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(EXTRA_VIDEO_URI, videoUri)
                }
            }
        }

        /**
         * Stores only the URL key; startPlayer parses it with Uri.parse because videoUri is null.
         */
        fun newInstanceFromUrl(videoUrl: String): VideoDetailsFragment {
            return VideoDetailsFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_VIDEO_URL, videoUrl)
                }
            }
        }
    }
}
