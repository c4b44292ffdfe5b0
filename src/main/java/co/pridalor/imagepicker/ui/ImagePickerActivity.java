/*
 * Hosts a picker screen. onCreate applies the theme from the shared SelectionSpec, inflates a
 * container layout, adds the presenter fragment and subscribes resultObserver to its pickImage
 * stream. Every result or error is forwarded to the shared ActivityPickerViewController. Stream
 * completion and the back button both end picking on that controller and then finish the activity.
 */
package co.pridalor.imagepicker.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.binding.FragmentContainerBinding;

import com.qingmei2.rximagepicker.entity.Result;

import co.pridalor.android.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import picker.ImagePickerPresenter;

public final class ImagePickerActivity extends AppCompatActivity {

    private FragmentContainerBinding binding;
    private final ImagePickerPresenter presenter = new ImagePickerPresenter();
    public static final ImagePickerActivity.Companion Companion = new ImagePickerActivity.Companion((DefaultConstructorMarker)null);

    private final void setupFragment() {
        this.getSupportFragmentManager().beginTransaction().add(R.id.fragmentContainer, this.presenter).commit();
        // Subscribes right after committing the fragment transaction, using the same observer that
        // e uses.
        this.presenter.pickImage().subscribe(this.resultObserver);
    }

    /**
     * Shows an ICustomPickerView in the same fragmentContainer and routes its results through
     * resultObserver, just as setupFragment does.
     */
    public void e() {
        com.qingmei2.rximagepicker.ui.ICustomPickerView dialogFragment = new com.qingmei2.rximagepicker.ui.ICustomPickerView();
        dialogFragment.display(this, R.id.fragmentContainer, null);
        dialogFragment.pickImage().subscribe(this.resultObserver);
    }

    @Override
    protected void onCreate(Bundle core) {
        // The theme is set before super.onCreate and before inflation, so the inflated views pick
        // it up.
        int themeId = com.qingmei2.rximagepicker_extension.entity.SelectionSpec.Companion.getInstance().getThemeId();
        this.setTheme(themeId);

        super.onCreate(core);
        this.binding = FragmentContainerBinding.inflate(this.getLayoutInflater());
        this.setContentView(this.getBinding().getRoot());
        this.setupFragment();
    }

    /**
     * Tells the shared controller that picking has ended before finishing, so its consumers learn
     * the flow is over.
     */
    public final void finishPicking() {
        com.qingmei2.rximagepicker.ui.ActivityPickerViewController.Companion.getInstance().endPickImage();
        this.finish();
    }

    private final FragmentContainerBinding getBinding() {
        FragmentContainerBinding currentBinding = this.binding;
        // Fails if called before onCreate has assigned the binding.
        Intrinsics.checkNotNull(currentBinding);
        return currentBinding;
    }

    @Override
    public void onBackPressed() {
        // super is not called. Back always goes through finishPicking, so the controller is told.
        this.finishPicking();
    }

    /**
     * A field initializer, so it exists before onCreate runs and before either subscription.
     */
    private final io.reactivex.Observer<Result> resultObserver = new io.reactivex.Observer<Result>() {
        @Override
        public void onNext(Result result) {
            Intrinsics.checkNotNullParameter(result, "result");
            com.qingmei2.rximagepicker.ui.ActivityPickerViewController.Companion.getInstance().emitResult(result);
        }

        @Override
        public void onError(Throwable error) {
            Intrinsics.checkNotNullParameter(error, "e");
            com.qingmei2.rximagepicker.ui.ActivityPickerViewController.Companion.getInstance().emitError(error);
        }

        @Override
        public void onSubscribe(io.reactivex.disposables.Disposable d) {
            // Keeps no Disposable, so this activity never cancels the subscription itself.
            Intrinsics.checkNotNullParameter(d, "p0");
        }

        @Override
        public void onComplete() {
            // Completion of the picker stream ends picking and closes the activity, the same as
            // pressing back.
            finishPicking();
        }
    };


    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
