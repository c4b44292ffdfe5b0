@file:JvmName("BroadcastUtilsKt")

package app.chat

import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager

fun LocalBroadcastManager.sendPivotUpdated(objectType: String, objectId: Long) {
    // Receivers read the type from "object" and the id from "object_id". The id is a long, so
    // read it with getLongExtra.
    val intent = Intent("com.pridalor.irl.ACTION_PIVOT_UPDATED")
    intent.putExtra("object", objectType)
    intent.putExtra("object_id", objectId)
    sendBroadcast(intent)
}

fun LocalBroadcastManager.sendFriendUpdated(objectId: Long) {
    val intent = Intent("com.pridalor.irl.ACTION_FRIEND_UPDATED")
    intent.putExtra("object_id", objectId)
    sendBroadcast(intent)
}

fun LocalBroadcastManager.sendGroupUpdated(objectId: Long) {
    val intent = Intent("com.pridalor.irl.ACTION_GROUP_UPDATED")
    intent.putExtra("object_id", objectId)
    sendBroadcast(intent)
}

fun LocalBroadcastManager.registerFriendUpdates(receiver: BroadcastReceiver) {
    // The filter action must match the one in sendFriendUpdated exactly, or the receiver gets
    // nothing.
    registerReceiver(receiver, IntentFilter("com.pridalor.irl.ACTION_FRIEND_UPDATED"))
}

fun LocalBroadcastManager.registerGroupUpdates(receiver: BroadcastReceiver) {
    registerReceiver(receiver, IntentFilter("com.pridalor.irl.ACTION_GROUP_UPDATED"))
}

fun LocalBroadcastManager.sendGroupReload(objectId: Long) {
    // Group and invite reloads share ACTION_RELOAD. Receivers from registerReload get both and
    // tell them apart by the "object" extra.
    val intent = Intent("com.pridalor.irl.ACTION_RELOAD")
    intent.putExtra("object", "group")
    intent.putExtra("object_id", objectId)
    sendBroadcast(intent)
}

fun LocalBroadcastManager.registerReload(receiver: BroadcastReceiver) {
    registerReceiver(receiver, IntentFilter("com.pridalor.irl.ACTION_RELOAD"))
}

fun LocalBroadcastManager.sendCreateInvite(objectId: Long) {
    // This action is the bare "create_invite" without the com.pridalor.irl prefix, so a filter must
    // use this exact string.
    val intent = Intent("create_invite")
    intent.putExtra("object_id", objectId)
    sendBroadcast(intent)
}

fun LocalBroadcastManager.sendDeleteInvite(objectId: Long) {
    // This action is the bare "delete_invite" without the com.pridalor.irl prefix.
    val intent = Intent("delete_invite")
    intent.putExtra("object_id", objectId)
    sendBroadcast(intent)
}

fun LocalBroadcastManager.sendInviteReload(objectId: Long) {
    val intent = Intent("com.pridalor.irl.ACTION_RELOAD")
    intent.putExtra("object", "invite")
    intent.putExtra("object_id", objectId)
    sendBroadcast(intent)
}

fun LocalBroadcastManager.sendInviteUpdated(objectId: Long) {
    val intent = Intent("com.pridalor.irl.ACTION_INVITE_UPDATED")
    intent.putExtra("object_id", objectId)
    sendBroadcast(intent)
}
