/*
 * Routes permission and photo requests to a headless CameraHelperFragment. attachFragment must run
 * first: it reuses the fragment already registered under the tag "CameraHelperFragment" or adds a
 * new one, and stores it. requestPermission and takePhoto then delegate to that fragment, throwing
 * an uninitialized-property exception if attachFragment was never called.
 */
package app.camera;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import co.pridalor.commoncamera.CameraHelperFragment;
import co.pridalor.commoncamera.MediaResult;
import co.pridalor.commoncamera.models.PhotoOptions;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CameraController {

    /**
     * Assigned only by attachFragment; both delegating methods depend on it.
     */
    private CameraHelperFragment cameraHelperFragment;

    public final void requestPermission(Function1<? super Boolean, Unit> callback) {
        CameraHelperFragment cameraHelperFragment = this.cameraHelperFragment;

        // throwUninitializedPropertyAccessException always throws, so the null assignment after it
        // never runs.
        if (this.cameraHelperFragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cameraHelperFragment");
            cameraHelperFragment = null;
        }

        cameraHelperFragment.requestImagePermission(callback);
    }

    public final void attachFragment(FragmentManager fragmentManager) {
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(transaction, "fragmentManager.beginTransaction()");
        // Looking up by tag first avoids adding a second helper when the manager already holds
        // one, as it does after it restores its fragments.
        Fragment fragmentObj = fragmentManager.findFragmentByTag("CameraHelperFragment");
        if (fragmentObj == null) {
            cameraHelperFragment = new CameraHelperFragment();
            transaction.add(cameraHelperFragment, "CameraHelperFragment");
        } else {
            cameraHelperFragment = (CameraHelperFragment) fragmentObj;
        }
        // commit schedules the transaction rather than running it at once, but the field is set
        // before that, so the delegating methods can be called right away.
        transaction.commit();
    }

    /**
     * photoOptions is not null-checked here and goes to pickMedia as given.
     */
    public final void takePhoto(PhotoOptions photoOptions,
            final Function1<? super List<MediaResult>, Unit> onReceiveResult
    ) {
        Intrinsics.checkNotNullParameter(onReceiveResult, "onReceiveResult");
        CameraHelperFragment cameraHelperFragment = this.cameraHelperFragment;
        if (this.cameraHelperFragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cameraHelperFragment");
            cameraHelperFragment = null;
        }

        cameraHelperFragment.pickMedia(photoOptions, onReceiveResult);
    }
}
