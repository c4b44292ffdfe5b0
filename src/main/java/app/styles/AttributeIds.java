package app.styles;

import co.pridalor.android.R;

/** Attribute arrays that views and decorations read by position (R.styleable). */
public final class AttributeIds {
    public static final int[] DateHeader = R.styleable.DateHeader;
    public static final int[] CommentShareView = R.styleable.CommentShareView;
    public static final int[] COMPONENT_STATUS_ACTION = R.styleable.ComponentStatusAction;

    private AttributeIds() {
    }
}
