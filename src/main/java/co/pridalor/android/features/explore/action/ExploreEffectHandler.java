/*
 * Turns explore effects into fragment-level UI work, and turns results from the report and
 * friend-options sheets back into actions. The interface combines the group, event and user action
 * executors, and DefaultImpls holds its default bodies as static methods that take the handler as
 * $this and reach the screen through $this.getFragment(). handleEffect forwards the three action
 * families to their executor overloads and handles the other effects directly.
 * observeReportResults registers child-fragment result listeners that push the parsed results to
 * the same TabSelectionListener that handleEffect passes to the executors.
 */
package co.pridalor.android.features.explore.action;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import co.pridalor.android.R;
import co.pridalor.android.features.explore.ExploreEffect;
import co.pridalor.android.features.explore.detail.exploreentities.ExploreSectionEntityFragment;
import co.pridalor.android.features.profile.ProfileFriendOptionsBottomSheet;
import co.pridalor.android.features.profile.ProfileFriendOptionsResult;
import co.pridalor.android.features.report.ReportSheet;

import com.pridalor.core.model.report.ReportContext;
import com.pridalor.ui.fragment.InjectableFragment;

import app.chat.ObjectExtensionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.ui.lists.TabSelectionListener;
import app.ui.common2.FragmentNavigationKt;
import app.ui.ErrorHandlerKt;

import org.jetbrains.annotations.NotNull;

public interface ExploreEffectHandler extends ExploreGroupActionExecutor, ExploreEventActionExecutor, ExploreUserActionExecutor {

    public final class DefaultImpls {
        public static void handleEffect(@NotNull ExploreEffectHandler $this, @NotNull ExploreEffect effect, @NotNull TabSelectionListener emitter) {
            final InjectableFragment fragment = $this.getFragment();
            // The three action families are checked first and sent to the overloaded handleEffect
            // from the executor interfaces, along with the emitter, so those handlers can feed
            // follow-up actions back.
            if (effect instanceof ExploreEffect.GroupAction) {
                $this.handleEffect((ExploreEffect.GroupAction) effect, emitter);
            } else if (effect instanceof ExploreEffect.EventAction) {
                $this.handleEffect((ExploreEffect.EventAction) effect, emitter);
            } else if (effect instanceof ExploreEffect.FriendAction) {
                $this.handleEffect((ExploreEffect.FriendAction) effect, emitter);
            } else if (effect instanceof ExploreEffect.ShowError) {
                // Loading is hidden before the toast so an error does not leave the loading
                // indicator visible.
                fragment.hideLoading();
                ErrorHandlerKt.showFragmentToast(fragment, ((ExploreEffect.ShowError) effect).getMessage());
            } else if (Intrinsics.areEqual(effect, ExploreEffect.LoadMore.INSTANCE)) {
                fragment.showLoading(false);
            } else if (Intrinsics.areEqual(effect, ExploreEffect.Refresh.INSTANCE)) {
                fragment.hideLoading();
            } else if (Intrinsics.areEqual(effect, ExploreEffect.OpenSearch.INSTANCE)) {
                // Opening search is handled by delegating to the fragment's back-press handling.
                fragment.handleBackPressed();
            } else if (effect instanceof ExploreEffect.ShowEntitySection) {
                // Pushes a section detail screen built from the effect's scope, using the default
                // fragment animation.
                FragmentNavigationKt.goToFragment(fragment,
                        ExploreSectionEntityFragment.Companion.newInstance(((ExploreEffect.ShowEntitySection) effect).getExploreSectionEntityScope()),
                        null, false, null, com.pridalor.ui.helper.FragmentAnimation.DEFAULT);
            } else if (Intrinsics.areEqual(effect, ExploreEffect.ClearSelection.INSTANCE)) {
                // ClearSelection and Retry each only show a not-found toast, for a category and
                // for a section respectively.
                ErrorHandlerKt.showFragmentToast(fragment, fragment.getString(R.string.category_not_found));
            } else if (Intrinsics.areEqual(effect, ExploreEffect.Retry.INSTANCE)) {
                ErrorHandlerKt.showFragmentToast(fragment, fragment.getString(R.string.section_not_found));
            } else {
                // Any other effect is not thrown. It is reported to the UI event tracker, tagged
                // with the fragment's type name, and the exception message names the effect's
                // type.
                fragment.getUiEventTracker().report(ObjectExtensionsKt.getTypeName(fragment),
                        new Exception("Explore Effect [" + ObjectExtensionsKt.getTypeName(effect) + "] is not defined"));
            }

        }

        public static void observeReportResults(@NotNull ExploreEffectHandler $this, @NotNull TabSelectionListener emitter) {
            final InjectableFragment fragment = $this.getFragment();
            // Listeners are bound to the child fragment manager with the fragment as lifecycle
            // owner, so results arrive only while the fragment is started. Registering again under
            // the same key replaces the earlier listener.
            fragment.getChildFragmentManager().setFragmentResultListener(ReportSheet.Companion.getTAG(),
                    fragment, new FragmentResultListener() {
                        @Override
                        public final void onFragmentResult(@NotNull String requestKey, @NotNull Bundle bundle) {
                            ReportSheet.ReportResult result = (ReportSheet.ReportResult)
                                    bundle.getParcelable("RESULT_REASON_ID");
                            // A result is acted on only when the bundle holds a report result that
                            // has a reason id; otherwise it is ignored.
                            if ((result != null ? result.getReasonId() : null) != null) {
                                ReportContext reportContext = result.getReportContext();
                                // The type of the report context picks the action family (user,
                                // event or group); any other context type produces no action.
                                if (reportContext instanceof ReportContext.ReportUserContext.ReportExploreUser) {
                                    emitter.onTabSelected(new ExploreUserAction.ReportUser(
                                            (ReportContext.ReportUserContext.ReportExploreUser) result.getReportContext(), result.getReasonId()));
                                } else if (reportContext instanceof ReportContext.ReportEventContext.ReportExploreEvent) {
                                    emitter.onTabSelected(new EventAction.EventReportAction(
                                            (ReportContext.ReportEventContext.ReportExploreEvent) result.getReportContext(), result.getReasonId()));
                                } else if (reportContext instanceof ReportContext.ReportGroupContext.ReportExploreGroup) {
                                    emitter.onTabSelected(new GroupAction.GroupReportAction(
                                            (ReportContext.ReportGroupContext.ReportExploreGroup) result.getReportContext(), result.getReasonId()));
                                }

                            }
                        }
                    });
            // The friend-options sheet returns its choice under the "Success" key. A missing value
            // sends nothing, and a present one is sent on as an OnSelectUserOption user action.
            fragment.getChildFragmentManager().setFragmentResultListener(ProfileFriendOptionsBottomSheet.requestKey,
                    fragment, new FragmentResultListener() {
                        @Override
                        public final void onFragmentResult(@NotNull String requestKey, @NotNull Bundle bundle) {
                            ProfileFriendOptionsResult result = (ProfileFriendOptionsResult)
                                    bundle.getParcelable("Success");
                            if (result != null) {
                                emitter.onTabSelected(new ExploreUserAction.OnSelectUserOption(result));
                            }

                        }
                    });
        }
    }
}
