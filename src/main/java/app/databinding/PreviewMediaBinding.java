/*
 * Declares the media preview binding around a single ViewPager2, inflated from the
 * preview_media_fragment layout through inflateInternal and cast to this type. The three-argument
 * inflate fills in the default binding component and delegates to the four-argument one.
 */
package app.databinding;

import android.view.View;

public abstract class PreviewMediaBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final androidx.viewpager2.widget.ViewPager2 pager;

    protected PreviewMediaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.viewpager2.widget.ViewPager2 pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pager = pager;
    }

    @androidx.annotation.NonNull
    public static PreviewMediaBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
          @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static PreviewMediaBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
          @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot,
          @androidx.annotation.Nullable Object component) {
        // The cast holds only if that layout produces a binding of this type; with attachToRoot
        // false, root supplies only layout parameters.
        return (PreviewMediaBinding)inflateInternal(inflater, co.pridalor.android.R.layout.preview_media_fragment, root, attachToRoot, component);
    }
}
