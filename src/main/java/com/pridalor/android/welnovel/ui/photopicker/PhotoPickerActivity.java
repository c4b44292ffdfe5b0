/*
 * Screen that shows the photo picker fragment inside a single container view. onCreate inflates
 * the container binding, sets it as content and then adds the fragment unless the fragment manager
 * already holds one in that container. The activity also exposes a field-held Dagger injector
 * through HasAndroidInjector so that components hosted here can be injected, and a companion
 * factory builds the explicit intent that opens it.
 */
package com.pridalor.android.welnovel.ui.photopicker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import ui.binding2.FragmentContainerBinding;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import app.chat.ObjectExtensionsKt;

import dagger.android.HasAndroidInjector;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/** Activity that hosts the {@link PhotoPickerFragment}. */
public final class PhotoPickerActivity extends AppCompatActivity implements HasAndroidInjector {
    public static final PhotoPickerActivityFactory Companion = new PhotoPickerActivityFactory(null);
    public static final int MAX_SELECTION = 8;
    public ViewModelProvider.Factory viewModelFactory;
    public DispatchingAndroidInjector<Object> dispatchingAndroidInjector;

    private final void setUpFragment(FragmentContainerBinding binding) {
        // Makes the window content lay out inside the system bars before the fragment is attached.
        WindowCompat.setDecorFitsSystemWindows(this.getWindow(), true);
        FragmentManager supportFragmentManager = this.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        // After recreation, such as a configuration change, the fragment manager restores the
        // earlier fragment into the container; returning here avoids stacking a second picker.
        if (supportFragmentManager.findFragmentById(binding.containerView.getId()) != null) {
            return;
        }
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(transaction, "beginTransaction()");
        transaction.replace(binding.containerView.getId(), PhotoPickerFragment.Companion.create(), ObjectExtensionsKt.getSimpleClassName(PhotoPickerFragment.Companion));
        // commit schedules the transaction to run later rather than at once.
        transaction.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentContainerBinding binding = FragmentContainerBinding.inflate(this.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
        this.setContentView(binding.getRoot());
        this.setUpFragment(binding);
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        // Dagger's Android support finds injectors by looking up HasAndroidInjector hosts, so
        // fragments inside this activity are injected through this dispatching injector.
        return this.getDispatchingAndroidInjector();
    }

    public final DispatchingAndroidInjector<Object> getDispatchingAndroidInjector() {
        DispatchingAndroidInjector<Object> injector = this.dispatchingAndroidInjector;
        // An unset field throws UninitializedPropertyAccessException, so callers get the injector
        // or an exception, never null.
        if (injector == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dispatchingAndroidInjector");
            return null;
        } else {
            return injector;
        }
    }

    public static final class PhotoPickerActivityFactory {
        /**
         * Builds an explicit intent for this activity with no extras; the caller starts it.
         */
        public final Intent createIntent(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return new Intent(context, PhotoPickerActivity.class);
        }

        private PhotoPickerActivityFactory() {
        }

        public PhotoPickerActivityFactory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
