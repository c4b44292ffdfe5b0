package photopicker;

import androidx.lifecycle.ViewModelProvider;

import dagger.android.DispatchingAndroidInjector;

import com.pridalor.android.welnovel.ui.photopicker.PhotoPickerActivity;

/**
 * a members injector to provide android injector members to {@link PhotoPickerActivity}.
 */
public final class PhotoPickerFragmentMembers {
  /**
   * provides the dispatch injector to {@link PhotoPickerActivity}.
   */
  public static void setAndroidInjector(PhotoPickerActivity instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    // The field is assigned directly with no null check, so a null injector is stored as given.
    instance.dispatchingAndroidInjector = androidInjector;
  }

  /**
   * provides the view model factory to {@link PhotoPickerActivity}.
   */
  public static void setViewModelFactory(PhotoPickerActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    // The factory is assigned directly, with no null check.
    instance.viewModelFactory = viewModelFactory;
  }
}
