/*
 * Contract to find a group suggestion by name, check a friend as a suspend call, and list a user's
 * contacts.
 */
package app.people;

import com.pridalor.core.model.people.Contact;
import com.pridalor.core.model.user.Friend;

import java.util.List;

public interface FriendLookup {
    contacts.PeopleGroup findSuggestion(String name);

    Object checkFriend(Friend friend, kotlin.coroutines.Continuation<? super Boolean> continuation);

    List<Contact> findContacts(String userId);
}
