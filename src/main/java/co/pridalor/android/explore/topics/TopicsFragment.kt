/*
 * Hosts the topics screen as a Compose view. newInstance writes four arguments, and the lazy
 * delegates read them back. They are sent to the view model as an Initialize action from bindView,
 * and again from the screen's onConfirm callback. Render draws each emitted State and collects
 * one-off Effects, which handleEffect turns into navigation, a fragment result or an error
 * message. Every user callback only submits an Action, so all screen logic goes through the view
 * model.
 */
package co.pridalor.android.explore.topics

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import navigation.addFragment
import app.ui.showFragmentError
import co.pridalor.android.explore.domain.entities.TopicsSources
import co.pridalor.ui.compose.utils.withMdcTheme
import com.pridalor.core.extensions.lazyBooleanArgument
import com.pridalor.core.extensions.lazyLongArgument
import com.pridalor.core.extensions.lazyStringArgument
import com.pridalor.core.extensions.lazyStringArrayArgument
import com.pridalor.ui.compose.interop.ComposeBaseFragment
import extensions.rememberFlowWithLifecycle
import navigation.ExploreFragmentProvider
import javax.inject.Inject

class TopicsFragment : ComposeBaseFragment() {

    @Inject
    internal lateinit var exploreFragmentProvider: ExploreFragmentProvider

    private val viewModel: TopicsViewModel by viewModels { viewModelFactory }

    /**
     * These keys must match the ones newInstance writes. If an argument is absent, the given
     * default is used instead.
     */
    private val holderId: Long by lazyLongArgument("extra_topic_holder_id", 0L)
    private val topicSources: String? by lazyStringArgument("extra_topic_source", "")
    private val selectedTopics: Array<String> by lazyStringArrayArgument("extra_selected_topics", emptyArray())
    private val isNewGroup: Boolean by lazyBooleanArgument("extra_is_new_group", false)

    /**
     * Effects arrive from the collection started in Render, so they are handled only while Render
     * is in composition.
     */
    private fun handleEffect(effect: TopicsViewModel.Effect) {
        when (effect) {
            is TopicsViewModel.Effect.NavigateToInviteMembers -> {
                addFragment(
                    this,
                    exploreFragmentProvider.createInviteMembersFragment(effect.groupId)
                )
            }
            is TopicsViewModel.Effect.NavigateBack -> {
                // A result is published only when the effect carries a list. Back navigation
                // happens in both cases, so a null list leaves without returning anything.
                effect.selectedTopics?.let { topics ->
                    val result = Bundle().apply {
                        putStringArrayList("TOPICS", ArrayList(topics))
                    }
                    // The result is set under TAG, before handleBackPressed, with the list stored
                    // under the key TOPICS for whichever listener registered that key.
                    setFragmentResult(TopicsFragment.TAG, result)
                }
                handleBackPressed()
            }
            is TopicsViewModel.Effect.ShowErrorToast -> {
                showFragmentError(effect.error)
            }
        }
    }

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            withMdcTheme { Render() }
        }
    }

    @Composable
    override fun Render() {
        // Loading is shown until the lifecycle-aware flow emits its first state.
        val state by rememberFlowWithLifecycle(viewModel.state)
            .collectAsState(initial = TopicsViewModel.State.Loading)

        TopicsScreen(
            state = state,
            onTopicClick = { viewModel.submitAction(TopicsViewModel.Action.Search(it)) },
            onAction = { viewModel.submitAction(TopicsViewModel.Action.Save) },
            onValueChanged = { chipId -> viewModel.submitAction(TopicsViewModel.Action.SelectChip(chipId)) },
            onDismiss = { viewModel.submitAction(TopicsViewModel.Action.Back) },
            onConfirm = {
                viewModel.submitAction(
                    TopicsViewModel.Action.Initialize(holderId,
                        getTopicsSources(),
                        selectedTopics.toList(),
                        isNewGroup
                    )
                )
            }
        )

        // Keying on viewModel keeps recompositions from restarting the collection. The collection
        // is cancelled when Render leaves composition.
        LaunchedEffect(viewModel) {
            viewModel.effects.collect { handleEffect(it) }
        }
    }

    override fun bindView(view: View) {
        viewModel.submitAction(
            TopicsViewModel.Action.Initialize(holderId,
                getTopicsSources(),
                selectedTopics.toList(),
                isNewGroup
            )
        )
    }

    /**
     * valueOf needs the stored string to equal a constant's name, which newInstance ensures by
     * writing name. Any other string makes it throw IllegalArgumentException.
     */
    private fun getTopicsSources() = TopicsSources.valueOf(topicSources ?: "")

    companion object {
        // Also used as the fragment result key in handleEffect, so listeners must register with
        // this same value.
        val TAG: String = TopicsFragment::class.java.simpleName

        fun newInstance(
            holderId: Long,
            topicsSources: TopicsSources,
            selectedTopics: List<String> = emptyList(),
            isNewGroup: Boolean = false,
        ) = TopicsFragment().apply {
            arguments = Bundle().apply {
                putLong("extra_topic_holder_id", holderId)
                putString("extra_topic_source", topicsSources.name)
                // The list is stored as an array because the matching delegate reads a string
                // array.
                putStringArray("extra_selected_topics", selectedTopics.toTypedArray())
                putBoolean("extra_is_new_group", isNewGroup)
            }
        }
    }
}
