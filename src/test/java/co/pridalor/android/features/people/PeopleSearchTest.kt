/*
 * Checks the People tab's search from the signed-in start: typing a name into the field labelled
 * search_people must list the matching seeded person from the backend fixture.
 */
package co.pridalor.android.features.people

import co.pridalor.android.ComposeScreen
import co.pridalor.android.R
import co.pridalor.android.network.repositories.BackendFixture
import co.pridalor.android.signedInStart
import co.pridalor.android.waitUntil
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** The People tab's search from the signed-in start: a name typed lists the stand-in's person of that name. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PeopleSearchTest {
    @get:Rule
    val backend = BackendFixture()

    @Test
    fun aNameTypedFindsThePerson() {
        ComposeScreen.watch(layout = true)
        val main = signedInStart(backend).get()
        ComposeScreen.tap(main.getString(R.string.people))
        ComposeScreen.type(main.getString(R.string.search_people), "Chloe")
        // Both conditions together prove that filtering happened: another seeded person must drop
        // out, not just the match appear.
        waitUntil("Chloe found") { ComposeScreen.shows("Chloe Laurent") && !ComposeScreen.shows("Dev Patel") }
    }
}
