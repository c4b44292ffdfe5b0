package app.chat;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class BroadcastUtilsKt {
    public static final void sendPivotUpdated(LocalBroadcastManager $this$sendPivotUpdated, String objectType, long objectId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$sendPivotUpdated, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(objectType, "objectType");
        // Receivers read the type from "object" and the id from "object_id". The id is a long, so
        // read it with getLongExtra.
        Intent intent = new Intent("com.pridalor.irl.ACTION_PIVOT_UPDATED");
        intent.putExtra("object", objectType);
        intent.putExtra("object_id", objectId);
        $this$sendPivotUpdated.sendBroadcast(intent);
    }

    public static final void sendFriendUpdated(LocalBroadcastManager $this$sendFriendUpdated, long objectId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$sendFriendUpdated, "<this>");
        Intent intent = new Intent("com.pridalor.irl.ACTION_FRIEND_UPDATED");
        intent.putExtra("object_id", objectId);
        $this$sendFriendUpdated.sendBroadcast(intent);
    }

    public static final void sendGroupUpdated(LocalBroadcastManager $this$sendGroupUpdated, long objectId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$sendGroupUpdated, "<this>");
        Intent intent = new Intent("com.pridalor.irl.ACTION_GROUP_UPDATED");
        intent.putExtra("object_id", objectId);
        $this$sendGroupUpdated.sendBroadcast(intent);
    }

    public static final void registerFriendUpdates(LocalBroadcastManager $this$registerFriendUpdates, BroadcastReceiver receiver) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$registerFriendUpdates, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiver, "receiver");
        // The filter action must match the one in sendFriendUpdated exactly, or the receiver gets
        // nothing.
        $this$registerFriendUpdates.registerReceiver(receiver, new IntentFilter("com.pridalor.irl.ACTION_FRIEND_UPDATED"));
    }

    public static final void registerGroupUpdates(LocalBroadcastManager $this$registerGroupUpdates, BroadcastReceiver receiver) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$registerGroupUpdates, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiver, "receiver");
        $this$registerGroupUpdates.registerReceiver(receiver, new IntentFilter("com.pridalor.irl.ACTION_GROUP_UPDATED"));
    }

    public static final void sendGroupReload(LocalBroadcastManager $this$sendGroupReload, long objectId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$sendGroupReload, "<this>");
        // Group and invite reloads share ACTION_RELOAD. Receivers from registerReload get both and
        // tell them apart by the "object" extra.
        Intent intent = new Intent("com.pridalor.irl.ACTION_RELOAD");
        intent.putExtra("object", "group");
        intent.putExtra("object_id", objectId);
        $this$sendGroupReload.sendBroadcast(intent);
    }

    public static final void registerReload(LocalBroadcastManager $this$registerReload, BroadcastReceiver receiver) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$registerReload, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiver, "receiver");
        $this$registerReload.registerReceiver(receiver, new IntentFilter("com.pridalor.irl.ACTION_RELOAD"));
    }

    public static final void sendCreateInvite(LocalBroadcastManager $this$sendCreateInvite, long objectId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$sendCreateInvite, "<this>");
        // This action is the bare "create_invite" without the com.pridalor.irl prefix, so a filter must
        // use this exact string.
        Intent intent = new Intent("create_invite");
        intent.putExtra("object_id", objectId);
        $this$sendCreateInvite.sendBroadcast(intent);
    }

    public static final void sendDeleteInvite(LocalBroadcastManager $this$sendDeleteInvite, long objectId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$sendDeleteInvite, "<this>");
        // This action is the bare "delete_invite" without the com.pridalor.irl prefix.
        Intent intent = new Intent("delete_invite");
        intent.putExtra("object_id", objectId);
        $this$sendDeleteInvite.sendBroadcast(intent);
    }

    public static final void sendInviteReload(LocalBroadcastManager $this$sendInviteReload, long objectId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$sendInviteReload, "<this>");
        Intent intent = new Intent("com.pridalor.irl.ACTION_RELOAD");
        intent.putExtra("object", "invite");
        intent.putExtra("object_id", objectId);
        $this$sendInviteReload.sendBroadcast(intent);
    }

    public static final void sendInviteUpdated(LocalBroadcastManager $this$sendInviteUpdated, long objectId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$sendInviteUpdated, "<this>");
        Intent intent = new Intent("com.pridalor.irl.ACTION_INVITE_UPDATED");
        intent.putExtra("object_id", objectId);
        $this$sendInviteUpdated.sendBroadcast(intent);
    }
}
