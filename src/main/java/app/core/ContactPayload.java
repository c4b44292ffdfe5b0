/*
 * Builds a request payload of contacts as a map with two keys. "contacts" holds a list of
 * per-contact maps, one per input in input order, taken from each contact's IRL data. "async"
 * holds the async flag converted with BooleanExtensionsKt.toInt. The shared instance field is the
 * only way to reach it, because the constructor is private.
 */
package app.core;

import com.pridalor.core.model.people.Contact;

import app.chat.BooleanExtensionsKt;
import app.chat.JsonMaps;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ContactPayload {
    private ContactPayload() {
    }

    public static final ContactPayload instance = new ContactPayload();

    /**
     * Each optional field goes through JsonMaps.putIfNotEmpty, so what ends up in the map depends
     * on that helper.
     */
    private HashMap<String, Object> toContactMap(Contact contact) {
        HashMap<String, Object> result = new HashMap<>();
        JsonMaps.putIfNotEmpty(result, "phone", contact.getIrlContact().getPhone());
        JsonMaps.putIfNotEmpty(result, "email", contact.getIrlContact().getEmail());
        JsonMaps.putIfNotEmpty(result, "label", contact.getIrlContact().getLabel());
        JsonMaps.putIfNotEmpty(result, "first", contact.getIrlContact().getFirstName());
        JsonMaps.putIfNotEmpty(result, "last", contact.getIrlContact().getLastName());
        JsonMaps.putIfNotEmpty(result, "picture_url", contact.getIrlContact().getPictureUrl());
        // Derived only from whether the picture URL is non-null, independent of whether
        // "picture_url" was actually added above.
        JsonMaps.putIfNotEmpty(result, "has_picture", BooleanExtensionsKt.toInt(contact.getIrlContact().getPictureUrl() != null));
        // Set from a constant true, so every contact sent this way carries the same marker.
        JsonMaps.putIfNotEmpty(result, "isTrueContact", BooleanExtensionsKt.toInt(true));
        return result;
    }

    private List<HashMap<String, Object>> toContactMaps(List<Contact> contacts) {
        Iterable<Contact> iterable = contacts;
        // The capacity is the list's size, because a List is a Collection; 10 would only be used
        // for a non-collection iterable.
        Collection<HashMap<String, Object>> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator<Contact> iterator = iterable.iterator();
        while (iterator.hasNext()) {
            Contact contact = iterator.next();
            HashMap<String, Object> element = this.toContactMap(contact);
            destination.add(element);
        }
        // The cast holds because destination is the ArrayList created above.
        return (List<HashMap<String, Object>>) destination;
    }

    public Map<String, Object> toPayload(List<Contact> contacts, boolean async) {
        Intrinsics.checkNotNullParameter(contacts, "contacts");
        return MapsKt.hashMapOf(kotlin.TuplesKt.to("contacts", toContactMaps(contacts)), kotlin.TuplesKt.to("async", BooleanExtensionsKt.toInt(async)));
    }
}
