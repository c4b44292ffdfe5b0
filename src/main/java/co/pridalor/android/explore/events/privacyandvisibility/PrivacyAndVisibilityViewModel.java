/*
 * Keeps one PrivacyStatus in a state flow and turns two user actions into state changes or one-off
 * effects. An initialize action replaces the status outright. A toggle action sets the status's
 * first property to the switch value when getCanModify() is true; otherwise it leaves the state
 * alone and emits a dismiss effect. Any error passed to handleError becomes a toast effect
 * carrying the throwable. Every handler follows the Kotlin suspend calling convention: it returns
 * the COROUTINE_SUSPENDED marker unchanged when an emit suspends, and Unit when the work finishes.
 */
package co.pridalor.android.explore.events.privacyandvisibility;

import com.pridalor.android.core.ui.base.BaseViewModel;
import com.pridalor.android.core.ui.entities.PrivacyStatus;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PrivacyAndVisibilityViewModel extends BaseViewModel<PrivacyAndVisibilityViewModel.PrivacyAndVisibilityAction, PrivacyAndVisibilityViewModel.PrivacyAndVisibilityEffect, PrivacyAndVisibilityViewModel.PrivacyAndVisibilityState> {

    private final MutableSharedFlow<PrivacyAndVisibilityEffect> effects;
    private final MutableStateFlow<PrivacyAndVisibilityState> state;

    public PrivacyAndVisibilityViewModel() {
        // Zero replay and zero extra buffer mean an emit waits until every current collector has
        // taken the effect. An effect emitted while nothing collects is dropped, not kept for a
        // later collector.
        this.effects = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        // Mask 1 tells the state's defaulting constructor to ignore the null and build a default
        // status, so the screen holds that status until an InitializeAction arrives.
        this.state = StateFlowKt.MutableStateFlow(new PrivacyAndVisibilityState(null, 1, null));
    }

    @Override
    public SharedFlow<PrivacyAndVisibilityEffect> getEffects() {
        return effects;
    }

    @Override
    public StateFlow<PrivacyAndVisibilityState> getState() {
        return state;
    }

    /**
     * Dispatches on the action's concrete subclass, and any other subclass completes with Unit.
     * Passing the suspension marker up instead of Unit is what lets the caller resume this call
     * later.
     */
    @Override
    protected Object handleAction(PrivacyAndVisibilityAction action, Continuation<? super Unit> continuation) {
        if (action instanceof PrivacyAndVisibilityAction.InitializeAction) {
            PrivacyAndVisibilityAction.InitializeAction action1 = (PrivacyAndVisibilityAction.InitializeAction) action;
            Object result = onInitialize(action1, continuation);
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
            return Unit.INSTANCE;
        } else if (action instanceof PrivacyAndVisibilityAction.PrivacyToggledAction) {
            PrivacyAndVisibilityAction.PrivacyToggledAction action1 = (PrivacyAndVisibilityAction.PrivacyToggledAction) action;
            Object result = onPrivacyToggled(action1, continuation);
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    /**
     * Ignores which action failed and reports only the throwable. Because effects has no buffer,
     * this call can suspend until the collecting side takes the toast.
     */
    @Override
    protected Object handleError(PrivacyAndVisibilityAction action, Throwable error, Continuation<? super Unit> continuation) {
        Object result = effects.emit(new PrivacyAndVisibilityEffect.ShowErrorToastEffect(error), continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    private Object onInitialize(PrivacyAndVisibilityAction.InitializeAction action, Continuation<? super Unit> continuation) {
        // Replaces the whole status with the one the action carries. A MutableStateFlow compares
        // values with equals, so sending a status equal to the current one notifies no collector.
        Object result = state.emit(state.getValue().withPrivacyStatus(action.getPrivacyStatus()), continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    private Object onPrivacyToggled(PrivacyAndVisibilityAction.PrivacyToggledAction action, Continuation<? super Unit> continuation) {
        // Read once, so the permission check and the copy below start from the same status.
        PrivacyStatus privacyStatus = state.getValue().getPrivacyStatus();

        if (privacyStatus.getCanModify()) {
            // copy$default with mask 2 keeps the status's second property and sets only the first
            // to checked. The false passed in second place is ignored because its mask bit is set.
            // For example, a status (false, X) toggled with checked true becomes (true, X).
            Object result = state.emit(state.getValue().withPrivacyStatus(PrivacyStatus.copy$default(privacyStatus, action.getChecked(), false, 2, null)), continuation);
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        } else {
            // When the status may not be changed, the state stays as it is and a dismiss effect is
            // sent instead.
            Object result = effects.emit(PrivacyAndVisibilityEffect.DismissEffect.INSTANCE, continuation);
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Immutable holder of the screen's single value; withPrivacyStatus returns a new instance
     * rather than changing this one.
     */
    public static final class PrivacyAndVisibilityState {
        private final PrivacyStatus privacyStatus;
        public PrivacyAndVisibilityState(PrivacyStatus privacyStatus) {
            Intrinsics.checkNotNullParameter(privacyStatus, "privacyStatus");
            this.privacyStatus = privacyStatus;
        }

        /**
         * Defaulting constructor: with bit 1 of mask set, the status argument is ignored and
         * PrivacyStatus builds its own default, since its mask 3 defaults both of its arguments.
         * With bit 1 clear, the given status is used and must be non-null.
         */
        public PrivacyAndVisibilityState(PrivacyStatus status, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? new PrivacyStatus(false, false, 3, null) : status);
        }

        public PrivacyAndVisibilityState() {
            this(null, 1, null);
        }

        public final PrivacyAndVisibilityState withPrivacyStatus(PrivacyStatus privacyStatus) {
            Intrinsics.checkNotNullParameter(privacyStatus, "privacyStatus");
            return new PrivacyAndVisibilityState(privacyStatus);
        }

        public final PrivacyStatus getPrivacyStatus() {
            return privacyStatus;
        }

        /**
         * Equality rests on the status alone, which lets the state flow skip an update whose
         * status equals the current one.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof PrivacyAndVisibilityState)) return false;
            PrivacyAndVisibilityState state = (PrivacyAndVisibilityState) o;
            if (!Intrinsics.areEqual(privacyStatus, state.privacyStatus)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return privacyStatus.hashCode();
        }

        @Override
        public String toString() {
            return "State(privacyStatus=" + privacyStatus + ")";
        }
    }

    /**
     * Effects are one-off signals sent on the shared flow, not stored in state. Subclasses reach
     * the private constructor through the public marker overload, always passing null.
     */
    public static abstract class PrivacyAndVisibilityEffect {

        public static final class ShowErrorToastEffect extends PrivacyAndVisibilityEffect {
            private final Throwable error;

            public ShowErrorToastEffect(Throwable error) {
                super(null);
                Intrinsics.checkNotNullParameter(error, "error");
                this.error = error;
            }

            public final Throwable getError() {
                return error;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof ShowErrorToastEffect)) return false;
                ShowErrorToastEffect effect = (ShowErrorToastEffect) o;
                if (!Intrinsics.areEqual(error, effect.error)) return false;
                return true;
            }

            @Override
            public int hashCode() {
                return error.hashCode();
            }

            @Override
            public String toString() {
                return "ShowErrorToast(error=" + error + ")";
            }
        }

        public static final class DismissEffect extends PrivacyAndVisibilityEffect {
            /**
             * Single shared instance with no equals or hashCode override, so comparisons use
             * identity; this works because the constructor is private and INSTANCE is the one
             * object built.
             */
            public static final DismissEffect INSTANCE = new DismissEffect();

            private DismissEffect() {
                super(null);
            }
        }

        private PrivacyAndVisibilityEffect() {
        }

        public PrivacyAndVisibilityEffect(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Inputs handed to handleAction, each carrying what its handler needs: either a full status to
     * install or the switch position.
     */
    public static abstract class PrivacyAndVisibilityAction {

        public static final class InitializeAction extends PrivacyAndVisibilityAction {

            private final PrivacyStatus privacyStatus;

            public InitializeAction(PrivacyStatus privacyStatus) {
                super(null);
                Intrinsics.checkNotNullParameter(privacyStatus, "privacyStatus");
                this.privacyStatus = privacyStatus;
            }

            public final PrivacyStatus getPrivacyStatus() {
                return privacyStatus;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof InitializeAction)) return false;
                InitializeAction action = (InitializeAction) o;
                if (!Intrinsics.areEqual(privacyStatus, action.privacyStatus)) return false;
                return true;
            }

            @Override
            public int hashCode() {
                return privacyStatus.hashCode();
            }

            @Override
            public String toString() {
                return "Initialize(privacyStatus=" + privacyStatus + ")";
            }
        }

        public static final class PrivacyToggledAction extends PrivacyAndVisibilityAction {
            private final boolean checked;

            public PrivacyToggledAction(boolean checked) {
                super(null);
                this.checked = checked;
            }

            public final boolean getChecked() {
                return checked;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof PrivacyToggledAction)) return false;
                PrivacyToggledAction action = (PrivacyToggledAction) o;
                if (checked != action.checked) return false;
                return true;
            }

            @Override
            public int hashCode() {
                // True hashes to 1 and false to 0. The next line only folds any non-zero value to
                // 1, which yields these same two results.
                int checkedValue = checked ? 1 : 0;
                int result = checkedValue != 0 ? 1 : checkedValue;
                return result;
            }

            @Override
            public String toString() {
                return "OnPrivacyToggled(checked=" + checked + ")";
            }
        }

        private PrivacyAndVisibilityAction() {
        }

        public PrivacyAndVisibilityAction(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
