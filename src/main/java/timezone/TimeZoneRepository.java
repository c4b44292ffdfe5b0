/*
 * Supplies the system time zones, except IDs starting with GMT or Etc/GMT, as TimezoneInfo values
 * sorted by offset, and filters them by a text query. getItemsByQuery builds on getItems, so both
 * share the same filtering and order.
 */
package timezone;

import app.media.ItemSource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

import kotlin.collections.CollectionsKt;

import app.social.TimezoneInfo;

/**
 * The TimeZones available in the system, except the GMT and Etc/GMT ones
 */
public final class TimeZoneRepository implements ItemSource {
    private List<TimezoneInfo> cachedZones;

    @Override
    public List<TimezoneInfo> getItems() {
        // When cachedZones is null, the list is built on this call from TimeZone.getAvailableIDs.
        List<TimezoneInfo> zones = cachedZones;
        if (zones == null) {
            String[] availableIDs = TimeZone.getAvailableIDs();
            List<String> ids = new ArrayList<>();
            for (String id : availableIDs) {
                // The prefix check is case-sensitive; IDs such as GMT+5 and Etc/GMT-3 are dropped.
                if (!kotlin.text.StringsKt.startsWith(id, "Etc/GMT", false) && !kotlin.text.StringsKt.startsWith(id, "GMT", false)) {
                    ids.add(id);
                }
            }
            Collection<TimezoneInfo> infos = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(ids, 10));
            Iterator<String> iterator = ids.iterator();
            while (iterator.hasNext()) {
                TimeZone timeZone = TimeZone.getTimeZone(iterator.next());
                infos.add(TimeZoneMapper.toTimeZoneInfo(timeZone));
            }
            // sortedWith returns a new list in ascending offset order. The sort is stable, so
            // zones with equal offsets keep the order they had in getAvailableIDs.
            zones = CollectionsKt.sortedWith(infos, new ZoneComparator<>());
        }
        return zones;
    }

    @Override
    public List<TimezoneInfo> getItemsByQuery(String query) {
        ArrayList<TimezoneInfo> matches = new ArrayList<>();
        for (TimezoneInfo zone : getItems()) {
            // Case-insensitive substring match against each zone's toString; an empty query
            // matches every zone.
            if (kotlin.text.StringsKt.contains(zone.toString(), query, true)) {
                matches.add(zone);
            }
        }
        return matches;
    }
}
