/*
 * Converts a UserJson into a Contact by merging it with the contact that AppFacade derives from
 * the same JSON. Each field comes from the JSON when present and otherwise from that existing
 * contact. toContact, or its $default variant, looks up the existing contact and hands both to
 * buildContact. buildContact also stores friend button texts through AppFacade as a side effect.
 * Any failure is reported and logged, and the result is then null.
 */
package contacts;

import com.pridalor.android.core.data.entities.json.user.UserJson;
import com.pridalor.android.core.data.entities.json.user.UserPivotJson;
import com.pridalor.core.model.people.Contact;
import com.pridalor.core.model.people.IRLContact;
import com.pridalor.core.model.people.IRLContactEmail;
import com.pridalor.core.model.people.IRLContactPhone;
import com.pridalor.core.repository.InternalException;

import java.util.ArrayList;
import java.util.List;

import app.core.AppFacade;
import app.di4.TrackingComponentHolder;
import app.util.LogUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class UserJsonContactMapper {
    public static final UserJsonContactMapper INSTANCE = new UserJsonContactMapper();

    /**
     * Bit 4 of mask forces negateId to false, and the other bits and marker are ignored. For
     * example, mask 4 with negateId true still maps without negating.
     */
    public static Contact toContact$default(UserJsonContactMapper contactMapper, UserJson userJson, AppFacade appFacade, boolean negateId, int mask, Object marker) {
        return contactMapper.toContact(userJson, appFacade, (mask & 4) != 0 ? false : negateId);
    }

    private UserJsonContactMapper() {
    }

    /**
     * Yields, for example, "UserJsonContactMapper_parse_user_json", the tag used when reporting
     * parse failures.
     */
    private final String logTag(String name) {
        return Reflection.getOrCreateKotlinClass(UserJsonContactMapper.class).getSimpleName() + "_" + name;
    }

    public final Contact toContact(UserJson userJson, AppFacade appFacade, boolean negateId) {
        Intrinsics.checkNotNullParameter(userJson, "contactData");
        Intrinsics.checkNotNullParameter(appFacade, "helper");
        return buildContact(userJson, appFacade.toContact(userJson), appFacade, negateId);
    }

    // Values from the JSON win; missing ones fall back to the existing contact.
    private final Contact buildContact(UserJson userJson, Contact contact, AppFacade appFacade, boolean negateId) {
        IRLContact irlContact = null;
        try {
            if (contact != null) {
                irlContact = contact.getIrlContact();
            }
            // contactUserId is preferred over id. With neither, the InternalException is caught
            // below and the method returns null.
            Long userId = userJson.getContactUserId();
            if (userId == null) {
                userId = userJson.getId();
                if (userId == null) {
                    throw new InternalException(null, "Contact has no id", 1, null);
                }
            }
            long longValue = userId.longValue();
            // With negateId set, user id 42 becomes contact id -42.
            if (negateId) {
                longValue *= -1;
            }
            long contactId = longValue;
            String phone = irlContact != null ? irlContact.getPhone() : null;
            String email = irlContact != null ? irlContact.getEmail() : null;
            // Only the first non-null source applies, in the order JSON phone, JSON email, phone
            // token, email token. The field it does not touch keeps the existing contact's value,
            // so a JSON email is ignored whenever a JSON phone is present.
            if (userJson.getPhone() != null) {
                phone = userJson.getPhone();
                if (phone == null) {
                    phone = irlContact != null ? irlContact.getPhone() : null;
                }
            } else if (userJson.getEmail() != null) {
                email = userJson.getEmail();
                if (email == null) {
                    email = irlContact != null ? irlContact.getEmail() : null;
                }
            } else if (userJson.getAuthTokenP() != null) {
                // If decrypt throws, the catch below turns it into a null result.
                phone = appFacade.decrypt(userJson.getAuthTokenP());
            } else if (userJson.getAuthTokenE() != null) {
                email = appFacade.decrypt(userJson.getAuthTokenE());
            }
            String buttonCopySuccess = userJson.getButtonCopySuccess();
            if (buttonCopySuccess == null) {
                buttonCopySuccess = irlContact != null ? irlContact.getFriendButtonSuccessCopy() : null;
            }
            // The text is saved even when it came from the existing contact rather than the JSON.
            if (buttonCopySuccess != null) {
                appFacade.saveFriendButtonSuccessCopy(buttonCopySuccess);
            }
            String buttonCopy = userJson.getButtonCopy();
            if (buttonCopy == null) {
                buttonCopy = irlContact != null ? irlContact.getFriendButtonCopy() : null;
            }
            if (buttonCopy != null) {
                appFacade.saveFriendButtonCopy(buttonCopy);
            }
            String label = userJson.getLabel();
            if (label == null) {
                label = irlContact != null ? irlContact.getLabel() : null;
            }
            String suggestedReason = userJson.getSuggestedReason();
            if (suggestedReason == null) {
                suggestedReason = irlContact != null ? irlContact.getSuggestedReason() : null;
            }
            String firstName = userJson.getFirst();
            if (firstName == null) {
                firstName = irlContact != null ? irlContact.getFirstName() : null;
            }
            String lastName = userJson.getLast();
            if (lastName == null) {
                lastName = irlContact != null ? irlContact.getLastName() : null;
            }
            String pictureUrl = userJson.getPictureUrl();
            if (pictureUrl == null) {
                pictureUrl = irlContact != null ? irlContact.getPictureUrl() : null;
            }
            UserPivotJson currentUserPivotJson = userJson.getCurrentUserPivotJson();
            // The mutual friend count prefers the pivot data, then the existing contact, and falls
            // back to 0.
            int mutualFriendCount = currentUserPivotJson != null ? currentUserPivotJson.getMutualFriendCount()
                    : irlContact != null ? irlContact.getMutualFriendCount() : 0;
            IRLContact newContact = new IRLContact(contactId, label, false, phone, pictureUrl, null, firstName, lastName, email, null, suggestedReason, buttonCopySuccess, buttonCopy, false, null, 0, mutualFriendCount);
            // The display name is computed by a method of the new contact itself, so it can only
            // be set after construction.
            newContact.setName(newContact.firstNameLastNamePhoneOrEmail());
            newContact.generateFullName();
            Contact.Companion companion = Contact.Companion;
            // Email and phone lists are reused from the existing contact, or replaced by new empty
            // lists when it has none.
            List<IRLContactEmail> emails = contact != null ? contact.getEmails() : null;
            if (emails == null) {
                emails = new ArrayList<>();
            }
            List<IRLContactPhone> phones = contact != null ? contact.getPhones() : null;
            if (phones == null) {
                phones = new ArrayList<>();
            }
            return new Contact(newContact, emails, phones);
        } catch (Exception e) {
            TrackingComponentHolder.INSTANCE.getTrackingComponent().getTrackingHelper().report(logTag("parse_user_json"), e);
            LogUtils.error("Error parsing Contact data", e.getMessage(), e);
            return null;
        }
    }
}
