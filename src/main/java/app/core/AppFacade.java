/*
 * Contract for app-level services used by shared modules: UI actions such as toasts, URLs and
 * sharing; session data such as the user id, auth token and decryption; chat and account actions;
 * intents and pending intents for navigation and notifications; a background work request for
 * media messages; and the local database. The nested AppFacadeKt class gives a ready-made
 * toContact that any implementation can delegate to, passing itself in as $this.
 */
package app.core;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.pridalor.android.core.data.entities.json.user.UserJson;
import com.pridalor.core.cache.IRLDatabase;
import com.pridalor.core.model.notifications.UserNotification;
import com.pridalor.core.model.people.Contact;
import com.pridalor.core.model.people.IRLUser;

import androidx.work.OneTimeWorkRequest;

import helper.AppModuleHelper;

import kotlin.jvm.internal.Intrinsics;

public  interface  AppFacade extends AppModuleHelper {

    public void showToast(String msg);
    public void openUrl(String url);
    public void openSettings(Activity context);
    public void copyToClipboard(String s);
    public boolean hasPermission();
    public String getDeviceName();
    public String getCurrentUserId();
    public String getAuthToken();
    public void shareText(Context ctx, String title, String text);

    public String decrypt(String content);

    public void saveFriendButtonCopy(String copy);
    public void saveFriendButtonSuccessCopy(String copy);

    public void deleteChat(String chatId);
    public void  logout();
    public void reset();

    public  IRLDatabase getDatabase();

    /**
     * Kotlin suspend signature seen from Java: the result is either the loaded IRLUser or the
     * coroutine suspension marker, and the continuation is resumed later.
     */
    public  Object loadUser(Long id, kotlin.coroutines.Continuation<? super IRLUser> continuation);

    public Intent createChatIntent(Context context, long receiverId);
    public Intent createSettingsIntent(Context context);
    public Intent createNotificationIntent(Context context , UserNotification n);
    public PendingIntent createNotificationPendingIntent(Context ctx, int code, UserNotification n);

    public OneTimeWorkRequest createMediaMessage(int channelType, long objectId, String parentMessageId, String parentMessagePrimaryKey, boolean isStartedFromNotification);

    public Contact toContact(UserJson contactData);

    /**
     * Holds default method bodies as static functions that take the facade as an explicit first
     * argument.
     */
    final class AppFacadeKt {

        /** returns a contact converted from a similar user object **/
        public static Contact toContact(AppFacade $this, UserJson contactData) {
            Intrinsics.checkNotNullParameter(contactData, "contactData");
            // Conversion goes through the recent-items DAO of the database, so getDatabase must
            // already return a usable instance.
            return $this.getDatabase().getRecentDao().contactFromJson(contactData);
        }
    }

}
