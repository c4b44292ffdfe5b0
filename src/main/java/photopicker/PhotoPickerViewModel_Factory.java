/*
 * Builds PhotoPickerViewModel instances for Dagger: the three providers are kept, and each get()
 * resolves one value from every provider and hands them to newInstance, which passes them to the
 * view model constructor in a fixed order.
 */
package photopicker;

import com.pridalor.android.welnovel.data.usecase.UploadImageUseCase;
import com.pridalor.android.welnovel.ui.photopicker.PhotoPickerViewModel;

import app.fetch.StringListFetcher;

import dagger.internal.Factory;

import javax.inject.Provider;

import dispatchers.DispatcherProvider;

/**
 * a class to provide the view model factory.
 */
public final class PhotoPickerViewModel_Factory implements Factory<PhotoPickerViewModel> {
  private final Provider<StringListFetcher> repositoryProvider;

  private final Provider<UploadImageUseCase> uploadImageUseCaseProvider;

  private final Provider<DispatcherProvider> useCaseProvider;

  /**
   * Only stores the providers; nothing is resolved until get(), so building the factory never
   * creates any dependency.
   */
  public PhotoPickerViewModel_Factory(Provider<StringListFetcher> repositoryProvider,
      Provider<UploadImageUseCase> uploadImageUseCaseProvider,
      Provider<DispatcherProvider> useCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.uploadImageUseCaseProvider = uploadImageUseCaseProvider;
    this.useCaseProvider = useCaseProvider;
  }

  /**
   * creates the instance of PhotoPickerViewModelFactory class.
   */
  public static PhotoPickerViewModel_Factory create(
      Provider<StringListFetcher> repositoryProvider,
      Provider<UploadImageUseCase> uploadImageUseCaseProvider,
      Provider<DispatcherProvider> useCaseProvider) {
    return new PhotoPickerViewModel_Factory(repositoryProvider, uploadImageUseCaseProvider, useCaseProvider);
  }

  /**
   * returns the instance of PhotoPickerViewModel class
   */
  public static PhotoPickerViewModel newInstance(StringListFetcher repository,
      UploadImageUseCase uploadImageUseCase, DispatcherProvider useCase) {
    // Arguments reach the constructor in this order: fetcher, upload use case, then the
    // DispatcherProvider supplied through useCaseProvider.
    return new PhotoPickerViewModel(repository, uploadImageUseCase, useCase);
  }

  @Override
  public PhotoPickerViewModel get() {
    // Each call asks every provider again, so whether two view models share a dependency depends
    // on each provider's own scoping.
    return newInstance(repositoryProvider.get(), uploadImageUseCaseProvider.get(), useCaseProvider.get());
  }
}
