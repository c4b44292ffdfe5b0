/*
 * Declares the binding for the explore plan placeholder layout: six views exposed as final fields
 * and three nullable variables (maximum items, current items and a label flag). A concrete
 * subclass implements the setters for those variables. The static inflate methods create the
 * layout through inflateInternal and cast the result to this type, so that layout must yield a
 * subclass of it.
 */
package app.databinding;

import android.view.View;

public abstract class ExplorePlanPlaceholderBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final android.view.View placeholderBackground;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout titleContainer;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout subtitleContainer;
    @androidx.annotation.NonNull
    public final android.widget.ImageView iconImage;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout chipContainer;
    @androidx.annotation.NonNull
    public final android.widget.ImageView closeIcon;
    /**
     * Boxed so that null can be bound; these hold only what the subclass setters store.
     */
    protected java.lang.Integer mMaxItems;
    protected java.lang.Integer mCurrentItems;
    protected java.lang.Boolean mShowLabel;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass tracks; the
     * view arguments are stored exactly as passed.
     */
    protected ExplorePlanPlaceholderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View placeholderBackground, android.widget.LinearLayout titleContainer, android.widget.LinearLayout subtitleContainer, android.widget.ImageView iconImage, android.widget.LinearLayout chipContainer, android.widget.ImageView closeIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.placeholderBackground = placeholderBackground;
        this.titleContainer = titleContainer;
        this.subtitleContainer = subtitleContainer;
        this.iconImage = iconImage;
        this.chipContainer = chipContainer;
        this.closeIcon = closeIcon;
    }
    public abstract void setMaxItems(@androidx.annotation.Nullable java.lang.Integer MaxItems);
    public abstract void setCurrentItems(@androidx.annotation.Nullable java.lang.Integer CurrentItems);
    public abstract void setShowLabel(@androidx.annotation.Nullable java.lang.Boolean ShowLabel);

    @androidx.annotation.NonNull
    public static ExplorePlanPlaceholderBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
          @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Fills in the process-wide default binding component from DataBindingUtil, which is null
        // when none has been set.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ExplorePlanPlaceholderBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
          @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot,
          @androidx.annotation.Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the new view is not
        // added to it.
        return (ExplorePlanPlaceholderBinding)inflateInternal(inflater, co.pridalor.android.R.layout.explore_plan_placeholder, root, attachToRoot, component);
    }
}
