/*
 * Declares the video details screen binding: a button, a player view and a progress bar, plus
 * loading and playing flags and a fragment. A concrete subclass implements the setters for those
 * values. The inflate methods create the fragment_video_details layout without a parent and cast
 * the result to this type.
 */
package app.databinding;

import android.view.View;

public abstract class VideoDetailsBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton button;
    @androidx.annotation.NonNull
    public final com.google.android.exoplayer2.ui.PlayerView playerView;
    @androidx.annotation.NonNull
    public final android.widget.ProgressBar progressBar;
    /**
     * Boxed so that null can be bound; these hold only what the subclass setters store.
     */
    protected java.lang.Boolean mLoading;
    protected java.lang.Boolean mPlaying;
    protected co.pridalor.android.features.createinvite.VideoDetailsFragment mFragment;

    protected VideoDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton button, com.google.android.exoplayer2.ui.PlayerView playerView, android.widget.ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.playerView = playerView;
        this.progressBar = progressBar;
    }
    public abstract void setLoading(@androidx.annotation.Nullable java.lang.Boolean Loading);
    public abstract void setPlaying(@androidx.annotation.Nullable java.lang.Boolean Playing);
    public abstract void setFragment(@androidx.annotation.Nullable co.pridalor.android.features.createinvite.VideoDetailsFragment Fragment);

    @androidx.annotation.NonNull
    public static VideoDetailsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static VideoDetailsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
          @androidx.annotation.Nullable Object component) {
        // With a null parent and attachToRoot false, the view comes back unattached and its root
        // layout parameters are not resolved against a parent, so the caller must add it to a
        // container.
        return (VideoDetailsBinding)inflateInternal(inflater, co.pridalor.android.R.layout.fragment_video_details, null, false, component);
    }
}
