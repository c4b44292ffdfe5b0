package app.chat;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import p4.a_2;

public final class BroadcastUtilsKt {
    public static final void sendPivotUpdated(a_2 $this$sendPivotUpdated, String objectType, long objectId) {
        v40.l_2.k($this$sendPivotUpdated, "<this>");
        v40.l_2.k(objectType, "objectType");
        // Receivers read the type from "object" and the id from "object_id". The id is a long, so
        // read it with getLongExtra.
        Intent intent = new Intent("com.pridalor.irl.ACTION_PIVOT_UPDATED");
        intent.putExtra("object", objectType);
        intent.putExtra("object_id", objectId);
        $this$sendPivotUpdated.d(intent);
    }

    public static final void sendFriendUpdated(a_2 $this$sendFriendUpdated, long objectId) {
        v40.l_2.k($this$sendFriendUpdated, "<this>");
        Intent intent = new Intent("com.pridalor.irl.ACTION_FRIEND_UPDATED");
        intent.putExtra("object_id", objectId);
        $this$sendFriendUpdated.d(intent);
    }

    public static final void sendGroupUpdated(a_2 $this$sendGroupUpdated, long objectId) {
        v40.l_2.k($this$sendGroupUpdated, "<this>");
        Intent intent = new Intent("com.pridalor.irl.ACTION_GROUP_UPDATED");
        intent.putExtra("object_id", objectId);
        $this$sendGroupUpdated.d(intent);
    }

    public static final void registerFriendUpdates(a_2 $this$registerFriendUpdates, BroadcastReceiver receiver) {
        v40.l_2.k($this$registerFriendUpdates, "<this>");
        v40.l_2.k(receiver, "receiver");
        // The filter action must match the one in sendFriendUpdated exactly, or the receiver gets
        // nothing.
        $this$registerFriendUpdates.c(receiver, new IntentFilter("com.pridalor.irl.ACTION_FRIEND_UPDATED"));
    }

    public static final void registerGroupUpdates(a_2 $this$registerGroupUpdates, BroadcastReceiver receiver) {
        v40.l_2.k($this$registerGroupUpdates, "<this>");
        v40.l_2.k(receiver, "receiver");
        $this$registerGroupUpdates.c(receiver, new IntentFilter("com.pridalor.irl.ACTION_GROUP_UPDATED"));
    }

    public static final void sendGroupReload(a_2 $this$sendGroupReload, long objectId) {
        v40.l_2.k($this$sendGroupReload, "<this>");
        // Group and invite reloads share ACTION_RELOAD. Receivers from registerReload get both and
        // tell them apart by the "object" extra.
        Intent intent = new Intent("com.pridalor.irl.ACTION_RELOAD");
        intent.putExtra("object", "group");
        intent.putExtra("object_id", objectId);
        $this$sendGroupReload.d(intent);
    }

    public static final void registerReload(a_2 $this$registerReload, BroadcastReceiver receiver) {
        v40.l_2.k($this$registerReload, "<this>");
        v40.l_2.k(receiver, "receiver");
        $this$registerReload.c(receiver, new IntentFilter("com.pridalor.irl.ACTION_RELOAD"));
    }

    public static final void sendCreateInvite(a_2 $this$sendCreateInvite, long objectId) {
        v40.l_2.k($this$sendCreateInvite, "<this>");
        // This action is the bare "create_invite" without the com.pridalor.irl prefix, so a filter must
        // use this exact string.
        Intent intent = new Intent("create_invite");
        intent.putExtra("object_id", objectId);
        $this$sendCreateInvite.d(intent);
    }

    public static final void sendDeleteInvite(a_2 $this$sendDeleteInvite, long objectId) {
        v40.l_2.k($this$sendDeleteInvite, "<this>");
        // This action is the bare "delete_invite" without the com.pridalor.irl prefix.
        Intent intent = new Intent("delete_invite");
        intent.putExtra("object_id", objectId);
        $this$sendDeleteInvite.d(intent);
    }

    public static final void sendInviteReload(a_2 $this$sendInviteReload, long objectId) {
        v40.l_2.k($this$sendInviteReload, "<this>");
        Intent intent = new Intent("com.pridalor.irl.ACTION_RELOAD");
        intent.putExtra("object", "invite");
        intent.putExtra("object_id", objectId);
        $this$sendInviteReload.d(intent);
    }

    public static final void sendInviteUpdated(a_2 $this$sendInviteUpdated, long objectId) {
        v40.l_2.k($this$sendInviteUpdated, "<this>");
        Intent intent = new Intent("com.pridalor.irl.ACTION_INVITE_UPDATED");
        intent.putExtra("object_id", objectId);
        $this$sendInviteUpdated.d(intent);
    }
}
