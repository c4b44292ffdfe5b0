package resources;

import co.pridalor.android.R;

/** Attribute arrays of the app's views and the positions of their attributes (R.styleable). */
public final class StyleableAttrs {
    public static final int[] IconTitleSubtitleView = R.styleable.IconTitleSubtitleView;
    public static final int IconTitleSubtitleView_icon = R.styleable.IconTitleSubtitleView_icon;
    public static final int IconTitleSubtitleView_title = R.styleable.IconTitleSubtitleView_title;
    public static final int IconTitleSubtitleView_description = R.styleable.IconTitleSubtitleView_description;

    public static final int[] RoundedParent = R.styleable.RoundedParent;
    public static final int RoundedParent_cornerRadius = R.styleable.RoundedParent_cornerRadius;
    public static final int RoundedParent_roundedCorners = R.styleable.RoundedParent_roundedCorners;

    private StyleableAttrs() {
    }
}
