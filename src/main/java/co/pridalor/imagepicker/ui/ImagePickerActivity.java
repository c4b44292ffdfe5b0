package co.pridalor.imagepicker.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.binding.FragmentContainerBinding;

import g10.b_2;

import pickerresources.ViewIds;

import v40.f_2;
import v40.l_2;

import pickerui.ImagePickerPresenter;

/**
 * Hosts the picker presenter. Results and errors go through resultObserver, and completion ends
 * the activity.
 */
public final class ImagePickerActivity extends AppCompatActivity implements u10.a_2.f_2 {

    private FragmentContainerBinding binding;
    private final ImagePickerPresenter presenter = new ImagePickerPresenter();
    public static final ImagePickerActivity.Companion Companion = new ImagePickerActivity.Companion((f_2)null);

    private final void setupFragment() {
        this.getSupportFragmentManager().beginTransaction().b(ViewIds.fragmentContainer, this.presenter).k();
        // The observer is attached after the fragment is added, so completion reaches
        // finishPicking.
        this.presenter.u1().a(this.resultObserver);
    }

    @Override
    public void e() {
        l10.a_2 dialogFragment = new l10.a_2();
        dialogFragment.X(this, ViewIds.fragmentContainer, null);
        // The dialog shares the same observer, so its completion also finishes the activity.
        dialogFragment.u1().a(this.resultObserver);
    }

    @Override
    protected void onCreate(Bundle core) {
        // The theme is set before super.onCreate and inflation so the inflated views use it.
        int themeId = p10.c_2.q.a().n();
        this.setTheme(themeId);

        super.onCreate(core);
        this.binding = FragmentContainerBinding.inflate(this.getLayoutInflater());
        this.setContentView(this.getBinding().getRoot());
        this.setupFragment();
    }

    public final void finishPicking() {
        k10.a_2.d.a().e();
        this.finish();
    }

    private final FragmentContainerBinding getBinding() {
        FragmentContainerBinding currentBinding = this.binding;
        // Valid only after onCreate has inflated the binding.
        l_2.h(currentBinding);
        return currentBinding;
    }

    @Override
    public void onBackPressed() {
        // Back always goes through finishPicking, so the same teardown call runs before finish.
        this.finishPicking();
    }

    private final p30.e_2<b_2> resultObserver = new p30.e_2<b_2>() {
        @Override
        public void c(b_2 result) {
            l_2.k(result, "result");
            k10.a_2.d.a().d(result);
        }

        @Override
        public void onError(Throwable error) {
            l_2.k(error, "e");
            k10.a_2.d.a().c(error);
        }

        @Override
        public void b(s30.b_2 d) {
            // The subscription handle is not kept.
            l_2.k(d, "p0");
        }

        @Override
        public void onComplete() {
            finishPicking();
        }
    };


    public static final class Companion {
        private Companion() {
        }

        public Companion(f_2 marker) {
            this();
        }
    }
}
