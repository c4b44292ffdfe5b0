/*
 * Reports whether a contact has at least two unique emails and phones combined; a null contact
 * gives false.
 */
package contacts;

import com.pridalor.core.model.people.Contact;

public final class ContactMethods {
    public static final boolean hasMultipleContactMethods(Contact contact) {
        if (contact == null || (contact.getUniqueEmails().size() + contact.getUniquePhones().size()) - 1 <= 0) {
            return false;
        }
        return true;
    }
}
