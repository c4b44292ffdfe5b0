/*
 * Shows a full-screen media preview for a chat channel. It opens either on an existing chat item
 * chosen by key or on media results waiting to be sent. onCreate inflates the data-binding layout,
 * binds the activity and view model into it, and adds the preview fragment on a fresh start. It
 * then reads the intent extras to pick one of two view-model setups and starts collecting view
 * state and one-off effects. View state fills the header texts, while ShowHeader and HideHeader
 * effects switch between a portrait layout with bars shown and a fullscreen mode that hides the
 * system bars and fades out the toolbar and info panel.
 */
package co.pridalor.android.features.chat.media

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import co.pridalor.android.R
import co.pridalor.android.features.chat.media.PreviewMediaViewModel.Effect
import co.pridalor.android.features.chat.media.PreviewMediaViewModel.PreviewAction
import co.pridalor.android.features.chat.media.PreviewMediaViewModel.PreviewMediaViewState
import co.pridalor.commoncamera.MediaResult
import com.pridalor.android.core.ui.extensions.addRepeatingJob
import com.pridalor.core.model.media.ShareMediaParameters
import com.pridalor.ui.activity.BaseActivity
import com.pridalor.ui.extentions.clearLightStatusBar
import com.pridalor.ui.extentions.fadeIn
import com.pridalor.ui.extentions.fadeOut
import com.pridalor.ui.extentions.show
import com.pridalor.ui.sharing.media.DownloadMediaBottomDialog
import app.databinding.PreviewMediaActivityBinding
import app.ui.common2.showSheet
import kotlinx.coroutines.launch
import media.ChatMedia
import app.ui.ActivityIntentsKt.isLandscape
import sharing.shareFile

class PreviewMediaActivity : BaseActivity() {

    private var _binding: PreviewMediaActivityBinding? = null
    /**
     * Throws IllegalStateException if read before onCreate assigns _binding.
     */
    private val binding get() = checkNotNull(_binding)

    /**
     * Created on first use, which is the setViewModel call in onCreate.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(PreviewMediaViewModel::class.java)
    }

    override val edgeToEdge: Boolean = true

    companion object {
        /**
         * Intents built here always carry CHAT_KEY, so handleIntentExtras sends them down the
         * setupChannel path.
         */
        fun createIntent(context: Context, channelId: String, selectedKey: String): Intent {
            return Intent(context, PreviewMediaActivity::class.java).apply {
                putExtra("CHAT_CHANNEL_ID", channelId)
                putExtra("CHAT_KEY", selectedKey)
            }
        }

        /**
         * The results go in as a parcelable array. The reply key is added only when non-null, so
         * reading it back later gives null otherwise.
         */
        fun createMediaIntent(
            context: Context, channelId: String,
            paths: List<MediaResult>, replyingChatKey: String?
        ): Intent {
            return Intent(context, PreviewMediaActivity::class.java).apply {
                putExtra("CHAT_CHANNEL_ID", channelId)
                putExtra("MEDIA_RESULTS", paths.toTypedArray())
                replyingChatKey?.let {
                    putExtra("REPLYING_CHAT_KEY", it)
                }
            }
        }
    }

    override val layoutResId: Int = R.id.content_activity

    override fun restoreState(savedInstanceState: Bundle?) {}

    override fun release() {}

    override fun onBackPressed() {
        // In landscape, back toggles the header instead of closing the screen.
        if (isLandscape(this)) {
            viewModel.submitAction(PreviewAction.ToggleHeader)
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        clearLightStatusBar()

        _binding = PreviewMediaActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.setActivity(this)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this

        // The preview fragment transaction is committed before handleIntentExtras may commit the
        // carousel one, and both observers start once the view model has been set up.
        setupListeners(savedInstanceState)
        handleIntentExtras()
        observeViewState()
        registerDownloadListener()
        observeEffects()
    }

    private fun handleIntentExtras() {
        // Without a channel id, no view-model setup runs and only the preview fragment is shown.
        val channelId = intent.getStringExtra("CHAT_CHANNEL_ID") ?: return
        val chatKey = intent.getStringExtra("CHAT_KEY")
        // CHAT_KEY takes precedence: if an intent carried both CHAT_KEY and MEDIA_RESULTS, only
        // setupChannel would run.
        if (chatKey != null) {
            viewModel.setupChannel(channelId, chatKey)
        } else {
            // Each element is cast to MediaResult, and any other parcelable type throws
            // ClassCastException. An absent or empty array skips the setup and the carousel.
            val mediaResults = intent.getParcelableArrayExtra("MEDIA_RESULTS")
                ?.map { it as MediaResult }
            if (!mediaResults.isNullOrEmpty()) {
                viewModel.initWithMedia(
                    channelId, mediaResults.toTypedArray(), intent.getStringExtra("REPLYING_CHAT_KEY")
                )
                showCarousel()
            }
        }
    }

    private fun setupListeners(bundle: Bundle?) {
        // Runs only on a fresh start, so a recreated activity keeps its restored fragment rather
        // than swapping in a new one.
        if (bundle == null) {
            val fragment = PreviewMediaFragment.newInstance()
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, fragment)
                .commit()
        }
        binding.toolbar.setNavigationOnClickListener(this::onBackClicked)
        binding.infoLayout.addOnLayoutChangeListener(this::onLayoutChanged)
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    private fun showCarousel() {
        // The container is made visible before the carousel fragment is placed into it.
        binding.firstFragmentContainer.show()
        supportFragmentManager.beginTransaction()
            .replace(R.id.carouselContaner, CarouselPreviewMediaFragment.create())
            .commit()
    }

    // Reports the current height of the bottom layout to the view model.
    private fun onLayoutChanged(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // For example, top 120 and bottom 420 give a height of 300.
        viewModel.updateSelectedPosition(bottom - top)
    }

    private fun onDownloadResult(
        requestKey: String,
        bundle: Bundle,
    ) {
        // The package name may be null and is passed on unchanged. When no file_uri is present,
        // nothing is shared.
        val packageName = bundle.getString("package_name")
        bundle.getString("file_uri")
            ?.toUri()
            ?.let { shareFile(it, null, packageName) }
    }

    private fun registerDownloadListener() {
        // With this activity as the lifecycle owner, results are delivered only while it is at
        // least started.
        supportFragmentManager.setFragmentResultListener(
            "DownloadMediaBottomDialog",
            this,
            this::onDownloadResult
        )
    }

    private fun observeEffects() {
        val actions = viewModel.actionEffects
        // Effects are collected from CREATED, unlike view state, which uses STARTED. Effects other
        // than the two header ones are ignored.
        viewLifecycleOwner.addRepeatingJob(Lifecycle.State.CREATED) {
            actions.collect { action ->
                when (action) {
                    Effect.ShowHeader -> {
                        exitFullscreen()
                    }

                    Effect.HideHeader -> {
                        enterFullscreen()
                    }

                    else -> {}
                }
            }
        }
    }

    private fun observeViewState() {
        val state = viewModel.state
        viewLifecycleOwner.addRepeatingJob(Lifecycle.State.STARTED) {
            state.collect { viewState ->
                bindViewState(viewState)
            }
        }
    }

    /**
     * Maps chatTime to the title, username to the caption and headerText to the subtitle.
     */
    private fun bindViewState(state: PreviewMediaViewState) {
        binding.titleView.text = state.chatTime
        binding.captionView.text = state.username
        binding.subtitleView.text = state.headerText
    }

    fun onClickShare() {
        lifecycleScope.launch {
            // Reads the state at tap time; only a ChatMedia can be shared, and any other
            // selection does nothing.
            val item = viewModel.state.value.selectedItem
            if (item is ChatMedia) {
                this@PreviewMediaActivity.showSheet(
                    DownloadMediaBottomDialog.newInstance(
                        ShareMediaParameters(item.url, item.messageKey, null, null, null)
                    )
                )
            }
        }
    }

    private fun enterFullscreen() {
        // Fullscreen frees the orientation, while exitFullscreen locks it back to portrait.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        // If mainView is null, the bars stay as they are and only the toolbar and info panel fade.
        mainView?.let {
            val controller = ViewCompat.getWindowInsetsController(it)
            controller?.hide(WindowInsetsCompat.Type.systemBars())
            // The hidden bars can be brought back briefly with a swipe without leaving fullscreen.
            controller?.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
        binding.toolbar.fadeOut()
        binding.infoLayout.fadeOut()
    }

    private fun exitFullscreen() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        mainView?.let {
            val controller = ViewCompat.getWindowInsetsController(it)
            controller?.show(WindowInsetsCompat.Type.systemBars())
        }
        binding.toolbar.fadeIn()
        binding.infoLayout.fadeIn()
    }
}
