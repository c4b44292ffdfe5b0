/*
 * Runs the chat input's voice-note flow. A press on the audio-note button asks for microphone
 * permission, shows the recording layout, starts a five-minute countdown and plays Lottie hold and
 * mic animations while the host records through RecordingCallback. Finger moves on the button
 * track a left swipe that aborts and an upward swipe that locks into hands-free recording. Release
 * either discards a press shorter than 1100 ms or loads the recorded Uri into a waveform preview
 * played by AudioPlayer, whose position reports restart a 50 ms timer that moves the waveform and
 * time text. bindViews has to run first, because every other path reads the lateinit views it
 * sets.
 */
package co.pridalor.chat.ui.audio

import android.Manifest
import android.animation.Animator
import android.content.pm.PackageManager
import android.net.Uri
import android.os.CountDownTimer
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import app.callback.ActionCallback
import app.chat.UriUtilsKt
import app.ui.common2.DialogFactory

import appsupport.PermissionStore

import co.pridalor.android.R

import co.pridalor.chat.ui.widgets.WaveformSeekBar

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.google.android.material.button.MaterialButton
import com.pridalor.core.helpers.DateBaseHelper
import com.pridalor.ui.databinding.setVisibleOrGoneFlag
import com.pridalor.ui.extentions.showTooltip

import java.util.Calendar

import ui.binding.ChatInputBinding
import ui.binding.WaveformMessageBinding
import ui.common.setDebouncedClickListener

/**
 * The fragment supplies the context and registers the permission launcher in a property
 * initializer, so the facade must be built while the fragment can still register result callbacks.
 */
class AudioAnimationFacade(
    private val fragment: Fragment,
) {

    /**
     * Either timer may never be created, so every cancel goes through the isInitialized checks in
     * cancelTimers or runs only after the timer has started.
     */
    private lateinit var recordingTimer: CountDownTimer
    private lateinit var previewTimer: CountDownTimer

    /**
     * Holds the continuation of the latest requestRecordPermission call. A second request made
     * before the launcher answers replaces the first, and only the newest one receives the result.
     */
    private lateinit var permissionCallback: (Boolean) -> Unit
    private lateinit var permissionHelper: PermissionStore

    private lateinit var parentRoot: ViewGroup

    private lateinit var holdAnimation: LottieAnimationView
    private lateinit var micAnimation: LottieAnimationView


    private lateinit var transparentOverlay: FrameLayout

    private lateinit var chatActionBinding: ChatInputBinding

    var callback: RecordingCallback? = null

    /**
     * Set while an upward swipe holds the hold animation inside its drag range. Once the finger
     * drops back under the offset, the pulse restarts once and the flag clears.
     */
    private var isLocked = false
    /**
     * Read on ACTION_UP to measure how long the press lasted.
     */
    private var pressTimeMillis = 0L
    /**
     * Gesture origin. Move events subtract from it, so left and upward swipes come out positive.
     */
    private var downX = 0f
    private var downY = 0f

    private val permissionLauncher =
        fragment.registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            permissionCallback(granted)
            // Only a denial is recorded in the store. A grant needs no mark, because
            // hasRecordAudioPermission succeeds on later calls.
            if (!granted) {
                permissionHelper.setPermissionRequested(Manifest.permission.RECORD_AUDIO)
            }
        }
    /**
     * Progress values are fractions of each Lottie composition. The hold animation uses 0 to 0.08
     * to appear, 0.08 to 0.32 as its pulse loop, and 0.32 to 0.85 to follow the drag, a range of
     * 0.53. The mic animation uses 0 to 0.17 to appear and 0.5 to 1 to finish.
     */
    companion object {
        private const val PULSE_MIN_PROGRESS = 0.08f
        private const val PULSE_MID_PROGRESS = 0.32f
        private const val PULSE_MAX_PROGRESS = 0.85f
        private const val SLIDE_BASE_PROGRESS = PULSE_MID_PROGRESS
        private const val SLIDE_PROGRESS_RANGE = PULSE_MAX_PROGRESS - PULSE_MID_PROGRESS
        private const val MIC_RESET_PROGRESS = 0.17f
        private const val MIC_HALF_PROGRESS = 0.5f
        /**
         * Pixels of movement ignored before slide or lock tracking begins.
         */
        private const val SLIDE_START_OFFSET = 16f
    }

    /**
     * Non-null while a recorded preview is shown; playOrReset uses it to choose between pausing
     * and a full reset.
     */
    private var previewUri: Uri? = null
    /**
     * Preview length in milliseconds, set in showPreview. The timers and seeking do nothing while
     * it is null.
     */
    private var previewDuration: Long? = null

    private val playbackListener = object : AudioPlayer.PositionListener {
        override fun onPositionChanged(position: Int) {
            // Each reported position restarts the preview countdown from that point, keeping the
            // text and waveform aligned with the player.
            initPreviewTimer(previewDuration, position)
        }
    }
    private var toast: Toast? = null
    private val amplitudeListener = object : AmplitudeListener {
        override fun onAmplitudes(amplitudes: IntArray) {
            // Live amplitudes from the host are drawn into the same waveform the preview later
            // uses.
            previewBinding.progress.setSampleFrom(amplitudes)
        }
    }
    private val playback = AudioPlayer(playbackListener)

    /**
     * False from a granted recording start until resetRecordingState. ACTION_DOWN and ACTION_UP
     * act only on the matching state, so repeated presses do not restart recording.
     */
    private var isIdle = true
    /**
     * Given to the host through setPlaying. onConfirm pauses and shows the play icon, and
     * onDismiss stops playback and resets the preview controls.
     */
    private val recordingCallback = object : ActionCallback {
        override fun onConfirm() {
            setPlayIcon(true)
            playback.pausePlayback()
            cancelTimers()
        }

        override fun onDismiss() {
            playback.stop()
            cancelTimers()
            resetPreviewUi(playback.getMediaId() ?: 0L)
        }

    }


    private fun cancelTimers() {
        if (::recordingTimer.isInitialized) recordingTimer.cancel()
        if (::previewTimer.isInitialized) previewTimer.cancel()
    }


    /**
     * Shows the preview panel in its idle form, with the record button and prompt and no play,
     * stop or send buttons. It runs success only when permission is granted, so a denial leaves
     * the UI unchanged.
     */
    fun showRecordMode(success: () -> Unit) {
        requestRecordPermission { isGranted ->
            if (isGranted) {
                previewBinding.run {
                    lockTimerIndicator.setVisibleOrGoneFlag(false)
                    playAudio.setVisibleOrGoneFlag(false)
                    stopAudio.setVisibleOrGoneFlag(false)
                    sendAudio.setVisibleOrGoneFlag(false)
                    progress.setProgress(0f)
                    root.setVisibleOrGoneFlag(true)
                    setRecordControlsVisible(true)
                }
                chatActionBinding.chatActionLayout.setVisibleOrGoneFlag(false)
                setHoldTouchEnabled(true)
                success()
            }
        }
    }

    /** The send options' audio message, as ChatFragment's pieces name [showRecordMode]. */
    fun play(onPlay: () -> Unit) = showRecordMode(onPlay)

    /**
     * With permission already granted, the sequence runs at once, so finishRecording sees isIdle
     * false, hides the mic animation (immediate = true) and switches to the stop-button controls.
     */
    fun startRecording() {
        startRecordingSequence(false)
        finishRecording(recorded = true, immediate = true)
    }


    /**
     * Must be called before any other public method, because the getters below dereference
     * chatActionBinding.
     */
    fun bindViews(
        permissionHelper: PermissionStore,
        parentRoot: ViewGroup,
        holdAnimation: LottieAnimationView,
        micAnimation: LottieAnimationView,
        transparentOverlay: FrameLayout,
        chatActionLayoutBinding: ChatInputBinding,
    ) {
        this.permissionHelper = permissionHelper
        this.parentRoot = parentRoot
        this.holdAnimation = holdAnimation
        this.micAnimation = micAnimation
        this.transparentOverlay = transparentOverlay
        this.chatActionBinding = chatActionLayoutBinding
    }

    /**
     * Returns to the chat actions from any state. The player is stopped and released, and timers
     * and toast are cancelled.
     */
    fun cancelAndReset() {
        previewUri = null
        resetRecordingState(false, false)
        toast?.cancel()
        showChatActions()
        cancelTimers()
        playback.stop()
        playback.release()
    }

    /**
     * With a preview loaded it only pauses. Without one, everything is torn down.
     */
    fun playOrReset() {
        if (previewUri != null) {
            playback.pausePlayback()
        } else {
            cancelAndReset()
        }
    }

    /**
     * Each call replaces the button's listener and rewires the preview buttons.
     * ignoreWhileCanCharge = true turns off move handling for the rest of a gesture once a
     * threshold fires. startRecordingSequence reinstalls the listener with defaults, so later
     * gestures run without the chooseCanCharge guard.
     */
    fun setOnAudioTouchListener(ignoreWhileCanCharge: Boolean = false, chooseCanCharge: (() -> Boolean)? = null) {
        audioNoteButton.setOnTouchListener() { view, event ->
            if(chooseCanCharge?.invoke() == false) return@setOnTouchListener false
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    if (isIdle) {
                        pressTimeMillis = Calendar.getInstance().timeInMillis
                        downX = event.x
                        downY = event.y
                        startRecordingSequence(true)

                    }
                }

                MotionEvent.ACTION_UP -> {
                    if (!isIdle) {
                        // Example: down at 1000 ms and up at 1900 ms gives 900 < 1100, so the
                        // recording is discarded and the hint tooltip is shown.
                        if (Calendar.getInstance().timeInMillis - pressTimeMillis < 1100L) {
                            cancelShortRecording()
                        } else {
                            releaseAndPreview()
                        }
                    }
                }

                MotionEvent.ACTION_MOVE -> {
                    if (!ignoreWhileCanCharge && hasRecordAudioPermission()) {
                        val swipeLeft = (downX - event.x)
                        val swipeUp = (downY - event.y)
                        // Pixel thresholds: 370 to the left aborts, and 290 upward locks. 290 is
                        // also the span used by computeHoldProgress.
                        val pivotX = 370f
                        val pivotY = 290f

                        // Aborting swaps in a listener that ignores moves, so this branch cannot
                        // fire twice in one gesture. performClick keeps the click reported.
                        if (swipeLeft > pivotX) {
                            abortRecording()
                            setOnAudioTouchListener(ignoreWhileCanCharge = true)
                            view.performClick()
                        } else if (swipeUp > pivotY) {
                            setOnAudioTouchListener(ignoreWhileCanCharge = true)
                            finishRecording(recorded = true, immediate = false)
                        }

                        val progress = computeHoldProgress(swipeUp)
                        if (progress > 0f) {
                            setHoldProgress(holdAnimation, progress)
                            isLocked = true
                            micAnimation.translationY = -swipeUp
                        } else if (isLocked) {
                            startHoldPulse()
                            isLocked = false
                            micAnimation.translationY = 0f
                        }

                        // Horizontal sliding is shown only while the upward drag stays under the
                        // offset, so the two motions do not combine.
                        if (swipeLeft > SLIDE_START_OFFSET && progress == 0f) {
                            val translation = -swipeLeft
                            micAnimation.translationX = translation
                            slideToCancel.translationX = translation
                            getSlideChevron().translationX = translation
                        } else {
                            micAnimation.translationX = 0f
                            slideToCancel.translationX = 0f
                            getSlideChevron().translationX = 0f
                        }
                    }

                }
                else -> {}
            }
            // Consuming every event keeps the button's own click handling from running, apart from
            // the explicit performClick.
            true
        }
        previewBinding.run {
            playImage.setOnClickListener(::onDiscardClick)
            sendAudio.setOnClickListener(::onSendClick)
            stopAudio.setDebouncedClickListener {
                loadRecordedPreview()
                cancelTimers()
            }
            recordAudio.setDebouncedClickListener{
                startRecording()
            }
            playAudio.setOnClickListener(::onPlayPauseClick)
        }
    }

    /**
     * These getters read the binding on each access, so they fail if bindViews has not run.
     */
    private val previewBinding: WaveformMessageBinding get() = chatActionBinding.recordingPreview
    private val audioNoteButton: MaterialButton get() = chatActionBinding.audioNoteButton

    private val timerIndicator: ImageView get() = chatActionBinding.audioTimerIndicator

    private val recordingLayout: ConstraintLayout get() = chatActionBinding.audioRecordingLayout
    private val slideToCancel: TextView get() = chatActionBinding.slideToCancel

    private fun getSlideChevron() = chatActionBinding.slideChevron
    private val audioTimerTextView: TextView get() = chatActionBinding.audioTimer


    /**
     * true shows the play drawable, meaning playback is stopped or paused, and false shows pause.
     */
    private fun setPlayIcon(isPlaying: Boolean) {
        previewBinding.run {
            if (isPlaying) {
                playAudio.setImageResource(R.drawable.ic_play)
            } else {
                playAudio.setImageResource(R.drawable.ic_pause)
            }
        }
    }

    private fun resetPreviewUi(duration: Long) {
        previewBinding.run {
            setPlayIcon(true)
            progress.setProgress(0f)
            time.text = DateBaseHelper.formatDuration(duration)
        }
    }

    /**
     * The record button and prompt and the waveform and time always have opposite visibility.
     */
    private fun setRecordControlsVisible(isUiVisible: Boolean) {
        previewBinding.run {
            recordAudio.setVisibleOrGoneFlag(isUiVisible)
            audioMessage.setVisibleOrGoneFlag(isUiVisible)
            recordAudioIndicator.setVisibleOrGoneFlag(isUiVisible)
            progress.setVisibleOrGoneFlag(!isUiVisible)
            time.setVisibleOrGoneFlag(!isUiVisible)
        }
    }

    /**
     * While enabled, the waveform swallows touches through onHoldTouch, so it cannot be seeked
     * during recording. Clearing the listener restores normal seeking.
     */
    private fun setHoldTouchEnabled(enabled: Boolean) {
        if(enabled) {
            previewBinding.progress.setOnTouchListener { view: View, motionEvent: MotionEvent ->
                onHoldTouch(view, motionEvent)
            }
        } else {
            previewBinding.progress.setOnTouchListener(null)

        }

    }

    private fun showChatActions() {
        chatActionBinding.chatActionLayout.setVisibleOrGoneFlag(true)
        previewBinding.root.setVisibleOrGoneFlag(false)
    }

    /**
     * Recording form of the panel: a blinking lock indicator and the stop button over the live
     * waveform.
     */
    private fun showRecordingControls() {
        previewBinding.run {
            lockTimerIndicator.setVisibleOrGoneFlag(true)
            playAudio.setVisibleOrGoneFlag(false)
            stopAudio.setVisibleOrGoneFlag(true)
            sendAudio.setVisibleOrGoneFlag(false)
            progress.setProgress(0f)
            root.setVisibleOrGoneFlag(true)
            setRecordControlsVisible(false)
        }


        chatActionBinding.chatActionLayout.setVisibleOrGoneFlag(false)

        setHoldTouchEnabled(true)
    }

    private fun showAudioNoteTooltip() {
        parentRoot.showTooltip(
            R.layout.audio_note_tooltip,
            chatActionBinding.audioNoteButton,
        )
    }

    /**
     * Plays the mic's appear segment, 0 to 0.17, once at 1.5x, after clearing any drag
     * translation.
     */
    private fun playMicAnimation() {
        micAnimation.apply {
            this.repeatCount = 0
            translationY = 0f
            translationX = 0f
            progress = 0f
            setMinAndMaxProgress(0f, MIC_RESET_PROGRESS)
            setSpeed(1.5f)
            playAnimation()
            setVisibleOrGoneFlag(true)
        }
    }

    private fun hideTransparentOverlay() {
        transparentOverlay.setVisibleOrGoneFlag(false)
    }


    private fun performHaptic() {
        chatActionBinding.audioNoteButton.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
    }

    private fun hasRecordAudioPermission(): Boolean =
        ContextCompat.checkSelfPermission(
            fragment.requireContext(), Manifest.permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_GRANTED

    /**
     * The host is told to cancel only after the UI has been reset.
     */
    private fun abortRecording() {
        resetRecordingState(false, false)
        performHaptic()
        callback?.cancel()
    }

    private fun startRecordingSequence(preparingToHold: Boolean) {
        requestRecordPermission { isGranted ->
            if (isGranted) {
                // isIdle is cleared first, so a later ACTION_UP takes the release path even if an
                // animation is still starting.
                isIdle = false
                if (preparingToHold) {
                    animateHoldAppearing()
                }
                performHaptic()
                transparentOverlay.setVisibleOrGoneFlag(true)
                if (preparingToHold) {
                    playMicAnimation()
                }
                // Removes a leftover toast before the recording UI appears.
                toast?.cancel()
                showRecordingLayout()
                setOnAudioTouchListener()
                callback?.attachAmplitudeListener(amplitudeListener)
            }
        }
    }

    private fun releaseAndPreview() {
        resetRecordingState(false, false)
        performHaptic()
        loadRecordedPreview()

    }

    /**
     * Presses that are too short are handed to the host as discard, not cancel, and the tooltip
     * shows how to hold.
     */
    private fun cancelShortRecording() {
        resetRecordingState(false, false)
        showAudioNoteTooltip()
        callback?.discard()
    }

    /**
     * With no recorded Uri from the host, it returns to the chat actions and releases the player.
     */
    private fun loadRecordedPreview() {
        val uri = callback?.getRecordedUri()
        if (uri != null) {
            previewUri = uri
            showPreview(uri)
        } else {
            showChatActions()
            playback.release()
        }
    }

    private fun showRecordingLayout() {
        // Clears slide offsets left over from the previous gesture.
        slideToCancel.translationX = 0f
        getSlideChevron().translationX = 0f
        recordingLayout.setVisibleOrGoneFlag(true)
        initRecordingTimer()
        blinkIndicators()
    }

    /**
     * Example: a duration of 10000 and a position of 4000 start a timer with 6000 ms left. A null
     * duration does nothing.
     */
    private fun initPreviewTimer(previewDuration: Long?, progress: Int) {
        previewDuration?.let { duration ->
            val remaining = duration - progress
            previewTimer = PreviewCountDownTimer(duration, this, remaining).start()
        }
    }

    private fun initRecordingTimer() {

        // Recording stops on its own after five minutes
        recordingTimer = object : CountDownTimer(300000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Example: 297000 ms remaining gives 3000 ms elapsed for both time labels.
                val passed = 300000L - millisUntilFinished
                audioTimerTextView.text = DateBaseHelper.formatDuration(passed)
                previewBinding.time.text = DateBaseHelper.formatDuration(passed)
            }

            override fun onFinish() {
                // At five minutes, the recording ends as if released and goes to the preview.
                stopAfterTimeout()
            }

        }.start()
    }
    /**
     * Built with only the remaining time but computes elapsed time from the full duration. A timer
     * restarted mid-clip therefore continues the percent: duration 10000 with 6000 left gives 4000
     * elapsed and progress 40.
     */
    private class PreviewCountDownTimer(private val previewDuration: Long, private val facade: AudioAnimationFacade, millisInFuture: Long,) :
        CountDownTimer(millisInFuture, 50L) {
        override fun onTick(millisUntilFinished: Long) {
            val passed = previewDuration - millisUntilFinished
            val progress = (passed.toFloat() * 100) / previewDuration
            facade.previewBinding.time.text = DateBaseHelper.formatDuration(passed)
            facade.previewBinding.progress.setProgress(progress)
        }

        override fun onFinish() {
            // At the end, the preview shows the full length with progress back at zero.
            facade.resetPreviewUi(previewDuration)
        }
    }

    /**
     * Loads waveform samples from the file and turns off touch swallowing, so the user can seek.
     */
    private fun setupPreviewWaveform(previewUri: Uri) {
        previewBinding.progress.setSampleFrom(previewUri.toString())
        setHoldTouchEnabled(false)
        previewBinding.progress.setOnProgressChanged(object :
            WaveformSeekBar.OnProgressChangedListener {
            override fun onProgressChanged(
                waveformSeekBar: WaveformSeekBar,
                progress: Float,
                fromUser: Boolean
            ) {
                if (fromUser) {
                    previewDuration?.let { duration ->
                        val newProgress = ((duration * progress) / 100).toInt()
                        playback.seekTo(newProgress)
                        // While playing, the countdown restarts from the new point. When paused,
                        // only the time text changes.
                        if (playback.isPlaying() == true) {
                            previewTimer.cancel()
                            initPreviewTimer(previewDuration, newProgress)
                        } else {
                            previewBinding.time.text =
                                DateBaseHelper.formatDuration(newProgress.toLong())
                        }
                    }
                }
            }

        })
    }

    private fun stopAfterTimeout() {
        // recorded = false reverses the mic animation and cancels the recording timer before the
        // preview loads.
        resetRecordingState(recorded = false, hideAnim = false)
        loadRecordedPreview()
    }

    /**
     * A single animation instance drives both indicators: a 500 ms fade that reverses forever
     * until showPreview clears the lock indicator.
     */
    private fun blinkIndicators() {
        val blinkAnim = AlphaAnimation(1f, 0f).apply {
            duration = 500L
            repeatMode = Animation.REVERSE
            repeatCount = Animation.INFINITE
            interpolator = AccelerateDecelerateInterpolator()
        }
        timerIndicator.startAnimation(blinkAnim)
        previewBinding.lockTimerIndicator.startAnimation(blinkAnim)
    }

    private fun computeHoldProgress(delta: Float): Float {
        // Example: a 153 px upward swipe gives (153 - 16) / 274 = 0.5, so progress is 0.32 + 0.5 *
        // 0.53 = 0.585. At 290 px it reaches 0.85, and at 16 px or less it returns 0.
        return if (delta > SLIDE_START_OFFSET) {
            val span = 290L - SLIDE_START_OFFSET
            val ratio = (delta - SLIDE_START_OFFSET) / span
            SLIDE_BASE_PROGRESS + ratio * SLIDE_PROGRESS_RANGE
        } else {
            0f
        }
    }

    /**
     * Loops the pulse segment, 0.08 to 0.32, forever, resuming first in case a drag left the
     * animation paused.
     */
    private fun startHoldPulse() {
        holdAnimation.run {
            resumeAnimation()
            setVisibleOrGoneFlag(true)
            repeatCount = LottieDrawable.INFINITE
            setMinAndMaxProgress(PULSE_MIN_PROGRESS, PULSE_MID_PROGRESS)
            playAnimation()
        }
    }

    /**
     * Plays the appear segment once, then the end listener starts the pulse. A cancel before the
     * end removes the listener without starting the pulse.
     */
    private fun animateHoldAppearing() {
        holdAnimation.run {
            repeatCount = 0
            progress = 0f
            setMinAndMaxProgress(0f, PULSE_MIN_PROGRESS)
            addAnimationEndAction(this) {
                startHoldPulse()
            }
            playAnimation()
            setVisibleOrGoneFlag(true)
        }
    }

    /**
     * Freezes the animation at the drag position inside the 0.32 to 0.85 range.
     */
    private fun setHoldProgress(view: LottieAnimationView, value: Float) {
        view.run {
            setMinAndMaxProgress(PULSE_MID_PROGRESS, PULSE_MAX_PROGRESS)
            progress = value
            pauseAnimation()
        }
    }

    /**
     * The mic animation is chosen only when recording was active: recorded with hideAnim hides it,
     * recorded without hideAnim plays the finish, and not recorded reverses it and cancels timers.
     * The hold animation, overlay, layout and timer text are always reset.
     */
    private fun resetRecordingState(recorded: Boolean, hideAnim: Boolean) {
        holdAnimation.run {
            cancelAnimation()
            setVisibleOrGoneFlag(false)
        }
        if (!isIdle) {
            if (recorded) {
                if (hideAnim) hideMicAnimation()
                else showMicAnimation()
            } else {
                reverseMicAnimation()
                cancelTimers()
            }
            isIdle = true
        }
        hideTransparentOverlay()
        isLocked = false
        recordingLayout.setVisibleOrGoneFlag(false)
        audioTimerTextView.text = DateBaseHelper.formatDuration(0L)
    }

    /**
     * Runs the appear segment backwards from 0.17 to 0 at -1.5x.
     */
    private fun reverseMicAnimation() {
        micAnimation.run {
            setMinAndMaxProgress(0f, MIC_RESET_PROGRESS)
            repeatCount = 0
            progress = MIC_RESET_PROGRESS
            setSpeed(-1.5f)
            playAnimation()
        }
    }

    /**
     * Jumps to the reset frame and hides the view without playing.
     */
    private fun hideMicAnimation() {
        micAnimation.run {
            setMinAndMaxProgress(0f, MIC_RESET_PROGRESS)
            repeatCount = 0
            progress = MIC_RESET_PROGRESS
            setSpeed(-1.5f)

            visibility = View.GONE
        }
    }

    /**
     * Plays the finish segment from 0.5 to 1.
     */
    private fun showMicAnimation() {
        micAnimation.run {
            progress = MIC_HALF_PROGRESS
            setMinAndMaxProgress(MIC_HALF_PROGRESS, 1f)
            setSpeed(1.5f)
            playAnimation()
        }
    }

    private fun addAnimationEndAction(view: LottieAnimationView, action: () -> Unit) {
        view.addAnimatorListener(AnimationEndAction(action))
    }

    /**
     * The reset runs before the controls change, so the mic animation is picked while isIdle still
     * reflects the recording.
     */
    private fun finishRecording(recorded: Boolean, immediate: Boolean) {
        resetRecordingState(recorded, immediate)
        showRecordingControls()

    }

    /**
     * Three outcomes: an immediate true callback when granted, an explanation dialog with no
     * callback when the store's hasPermission reports RECORD_AUDIO, or the system prompt whose
     * result reaches the stored callback.
     */
    private fun requestRecordPermission(callback: (Boolean) -> Unit) {
        this.permissionCallback = callback
        val isPermissionGranted = hasRecordAudioPermission()
        if (isPermissionGranted) {
            permissionCallback(true)
        } else {
            if (permissionHelper.hasPermission(Manifest.permission.RECORD_AUDIO)) {
                fragment.requireContext().run {
                    DialogFactory.showAlertDialog(
                        this,
                        getString(R.string.permission_need),
                        getString(R.string.microphone_action_never_ask)
                    )
                }
            } else {
                permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
            }
        }
    }

    // Consumes touches on the waveform while recording
    private fun onHoldTouch(view: View, event: MotionEvent): Boolean {
        return true
    }

    /**
     * The preview is torn down first, and the host's cancel is called last.
     */
    private fun onDiscardClick(view: View) {
        previewUri = null
        showChatActions()
        performHaptic()
        playback.stop()
        cancelTimers()
        playback.release()
        callback?.cancel()
    }


    /**
     * The host's send runs while the preview Uri is still unchanged on the host side, before the
     * player is stopped and released.
     */
    private fun onSendClick(view: View) {
        previewUri = null
        showChatActions()
        callback?.send()
        playback.stop()
        cancelTimers()
        playback.release()
    }

    /**
     * The host is told about every play or pause together with recordingCallback, so it can later
     * confirm (pause) or dismiss (stop) the playback.
     */
    private fun onPlayPauseClick(view: View) {
        if (playback.isPlaying() == true) {
            setPlayIcon(true)
            playback.pausePlayback()
            previewTimer.cancel()
            callback?.setPlaying(false, recordingCallback)
        } else {
            callback?.setPlaying(true, recordingCallback)
            setPlayIcon(false)
            playback.prepare(view.context)
        }
    }

    private fun showPreview(previewUri: Uri) {
        // Duration is read from the file and passed both to the player and to previewDuration for
        // the timers.
        val duration = UriUtilsKt.getDurationMs(previewUri, parentRoot.context)
        previewDuration = duration
        playback.setSource(duration, previewUri)
        previewBinding.run {
            lockTimerIndicator.clearAnimation()
            lockTimerIndicator.setVisibleOrGoneFlag(false)
            playAudio.setVisibleOrGoneFlag(true)
            setPlayIcon(true)
            stopAudio.setVisibleOrGoneFlag(false)
            sendAudio.setVisibleOrGoneFlag(true)
            progress.setProgress(0f)
            root.setVisibleOrGoneFlag(true)
            setRecordControlsVisible(false)
        }
        chatActionBinding.chatActionLayout.setVisibleOrGoneFlag(false)
        setupPreviewWaveform(previewUri)
    }

    /**
     * Removes itself on end or cancel, so each registration acts at most once, and a cancel never
     * runs the action.
     */
    private class AnimationEndAction(private val action: () -> Unit) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {
            animation.removeListener(this)
            action()
        }

        override fun onAnimationCancel(animation: Animator) {
            animation.removeListener(this)
        }

        override fun onAnimationRepeat(animation: Animator) {}
    }

    interface AmplitudeListener {
        fun onAmplitudes(amplitudes: IntArray)
    }

    /**
     * Host contract: the host records, returns the recorded Uri, feeds amplitudes, and handles
     * send, discard, cancel and playback state.
     */
    interface RecordingCallback {
        fun send()
        fun discard()
        fun setPlaying(isPlaying: Boolean, callback: ActionCallback)
        fun getRecordedUri(): Uri?
        fun attachAmplitudeListener(listener: AmplitudeListener)
        fun cancel()
    }
}
