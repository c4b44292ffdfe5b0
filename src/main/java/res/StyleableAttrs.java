package res;

import co.pridalor.android.R;

/** Attribute arrays of the app's views and the positions of their attributes (R.styleable). */
public final class StyleableAttrs {
    public static final int[] PILL_BUTTON_ATTRS = R.styleable.PillButton;
    public static final int DEFAULT_TEXT = R.styleable.PillButton_defaultText;
    public static final int COMPLETED_TEXT = R.styleable.PillButton_completedText;

    public static final int[] AVATAR_VIEW_ATTRS = R.styleable.AvatarView;
    public static final int CORNER_RADIUS = R.styleable.AvatarView_cornerRadius;
    public static final int SINGLE_AVATAR_SIZE = R.styleable.AvatarView_singleAvatarSize;
    public static final int SMALL_AVATAR_SIZE = R.styleable.AvatarView_smallAvatarSize;

    public static final int[] MultiStateLayout = R.styleable.MultiStateLayout;
    public static final int MultiStateLayout_loadingLayout = R.styleable.MultiStateLayout_loadingLayout;
    public static final int MultiStateLayout_emptyLayout = R.styleable.MultiStateLayout_emptyLayout;
    public static final int MultiStateLayout_errorLayout = R.styleable.MultiStateLayout_errorLayout;

    private StyleableAttrs() {
    }
}
