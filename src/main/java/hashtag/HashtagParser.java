/*
 * Singleton converter from HashtagJson to IRLHashtag. A missing sanitized name becomes an empty
 * string, missing timestamps become null dates, and present timestamps are parsed as UTC. Any
 * exception during conversion is logged, reported to tracking and turned into a null result, so
 * callers must handle null.
 */
package hashtag;

import com.pridalor.android.core.data.entities.json.invite.HashtagJson;
import com.pridalor.core.helpers.DateBaseHelper;
import com.pridalor.core.model.hashtag.IRLHashtag;

import java.util.Date;

import kotlin.jvm.internal.Reflection;

import app.util.LogUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.di4.TrackingComponentHolder;

public final class HashtagParser {
    public static final HashtagParser INSTANCE = new HashtagParser();

    private HashtagParser() {
    }

    @Nullable
    public final IRLHashtag parse(@NotNull HashtagJson data) {
        Date date;
        Date date2;
        try {
            String name = data.getName();
            String sanitizedName = data.getSanitizedName();
            // The empty string keeps the second constructor argument non-null even when the JSON
            // lacks a sanitized name.
            String str = sanitizedName == null ? "" : sanitizedName;
            String created_at = data.getCreated_at();
            if (created_at != null) {
                date = DateBaseHelper.parseUtcTimestamp(created_at);
            } else {
                date = null;
            }
            String updated_at = data.getUpdated_at();
            if (updated_at != null) {
                date2 = DateBaseHelper.parseUtcTimestamp(updated_at);
            } else {
                date2 = null;
            }
            // date2 comes from updated_at and date from created_at, so the updated date is passed
            // before the created date.
            return new IRLHashtag(name, str, date2, date);
        } catch (Exception e) {
            LogUtils.error("Error parsing Hashtag data", e.getMessage(), e);
            // The tracking key is the class's simple name plus a suffix, giving
            // "HashtagParser_parse_hashtag".
            TrackingComponentHolder.INSTANCE.getTrackingComponent().getTrackingHelper().report(Reflection.getOrCreateKotlinClass(HashtagParser.class).getSimpleName() + "_parse_hashtag", e);
            return null;
        }
    }
}
