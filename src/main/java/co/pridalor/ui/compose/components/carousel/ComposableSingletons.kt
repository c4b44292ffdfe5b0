/*
 * Holds five shared composable lambdas as stored Function2<Composer, Int, Unit> fields, each built
 * once by composableLambdaInstance with its own integer key. Every lambda either skips its group
 * or runs its body between a trace start and a trace end, both guarded by isTraceInProgress. The
 * first three bodies emit nothing besides those trace calls. The fourth emits a Spacer, and the
 * fifth renders StaticCarousel and passes the fourth lambda to it, so running lambda5 reaches
 * lambda4 through StaticCarousel.
 */
package co.pridalor.ui.compose.components.carousel

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Being internal, these lambdas are visible only inside this module, and as an object its fields
 * are created once, on first access, then reused by every caller.
 */
internal object ComposableSingletons {
    object StaticCarouselKt {
        /**
         * The body holds only the skip check and the trace calls, so invoking it adds no UI
         * content. Because the field is a var, a reassignment is seen by every later reader.
         */
        var lambda1: Function2<Composer, Int, Unit> =
            composableLambdaInstance(
                1003955460,
                false,
            ) { p0: Composer, p1: Int ->
                if ((p1 and 0xB) == 0x2 && p0.skipping) {
                    // Taken when the change bits masked with 0xB equal 0x2 and the composer
                    // reports it may skip, so the group composed earlier stays in place and the
                    // body is not rerun.
                    p0.skipToGroupEnd()
                } else {
                    // Checking first means the trace label string and key are passed on only while
                    // a trace is being recorded.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1003955460,
                            p1,
                            -1,
                            "co.pridalor.ui.compose.components.carousel.ComposableSingletons\$StaticCarouselKt.lambda-1.<anonymous> (StaticCarousel.kt:24)",
                        )
                    }
                    // Ends the trace section opened above, under the same kind of check.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            } as Function2<Composer, Int, Unit>

        /**
         * Same skip and trace pattern as lambda1, with its own key and label, and likewise no
         * content.
         */
        var lambda2: Function2<Composer, Int, Unit> =
            composableLambdaInstance(
                -1167612055,
                false,
            ) { p0: Composer, p1: Int ->
                if ((p1 and 0xB) == 0x2 && p0.skipping) {
                    p0.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1167612055,
                            p1,
                            -1,
                            "co.pridalor.ui.compose.components.carousel.ComposableSingletons\$StaticCarouselKt.lambda-2.<anonymous> (StaticCarousel.kt:25)",
                        )
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            } as Function2<Composer, Int, Unit>

        /**
         * Same pattern again under its own key, and it also emits no content.
         */
        var lambda3: Function2<Composer, Int, Unit> =
            composableLambdaInstance(
                -1277586542,
                false,
            ) { p0: Composer, p1: Int ->
                if ((p1 and 0xB) == 0x2 && p0.skipping) {
                    p0.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1277586542,
                            p1,
                            -1,
                            "co.pridalor.ui.compose.components.carousel.ComposableSingletons\$StaticCarouselKt.lambda-3.<anonymous> (StaticCarousel.kt:26)",
                        )
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            } as Function2<Composer, Int, Unit>

        /**
         * lambda5 reads this field and passes it to StaticCarousel, so changes to this body or a
         * reassignment of the field alter what that call receives.
         */
        var lambda4: Function2<Composer, Int, Unit> =
            composableLambdaInstance(
                -1789344989,
                false,
            ) { p0: Composer, p1: Int ->
                if ((p1 and 0xB) == 0x2 && p0.skipping) {
                    p0.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1789344989,
                            p1,
                            -1,
                            "co.pridalor.ui.compose.components.carousel.ComposableSingletons\$StaticCarouselKt.lambda-4.<anonymous> (StaticCarousel.kt:144)",
                        )
                    }
                    // 96.dp and then 104.dp are applied in sequence to a bare Modifier, and the
                    // result goes to SpacerKt.a together with this lambda's composer.
                    SpacerKt.Spacer(
                        SizeKt.y(
                            SizeKt.o(
                                Modifier,
                                96.dp,
                            ),
                            104.dp,
                        ),
                        p0,
                        6,
                    )
                    // Closes the trace opened for this lambda's key only after the Spacer call has
                    // returned.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            } as Function2<Composer, Int, Unit>

        /**
         * The only lambda here that reads another field, so it depends on lambda4 holding a value
         * whenever it runs.
         */
        var lambda5: Function2<Composer, Int, Unit> =
            composableLambdaInstance(
                1859389220,
                false,
            ) { p0: Composer, p1: Int ->
                if ((p1 and 0xB) == 0x2 && p0.skipping) {
                    p0.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1859389220,
                            p1,
                            -1,
                            "co.pridalor.ui.compose.components.carousel.ComposableSingletons\$StaticCarouselKt.lambda-5.<anonymous> (StaticCarousel.kt:139)",
                        )
                    }
                    // 16.dp goes to PaddingKt.k and 362.dp to SizeKt.o on a bare Modifier. lambda4
                    // is read from its field on each run rather than captured once, and the
                    // trailing integers are passed through unchanged.
                    StaticCarousel(
                        SizeKt.o(
                            PaddingKt.k(
                                Modifier,
                                0.0f,
                                16.dp,
                                1,
                                null,
                            ),
                            362.dp,
                        ),
                        null, null, null,
                        lambda4, null, null, null, null, p0, 0x6006,
                        494,
                    )
                    // Ends this lambda's trace section after StaticCarousel returns.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            } as Function2<Composer, Int, Unit>
    }
}
