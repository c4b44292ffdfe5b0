/*
 * Turns parsed deep-link JSON into a DeepLinkAction and reads query parameters from an intent's
 * data URI. parse checks the keys in a fixed order and stops at the first valid one. Both intent
 * helpers return null instead of reading an absent or opaque URI.
 */
package app.deeplink;

import android.content.Intent;
import android.net.Uri;

import com.pridalor.android.core.data.entities.json.app.DeepLinkJson;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import text.StringUtilsKt;

public final class DeepLinkParser
{
  public static final DeepLinkParser INSTANCE = new DeepLinkParser();
  
  private DeepLinkParser()
  {
  }
  
  public final DeepLinkAction parse(DeepLinkJson deepLinkJson)
  {
    Intrinsics.checkNotNullParameter(deepLinkJson, "deepLinkJson");
    DeepLinkAction action;
    // Precedence is event, direct message, username, group, then the attribution key alone. For
    // example, JSON with both an event key and a group key yields Event, and the attribution key
    // is attached to whichever branch wins.
    if (StringUtilsKt.isValidString(deepLinkJson.getEventKey()))
    {
      String eventKey = deepLinkJson.getEventKey();
      // Re-reads the getter and throws if that value is null, so the constructor's non-null
      // parameter always gets a value.
      Intrinsics.checkNotNull(eventKey);
      String downloadAttributionKey = deepLinkJson.getDownloadAttributionKey();
      action = new DeepLinkAction.Event(eventKey, downloadAttributionKey);
    }
    else if (StringUtilsKt.isValidString(deepLinkJson.getDirectMessageKey()))
    {
      String directMessageKey = deepLinkJson.getDirectMessageKey();
      Intrinsics.checkNotNull(directMessageKey);
      String downloadAttributionKey = deepLinkJson.getDownloadAttributionKey();
      action = new DeepLinkAction.DirectMessage(directMessageKey, downloadAttributionKey);
    }
    else if (StringUtilsKt.isValidString(deepLinkJson.getUsername()))
    {
      String username = deepLinkJson.getUsername();
      Intrinsics.checkNotNull(username);
      String downloadAttributionKey = deepLinkJson.getDownloadAttributionKey();
      action = new DeepLinkAction.UserProfile(username, downloadAttributionKey);
    }
    else if (StringUtilsKt.isValidString(deepLinkJson.getGroupKey()))
    {
      String groupKey = deepLinkJson.getGroupKey();
      Intrinsics.checkNotNull(groupKey);
      String downloadAttributionKey = deepLinkJson.getDownloadAttributionKey();
      action = new DeepLinkAction.Group(groupKey, downloadAttributionKey);
    }
    else if (StringUtilsKt.isValidString(deepLinkJson.getDownloadAttributionKey()))
    {
      String downloadAttributionKey = deepLinkJson.getDownloadAttributionKey();
      Intrinsics.checkNotNull(downloadAttributionKey);
      action = new DeepLinkAction.FriendReferral(downloadAttributionKey);
    }
    else
    {
      // No valid key gives null rather than NoAction, so callers must handle null.
      action = null;
    }
    return action;
  }

  /**
   * The encoded deep_link_value parameter of the intent's data URI, or null when there is none.
   */
  public final String getIntentQueryParameter(Intent intent)
  {
    Uri uri = intent.getData();
    // Android's getQueryParameter throws on an opaque URI such as mailto:, hence the
    // isHierarchical check.
    return uri != null && uri.isHierarchical() ? uri.getQueryParameter("deep_link_value") : null;
  }

  /**
   * The query parameters of the intent's data URI by name, or null when the intent has no
   * hierarchical data URI.
   */
  public final Map<String, Object> getDeepLinkParams(Intent intent)
  {
    Uri uri = intent.getData();
    if (uri == null || !uri.isHierarchical())
    {
      return null;
    }
    // LinkedHashMap keeps the URI's parameter order. A name repeated in the query appears once and
    // holds its first value.
    Map<String, Object> params = new LinkedHashMap<>();
    for (String name : uri.getQueryParameterNames())
    {
      params.put(name, uri.getQueryParameter(name));
    }
    return params;
  }
}
