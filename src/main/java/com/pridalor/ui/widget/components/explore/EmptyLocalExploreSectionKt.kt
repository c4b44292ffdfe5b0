/*
 * Shows a local explore section's empty-state message in a TextView hosted in Compose: the factory
 * styles the view once, and update picks a location label by type and a template by scope, then
 * sets the text through HtmlHelper.toSpanned.
 */
package com.pridalor.ui.widget.components.explore

import android.text.TextUtils
import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import co.pridalor.ui.compose.theme.IRLColors
import com.pridalor.core.domain.entity.ExploreScope
import com.pridalor.core.model.items.explore.LocationType
import app.explore.EmptyLocalExploreSection
import app.chat.HtmlHelper
import co.pridalor.android.R
import app.theme.AppTheme

@Composable
fun EmptyLocalExploreSectionContent(
    modifier: Modifier = Modifier,
    section: EmptyLocalExploreSection
) {
    // Style and color are set only in factory, so they apply once per view; the text is set in
    // update, which runs again on recomposition.
    AndroidView(
        factory = { context ->
            TextView(context).apply {
                setTextAppearance(R.style.EmptySectionText)
                setTextColor(ContextCompat.getColor(context, R.color.emptySectionText))
            }
        },
        modifier = modifier.background(IRLColors.accent.background).fillMaxWidth()
            .padding(AppTheme.dimens.contentPadding),
        update = { view ->
            // Location label inserted into the formatted message
            val addressString = when (section.locationType) {
                // The when is an expression over LocationType, so a new enum value will not
                // compile until it gets a branch here.
                LocationType.ONLINE -> {
                    view.context.getString(R.string.online)
                }

                // Example: a stored name A & B is inserted as A &amp; B; a null locationName
                // leaves addressString null.
                LocationType.ADDRESS -> {
                    // For ADDRESS the stored location name is HTML-escaped before it is inserted.
                    // The other types use localized strings.
                    section.locationName?.let { TextUtils.htmlEncode(it) }
                }

                LocationType.UNKNOWN -> {
                    view.context.getString(R.string.unknownLocation)
                }
            }

            val finalText = if (section.exploreScope == ExploreScope.GROUPS) {
                // Only GROUPS uses the groups template; every other scope falls through to
                // emptyLocalExplore below.
                view.context.getString(R.string.emptyLocalGroups, addressString)
            } else {
                view.context.getString(R.string.emptyLocalExplore, addressString)
            }

            view.text = HtmlHelper.toSpanned(finalText)
        }
    )
}
