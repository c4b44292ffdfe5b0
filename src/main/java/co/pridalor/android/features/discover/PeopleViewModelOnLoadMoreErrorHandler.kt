/*
 * Passes any Throwable it receives on to the model's onError.
 */
package co.pridalor.android.features.discover

internal class PeopleViewModelOnLoadMoreErrorHandler(val model: PeopleViewModel) {
  suspend fun handle(it: Throwable): Unit {
    model.onError(it)
  }
}
