/*
 * Supplies TimezoneInfo lists, either the full list or the entries matching a query string.
 */
package app.media;

import app.social.TimezoneInfo;

import java.util.List;

public interface ItemSource {
    List<TimezoneInfo> getItems();

    List<TimezoneInfo> getItemsByQuery(String query);
}
