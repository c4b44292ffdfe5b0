// Stand-in for a Places autocomplete prediction (the Places SDK is not served).
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class AutocompletePrediction {
    private final Place place;

    public AutocompletePrediction(@NonNull Place place) {
        this.place = place;
    }

    @NonNull
    public String getPlaceId() {
        return place.getId();
    }

    @NonNull
    public SpannableString getPrimaryText(@Nullable CharacterStyle style) {
        return styled(place.getName(), style);
    }

    @NonNull
    public SpannableString getSecondaryText(@Nullable CharacterStyle style) {
        return styled(place.getAddress(), style);
    }

    @NonNull
    public SpannableString getFullText(@Nullable CharacterStyle style) {
        return styled(place.getName() + ", " + place.getAddress(), style);
    }

    private static SpannableString styled(String text, CharacterStyle style) {
        SpannableString out = new SpannableString(text);
        // Styles the whole text, where the Places SDK styles only the parts that match the query.
        if (style != null) out.setSpan(style, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return out;
    }
}
