/*
 * Declares the analytics operations for sessions, templates, chat events and media. Each method
 * has the compiled shape of a Kotlin suspend function: a trailing Continuation and an Object
 * result, which is Unit when the call completes at once or the coroutine-suspended marker when it
 * suspends. No method hands data back beyond completion.
 */
package com.pridalor.android.welnovel.data.analytics;

import com.pridalor.android.welnovel.data.entity.WelnoVelMedia;
import com.pridalor.android.welnovel.data.entity.WelnoVelTemplate;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface WelnovelAnalytics {

    Object trackSessionStart(Continuation<? super Unit> continuation);

    Object trackTemplate(WelnoVelTemplate welnoVelTemplate, Continuation<? super Unit> continuation);

    Object trackTemplateSelected(String value, Continuation<? super Unit> continuation);

    Object trackTemplateOpened(String value, Continuation<? super Unit> continuation);

    /**
     * Accepts any ChatTrackingEvent, including ChatTrackingEvent.NoEvent.INSTANCE, which carries
     * no type, id or text.
     */
    Object trackEvent(ChatTrackingEvent chatTrackingEvent, Continuation<? super Unit> continuation);

    Object trackClose(Continuation<? super Unit> continuation);

    Object trackShare(Continuation<? super Unit> continuation);

    Object trackFinish(Continuation<? super Unit> continuation);

    Object trackTemplateUpdate(String value, WelnoVelTemplate welnoVelTemplate, Continuation<? super Unit> continuation);

    Object trackTemplateShared(String value, WelnoVelTemplate welnoVelTemplate, Continuation<? super Unit> continuation);

    Object trackMedia(WelnoVelMedia welnoVelMedia, Continuation<? super Unit> continuation);

    Object trackMediaDeleted(String value, Continuation<? super Unit> continuation);

    Object trackMediaEdited(String value, Continuation<? super Unit> continuation);

}
