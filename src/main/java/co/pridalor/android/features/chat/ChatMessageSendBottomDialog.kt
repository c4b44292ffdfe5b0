/*
 * Shows a bottom sheet of chat send actions, filtered by a parcelable SendOptions that newInstance
 * stores in the fragment arguments. The options are read back lazily, defaulting to all flags off.
 * The item list is built lazily in three groups, gif/welnovel, media and prompt/poll/event, with
 * showDivider set on whatever item ends the list after each of the first two groups. onViewCreated
 * shows a notice when chat or some features are disabled. dispatchSuccess reads a BasicSheetItem
 * from a result bundle and calls the callback matching its string-resource id.
 */
package co.pridalor.android.features.chat

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.pridalor.android.R
import com.pridalor.design.system.colors.ColorPalette
import com.pridalor.design.system.core.Shade
import com.pridalor.ui.adapter.BasicSheetItem
import com.pridalor.ui.databinding.setVisibleOrGone
import com.pridalor.ui.fragment.BasicBottomSheetV2
import app.databinding.ChatMessageSendOptionBinding
import kotlinx.parcelize.Parcelize
import app.theme2.ViewColorsKt
import util.toInt

/**
 * The base sheet gets its recycler view, empty-state container, title view, root view, tag and
 * items from the overrides below.
 */
class ChatMessageSendBottomDialog : BasicBottomSheetV2<ChatMessageSendOptionBinding>() {

    /**
     * Holds every permission flag for the sheet, all false by default, and is passed through
     * arguments as a Parcelable. canChat and isDisabledSomeFeatures create no item; they only
     * decide the notice text in onViewCreated.
     */
    @Parcelize
    data class SendOptions(
        val canChat: Boolean = false,
        val canCreateWelnoVel: Boolean = false,
        val canSendGif: Boolean = false,
        val canSendMedia: Boolean = false,
        val canTakePhoto: Boolean = false,
        val canRecordVideo: Boolean = false,
        val canAddVideo: Boolean = false,
        val canSendAudio: Boolean = false,
        val canCreatePrompt: Boolean = false,
        val canCreatePoll: Boolean = false,
        val canSendEvent: Boolean = false,
        val isDisabledSomeFeatures: Boolean = false,
    ) : Parcelable {

        /**
         * True when exactly one sending option (chat and the disabled flag aside) is enabled.
         */
        val hasExactlyOneEnabled: Boolean
            get() {
                // Counts the ten item flags, leaving out canChat and isDisabledSomeFeatures. With
                // only gif and camera enabled the total is two, so the result is false; with every
                // flag off the total is zero, also false.
                var totalTrue = 0

                totalTrue += canSendGif.toInt()
                totalTrue += canSendMedia.toInt()

                totalTrue += canAddVideo.toInt()
                totalTrue += canRecordVideo.toInt()

                totalTrue += canSendAudio.toInt()

                totalTrue += canCreatePrompt.toInt()
                totalTrue += canCreatePoll.toInt()
                totalTrue += canSendEvent.toInt()

                totalTrue += canCreateWelnoVel.toInt()
                totalTrue += canTakePhoto.toInt()

                return totalTrue == 1
            }
    }

    /**
     * Tag used to identify this sheet.
     */
    private val tag = TAG

    /**
     * Must first be read after the view exists, because it calls requireContext and resolves a
     * color from the bound root view. Divider example: with only gif and poll enabled, gif gets
     * the divider after the first group, the empty media group leaves gif as last so it is flagged
     * again, and poll is added without one.
     */
    private val sheetItems: ArrayList<BasicSheetItem> by lazy {
        with(requireContext()) {
            // Resolved once and shared as the text color of every item.
            val secondaryTextColor = ViewColorsKt.resolveColorForType(getRootView(), ColorPalette.NeutralComet, Shade._600)
            arrayListOf<BasicSheetItem>().run {
                addAll(buildWelnovelAndGifItems(this@with, secondaryTextColor))
                lastOrNull()?.apply { showDivider = true }
                addAll(buildMediaItems(this@with, secondaryTextColor))
                lastOrNull()?.apply { showDivider = true }
                addAll(buildPromptPollEventItems(this@with, secondaryTextColor))
                // Returns the list itself from run, so the lazy value is the assembled list.
                this
            }
        }
    }

    override fun getRecyclerView(): RecyclerView = getBinding.includedLayout.recyclerView

    override val sheetTag: String
        get() = tag

    override fun getContainer(): FrameLayout = getBinding.includedLayout.emptyContainer

    override fun getTitleView(): TextView = getBinding.includedLayout.emptyText

    override fun getRootView(): LinearLayout = getBinding.root

    /**
     * Returns the same lazily built list on every call; changing options after the first call does
     * not rebuild it.
     */
    override fun getItems(): ArrayList<BasicSheetItem> = sheetItems

    /**
     * Missing arguments or a missing parcel give a default SendOptions, which yields an empty item
     * list and the disabled-chat notice.
     */
    val options: SendOptions by lazy {
        arguments?.getParcelable<SendOptions>(ARG_OPTIONS) ?: SendOptions()
    }

    /**
     * Welnovel comes before gif. The title string resource passed first also serves as the item id
     * that dispatchSuccess matches.
     */
    private fun buildWelnovelAndGifItems(context: Context, textColor: Int): List<BasicSheetItem> {
        val buffer: MutableList<BasicSheetItem> = arrayListOf()

        if (options.canCreateWelnoVel) {
            buffer.add(
                BasicSheetItem(
                    R.string.create_a_welnovel,
                    R.drawable.ic_option_welnovel,
                    context.getString(R.string.create_a_welnovel),
                    R.color.irl_comet_700,
                    textColor,
                    false,
                ),
            )
        }

        if (options.canSendGif) {
            buffer.add(
                BasicSheetItem(
                    R.string.add_gif,
                    R.drawable.ic_option_gif,
                    context.getString(R.string.add_gif),
                    R.color.irl_comet_700,
                    textColor,
                    false,
                ),
            )
        }

        return buffer
    }

    /**
     * Fixed display order: gallery, camera, add video, record video, audio. Each item is added
     * only when its own flag is set.
     */
    private fun buildMediaItems(context: Context, textColor: Int): List<BasicSheetItem> {
        val buffer: MutableList<BasicSheetItem> = arrayListOf()

        if (options.canSendMedia) {
            buffer.add(
                BasicSheetItem(
                    R.string.add_a_photo_or_video,
                    R.drawable.ic_option_gallery,
                    context.getString(R.string.add_a_photo_or_video),
                    R.color.irl_comet_700,
                    textColor,
                    false,
                ),
            )
        }

        if (options.canTakePhoto) {
            buffer.add(
                BasicSheetItem(
                    R.string.take_photo,
                    R.drawable.ic_option_camera,
                    context.getString(R.string.take_photo),
                    R.color.irl_comet_700,
                    textColor,
                    false,
                ),
            )
        }

        if (options.canAddVideo) {
            buffer.add(
                BasicSheetItem(
                    R.string.add_video,
                    R.drawable.ic_option_add_video,
                    context.getString(R.string.add_video),
                    R.color.irl_comet_700,
                    textColor,
                    false,
                ),
            )
        }

        if (options.canRecordVideo) {
            buffer.add(
                BasicSheetItem(
                    R.string.record_video,
                    R.drawable.ic_option_record_video,
                    context.getString(R.string.record_video),
                    R.color.irl_comet_700,
                    textColor,
                    false,
                ),
            )
        }

        if (options.canSendAudio) {
            buffer.add(
                BasicSheetItem(
                    R.string.audio_message,
                    R.drawable.ic_option_audio,
                    context.getString(R.string.audio_message),
                    R.color.irl_comet_700,
                    textColor,
                    false,
                ),
            )
        }

        return buffer
    }

    /**
     * Prompt, poll, then event. This is the last group, so no divider is set after it.
     */
    private fun buildPromptPollEventItems(context: Context, textColor: Int): List<BasicSheetItem> {
        val buffer: MutableList<BasicSheetItem> = arrayListOf()

        if (options.canCreatePrompt) {
            buffer.add(
                BasicSheetItem(
                    R.string.create_prompt,
                    R.drawable.ic_option_prompt,
                    context.getString(R.string.create_prompt),
                    R.color.irl_comet_700,
                    textColor,
                    false,
                ),
            )
        }

        if (options.canCreatePoll) {
            buffer.add(
                BasicSheetItem(
                    R.string.create_poll,
                    R.drawable.ic_option_poll,
                    context.getString(R.string.create_poll),
                    R.color.irl_comet_700,
                    textColor,
                    false,
                ),
            )
        }

        if (options.canSendEvent) {
            buffer.add(
                BasicSheetItem(
                    R.string.create_event,
                    R.drawable.ic_option_event,
                    context.getString(R.string.create_event),
                    R.color.irl_comet_700,
                    textColor,
                    false,
                ),
            )
        }

        return buffer
    }

    /**
     * The binding is inflated without attaching to the container, because the fragment returns the
     * root view itself.
     */
    override fun getT(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ChatMessageSendOptionBinding = ChatMessageSendOptionBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Visible when chat is off or some features are disabled; otherwise gone, and any text set
        // earlier stays hidden.
        getBinding.disableMessageText.setVisibleOrGone(!options.canChat || options.isDisabledSomeFeatures)
        // The some-features message takes precedence. With canChat false and
        // isDisabledSomeFeatures true, the some-features text is shown, not the disabled-chat
        // text.
        if (options.isDisabledSomeFeatures) {
            getBinding.disableMessageText.text = getString(R.string.admin_has_disabled_some_features)
        } else if (!options.canChat) {
            getBinding.disableMessageText.text = getString(R.string.admin_has_disabled_chat)
        }
    }

    companion object {

        /**
         * The class's name should be used as its tag.
         */
        val TAG: String = ChatMessageSendBottomDialog::class.java.simpleName

        /**
         * Key under which newInstance stores the SendOptions and from which options reads them
         * back.
         */
        private const val ARG_OPTIONS = "Options"
        /**
         * Key under which dispatchSuccess expects the selected item in the result bundle.
         */
        private const val ARG_SUCCESS = "Success"

        /**
         * Invokes the callback matching the item stored in [bundle], if any.
         * */
        fun dispatchSuccess(
            bundle: Bundle,
            onCreatePromptSelected: (() -> Unit)?,
            onCreatePollSelected: (() -> Unit)?,
            onCreateEventSelected: (() -> Unit)?,
            onAddMediaSelected: (() -> Unit)?,
            onAddGifSelected: (() -> Unit)?,
            onCreateWelnoVelSelected: (() -> Unit)?,
            onTakePhotoSelected: (() -> Unit)?,
            onAudioMessageSelected: (() -> Unit)?,
            onRecordVideoSelected: (() -> Unit)?,
        ) {
            // A bundle without an item under ARG_SUCCESS returns without invoking any callback.
            val item: BasicSheetItem = bundle.getParcelable<BasicSheetItem>(ARG_SUCCESS) ?: return

            // Matches on the string-resource id given to each item. Both the gallery and add-video
            // items route to onAddMediaSelected. An unknown id, or a null callback, does nothing.
            when (item.id) {
                R.string.create_prompt -> onCreatePromptSelected?.invoke()
                R.string.create_poll -> onCreatePollSelected?.invoke()
                R.string.create_event -> onCreateEventSelected?.invoke()
                R.string.add_a_photo_or_video -> onAddMediaSelected?.invoke()
                R.string.add_video -> onAddMediaSelected?.invoke()
                R.string.add_gif -> onAddGifSelected?.invoke()
                R.string.create_a_welnovel -> onCreateWelnoVelSelected?.invoke()
                R.string.take_photo -> onTakePhotoSelected?.invoke()
                R.string.audio_message -> onAudioMessageSelected?.invoke()
                R.string.record_video -> onRecordVideoSelected?.invoke()
            }
        }

        /**
         * Options are passed through arguments, not a constructor, so options can read them back
         * from the fragment arguments later.
         */
        fun newInstance(options: SendOptions): ChatMessageSendBottomDialog {
            return ChatMessageSendBottomDialog().apply {
                arguments = Bundle().apply { putParcelable(ARG_OPTIONS, options) }
            }
        }
    }
}
