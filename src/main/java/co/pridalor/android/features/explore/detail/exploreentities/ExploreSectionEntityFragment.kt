/*
 * Shows a Compose list of explore data items for one scope, which is passed in through the
 * fragment arguments. newInstance stores the scope under SCOPE_ARG, and the fragment reads it back
 * lazily. bindView asks the view model to load items for that scope. Render draws the list with an
 * empty-state message chosen from the scope, and collects view-model events while the view
 * lifecycle is created. Explore effects go to the shared effect handler, and any other effect is
 * reported to uiEventTracker.
 */
package co.pridalor.android.features.explore.detail.exploreentities

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.viewModels
import co.pridalor.android.features.explore.ExploreEffect as ExploreAction
import co.pridalor.android.features.explore.action.ExploreEffectHandler
import co.pridalor.ui.compose.theme.IRLTheme
import com.pridalor.android.core.ui.extensions.collectLatestWhenCreated
import com.pridalor.core.domain.entity.ExploreScope
import com.pridalor.core.extensions.lazyParcelableArgument
import com.pridalor.ui.compose.interop.ComposeBaseFragment
import com.pridalor.ui.lists.DataItemListContent
import com.pridalor.ui.lists.DataItemListUseCase
import com.pridalor.ui.widget.components.explore.EmptyExploreContent
import app.chat.getTypeName
import app.theme.AppTheme

internal class ExploreSectionEntityFragment :
    ComposeBaseFragment(),
    ExploreEffectHandler {

    /**
     * Read once on first access; falls back to ExploreSectionEntityScope.Empty when the arguments
     * hold nothing under SCOPE_ARG.
     */
    private val scope by lazyParcelableArgument<ExploreSectionEntityScope>(
        SCOPE_ARG,
        ExploreSectionEntityScope.Empty
    )
    private val viewModel: ExploreEntitiesViewModel by viewModels { viewModelFactory }

    // The people section lists users whatever scope it is fetched with.
    private val subtitle: Int
        /**
         * For example, an enabled exploreType with scope EVENTS still gives the users description;
         * a disabled one with EVENTS gives the events description.
         */
        @Composable get() = when (if (scope.exploreType.isEnabled) ExploreScope.USERS else scope.exploreScope) {
            ExploreScope.USERS -> co.pridalor.android.R.string.explore_no_users_found_description
            ExploreScope.EVENTS -> co.pridalor.android.R.string.explore_no_events_found_description
            ExploreScope.CHATS -> co.pridalor.android.R.string.explore_no_chats_found_description
            ExploreScope.GROUPS -> co.pridalor.android.R.string.explore_no_groups_found_description
        }

    override fun bindView(view: View) {
        // Items are requested only for a non-dismissible scope; a dismissible one is reported as
        // an exception and nothing is loaded.
        if (!scope.isDismissible) {
            viewModel.onTabSelected(DataItemListUseCase.LoadDataItems(scope))
        } else {
            uiEventTracker.report(
                getTypeName(),
                Exception("Scope is not defined")
            )
        }
    }

    @Composable
    override fun Render() {
        IRLTheme {
            // Every list interaction goes back to the view model, and emptyContent supplies the
            // message built from subtitle.
            DataItemListContent(
                modifier = Modifier
                    .background(AppTheme.colors.surface)
                    .fillMaxSize(),
                scopeList = scope,
                viewModel = viewModel,
                interactions = { interaction -> viewModel.handleInteraction(interaction) },
                emptyContent = {
                    EmptyExploreContent(
                        text = AnnotatedString(stringResource(subtitle))
                    )
                },
            )
        }
        // Keyed on viewModel, so the collection is started again only if the view model instance
        // changes; collection is tied to viewLifecycleOwner rather than the fragment.
        LaunchedEffect(viewModel) {
            viewModel.events.collectLatestWhenCreated(viewLifecycleOwner) { effect ->
                when (effect) {
                    is ExploreAction -> ExploreEffectHandler.DefaultImpls.handleEffect(this@ExploreSectionEntityFragment, effect, viewModel)
                    // the tag here is taken from the effect's coroutine scope
                    else -> uiEventTracker.report(
                        getTypeName(),
                        Exception("DataItem Effect [${effect.getTypeName()}] is not defined")
                    )
                }
            }
        }
    }

    /**
     * Gives the effect handler a reference to this fragment.
     */
    override val fragment: ExploreSectionEntityFragment = this

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super so the view exists, and again on each new view creation.
        ExploreEffectHandler.DefaultImpls.observeReportResults(this, viewModel)
    }

    companion object {
        private const val SCOPE_ARG = "scope"

        /**
         * Builds the fragment with its scope in the arguments, which is where the lazy scope
         * property reads it from.
         */
        fun newInstance(scope: ExploreSectionEntityScope): ExploreSectionEntityFragment {
            val fragment = ExploreSectionEntityFragment()
            val bundle = Bundle()
            bundle.putParcelable(SCOPE_ARG, scope)
            fragment.arguments = bundle
            return fragment
        }
    }
}
