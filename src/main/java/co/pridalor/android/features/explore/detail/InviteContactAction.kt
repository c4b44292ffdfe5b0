/*
 * Sends an invite for the given contact through the fragment's invite view model and tracks the
 * result.
 */
package co.pridalor.android.features.explore.detail

import com.pridalor.core.analytics.invite.InviteAnalyticsEvent
import contacts.ContactData

private class InviteContactAction(
    private val fragment: ExploreSectionFragment,
) : Function1<ContactData, kotlin.Unit> {
    override fun invoke(contactData: ContactData) {
        with(fragment) {
            // The invite is tagged with the DISCOVER_PEOPLE source for analytics, and
            // trackLoadingResult is resolved with the fragment as receiver.
            inviteViewModel.inviteContact(contactData, InviteAnalyticsEvent.InviteSource.DISCOVER_PEOPLE)
                .trackLoadingResult()
        }
    }

}
