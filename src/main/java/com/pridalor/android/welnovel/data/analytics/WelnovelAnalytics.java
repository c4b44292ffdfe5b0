package com.pridalor.android.welnovel.data.analytics;

import com.pridalor.android.welnovel.data.entity.WelnoVelMedia;
import com.pridalor.android.welnovel.data.entity.WelnoVelTemplate;

import k40.n_2;

import o40.c_2;

/**
 * Each method takes its continuation as the last argument and returns Object; new parameters go
 * before the continuation to keep that shape.
 */
public interface WelnovelAnalytics {

    Object trackSessionStart(c_2<? super n_2> continuation);

    Object trackTemplate(WelnoVelTemplate welnoVelTemplate, c_2<? super n_2> continuation);

    Object trackTemplateSelected(String value, c_2<? super n_2> continuation);

    Object trackTemplateOpened(String value, c_2<? super n_2> continuation);

    Object trackEvent(ChatTrackingEvent chatTrackingEvent, c_2<? super n_2> continuation);

    Object trackClose(c_2<? super n_2> continuation);

    Object trackShare(c_2<? super n_2> continuation);

    Object trackFinish(c_2<? super n_2> continuation);

    /**
     * The string and the template arrive separately; nothing here ties the string to the
     * template's own id.
     */
    Object trackTemplateUpdate(String value, WelnoVelTemplate welnoVelTemplate, c_2<? super n_2> continuation);

    Object trackTemplateShared(String value, WelnoVelTemplate welnoVelTemplate, c_2<? super n_2> continuation);

    Object trackMedia(WelnoVelMedia welnoVelMedia, c_2<? super n_2> continuation);

    Object trackMediaDeleted(String value, c_2<? super n_2> continuation);

    Object trackMediaEdited(String value, c_2<? super n_2> continuation);

}
