/*
 * Wraps the app's main SharedPreferences file, named after the package, as a singleton for the
 * whole process. It stores sign-in data, onboarding, compliance, attribution, permission and UI
 * flags under fixed string keys. The auth token, user key and device UUID are mirrored in memory;
 * once cached, they are returned without reading the file again. Recent emojis, the emoji version
 * and home sync state live in separate files named by an app id. Suggestions data is kept only in
 * memory and expires an hour after it is set, and timestamps are pushed through a shared flow with
 * one slot.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.content.ContextCompat;

import com.pridalor.core.model.compliance.ComplianceMessageResponse;
import com.pridalor.core.model.event.SuggestionsData;

import helper.AppModuleHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;
import android.content.pm.PackageManager;

public final class AppPreferences {
    /**
     * Volatile, so the double-checked creation in Companion.getInstance publishes a fully built
     * instance to other threads.
     */
    private static volatile AppPreferences instance = null;
    public static final Companion Companion = new Companion(null);
    private final Context context;
    private String cachedOnboardingData;
    private long cachedUserId;
    private String cachedUserKey;
    private String cachedUserName;
    private String cachedUserEmail;
    private String authToken;
    private SuggestionsData suggestionsData;
    private long lastUpdatedMillis;
    private final MutableSharedFlow<Long> timestampChannel;
    private final SharedFlow<Long> timestampEvents;
    private final SharedPreferences prefs;
    private String deviceUuid;

    public static final class Companion {
        /**
         * Creates the singleton on the first call, using double-checked locking on the Companion
         * object. Later calls return the existing instance and ignore the context they pass.
         */
        public AppPreferences getInstance(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            AppPreferences instance = AppPreferences.getInstance();
            if (instance == null) {
                synchronized (this) {
                    instance = AppPreferences.getInstance();
                    if (instance == null) {
                        // Built inside the lock after a second null check, so two threads racing
                        // here still share one instance.
                        AppPreferences newInstance = new AppPreferences(context);
                        instance = newInstance;
                        AppPreferences.setInstance(newInstance);
                    }
                }
            }
            return instance;
        }

        private Companion() {}

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public AppPreferences(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // Replay is 0 with one extra buffer slot. A value emitted while nobody collects is
        // dropped, and while the slot is full tryEmit fails instead of suspending.
        this.timestampChannel = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.SUSPEND);
        this.timestampEvents = FlowKt.asSharedFlow(this.timestampChannel);
        // Starts the one-hour window that getSuggestionsData measures against, until
        // setSuggestionsData resets it.
        this.lastUpdatedMillis = System.currentTimeMillis();
        // The main file is private to the app and named by the package name. The emoji and
        // home-sync files are named by an app id instead.
        this.prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        // May be null here; getDeviceUuid creates and stores a UUID when first asked.
        this.deviceUuid = this.prefs.getString("KEY_DEVICE_UUID", null);
    }

    /**
     * Writes the list as a Gson JSON array under "recentlyUsedEmojis" in that app id's file,
     * asynchronously through apply.
     */
    private void saveRecentEmojis(ArrayList<String> recentEmojis, AppModuleHelper appModuleHelper) {
        SharedPreferences.Editor editor = this.context.getSharedPreferences(appModuleHelper.getAppId(), Context.MODE_PRIVATE).edit();
        editor.putString("recentlyUsedEmojis", new Gson().toJson(recentEmojis));
        editor.apply();
    }

    /**
     * Returns 0 when the key is absent.
     */
    public final long getLongPref(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this.prefs.getLong(key, 0L);
    }

    /**
     * Returns null when nothing is stored yet, because Gson yields null for a null JSON string;
     * addRecentEmoji handles that case.
     */
    public final ArrayList<String> getRecentEmojis(AppModuleHelper appModuleHelper) {
        Intrinsics.checkNotNullParameter(appModuleHelper, "appModuleHelper");
        SharedPreferences sharedPreferences = this.context.getSharedPreferences(appModuleHelper.getAppId(), Context.MODE_PRIVATE);
        return (ArrayList<String>) 
            new Gson().fromJson(sharedPreferences.getString("recentlyUsedEmojis", null), 
            new RecentEmojisTypeToken().getType());
    }

    public final SuggestionsData getSuggestionsData() {
        // 3600000 ms is one hour. Example: set at 1,000,000 and read at 4,600,001 gives a gap of
        // 3,600,001, so the data is cleared and null is returned. Later reads stay null until
        // setSuggestionsData runs again.
        if (System.currentTimeMillis() - this.lastUpdatedMillis > 3600000) {
            this.suggestionsData = null;
        }
        return this.suggestionsData;
    }

    public final long getCurrentUserId() {
        // Zero means no id in memory, so the file is read. The result is not stored back in
        // cachedUserId, so each call reads the file again while the field stays 0.
        long j2 = this.cachedUserId;
        if (j2 == 0) {
            try {
                j2 = this.prefs.getLong("current_user_id", 0L);
            } catch (ClassCastException e2) {
                // The id may be stored as an int; rewrite it as a long.
                int i2 = this.prefs.getInt("current_user_id", 0);
                // The int entry is first removed synchronously with commit, and then the same
                // value is written as a long. Example: a stored int 42 becomes long 42 and 42 is
                // returned.
                this.prefs.edit().remove("current_user_id").commit();
                this.prefs.edit().putLong("current_user_id", i2).apply();
                j2 = i2;
            }
        }
        return j2;
    }

    public final String getCurrentUserKey() {
        // A key is cached only when isValidCharSequence accepts it. Otherwise null is returned and
        // the next call reads the file again.
        if (this.cachedUserKey == null) {
            String string = this.prefs.getString("current_user_key", null);
            if (com.pridalor.core.extensions.StringKt.isValidCharSequence(string)) {
                this.cachedUserKey = string;
            }
        }
        return this.cachedUserKey;
    }

    public final void revokePermission(String permission) {
        Intrinsics.checkNotNullParameter(permission, "permission");
        // A permission flag is a boolean stored under the permission string itself. Revoking
        // writes false instead of removing the key, so getPermissionFlag's default no longer
        // applies.
        this.prefs.edit().putBoolean(permission, false).apply();
    }

    public final boolean hasContactsPermission() {
        // A live runtime check of READ_CONTACTS, separate from any stored flag.
        return ContextCompat.checkSelfPermission(this.context, "android.permission.READ_CONTACTS") == PackageManager.PERMISSION_GRANTED;
    }

    public final boolean getPermissionFlag(String permission, boolean buildCheckPassed) {
        Intrinsics.checkNotNullParameter(permission, "permission");
        // buildCheckPassed is returned only when no flag has been stored for this permission.
        return this.prefs.getBoolean(permission, buildCheckPassed);
    }

    public final boolean isFirstTimeLoad(boolean z) {
        // z selects the archived-tab key. Both keys read as true until they are written.
        return z ? this.prefs.getBoolean("KEY_FIRST_TIME_LOAD_CHAT_TAB_ARCHIVED", true) : this.prefs.getBoolean("KEY_FIRST_TIME_LOAD_CHAT_TAB", true);
    }

    public final void clearJoiningObject() {
        SharedPreferences.Editor editor = this.prefs.edit();
        if (editor != null) {
            editor.remove("KEY_JOINING_OBJECT");
            editor.remove("KEY_JOINING_OBJECT_ID");
            editor.apply();
        }
    }

    public final void removeKey(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.prefs.edit().remove(key).apply();
    }

    public final void saveUserCredentials(String auth, long id, String key) {
        Intrinsics.checkNotNullParameter(auth, "auth");
        this.authToken = auth;
        this.prefs.edit()
                .putString("current_user_auth", auth)
                .putLong("current_user_id", id)
                .putString("current_user_key", key)
                .apply();
    }

    public final void setBlackListIsoCodes(String codes) {
        Intrinsics.checkNotNullParameter(codes, "codes");
        // Stored as one string. getBlackListIsoCodes splits it on commas, so a code containing a
        // comma would come back as two entries.
        this.prefs.edit().putString("BLACK_LIST_ISO_CODES", codes).apply();
    }

    public final void saveComplianceMessage(ComplianceMessageResponse response) {
        // A null response leaves every stored compliance value unchanged. Both message strings
        // pass through replaceSmartQuotes before they are saved.
        if (response != null) {
            SharedPreferences.Editor editor = this.prefs.edit();
            editor.putString("KEY_COMPLIANCE_MESSAGE", com.pridalor.core.extensions.StringKt.replaceSmartQuotes(response.getComplianceMessage()));
            String messageWithCheckbox = response.getMessageWithCheckbox();
            // A missing checkbox message is written as null, which removes any earlier value
            // stored under that key.
            editor.putString("KEY_COMPLIANCE_MESSAGE_WITH_CHECK_BOX", messageWithCheckbox != null ? com.pridalor.core.extensions.StringKt.replaceSmartQuotes(messageWithCheckbox) : null);
            editor.putBoolean("KEY_COMPLIANCE_CHECK_BOX_SKIPPABLE", response.getCheckboxSkippable());
            editor.apply();
        }
    }

    public final void setDeviceToken(String token) {
        kotlin.Unit unit;
        // A non-null token is stored; null removes the key, so getDeviceToken then returns null.
        if (token != null) {
            this.prefs.edit().putString("KEY_DEVICE_TOKEN", token).apply();
            unit = kotlin.Unit.INSTANCE;
        } else {
            unit = null;
        }
        if (unit == null) {
            this.prefs.edit().remove("KEY_DEVICE_TOKEN").apply();
        }
    }

    public final void saveEmojisVersion(String appId, int version) {
        Intrinsics.checkNotNullParameter(appId, "appId");
        // Each app id has its own file; getEmojisVersion reads -1 from it until a version is
        // saved.
        SharedPreferences.Editor editor = this.context.getSharedPreferences(appId, Context.MODE_PRIVATE).edit();
        editor.putInt("emojisVersionNumber", version);
        editor.apply();
    }

    public final void setFirebaseAuth(String auth) {
        Intrinsics.checkNotNullParameter(auth, "auth");
        this.prefs.edit().putString("current_user_firebase_auth", auth).apply();
    }

    public final void setOnboardingData(String data) {
        kotlin.Unit unit;
        // A non-null value is stored; null removes the key, so getOnboardingData then returns
        // null.
        if (data != null) {
            this.prefs.edit().putString("KEY_ONBOARDING_DATA", data).apply();
            unit = kotlin.Unit.INSTANCE;
        } else {
            unit = null;
        }
        if (unit == null) {
            this.prefs.edit().remove("KEY_ONBOARDING_DATA").apply();
        }
    }

    // Keeps at most 30 recent emojis, newest first.
    public final void addRecentEmoji(String emoji, AppModuleHelper appModuleHelper) {
        ArrayList emojis;
        Intrinsics.checkNotNullParameter(emoji, "emoji");
        Intrinsics.checkNotNullParameter(appModuleHelper, "appModuleHelper");
        // Null when nothing is stored yet; the new emoji then becomes a one-element list.
        ArrayList<String> storedEmojis = getRecentEmojis(appModuleHelper);
        ArrayList<String> emojiList = new ArrayList<>();
        emojiList.add(emoji);
        if (storedEmojis != null) {
            // A repeat is moved to the front instead of being added twice. Only a new emoji
            // arriving at exactly 30 entries drops index 29. Example: 30 stored and new "x" gives
            // the last entry removed, "x" prepended, and the size stays 30.
            if (storedEmojis.contains(emoji)) {
                storedEmojis.remove(emoji);
            } else if (storedEmojis.size() == 30) {
                storedEmojis.remove(29);
            }
            emojiList.addAll(storedEmojis);
            emojis = emojiList;
        } else {
            emojis = emojiList;
        }
        saveRecentEmojis(emojis, appModuleHelper);
    }

    public final void saveShowDays(int days, long timestamp) {
        // Both values go through one editor, so they are applied together. getShowDaysAndTimestamp
        // returns 0 for each value that was never written.
        this.prefs.edit().putInt("KEY_SHOW_DAYS", days).putLong("KEY_SHOW_TIMESTAMP", timestamp).apply();
    }

    public final boolean isContactsSyncAllowed() {
        // Needs both the stored per-user flag and the live contacts permission. The flag key
        // includes the current user id, for example "KEY_ALLOW_SYNC_CONTACTS_42".
        return this.prefs.getBoolean(getAllowSyncContactsKey(), false) && hasContactsPermission();
    }

    public final void setSuggestionsData(SuggestionsData data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.suggestionsData = data;
        // Resetting the time together with the data starts a fresh one-hour window for
        // getSuggestionsData.
        this.lastUpdatedMillis = System.currentTimeMillis();
    }

    public final void setDownloadToken(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        this.prefs.edit().putString("appDownloadToken", token).apply();
    }

    public final void clearHomeSyncState(String appId) {
        Intrinsics.checkNotNullParameter(appId, "appId");
        // Clears the two home sync entries in the app id's own file, not in the main file.
        SharedPreferences.Editor editor = this.context.getSharedPreferences(appId, Context.MODE_PRIVATE).edit();
        editor.remove("lastSyncedDateForHome");
        editor.remove("didForceGetAllForHome");
        editor.apply();
    }

    public final void saveDownloadAttribution(String objectId, String attribution) {
        SharedPreferences.Editor editor = this.prefs.edit();
        // With an attribution, it is stored under objectId when one is given and as the global
        // value. putString returns the editor, so this branch applies and returns.
        if (attribution != null) {
            if (objectId != null) {
                editor.putString(objectId, attribution);
            }
            if (editor.putString("KEY_DOWNLOAD_ATTRIBUTION", attribution) != null) {
                editor.apply();
                return;
            }
        }
        // With a null attribution, the joining object's own entry is removed only if it equals the
        // global value, and then the global value is removed. Example: "g1"="ref" with global
        // "ref" removes both, while "g1"="a" with global "b" keeps "g1". Both reads see the file
        // before this editor is applied.
        String joiningObjectId = getJoiningObjectId();
        if (joiningObjectId != null) {
            String downloadAttribution = getDownloadAttribution(joiningObjectId);
            String downloadAttribution2 = getDownloadAttribution(null);
            if (Intrinsics.areEqual(downloadAttribution, downloadAttribution2)) {
                editor.remove(joiningObjectId);
            }
        }
        editor.remove("KEY_DOWNLOAD_ATTRIBUTION");
        editor.apply();
    }

    public final void grantPermission(String permission) {
        Intrinsics.checkNotNullParameter(permission, "permission");
        this.prefs.edit().putBoolean(permission, true).apply();
    }

    public final void setFirstTimeLoad(boolean z) {
        // Marking one tab as loaded resets the other tab's flag to true, through four separate
        // apply calls. Example: after setFirstTimeLoad(true), isFirstTimeLoad(true) is false and
        // isFirstTimeLoad(false) is true.
        if (z) {
            this.prefs.edit().putBoolean("KEY_FIRST_TIME_LOAD_CHAT_TAB_ARCHIVED", false).apply();
            this.prefs.edit().putBoolean("KEY_FIRST_TIME_LOAD_CHAT_TAB", true).apply();
        } else {
            this.prefs.edit().putBoolean("KEY_FIRST_TIME_LOAD_CHAT_TAB", false).apply();
            this.prefs.edit().putBoolean("KEY_FIRST_TIME_LOAD_CHAT_TAB_ARCHIVED", true).apply();
        }
    }

    public final void saveJoiningObject(String objectName, String objectKey) {
        Intrinsics.checkNotNullParameter(objectName, "objectName");
        Intrinsics.checkNotNullParameter(objectKey, "objectKey");
        // Name and key are written in one editor; clearJoiningObject removes both, and
        // saveDownloadAttribution reads the key.
        SharedPreferences.Editor editor = this.prefs.edit();
        if (editor != null) {
            editor.putString("KEY_JOINING_OBJECT", objectName);
            editor.putString("KEY_JOINING_OBJECT_ID", objectKey);
            editor.apply();
        }
    }

    public final void setNotificationRegisterVersion(String versionString) {
        Intrinsics.checkNotNullParameter(versionString, "versionString");
        this.prefs.edit().putString("KEY_NOTIFICATION_REGISTER_VERSION", versionString).apply();
    }

    public final String getAuthToken() {
        // Loaded lazily. A missing token leaves the field null, so later calls read the file again
        // until a token is saved.
        if (this.authToken == null) {
            this.authToken = this.prefs.getString("current_user_auth", null);
        }
        return this.authToken;
    }

    /** A user is signed in while an auth token is stored. */
    public final boolean isLoggedIn() {
        return getAuthToken() != null;
    }

    public final void clearUserSession() {
        // Clearing the memory caches first makes the later getters reload from the file. The
        // Firebase auth entry is removed by clearFirebaseAuth and again in the batch below.
        this.cachedUserName = null;
        this.cachedUserEmail = null;
        this.authToken = null;
        this.cachedUserId = 0L;
        this.cachedUserKey = null;
        this.cachedOnboardingData = null;
        clearFirebaseAuth();
        // The batch leaves some keys in place, among them the device UUID and token, the
        // compliance message, the joining object, the blacklist, the download token, permission
        // flags, per-user contact sync flags, and the emoji and home files.
        SharedPreferences.Editor editor = this.prefs.edit();
        if (editor != null) {
            editor.remove("current_user_auth");
            editor.remove("current_user_id");
            editor.remove("current_user_key");
            editor.remove("current_user_firebase_auth");
            editor.remove("KEY_ONBOARDING_DATA");
            editor.remove("KEY_NOTIFICATIONS");
            editor.remove("KEY_NOTIFICATION_REGISTER_VERSION");
            editor.remove("KEY_BIO");
            editor.remove("KEY_MAKE_PUBLIC");
            editor.remove("KEY_REQUIRED_CALENDAR_SETTING");
            editor.remove("KEY_CACHE_PLANS");
            editor.remove("KEY_SUBSCRIBE_PROMT");
            editor.remove("KEY_COMPLETE_PROFILE");
            editor.remove("KEY_FIRST_TIME_LOAD_CHAT_TAB");
            editor.remove("KEY_FIRST_TIME_LOAD_CHAT_TAB_ARCHIVED");
            editor.remove("KEY_DOWNLOAD_ATTRIBUTION");
            editor.remove("KEY_SHOW_DAYS");
            editor.remove("KEY_SHOW_TIMESTAMP");
            editor.remove("KEY_SHARE_URL");
            editor.remove("HAS_ARCHIVED_CHATS");
            editor.apply();
        }
        // Removed through its own editor, after the batch has been applied.
        removeKey("KEY_LAST_TIME_CHAT_TAB");
    }

    public final ComplianceMessageResponse getComplianceMessage() {
        String string = this.prefs.getString("KEY_COMPLIANCE_MESSAGE", null);
        String string2 = this.prefs.getString("KEY_COMPLIANCE_MESSAGE_WITH_CHECK_BOX", null);
        boolean z = this.prefs.getBoolean("KEY_COMPLIANCE_CHECK_BOX_SKIPPABLE", false);
        // Returns null unless the main message is stored. The checkbox message may still be null,
        // and skippable defaults to false.
        return string != null ? new ComplianceMessageResponse(string, string2, z) : null;
    }

    public final void saveLong(String key, long value) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.prefs.edit().putLong(key, value).apply();
    }

    public final String getDeviceUuid() {
        if (this.deviceUuid == null) {
            // A stored UUID wins; otherwise a random UUID is the default. The value is written
            // back in both cases and cached, so later calls skip the file.
            this.deviceUuid = this.prefs.getString("KEY_DEVICE_UUID", UUID.randomUUID().toString());
            this.prefs.edit().putString("KEY_DEVICE_UUID", this.deviceUuid).apply();
        }
        String deviceUuid = this.deviceUuid;
        Intrinsics.checkNotNull(deviceUuid);
        return deviceUuid;
    }

    public final String getDownloadAttribution(String key) {
        String string;
        // The value stored under key wins. When key is null or has no entry, the global
        // attribution is returned, which may be null.
        if (key != null && (string = this.prefs.getString(key, null)) != null) {
            return string;
        }
        String string2 = this.prefs.getString("KEY_DOWNLOAD_ATTRIBUTION", null);
        return string2;
    }

    public final int getEmojisVersion(String appId) {
        Intrinsics.checkNotNullParameter(appId, "appId");
        return this.context.getSharedPreferences(appId, Context.MODE_PRIVATE).getInt("emojisVersionNumber", -1);
    }

    public static boolean getPermissionFlag$default(AppPreferences appPreferences, String permission, boolean buildCheckPassed, int mask, Object marker) {
        // Bridge for Kotlin default arguments: bit 2 in mask marks buildCheckPassed as omitted, so
        // false is used. Example: mask 2 becomes getPermissionFlag(permission, false).
        return appPreferences.getPermissionFlag(permission, (mask & 2) != 0 ? false : buildCheckPassed);
    }

    public static final AppPreferences getInstance() {
        // A plain read of the volatile field; it stays null until Companion.getInstance first
        // creates the instance.
        return instance;
    }

    public static final void setInstance(AppPreferences appPreferences) {
        instance = appPreferences;
    }

    private final String getAllowSyncContactsKey() {
        // A key per user. While no user id is stored, it ends in "_0".
        return "KEY_ALLOW_SYNC_CONTACTS_" + getCurrentUserId();
    }

    public static String getDownloadAttribution$default(AppPreferences appPreferences, String key, int mask, Object marker) {
        // Bit 1 in mask marks key as omitted, which gives only the global attribution.
        return appPreferences.getDownloadAttribution((mask & 1) != 0 ? null : key);
    }

    public final String getOnboardingData() {
        return this.prefs.getString("KEY_ONBOARDING_DATA", null);
    }

    public final boolean isOnboardingShareGroup() {
        return this.prefs.getBoolean("KEY_ONBOARDING_SHARE_GROUP", false);
    }

    public final boolean isFirstGroupVisit() {
        // True until setFirstGroupVisit writes a value.
        return this.prefs.getBoolean("KEY_FIRST_GROUP_VISIT", true);
    }

    public final void setFirstGroupVisit(boolean firstVisit) {
        this.prefs.edit().putBoolean("KEY_FIRST_GROUP_VISIT", firstVisit).apply();
    }

    public final boolean hasSeenGroupInfo() {
        return this.prefs.getBoolean("KEY_SEEN_GROUP_INFO", false);
    }

    public final String getNotificationRegisterVersion() {
        return this.prefs.getString("KEY_NOTIFICATION_REGISTER_VERSION", null);
    }

    public final String getShareUrl() {
        String string = this.prefs.getString("KEY_SHARE_URL", null);
        // When nothing is stored, a fixed default string is returned, so the result is never null.
        return string == null ? "https://share.example/dl" : string;
    }

    public final Pair<Integer, Long> getShowDaysAndTimestamp() {
        return new Pair<>(Integer.valueOf(this.prefs.getInt("KEY_SHOW_DAYS", 0)), Long.valueOf(this.prefs.getLong("KEY_SHOW_TIMESTAMP", 0L)));
    }

    public final boolean hasCurrentUser() {
        // Ids of 0 or below count as no current user.
        return getCurrentUserId() > 0;
    }

    public final boolean hasNotificationChannels() {
        return this.prefs.getBoolean("KEY_HAS_NOTIFICATION+CHANNELS_V1", false);
    }

    public final boolean isTestMaintenanceMode() {
        return this.prefs.getBoolean("KEY_IS_TEST_MAINTENANCE_MODE", false);
    }

    public final void setOnboardingShareGroup(boolean joined) {
        this.prefs.edit().putBoolean("KEY_ONBOARDING_SHARE_GROUP", joined).apply();
    }

    public final void allowContactsSync() {
        this.prefs.edit().putBoolean(getAllowSyncContactsKey(), true).apply();
    }

    public final void clearFirebaseAuth() {
        this.prefs.edit().remove("current_user_firebase_auth").apply();
    }

    public final void disallowContactsSync() {
        this.prefs.edit().putBoolean(getAllowSyncContactsKey(), false).apply();
    }

    public final void setHasArchivedChats(boolean hasArchivedChats) {
        this.prefs.edit().putBoolean("HAS_ARCHIVED_CHATS", hasArchivedChats).apply();
    }

    public final void markAppOpened() {
        this.prefs.edit().putBoolean("KEY_HAS_OPENED_APP", true).apply();
    }

    public final void markNotificationChannelsCreated() {
        this.prefs.edit().putBoolean("KEY_HAS_NOTIFICATION+CHANNELS_V1", true).apply();
    }

    public final void disableSubscribePrompt() {
        this.prefs.edit().putBoolean("KEY_SUBSCRIBE_PROMT", false).apply();
    }

    public final String getDownloadToken() {
        String string = this.prefs.getString("appDownloadToken", "");
        // Returns an empty string, not null, when no token is stored.
        return string != null ? string : "";
    }

    public final boolean isCompleteProfile() {
        return this.prefs.getBoolean("KEY_COMPLETE_PROFILE", true);
    }

    public final List<String> getBlackListIsoCodes() {
        List split$default;
        String string = this.prefs.getString("BLACK_LIST_ISO_CODES", null);
        // Splits on "," with no trimming. Example: "US,CA" gives [US, CA], "" gives one empty
        // entry, and a missing value gives an empty list.
        return (string == null || (split$default = StringsKt.split(string, new String[]{","}, false, 0)) == null) ? CollectionsKt.emptyList() : split$default;
    }

    public final void emitTimestamp(long value) {
        // The result of tryEmit is ignored. The value is lost when nobody collects timestampEvents
        // or when the single buffer slot is still full.
        this.timestampChannel.tryEmit(value);
    }

    public final String getDeviceToken() {
        return this.prefs.getString("KEY_DEVICE_TOKEN", null);
    }

    public final String getFirebaseAuth() {
        return this.prefs.getString("current_user_firebase_auth", null);
    }

    public final boolean hasArchivedChats() {
        return this.prefs.getBoolean("HAS_ARCHIVED_CHATS", false);
    }

    public final boolean hasOpenedApp() {
        return this.prefs.getBoolean("KEY_HAS_OPENED_APP", false);
    }

    public final String getJoiningObject() {
        return this.prefs.getString("KEY_JOINING_OBJECT", null);
    }

    public final String getJoiningObjectId() {
        return this.prefs.getString("KEY_JOINING_OBJECT_ID", null);
    }
}
