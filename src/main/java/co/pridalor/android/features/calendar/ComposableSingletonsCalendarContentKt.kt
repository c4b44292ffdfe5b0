/*
 * Holds three composable lambdas for the calendar screen: a create-event icon, a "my events" title
 * and the no-events empty state. Each is built once through composableLambdaInstance with a fixed
 * key and false as its tracked flag, and stored in a JvmField val so every caller reuses the same
 * instance. All three bodies share one shape: test the changed bits, open a trace section behind
 * ComposerKt.O(), emit UI from resources and theme values, close the trace, or skip the whole
 * group.
 */
package co.pridalor.android.features.calendar

import androidx.compose.material3.IconKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt

import co.pridalor.ui.compose.theme.ThemeColors
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import app.theme.AppTheme
import app.theme.TypographyKt

// Composable lambdas with no captured state, shared by the calendar screen.
internal object ComposableSingletonsCalendarContentKt {
    /**
     * The key given to ComposableLambdaKt.c is repeated in the ComposerKt.Z call below, so the two must change
     * together. Each lambda here uses its own key.
     */
    @JvmField
    val createEventIconLambda: Function2<Composer, Int, Unit> =
        ComposableLambdaKt.composableLambdaInstance(
            1621262416,
            false,
        ) { composer: Composer, i: Int ->
            if ((i and 11) != 2 || !composer.j()) {
                // The enclosing branch runs when the bits of i selected by 11 differ from 2. For i
                // = 3, 3 and 11 is 3, so the body runs whatever composer.j() returns. For i = 2 or
                // i = 6, the result is 2, so the body runs only when composer.j() is false.
                if (ComposerKt.O()) {
                    // The first argument repeats this lambda's key 1621262416. The string names
                    // the source position that traces report.
                    ComposerKt.traceEventStart(
                        1621262416,
                        i,
                        -1,
                        "co.pridalor.android.features.calendar.ComposableSingletons\$CalendarContentKt.lambda-1.<anonymous> (CalendarContent.kt:229)",
                    )
                }
                // The painter and the description text are both resolved from resources with the
                // current composer. The tint is the comet theme's icon color.
                IconKt.a(
                    PainterResources_androidKt.painterResource(
                        co.pridalor.android.R.drawable.ic_calendar_new,
                        composer,
                        0,
                    ),
                    StringResources_androidKt.stringResource(
                        co.pridalor.android.R.string.create_an_event,
                        composer,
                        0,
                    ),
                    null,
                    ThemeColors.getComet(composer, ThemeColors.stable).iconColor(),
                    composer,
                    8,
                    4,
                )
                // This uses the same ComposerKt.O() test as the start, so a trace section is
                // closed only if one was opened above.
                if (ComposerKt.O()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                // Jumping to the end of the group keeps the composer's group structure intact when
                // nothing is emitted.
                composer.skipToGroupEnd()
            }
        }

    /**
     * The title's text comes from the my_events string and its color from the comet theme's text
     * color.
     */
    @JvmField
    val myEventsTitleLambda: Function2<Composer, Int, Unit> =
        ComposableLambdaKt.composableLambdaInstance(
            -1515778379,
            false,
        ) { composer: Composer, i: Int ->
            if ((i and 11) != 2 || !composer.j()) {
                if (ComposerKt.O()) {
                    ComposerKt.traceEventStart(
                        -1515778379,
                        i,
                        -1,
                        "co.pridalor.android.features.calendar.ComposableSingletons\$CalendarContentKt.lambda-2.<anonymous> (CalendarContent.kt:219)",
                    )
                }
                // Only the text, color and style carry values. The style is
                // headlineCalloutSemiBold applied to the app typography, and the other slots are
                // passed as null, zero or false.
                TextKt.b(
                    StringResources_androidKt.stringResource(co.pridalor.android.R.string.my_events, composer, 0),
                    null,
                    ThemeColors.getComet(composer, ThemeColors.stable).textColor(),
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
                    null,
                    TypographyKt.headlineCalloutSemiBold(AppTheme.getTypography(composer, AppTheme.stable), composer, 0),
                    composer,
                    0,
                    0,
                    32762,
                )
                if (ComposerKt.O()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        }

    @JvmField
    val noEventsLambda: Function2<Composer, Int, Unit> =
        ComposableLambdaKt.composableLambdaInstance(
            -2074232937,
            false,
        ) { composer: Composer, i: Int ->
            if ((i and 11) != 2 || !composer.j()) {
                if (ComposerKt.O()) {
                    // The trace key again matches the lambda key, here -2074232937.
                    ComposerKt.traceEventStart(
                        -2074232937,
                        i,
                        -1,
                        "co.pridalor.android.features.calendar.ComposableSingletons\$CalendarContentKt.lambda-3.<anonymous> (CalendarContent.kt:313)",
                    )
                }
                // The empty state gets its heading, description and action label from string
                // resources. It reuses ic_calendar_new and create_an_event from the icon lambda,
                // so the empty state and the create button share the same artwork and wording.
                CalendarEmptyStateBody(
                    "",
                    StringResources_androidKt.stringResource(co.pridalor.android.R.string.no_events_yet, composer, 0),
                    StringResources_androidKt.stringResource(co.pridalor.android.R.string.no_events_yet_description, composer, 0),
                    StringResources_androidKt.stringResource(co.pridalor.android.R.string.create_an_event, composer, 0),
                    co.pridalor.android.R.drawable.ic_calendar_new,
                    null,
                    composer,
                    6,
                    32,
                )
                if (ComposerKt.O()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                // This skip is the same as in the two lambdas above.
                composer.skipToGroupEnd()
            }
        }
}
