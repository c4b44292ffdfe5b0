/*
 * Sets the fragment's public viewModelFactory field, which onCreateView needs for the shared
 * EventViewModel.
 */
package invite.datepicker;

import androidx.lifecycle.ViewModelProvider;

public final class SelectDateTimeInjector {
    public static final void injectViewModelFactory(SelectDateTimeFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
