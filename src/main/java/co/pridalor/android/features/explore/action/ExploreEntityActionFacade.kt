package co.pridalor.android.features.explore.action

import explore.analytics.ExploreAnalyticsTracker
import co.pridalor.android.features.explore.ExploreEffect as ExploreNavigation
import co.pridalor.android.features.explore.detail.exploreentities.ExploreSectionEntityScope
import com.pridalor.android.core.ui.entities.ExploreType
import com.pridalor.core.analytics.explore.ExploreAnalyticsEvents
import com.pridalor.core.domain.entity.ExploreScope
import app.ui.items.InviteItem
import kotlinx.coroutines.flow.MutableSharedFlow
import app.ui.lists.ExploreActionContract
import app.ui.lists.ExploreEffectContract as ExploreEffect
import app.ui.lists.NoInteraction
import app.explore.ExploreSectionEntityItem as SectionInteraction
import app.social.EventInteraction

/**
 * Routes explore interactions and pending actions to the group, event and user facades, and
 * handles the see-all and no-interaction cases itself by emitting actions and, later, navigation
 * effects plus view-all analytics.
 */
class ExploreEntityActionFacade constructor(
    private val exploreGroupActionFacade: ExploreGroupActionFacade,
    private val exploreEventActionFacade: ExploreEventActionFacade,
    private val exploreUserActionFacade: ExploreUserActionFacade,
    private val exploreAnalyticsTracker: ExploreAnalyticsTracker
) {

    /**
     * Does nothing beyond calling dispose on the event facade.
     */
    suspend fun handleEventActions() {
        exploreEventActionFacade.dispose()
    }

    // Offers the interaction to each facade in turn; returns whether it was handled.
    suspend fun handleInteraction(
        interaction: EventInteraction,
        exploreScope: ExploreScope,
        actions: MutableSharedFlow<ExploreActionContract>
    ): Boolean {
        // Branches are tried in order and the first true one wins, so a facade returning true
        // stops the later facades from seeing the interaction; the empty bodies mean the facade
        // call itself did the work.
        when {
            exploreGroupActionFacade.handleInteraction(interaction, actions) -> {
            }
            // Any interaction that is not an InviteItem.EventClick reaches the event facade as
            // null.
            exploreEventActionFacade.handleInteraction(interaction as? InviteItem.EventClick, actions) -> {
            }
            exploreUserActionFacade.handleInteraction(interaction, actions) -> {
            }
            interaction is NoInteraction -> {
                val action: ExploreActionContract = ExploreAction.ExploreNoneAction.instance
                actions.emit(action)
            }
            interaction is SectionInteraction.SectionSeeAll -> {
                // A missing exploreSection emits nothing, yet the interaction still counts as
                // handled and true is returned.
                interaction.sectionItem.exploreSection?.let {
                    val action = ExploreAction.SeeSectionClick(
                        it.irlExploreSection.name,
                        exploreScope,
                        interaction.sectionItem.sectionItemScope,
                        ExploreType.SectionKey(it.irlExploreSection.sectionKey),
                        interaction.sectionItem.locationId
                    )
                    actions.emit(action)
                }
            }
            else -> return false
        }
        // Reached by every branch except else, so false means no facade or local case claimed the
        // interaction.
        return true
    }

    suspend fun onPendingAction(
        action: ExploreActionContract,
        effects: MutableSharedFlow<ExploreEffect>,
        exploreAnalyticsParams: ExploreAnalyticsEvents.ExploreAnalyticsParams
    ) {
        // An action of any type not listed here falls through with no effect emitted.
        when (action) {
            is GroupAction -> exploreGroupActionFacade.dispatchAction(action, effects, exploreAnalyticsParams)
            is EventAction -> exploreEventActionFacade.handleAction(action, effects, exploreAnalyticsParams)
            is ExploreUserAction -> exploreUserActionFacade.onPendingAction(
                action,
                effects,
                exploreAnalyticsParams
            )
            is ExploreAction.SeeSectionClick -> {
                // Builds the section screen from the fields copied into SeeSectionClick by
                // handleInteraction; the location id becomes subtitle2.
                effects.emit(
                    ExploreNavigation.ShowEntitySection(
                        ExploreSectionEntityScope(
                            scopeTitle = action.sectionName,
                            exploreScope = action.exploreScope,
                            exploreType = action.exploreType,
                            subtitle2 = action.locationId
                        )
                    )
                )
                // Runs only after the emit call returns, so the view-all click is tracked after
                // the navigation effect is sent.
                exploreAnalyticsTracker.trackViewAllClick(action.exploreType, action.sectionScope)
            }
            is ExploreAction.ExploreNoneAction -> effects.emit(ExploreNavigation.OpenSearch.INSTANCE)
        }
    }

    /**
     * Hands the effects flow to the group facade's join observation and returns when that call
     * returns.
     */
    suspend fun handleGroupActions(effects: MutableSharedFlow<ExploreEffect>) {
        exploreGroupActionFacade.observeJoinUseCase(effects)
    }

}
