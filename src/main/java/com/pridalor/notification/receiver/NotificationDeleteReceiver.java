/*
 * Forwards each notification-delete broadcast to NotificationUtil, which cancels the notification
 * named in the intent.
 */
package com.pridalor.notification.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pridalor.notification.NotificationUtil;

/**
 * Receives notification delete intents and hands them to {@link NotificationUtil}.
 */
public final class NotificationDeleteReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null context is ignored; the intent is passed on unchecked, so NotificationUtil must
        // cope with a null or foreign intent.
        if (context != null) {
            NotificationUtil.INSTANCE.cancelNotificationFromIntent(context, intent);
        }
    }

}
