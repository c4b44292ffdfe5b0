package app.cache.invitable;

import com.pridalor.android.core.data.entities.json.user.UserJson;
import com.pridalor.core.model.people.Contact;
import com.pridalor.core.model.people.IRLContact;
import com.pridalor.core.model.people.IRLContactEmail;
import com.pridalor.core.model.people.IRLContactPhone;
import com.pridalor.core.model.people.IRLUser;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

/**
 * the abstract class to resolve contacts for [IRLUser] and [UserJson] and to store [Contact] data.
 */
public abstract class ContactResolver {
  public ContactResolver() {
  }

  public abstract List<Contact> findContactsByPhone(String phone);

  public abstract List<Contact> findContactsByEmail(String email);

  // looks the contact up by phone first, then by email
  private Contact findContact(String email, String phone) {
    // A phone match wins. Email is looked up only when phone is null or matches nothing, and only
    // the first contact of each list is used. An empty list yields null.
    Contact contact = phone == null ? null : CollectionsKt.firstOrNull(findContactsByPhone(phone));
    if (contact == null) {
      contact = email == null ? null : CollectionsKt.firstOrNull(findContactsByEmail(email));
    }

    return contact;
  }

  /**
   * updates the IRL Contact.
   */
  public abstract void updateIrlContact(IRLContact irlContact);

  /**
   * updates the Contact Phone.
   */
  public abstract void updateContactPhone(IRLContactPhone contactPhone);

  /**
   * updates the Contact Email.
   */
  public abstract void updateContactEmail(IRLContactEmail contactEmail);

  /**
   * finds the Contact based on the contact Id.
   */
  public abstract Contact findContactById(long contactId);

  /**
   * finds the Contacts based on the contact Id List.
   */
  public abstract List<Contact> findContactsByIds(List<Long> contactIds);

  /**
   * applies the contact name to a user that has not signed up and has no name.
   */
  public final void applyContactName( IRLUser user) {
    Intrinsics.checkNotNullParameter(user, "user");
    // Only users who have not signed up and have both names null are changed. If either name is
    // already set, the user is left alone.
    if (!user.getSignedUp() && user.getFirst() == null && user.getLast() == null) {
      Contact contact = findContact(user.getEmail(), user.getPhone());
      if (contact != null) {
        // Both names are overwritten from the contact, even when the contact's own names are null.
        user.setFirst(contact.getIrlContact().getFirstName());
        user.setLast(contact.getIrlContact().getLastName());
      }
    }

  }

  /**
   * applies the contact name to a user that has not signed up and has no name.
   */
  public final  Object applyContactNameSuspend( IRLUser user, Continuation<? super IRLUser> continuation) {
    // This does the same as applyContactName but never suspends. It has no null check and returns
    // the same user object, updated in place.
    if (!user.getSignedUp() && user.getFirst() == null && user.getLast() == null) {
      Contact contact = findContact(user.getEmail(), user.getPhone());
      if (contact != null) {
        user.setFirst(contact.getIrlContact().getFirstName());
        user.setLast(contact.getIrlContact().getLastName());
      }
    }

    return user;
  }

  /**
   * finds the contact for the user-json object by its contact user id, or else by its id.
   */
  public final Contact contactFromJson( UserJson contactData) {
    Intrinsics.checkNotNullParameter(contactData, "contactData");
    Long contactUserId = contactData.getContactUserId();
    // contactUserId takes priority over id. When both are null, no lookup happens and null is
    // returned.
    Long contactId = contactUserId != null ? contactUserId : contactData.getId();
    return contactId == null ? null : findContactById(contactId);
  }

  /**
   * updates the contact together with its phones and emails.
   */
  public final void enrichContact( Contact contact) {
    Intrinsics.checkNotNullParameter(contact, "contact");
    // The extra weight is calculated before any update, so the updates see whatever it computes.
    contact.calculateExtraWeight();
    updateIrlContact(contact.getIrlContact());
    // Phones, then emails, are written one at a time after the contact row. An empty list writes
    // nothing.
    for ( IRLContactPhone contactPhone : contact.getPhones()) {
      updateContactPhone(contactPhone);
    }

    for ( IRLContactEmail contactEmail : contact.getEmails()) {
      updateContactEmail(contactEmail);
    }

  }

  /**
   * Unlike enrichContact this is not final, so subclasses may override it. By default it enriches
   * contacts in list order, and an empty list does nothing.
   */
  public void enrichContacts( List<Contact> contacts) {
    Intrinsics.checkNotNullParameter(contacts, "contacts");
    for ( Contact contact : contacts) {
      enrichContact(contact);
    }

  }
}
