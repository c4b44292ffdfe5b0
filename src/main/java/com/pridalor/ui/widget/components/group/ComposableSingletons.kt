/*
 * Holds singleton composable slot lambdas for the empty group events view and the group explore
 * item, each built by ComposableLambdas.instance from an integer key, a flag and a Composer-taking
 * block. Every block runs in the same order: skip when the composer allows it, start a trace
 * event, emit one element, end the trace event. Both trace calls sit behind the same
 * ComposerKt.O() check, so starts and ends stay paired. Because these are object properties, each
 * lambda is created once and the same instance is returned on every read.
 */
package com.pridalor.ui.widget.components.group

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.IconKt
import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.Modifier
import co.pridalor.ui.compose.theme.IRLColors
import composelambda.ComposableLambdas
import co.pridalor.android.R
import scale.ImageScale
import uires.PainterLookup
import uires.StringLookup

/**
 * Top-level holder; each nested object is initialized on first access, per Kotlin object
 * semantics.
 */
object ComposableSingletons {

    /**
     * Four slots: two icons, one text and a full EmptyGroupEventsContent.
     */
    object EmptyGroupEventsKt {

        /**
         * Draws the empty_group_events icon, with its string as the content description and no
         * modifier.
         */
        val labelSlot: Function2<Composer, Int, Unit> =
            ComposableLambdas.instance(
                -1132811298,
                false,
                { composer: Composer, changed: Int ->
                    // Skip when nothing changed and the composer allows skipping
                    if ((changed and 0xB) == 2 && composer.j()) {
                        // Skipping leaves the previously emitted icon in place; no trace event is
                        // started on this path, so none is ended.
                        composer.skipToGroupEnd()
                    } else {
                        // The key here matches the one given to instance, tying the trace event to
                        // this lambda.
                        if (ComposerKt.O()) {
                            ComposerKt.traceEventStart(
                                -1132811298,
                                changed,
                                -1,
                                "com.pridalor.ui.widget.components.group.ComposableSingletons\$EmptyGroupEventsKt.lambda-1.<anonymous> (EmptyGroupEvents.kt:78)"
                            )
                        }
                        // The painter and description are looked up in this composition through
                        // PainterLookup and StringLookup, so the resource lookups happen inside
                        // the traced region.
                        IconKt.Icon(
                            PainterLookup.fromResource(R.drawable.empty_group_events, composer, 0),
                            StringLookup.fromResource(R.string.emptyGroupEventsIcon, composer, 0),
                            null,
                            0L,
                            composer,
                            8,
                            12
                        )
                        // Ended under the same check as the start, so an event is closed only if
                        // one was opened.
                        if (ComposerKt.O()) {
                            ComposerKt.traceEventEnd()
                        }
                    }
                }
            )

        /**
         * Like labelSlot, but with the group_events_action drawable tinted with
         * IRLColors.comet.content.
         */
        val tintedIconSlot: Function2<Composer, Int, Unit> =
            ComposableLambdas.instance(
                -1804566622,
                false,
                { composer: Composer, changed: Int ->
                    if ((changed and 0xB) == 2 && composer.j()) {
                        composer.skipToGroupEnd()
                    } else {
                        if (ComposerKt.O()) {
                            ComposerKt.traceEventStart(
                                -1804566622,
                                changed,
                                -1,
                                "com.pridalor.ui.widget.components.group.ComposableSingletons\$EmptyGroupEventsKt.lambda-2.<anonymous> (EmptyGroupEvents.kt:95)"
                            )
                        }
                        // Passing the tint directly instead of 0L is what separates this slot's
                        // output from labelSlot's icon.
                        IconKt.Icon(
                            PainterLookup.fromResource(R.drawable.group_events_action, composer, 0),
                            StringLookup.fromResource(R.string.emptyGroupEventsAction, composer, 0),
                            null,
                            IRLColors.comet.content,
                            composer,
                            8,
                            4
                        )
                        if (ComposerKt.O()) {
                            ComposerKt.traceEventEnd()
                        }
                    }
                }
            )

        /**
         * Draws the emptyGroupEventsAction string as Text in IRLColors.comet.content, the same
         * string and color that tintedIconSlot uses for its description and tint.
         */
        val iconSlot: Function2<Composer, Int, Unit> =
            ComposableLambdas.instance(
                484909795,
                false,
                { composer: Composer, changed: Int ->
                    if ((changed and 0xB) == 2 && composer.j()) {
                        composer.skipToGroupEnd()
                    } else {
                        if (ComposerKt.O()) {
                            ComposerKt.traceEventStart(
                                484909795,
                                changed,
                                -1,
                                "com.pridalor.ui.widget.components.group.ComposableSingletons\$EmptyGroupEventsKt.lambda-3.<anonymous> (EmptyGroupEvents.kt:90)"
                            )
                        }
                        TextKt.Text(
                            StringLookup.fromResource(R.string.emptyGroupEventsAction, composer, 0),
                            null,
                            IRLColors.comet.content,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            composer,
                            0,
                            0,
                            131066
                        )
                        if (ComposerKt.O()) {
                            ComposerKt.traceEventEnd()
                        }
                    }
                }
            )

        /**
         * Renders a whole EmptyGroupEventsContent, with null and zero for its leading arguments,
         * rather than a single element.
         */
        val placeholderSlot: Function2<Composer, Int, Unit> =
            ComposableLambdas.instance(
                -65976819,
                false,
                { composer: Composer, changed: Int ->
                    if ((changed and 0xB) == 2 && composer.j()) {
                        composer.skipToGroupEnd()
                    } else {
                        if (ComposerKt.O()) {
                            ComposerKt.traceEventStart(
                                -65976819,
                                changed,
                                -1,
                                "com.pridalor.ui.widget.components.group.ComposableSingletons\$EmptyGroupEventsKt.lambda-4.<anonymous> (EmptyGroupEvents.kt:109)"
                            )
                        }
                        EmptyGroupEventsContent(null, 0, 0, null, composer, 0, 15)
                        if (ComposerKt.O()) {
                            ComposerKt.traceEventEnd()
                        }
                    }
                }
            )
    }

    /**
     * Holds the single slot for the group explore item.
     */
    object GroupExploreItemKt {

        /**
         * Draws the group_image_placeholder drawable as an Image scaled with ImageScale.fillScale;
         * unlike the other slots, it emits an image rather than an icon or text.
         */
        val labelSlot: Function2<Composer, Int, Unit> =
            ComposableLambdas.instance(
                -1020539023,
                false,
                { composer: Composer, changed: Int ->
                    if ((changed and 0xB) == 2 && composer.j()) {
                        composer.skipToGroupEnd()
                    } else {
                        if (ComposerKt.O()) {
                            ComposerKt.traceEventStart(
                                -1020539023,
                                changed,
                                -1,
                                "com.pridalor.ui.widget.components.group.ComposableSingletons\$GroupExploreItemKt.lambda-1.<anonymous> (GroupExploreItem.kt:105)"
                            )
                        }
                        ImageKt.Image(
                            PainterLookup.fromResource(R.drawable.group_image_placeholder, composer, 0),
                            "",
                            SizeKt.l(Modifier, 0.0f, 1, null),
                            null,
                            ImageScale.fillScale,
                            0.0f,
                            null,
                            composer,
                            25016,
                            104
                        )
                        // Mirrors the guarded traceEventStart above; both checks must stay in
                        // step.
                        if (ComposerKt.O()) {
                            ComposerKt.traceEventEnd()
                        }
                    }
                }
            )
    }
}
