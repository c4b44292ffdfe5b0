/*
 * Binds the view contract to one Android Context given at construction. Each interface method is a
 * one-line forward to the static body of the same name, which reads the context back through
 * getContext. The checks on friend, userName, message and error live in those bodies rather than
 * here, so a null passes through this class and fails one call deeper. showThrowableError makes a
 * round trip: the default body derives the text and then calls this object's showToastMessage,
 * which forwards again to the default long toast.
 */
package app.pelratec;

import android.content.Context;

import com.pridalor.core.model.user.Friend;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds one Context and forwards every call to PelraTecViewDefaults with itself as the view, so
 * all toasts draw on that context.
 */
public final class PelraTecViewImpl implements PelraTecView {
    /**
     * Set once and kept for the object's lifetime; if it is an Activity, that Activity stays
     * reachable for as long as this object is.
     */
    private final Context context;

    public PelraTecViewImpl(Context context) {
        // Null is refused at construction, so later lookups and toasts never receive a null
        // context.
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override // app.pelratec.PelraTecView
    public Context getContext() {
        return this.context;
    }

    @Override // app.pelratec.PelraTecView
    public void showFriendRemoved() {
        // No friend argument, so the resulting text names no one.
        PelraTecView.PelraTecViewDefaults.showFriendRemoved(this);
    }

    @Override // app.pelratec.PelraTecView
    public void showFriendAccepted(Friend friend) {
        // Formats with the friend's user name; the null check on friend happens inside the default
        // body.
        PelraTecView.PelraTecViewDefaults.showFriendAccepted(this, friend);
    }

    @Override // app.pelratec.PelraTecView
    public void showNoFriends() {
        PelraTecView.PelraTecViewDefaults.showNoFriends(this);
    }

    @Override // app.pelratec.PelraTecView
    public void showLoadFailed() {
        PelraTecView.PelraTecViewDefaults.showLoadFailed(this);
    }

    @Override // app.pelratec.PelraTecView
    public void showEmptyState() {
        PelraTecView.PelraTecViewDefaults.showEmptyState(this);
    }

    @Override // app.pelratec.PelraTecView
    public void showRetryPrompt() {
        PelraTecView.PelraTecViewDefaults.showRetryPrompt(this);
    }

    @Override // app.pelratec.PelraTecView
    public void showFriendBlocked(Friend friend) {
        PelraTecView.PelraTecViewDefaults.showFriendBlocked(this, friend);
    }

    @Override // app.pelratec.PelraTecView
    public void showUserNotFound(String userName) {
        PelraTecView.PelraTecViewDefaults.showUserNotFound(this, userName);
    }

    @Override // app.pelratec.PelraTecView
    public void showFriendDeleted(Friend friend) {
        PelraTecView.PelraTecViewDefaults.showFriendDeleted(this, friend);
    }

    @Override // app.pelratec.PelraTecView
    public void showNetworkError() {
        PelraTecView.PelraTecViewDefaults.showNetworkError(this);
    }

    @Override // app.pelratec.PelraTecView
    public void showFriendMuted(Friend friend) {
        PelraTecView.PelraTecViewDefaults.showFriendMuted(this, friend);
    }

    @Override // app.pelratec.PelraTecView
    public void showSuccess() {
        PelraTecView.PelraTecViewDefaults.showSuccess(this);
    }

    @Override // app.pelratec.PelraTecView
    public void showThrowableError(Throwable error) {
        // The default body derives the text and then calls back into showToastMessage below on
        // this same object.
        PelraTecView.PelraTecViewDefaults.showThrowableError(this, error);
    }

    @Override // app.pelratec.PelraTecView
    public void showDefaultMessage() {
        PelraTecView.PelraTecViewDefaults.showDefaultMessage(this);
    }

    @Override // app.pelratec.PelraTecView
    public void showToastMessage(String message) {
        // Also reached from showThrowableError; it shows a long toast, unlike the short ones
        // behind the other forwards.
        PelraTecView.PelraTecViewDefaults.showToastMessage(this, message);
    }

    @Override // app.pelratec.PelraTecView
    public void showFriendReported(Friend friend) {
        // Reported, online and joined use the friend's display name rather than the user name.
        PelraTecView.PelraTecViewDefaults.showFriendReported(this, friend);
    }

    @Override // app.pelratec.PelraTecView
    public void showPermissionDenied() {
        PelraTecView.PelraTecViewDefaults.showPermissionDenied(this);
    }

    @Override // app.pelratec.PelraTecView
    public void showFriendUnblocked(Friend friend) {
        PelraTecView.PelraTecViewDefaults.showFriendUnblocked(this, friend);
    }

    @Override // app.pelratec.PelraTecView
    public void showSyncComplete() {
        PelraTecView.PelraTecViewDefaults.showSyncComplete(this);
    }

    @Override // app.pelratec.PelraTecView
    public void showInviteSent(String userName) {
        // userName is inserted into R.string.invite_sent unchanged; only null is rejected by the
        // default body.
        PelraTecView.PelraTecViewDefaults.showInviteSent(this, userName);
    }

    @Override // app.pelratec.PelraTecView
    public void showOfflineNotice() {
        PelraTecView.PelraTecViewDefaults.showOfflineNotice(this);
    }

    @Override // app.pelratec.PelraTecView
    public void showLimitReached() {
        PelraTecView.PelraTecViewDefaults.showLimitReached(this);
    }

    @Override // app.pelratec.PelraTecView
    public void showInviteFailed() {
        PelraTecView.PelraTecViewDefaults.showInviteFailed(this);
    }

    @Override // app.pelratec.PelraTecView
    public void showUsernameTaken(String userName) {
        PelraTecView.PelraTecViewDefaults.showUsernameTaken(this, userName);
    }

    @Override // app.pelratec.PelraTecView
    public void showCancelled() {
        PelraTecView.PelraTecViewDefaults.showCancelled(this);
    }

    @Override // app.pelratec.PelraTecView
    public void showFriendOnline(Friend friend) {
        PelraTecView.PelraTecViewDefaults.showFriendOnline(this, friend);
    }

    @Override // app.pelratec.PelraTecView
    public void showFriendLocation(Friend friend) {
        PelraTecView.PelraTecViewDefaults.showFriendLocation(this, friend);
    }

    @Override // app.pelratec.PelraTecView
    public void showFriendMoved(Friend friend) {
        PelraTecView.PelraTecViewDefaults.showFriendMoved(this, friend);
    }

    @Override // app.pelratec.PelraTecView
    public void showLoggedOut() {
        PelraTecView.PelraTecViewDefaults.showLoggedOut(this);
    }

    @Override // app.pelratec.PelraTecView
    public void showSaved() {
        PelraTecView.PelraTecViewDefaults.showSaved(this);
    }

    @Override // app.pelratec.PelraTecView
    public void showNamedNotice(String userName) {
        PelraTecView.PelraTecViewDefaults.showNamedNotice(this, userName);
    }

    @Override // app.pelratec.PelraTecView
    public void showFriendJoined(Friend friend) {
        PelraTecView.PelraTecViewDefaults.showFriendJoined(this, friend);
    }
}
