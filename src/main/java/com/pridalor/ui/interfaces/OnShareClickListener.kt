/*
 * Handles share clicks for Plan items from a fragment and returns whether the click was consumed.
 * An internal share goes to the host activity, either to its own onInternalShare or to a chat
 * intent from shareHelper. An app share aimed at the Instagram package builds a share image on the
 * dispatcher and launches a story intent through shareLauncher, while loadingObservable shows a
 * loader. Implementers supply the fragment, dispatcher, helper, launcher, loader and
 * setLastShareTime.
 */
package com.pridalor.ui.interfaces

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.pridalor.core.model.enums.DataType
import com.pridalor.core.model.event.Plan
import com.pridalor.ui.sharing.ShareType
import app.core.AppFacade
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util.LogUtils
import navigation.InternalShareHost
import app.sharing.ShareIntent
import app.ui.PlanShareImageKt.createShareImage
import app.ui.isPackageInstalled
import app.ui.openAppStore
import app.ui.showFragmentError

interface OnShareClickListener {
    val fragment: Fragment

    val dispatcher: CoroutineDispatcher

    private fun getFragmentContext(): Context {
        return fragment.requireContext()
    }

    private fun isPackageInstalled(packageName: String): Boolean {
        val fragmentContext = fragment.requireContext()
        return fragmentContext.isPackageInstalled(packageName)
    }

    val shareHelper: AppFacade

    private fun shareToInstagramStories(item: Plan) {
        // When the app is missing, its store page opens and no loader or coroutine is started.
        if (!isPackageInstalled("com.instagram.android")) {
            getFragmentContext().openAppStore("com.instagram.android")
            return
        }

        // Runs in the fragment's lifecycleScope. The finally block hides the loader after a
        // launch, after a logged error, and also when no activity can take the intent.
        fragment.lifecycleScope.launch {
            loadingObservable.showLoading()
            try {
                // requireContext throws if the fragment is detached while the image is built, and
                // that exception lands in the catch below.
                val image = withContext(dispatcher) {
                    val fragmentContext = fragment.requireContext()
                    createShareImage(item, fragmentContext, shareHelper.getCurrentUserId())
                }
                Intent("com.instagram.share.ADD_TO_STORY").apply {
                    setDataAndType(image, DataType.IMAGE.mimeType)
                    // The assignment replaces any earlier flags; the read grant lets the receiving
                    // app open the image URI.
                    flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    putExtra("content_url", item.shareUrl)
                }.also {
                    val fragmentContext = fragment.requireContext()
                    val activity = fragmentContext.packageManager?.resolveActivity(it, 0)
                    // When no activity handles the story action, nothing is launched or recorded
                    // and the user sees only the loader disappear.
                    if (activity != null) {
                        setLastShareTime(System.currentTimeMillis())
                        shareLauncher.launch(it)
                    }
                }
            } catch (e: Throwable) {
                LogUtils.error("shareToInstagramStories", e.message, e)
                fragment.showFragmentError()
            } finally {
                loadingObservable.hideLoading()
            }
        }
    }

    fun setLastShareTime(time: Long)

    fun handleShareClick(shareIntent: ShareIntent, data: Any): Boolean {
        return when (data) {
            is Plan -> {
                when (shareIntent.type) {
                    ShareType.INTERNAL -> {
                        val context = fragment.activity
                        context?.let {
                            if (it is InternalShareHost) it.onInternalShare()
                            else context.startActivity(shareHelper.createChatIntent(context, data.id))
                        }
                        // Reported as handled even when the fragment has no activity and nothing
                        // is started.
                        true
                    }
                    ShareType.APP -> {
                        when (shareIntent.appPackage) {
                            "com.instagram.android" -> {
                                shareToInstagramStories(data)
                                // Returns true as soon as the story share is started; its outcome
                                // comes later, inside the coroutine.
                                true
                            }
                            else -> false
                        }
                    }

                    else -> false
                }
            }

            else -> false
        }
    }

    val shareLauncher: ActivityResultLauncher<Intent>

    val loadingObservable: LoadingObservable
}
