/*
 * A Gson type token carrying ArrayList<String>, so recent-emoji JSON parses into that generic
 * list.
 */
package app.prefs;

import java.util.ArrayList;

public final class RecentEmojisTypeToken extends com.google.gson.reflect.TypeToken<ArrayList<String>> {
    RecentEmojisTypeToken() {
    }
}
