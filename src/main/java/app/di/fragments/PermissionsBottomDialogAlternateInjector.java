/*
 * One of two Dagger-android injector contracts for PermissionsBottomDialog; its nested Factory
 * creates an injector from each given dialog.
 */
package app.di.fragments;

import co.pridalor.android.permission.ui.permissionsheet.PermissionsBottomDialog;
import dagger.android.AndroidInjector;

public interface PermissionsBottomDialogAlternateInjector extends AndroidInjector<PermissionsBottomDialog> {
    interface Factory extends AndroidInjector.Factory<PermissionsBottomDialog> {
    }
}
