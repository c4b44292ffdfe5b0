/*
 * Sets the toastManager field of an existing ProfilePreviewSheet to the given PelraTecView by
 * writing the field directly.
 */
package profile.preview;

import app.pelratec.PelraTecView;

import co.pridalor.android.features.profile.profilepreview.ProfilePreviewSheet;

public final class ProfilePreviewSheetInjector {
    public static void injectToastManager(ProfilePreviewSheet instance, PelraTecView pelraTecView) {
        instance.toastManager = pelraTecView;
    }
}
