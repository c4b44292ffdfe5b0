/*
 * Builds an IRLFilter from a FilterJson, filling each field the JSON leaves null from an optional
 * existing filter. parse$default lets callers omit that filter. Any exception during parsing is
 * logged, reported to tracking and turned into a null result, so callers must handle null.
 */
package app.event;

import com.pridalor.android.core.data.entities.json.users.FilterJson;
import com.pridalor.core.helpers.DateBaseHelper;
import com.pridalor.core.model.event.IRLFilter;

import java.util.Date;

import app.di4.TrackingComponentHolder;
import app.util.LogUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class FilterParser {
    public static final FilterParser instance = new FilterParser();

    private FilterParser() {
    }

    // Default-argument bridge: bit 2 of the mask leaves the existing filter unset.
    public static IRLFilter parse$default(FilterParser filterParser, FilterJson filterJson, IRLFilter iRLFilter, int i, Object obj) {
        if ((i & 2) != 0) {
            iRLFilter = null;
        }
        return filterParser.parse(filterJson, iRLFilter);
    }

    public final IRLFilter parse(FilterJson data, IRLFilter filter) {
        Intrinsics.checkNotNullParameter(data, "data");
        try {
            IRLFilter source;
            // With no existing filter, a fresh IRLFilter supplies the fallback values, which are
            // whatever its no-argument constructor sets.
            if (filter == null) {
                source = new IRLFilter();
            } else {
                source = filter;
            }
            // The id always comes from the JSON; there is no fallback for it.
            long id = data.getId();
            String name = data.getName();
            if (name == null) {
                name = source.getName();
            }
            String cardImage = data.getCardImage();
            if (cardImage == null) {
                cardImage = source.getCardImageUrl();
            }
            String featuredImage = data.getFeaturedImage();
            if (featuredImage == null) {
                featuredImage = source.getFeaturedImageUrl();
            }
            String fullScreenImage = data.getFullScreenImage();
            if (fullScreenImage == null) {
                fullScreenImage = source.getFullScreenImageUrl();
            }
            String circleImage = data.getCircleImage();
            if (circleImage == null) {
                circleImage = source.getCircleImageUrl();
            }
            String image = data.getImage();
            if (image == null) {
                image = source.getImageUrl();
            }
            String iconImage = data.getIconImage();
            if (iconImage == null) {
                iconImage = source.getIconImageUrl();
            }
            Number isDefault = data.isDefault();
            // Only a value whose intValue is 1 means default, for example 0 or 2 give false; a
            // null value keeps the existing filter's flag.
            boolean defaultFilter = isDefault != null ? isDefault.intValue() == 1 : source.isDefault();
            String createdAt = data.getCreatedAt();
            // The dates have no fallback: a null createdAt or updatedAt gives a null date even
            // when the existing filter has one.
            Date createdDate = createdAt != null ? DateBaseHelper.INSTANCE.parseUtcDate(createdAt) : null;
            String updatedAt = data.getUpdatedAt();
            Date updatedDate = updatedAt != null ? DateBaseHelper.INSTANCE.parseUtcDate(updatedAt) : null;
            // Returns a new object and leaves the existing filter untouched; the argument order
            // here differs from the order the values were read, so it must follow the
            // constructor's parameter order if that changes.
            return new IRLFilter(id, name, cardImage, fullScreenImage, circleImage, image, featuredImage, iconImage, defaultFilter, createdDate, updatedDate);
        } catch (Exception e) {
            LogUtils.error("Error parsing Filter data", e.getMessage(), e);
            // The report key becomes "FilterParser_parse_filter".
            TrackingComponentHolder.INSTANCE.getTrackingComponent().getTrackingHelper().report(Reflection.getOrCreateKotlinClass(FilterParser.class).getSimpleName() + "_parse_filter", e);
            return null;
        }
    }
}
