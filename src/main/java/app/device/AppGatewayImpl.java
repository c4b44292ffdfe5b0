/*
 * Implements AppFacade over four things it is given or builds: AppPreferences for the session's
 * user id and auth token, IRLDatabase for stored users and messages, the application Context for
 * toasts, links, the clipboard, permissions and small preferences, and MainActivity intents for
 * notifications and chats. Database work leaves the caller's thread in two ways. deleteChat and
 * logout launch into the application scope on the IO dispatcher and return at once. loadUser
 * instead suspends its caller until the IO read finishes. logout clears the preference session
 * first and only then queues the table wipe.
 */
package app.device;

import android.Manifest;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import app.core.AppFacade;
import app.core.CoreParametersProvider;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import co.pridalor.android.worker.ChatWorker;
import co.pridalor.android.activities.MainActivity;
import app.prefs.AppPreferences;

import com.pridalor.android.core.data.entities.json.user.UserJson;
import com.pridalor.core.cache.IRLDatabase;
import com.pridalor.core.extensions.StringKt;
import com.pridalor.core.model.notifications.UserNotification;
import com.pridalor.core.model.people.Contact;
import com.pridalor.core.model.people.IRLUser;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * The app's AppFacade (CoreModule builds it): the current session from the app's preferences, the
 * stored users of the database, the Android actions and the intents that notifications open.
 */
public final class AppGatewayImpl implements AppFacade {
    /**
     * Keys inside the private shared-preferences file that getAppId() names.
     */
    private static final String KEY_FRIEND_BUTTON_COPY = "friend_button_copy";
    private static final String KEY_FRIEND_BUTTON_SUCCESS_COPY = "friend_button_success_copy";

    /**
     * The source of the session's user id and auth token, and of the session that logout clears.
     */
    private final AppPreferences cacheManager;
    private final IRLDatabase database;
    private final CoroutineDispatcher ioDispatcher;
    private final CoroutineScope applicationScope;
    private final Context context;
    private final CoreParametersProvider coreParametersProvider;

    /**
     * Only stores its collaborators; nothing is read or launched until a method is called.
     */
    public AppGatewayImpl(AppPreferences cacheManager, IRLDatabase database, CoroutineDispatcher ioDispatcher,
                          CoroutineScope applicationScope, Context context, CoreParametersProvider coreParametersProvider) {
        this.cacheManager = cacheManager;
        this.database = database;
        this.ioDispatcher = ioDispatcher;
        this.applicationScope = applicationScope;
        this.context = context;
        this.coreParametersProvider = coreParametersProvider;
    }

    @Override
    public String getAppId() {
        // The package name, which also names the private shared-preferences file that the two save
        // methods write to.
        return context.getPackageName();
    }

    @Override
    public void showToast(String msg) {
        // Toast.makeText needs a thread with a Looper, so callers use the main thread. The toast
        // is shown through the stored context.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void openUrl(String url) {
        // The stored context need not be an activity, and starting an activity from a non-activity
        // context without FLAG_ACTIVITY_NEW_TASK throws.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    // The system's page of this app, where its permissions are granted.
    @Override
    public void openSettings(Activity context) {
        // Uses the Activity parameter, which hides the field, so no new-task flag is needed.
        // Uri.fromParts builds a package: URI with this app's package name, which selects this
        // app's details page.
        context.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null)));
    }

    @Override
    public void copyToClipboard(String s) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip has a null label, and the text replaces whatever clip was primary before.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, s));
    }

    // The contacts permission, which the contact sync needs.
    @Override
    public boolean hasPermission() {
        // Only the grant state is read; no permission request is started here.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public String getDeviceName() {
        // A new DeviceInfoProvider on every call, so nothing about the device is cached here.
        return new DeviceInfoProvider().getName();
    }

    @Override
    public String getCurrentUserId() {
        // The stored id comes back as text through String.valueOf.
        return String.valueOf(cacheManager.getCurrentUserId());
    }

    @Override
    public String getAuthToken() {
        return cacheManager.getAuthToken();
    }

    @Override
    public void shareText(Context ctx, String title, String text) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        // The chooser uses the caller's context, not the stored one, and shows the title above the
        // list of apps.
        ctx.startActivity(Intent.createChooser(send, title));
    }

    // The server sends a user's phone and e-mail (auth_token_p, auth_token_e) encrypted with the
    // session's auth token.
    @Override
    public String decrypt(String content) {
        String token = getAuthToken();
        // A null token is replaced by the empty string before decrypt2 is called, so decrypt2
        // never receives null as its key.
        return StringKt.decrypt2(content, token != null ? token : "");
    }

    @Override
    public void saveFriendButtonCopy(String copy) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a read right after the call already sees the new copy.
        context.getSharedPreferences(getAppId(), Context.MODE_PRIVATE).edit().putString(KEY_FRIEND_BUTTON_COPY, copy).apply();
    }

    @Override
    public void saveFriendButtonSuccessCopy(String copy) {
        context.getSharedPreferences(getAppId(), Context.MODE_PRIVATE).edit().putString(KEY_FRIEND_BUTTON_SUCCESS_COPY, copy).apply();
    }

    // Drops the stored messages of the chat.
    @Override
    public void deleteChat(String chatId) {
        // Fire and forget: deleteChannelMessages runs on the IO dispatcher inside the application
        // scope, and this method returns before the rows are deleted.
        BuildersKt.launch(applicationScope, ioDispatcher, CoroutineStart.DEFAULT,
                (scope, continuation) -> database.getMessageDao().deleteChannelMessages(chatId, continuation));
    }

    @Override
    public void logout() {
        // The preference session is cleared first, on the caller's thread. The database wipe
        // happens later, in the background.
        cacheManager.clearUserSession();
        BuildersKt.launch(applicationScope, ioDispatcher, CoroutineStart.DEFAULT, (scope, continuation) -> {
            // Room's clearAllTables refuses to run on the main thread, which is why this launch
            // uses the IO dispatcher.
            database.clearAllTables();
            return Unit.INSTANCE;
        });
    }

    // Nothing is held between two contact syncs.
    @Override
    public void reset() {
    }

    @Override
    public IRLDatabase getDatabase() {
        return database;
    }

    @Override
    public Object loadUser(Long id, Continuation<? super IRLUser> continuation) {
        // withContext moves the DAO read to the IO dispatcher and resumes the suspended caller
        // with the DAO's result.
        return BuildersKt.withContext(ioDispatcher, (scope, cont) -> database.getUserDao().getUser(id), continuation);
    }

    @Override
    public Intent createChatIntent(Context context, long receiverId) {
        // The same intent as createSettingsIntent, plus a long receiver_id extra that tells
        // MainActivity which chat to open.
        return createSettingsIntent(context).putExtra("receiver_id", receiverId);
    }

    // The main screen, which reads what the intent carries (MainActivity.handleIntent: the object, user_id, GROUP_ID, ...);
    // the launcher passes no extras on.
    @Override
    public Intent createSettingsIntent(Context context) {
        // FLAG_ACTIVITY_NEW_TASK lets non-activity contexts start the screen.
        // FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing MainActivity in its
        // task, so it comes to the front instead of being stacked again.
        return new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Override
    public Intent createNotificationIntent(Context context, UserNotification n) {
        return MainActivity.Companion.createNotificationIntent(context, n);
    }

    @Override
    public PendingIntent createNotificationPendingIntent(Context ctx, int code, UserNotification n) {
        // FLAG_UPDATE_CURRENT keeps one PendingIntent per request code and replaces its extras.
        // For example, two notifications posted with code 5 share one PendingIntent, and the later
        // notification's extras win. FLAG_IMMUTABLE stops other apps from changing it, and Android
        // 12 and later require a mutability flag.
        return PendingIntent.getActivity(ctx, code, createNotificationIntent(ctx, n), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public OneTimeWorkRequest createMediaMessage(int channelType, long objectId, String parentMessageId, String parentMessagePrimaryKey, boolean isStartedFromNotification) {
        // The chat update that a pushed message starts (FCMService): ChatWorker brings the channel, and the thread's
        // parent message, up to date before the notification is shown.
        Data input = new Data.Builder().putInt("CHANNEL_TYPE", channelType).putLong("CHANNEL_OBJECT_ID", objectId)
                .putString("CHANNEL_PARENT_MESSAGE_ID", parentMessageId).putString("CHANNEL_PARENT_MESSAGE_PRIMARY_KEY", parentMessagePrimaryKey)
                .putBoolean("IS_STARTED_FROM_NOTIFICATION", isStartedFromNotification).build();
        // No constraints are set, unlike WorkScheduler.createChatWorkRequest, which requires a
        // connected network.
        return new OneTimeWorkRequest.Builder(ChatWorker.class).setInputData(input).build();
    }

    @Override
    public Contact toContact(UserJson contactData) {
        // Delegates to the static helper in AppFacade.AppFacadeKt, passing this facade as the
        // receiver.
        return AppFacade.AppFacadeKt.toContact(this, contactData);
    }
}
