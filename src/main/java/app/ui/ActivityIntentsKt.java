/*
 * Activity helpers for starting screens, opening links and sharing. createIntent and
 * startActivityAndFinish add the same new-task, clear-top and clear-task flags, so the target
 * replaces the whole back stack. startActivityWith builds on createIntent, lets a caller adjust
 * the intent, starts it, and can finish the caller. shareFile wraps a SEND intent in a chooser and
 * grants uri read access before starting it. The $default methods fill omitted arguments from a
 * bit mask.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.net.Uri;

import app.chat.ObjectExtensionsKt;
import app.core.DisplayUtils;
import app.pelratec.FriendToaster;
import app.util.FileUtils;

import com.pridalor.core.model.enums.DataType;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.util.LogUtils;

import res.R;

public final class ActivityIntentsKt {
   // Grants read access to the uri for every activity that can handle the intent
   private static final void grantSharePermissions(Activity activity, Intent intent, Uri uri) {
      // 65536 is PackageManager.MATCH_DEFAULT_ONLY, so only activities that accept the default
      // category are returned.
      List<ResolveInfo> resolveInfos = activity.getPackageManager().queryIntentActivities(intent, 65536);
      Iterator<ResolveInfo> iterator = resolveInfos.iterator();

      while(iterator.hasNext()) {
         // The grant goes to every resolved package before the user picks a target in the chooser.
         activity.grantUriPermission(iterator.next().activityInfo.packageName, uri, 1);
      }

   }

   public static final void hideKeyboard(Activity activity) {
      DisplayUtils.hideKeyboard(activity);
   }

   public static final boolean isLandscape(Activity activity) {
      Configuration configuration = activity.getResources().getConfiguration();
      boolean landscape = true;
      // 2 is Configuration.ORIENTATION_LANDSCAPE. Portrait, square and undefined orientations all
      // give false.
      if (configuration.orientation != 2) {
         landscape = false;
      }

      return landscape;
   }

   public static final <E extends Activity> Intent createIntent(Activity activity, Class<E> clazz) {
      Intent intent = new Intent(activity, clazz);
      // The started activity becomes the root of a fresh task and the old back stack is cleared.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      return intent;
   }

   public static final void openUrl(Activity activity, String url) {
      Intent intent = new Intent("android.intent.action.VIEW");
      intent.setData(Uri.parse(url));

      // If no app handles the VIEW intent, startActivity throws. The catch logs the intent and
      // shows a toast instead of letting the exception escape.
      try {
         activity.startActivity(intent);
      } catch (Throwable e) {
         LogUtils.error(ObjectExtensionsKt.getSimpleClassName(activity), "Can't handle intent " + intent, e);
         FriendToaster.INSTANCE.showStringResource(activity, R.string.cannot_open_link);
      }

   }

   public static final void shareFile(Activity activity, Uri uri, String text, String message, String packageName) {
      Intent intent = new Intent();
      intent.setAction("android.intent.action.SEND");
      // A null packageName leaves the intent unrestricted, so the chooser lists every matching
      // app. A non-null one limits it to that package.
      intent.setPackage(packageName);
      String mimeType = FileUtils.INSTANCE.getMimeType(activity, uri);
      intent.setType(mimeType);
      intent.putExtra("android.intent.extra.STREAM", uri);
      if (text != null) {
         intent.putExtra("android.intent.extra.TEXT", text);
      }

      if (message != null) {
         // This extra uses a custom key, so only receivers that look for "extra_message_key" read
         // it.
         intent.putExtra("extra_message_key", message);
      }

      Intent chooser = Intent.createChooser(intent, activity.getText(R.string.share_chooser_title));
      // Permissions are granted for the chooser intent before it starts, so whichever target is
      // picked can already read the uri.
      grantSharePermissions(activity, chooser, uri);
      activity.startActivity(chooser);
   }

   public static final void shareText(Activity activity, String title, String message) {
      Intent intent = new Intent("android.intent.action.SEND");
      intent.setType(DataType.TEXT_PLAIN.getMimeType());
      intent.putExtra("android.intent.extra.TITLE", title);
      intent.putExtra("android.intent.extra.TEXT", message);
      // The chooser gets a null title, so its default title is used.
      activity.startActivity(Intent.createChooser(intent, null));
   }

   public static final void startActivityAndFinish(Activity activity, Intent intent, boolean finish) {
      // Unlike startActivityWith, this adds the flags to the caller's own intent object.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      activity.startActivity(intent);
      if (finish) {
         activity.finish();
      }

   }

   public static final <E extends Activity> void startActivityWith(Activity activity, Class<E> clazz, boolean finish, Function1<? super Intent, Unit> configure) {
      Intent intent = createIntent(activity, clazz);
      if (configure != null) {
         // configure runs after the flags are set, so it can add extras or change flags before the
         // activity starts.
         configure.invoke(intent);
      }

      activity.startActivity(intent);
      if (finish) {
         activity.finish();
      }

   }

   // Default-arguments variant of shareFile: set bits in mask leave the optional strings null
   public static void shareFile$default(Activity activity, Uri uri, String text, String message, String packageName, int mask, Object marker) {
      // Bits 2, 4 and 8 map to text, message and packageName, and uri is never replaced. For
      // example, mask 6 nulls text and message but keeps packageName.
      shareFile(activity, uri, (mask & 2) != 0 ? null : text, (mask & 4) != 0 ? null : message, (mask & 8) != 0 ? null : packageName);
   }

   // Default-arguments variant of startActivityWith: finish defaults to true, configure to null
   public static void startActivityWith$default(Activity activity, Class clazz, boolean finish, Function1 configure, int mask, Object marker) {
      // For example, mask 6 gives finish = true and no configure, while mask 0 keeps both passed
      // values.
      if ((mask & 2) != 0) {
         finish = true;
      }

      if ((mask & 4) != 0) {
         configure = null;
      }

      startActivityWith(activity, clazz, finish, configure);
   }
}
