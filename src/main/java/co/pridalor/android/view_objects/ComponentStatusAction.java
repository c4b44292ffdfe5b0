/*
 * A horizontal row with an action button, a spacer and a go-to-chat button, whose look is set from
 * an int status. The constructor inflates the binding, reads a mode and an initial status from XML
 * attributes and applies that status. setStatus then picks by mode: mode 0 runs setInviteStatus
 * and mode 1 hides the action button and spacer. Both buttons forward clicks to the Interaction
 * set through setActionListenner, and clicks before one is set do nothing.
 */
package co.pridalor.android.view_objects;

import app.databinding.ComponentStatusActionBinding;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.core.content.ContextCompat;


import actions.Interaction;

import co.pridalor.android.R;

import com.google.android.material.button.MaterialButton;
import com.pridalor.ui.extentions.ViewKt;

import app.chat.CompactNumbersKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ComponentStatusAction extends LinearLayout {

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    public static final int SPACING;

    static {
        SPACING = 8;
    }

    private final ComponentStatusActionBinding binding;
    private Interaction actionListener;
    private int mode;

    public ComponentStatusAction(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        this.setOrientation(LinearLayout.HORIZONTAL);
        ComponentStatusActionBinding inflate = ComponentStatusActionBinding.inflate(LayoutInflater.from(context), this);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context), this)");
        this.binding = inflate;

        // The attributes are read in a try block so that recycle in finally returns the TypedArray
        // even if setStatus throws.
        TypedArray t = context.obtainStyledAttributes(attributeSet, R.styleable.ComponentStatusAction);
        Intrinsics.checkNotNullExpressionValue(t, "context.obtainStyledAttr\u2026ntStatusAction).apply { }");
        try {
            // Index 1 holds the status, -1 when absent. Index 0 holds the mode, 0 when absent, so
            // a view with no attributes runs in invite mode.
            int status = t.getInt(1, -1);
            int actionMode = t.getInt(0, 0);
            // mode has to be stored before setStatus, which switches on it. In the other order the
            // first status would always be applied as mode 0, the field's default.
            mode = actionMode;
            this.setStatus(status);
        } finally {
            t.recycle();
        }

        this.binding.actionButton.setOnClickListener(view -> onPrimaryClick(this, view));
        this.binding.goToChatButton.setOnClickListener(view -> onSecondaryClick(this, view));
    }

    // Fills in default values for the arguments flagged in mask.
    public ComponentStatusAction(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Bit 2 of mask drops the attribute set and bit 4 replaces defStyleAttr with 0. For
        // example, mask 4 keeps attributeSet and passes defStyleAttr as 0.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    private static final void onPrimaryClick(ComponentStatusAction this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The listener is read at click time, so one set after construction still receives clicks.
        Interaction i = this$0.actionListener;
        if (i != null) {
            i.onActionClicked();
        }
    }

    private static final void onSecondaryClick(ComponentStatusAction this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Interaction i = this$0.actionListener;
        if (i != null) {
            i.onGoToChatClicked();
        }
    }

    public ComponentStatusAction(final Context context, final AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    private final void hideActionViews() {
        MaterialButton actionButton = this.binding.actionButton;
        Intrinsics.checkNotNullExpressionValue(actionButton, "binding.actionButton");
        ViewKt.setVisible(actionButton, false);
        Space space = this.binding.space;
        Intrinsics.checkNotNullExpressionValue(space, "binding.space");
        ViewKt.setVisible(space, false);
    }

    /**
     * The go-to-chat button's visibility follows hasExtendedFlag alone. The action button and
     * spacer are shown together only when hasCompactFlag holds and flag 1 does not; otherwise both
     * are hidden.
     */
    private final void setInviteStatus(int count) {
        ComponentStatusActionBinding viewBinding = this.binding;
        MaterialButton goToChatButton = viewBinding.goToChatButton;
        Intrinsics.checkNotNullExpressionValue(goToChatButton, "goToChatButton");
        ViewKt.setVisible(goToChatButton, CompactNumbersKt.hasExtendedFlag(count));
        if (CompactNumbersKt.hasCompactFlag(count) && !CompactNumbersKt.hasFlag(count, 1)) {
            // Flags 4, 16 and 128 are tested in that order, so the first that matches sets the
            // icon and text. When none matches, the button is still shown with whatever icon and
            // text it already had.
            if (CompactNumbersKt.hasFlag(count, 4)) {
                viewBinding.actionButton.setIcon(ContextCompat.getDrawable(this.getContext(), R.drawable.ic_joined_event));
                viewBinding.actionButton.setText(this.getContext().getString(R.string.you_joined));
            } else if (CompactNumbersKt.hasFlag(count, 16)) {
                viewBinding.actionButton.setIcon(ContextCompat.getDrawable(this.getContext(), R.drawable.ic_marked_interested));
                viewBinding.actionButton.setText(this.getContext().getString(R.string.interested));
            } else if (CompactNumbersKt.hasFlag(count, 128)) {
                viewBinding.actionButton.setIcon(ContextCompat.getDrawable(this.getContext(), R.drawable.ic_next_time));
                viewBinding.actionButton.setText(this.getContext().getString(R.string.next_time));
            }

            MaterialButton actionButton = viewBinding.actionButton;
            Intrinsics.checkNotNullExpressionValue(actionButton, "actionButton");
            ViewKt.setVisible(actionButton, true);
            Space space = viewBinding.space;
            Intrinsics.checkNotNullExpressionValue(space, "space");
            ViewKt.setVisible(space, true);
        } else {
            MaterialButton actionButton = viewBinding.actionButton;
            Intrinsics.checkNotNullExpressionValue(actionButton, "actionButton");
            ViewKt.setVisible(actionButton, false);
            Space space = viewBinding.space;
            Intrinsics.checkNotNullExpressionValue(space, "space");
            ViewKt.setVisible(space, false);
        }
    }

    /**
     * Replaces any earlier listener. A null argument fails the Kotlin null check.
     */
    public final void setActionListenner(Interaction interAction) {
        Intrinsics.checkNotNullParameter(interAction, "listener");
        actionListener = interAction;
    }

    public final void setStatus(int status) {
        // A mode other than 0 or 1 matches no case and leaves the views unchanged.
        switch (mode) {
            case 0:
                this.setInviteStatus(status);
                break;
            case 1:
                this.hideActionViews();
                break;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
