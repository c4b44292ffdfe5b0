/*
 * Writes a list of items straight into the model's items state.
 */
package co.pridalor.android.features.discover

internal class PeopleViewModelGetUsersAndContactsItemsCollector(val model: PeopleViewModel) {
  fun collect(it: List<Any>): Unit {
    model.getItemsStateOf().value = it
  }
}
