/*
 * Each time this runs, it reloads data by calling the model's getDataFor().
 */
package co.pridalor.android.features.discover

import kotlinx.coroutines.CoroutineScope

internal class PeopleViewModelOnChangedCollector(val model: PeopleViewModel) {
  suspend fun run(self: CoroutineScope) {
    model.getDataFor()
  }
}
