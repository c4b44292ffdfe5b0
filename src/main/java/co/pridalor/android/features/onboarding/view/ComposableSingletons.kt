/*
 * Holds ready-made composable lambdas for the onboarding views, with one nested object per view.
 * The views covered are a loading drawable, an empty invited item, the header's welcome drawable,
 * a name header, and the cards, info cards, animations and carousels of the welcome events,
 * friends and groups screens. Each lambda is built once, when its holder object is first
 * initialized, and is then reused, so every caller reading a field gets the same instance. Every
 * body follows one order: test the change flags, start a trace event, emit its content if it has
 * any, and end the trace event; otherwise it skips the whole group. No lambda reads state shared
 * with another, and none depends on being called in any order.
 */
package co.pridalor.android.features.onboarding.view

import app.auth.ItemState
import app.theme.AppTheme
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.IconKt
import androidx.compose.runtime.ComposerKt
import co.pridalor.android.R

// Cached composable lambdas of the onboarding views. Each one skips its content when the
// composer reports nothing changed, and reports trace events while tracing is on.
internal object ComposableSingletons {

    /**
     * Lambdas for the invited-item view. One draws the loading drawable at the height returned by
     * getContentHeight(). The other calls InvitedItemCompose with constant arguments only.
     */
    internal object InvitedItemComposeKt {

        /**
         * The first argument of composableLambdaInstance is this lambda's key, and the same number
         * is passed to traceEventStart below, so keep the two equal when either changes. No key
         * repeats anywhere in ComposableSingletons. The false argument marks the lambda as not
         * tracked, and the block captures no outer values.
         */
        public val `lambda_1` = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-467132238, false, { composer: androidx.compose.runtime.Composer, i: Int ->
            if ((i and 11) != 2 || !composer.j()) {
                // The same check guards both traceEventStart and traceEventEnd and is evaluated
                // again for the end. The start and end stay paired only while it gives the same
                // answer both times within one run of the body.
                if (ComposerKt.O()) {
                    // The string is only a label for the trace. It names the holder object and the
                    // lambda, and it has no effect on what is drawn.
                    ComposerKt.traceEventStart(-467132238, i, -1, "co.pridalor.android.features.onboarding.view.ComposableSingletons\$InvitedItemComposeKt.lambda-1.<anonymous> (InvitedItemCompose.kt:109)")
                }
                // getContentHeight() is called inside the body, so the height is read again on
                // every run rather than fixed once when the lambda is cached.
                val modifier = SizeKt.o(androidx.compose.ui.Modifier.Companion, getContentHeight())
                // painterResource and stringResource both take the composer, so the drawable and
                // the loading text are resolved during composition. stringResource reads the
                // current resources, so the text follows the active locale.
                val painter = androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.loading_image, composer, 0)
                val description = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.loading, composer, 0)
                val contentScale = androidx.compose.ui.layout.ContentScale.Companion.a()
                ImageKt.a(painter, description, modifier, null, contentScale, 0.0f, null, composer, 24968, 104)
                if (ComposerKt.O()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                // skipToGroupEnd keeps what this group produced on its last run. Either the whole
                // body above runs or none of it does, so no trace start or half the content is
                // ever left behind.
                composer.skipToGroupEnd()
            }
        })

        /**
         * Every argument here is a constant or a fresh flow built in the body, so each run makes
         * the same InvitedItemCompose call with a new flow instance.
         */
        public val `lambda_2` = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-640993868, false, { composer: androidx.compose.runtime.Composer, i: Int ->
            if ((i and 11) != 2 || !composer.j()) {
                if (ComposerKt.O()) {
                    ComposerKt.traceEventStart(-640993868, i, -1, "co.pridalor.android.features.onboarding.view.ComposableSingletons\$InvitedItemComposeKt.lambda-2.<anonymous> (InvitedItemCompose.kt:126)")
                }
                // Passes null first, and ItemState.Empty wrapped by kotlinx.coroutines.flow.FlowKt.L
                // second. This lambda never shows any other item state.
                InvitedItemCompose(null, kotlinx.coroutines.flow.FlowKt.flowOf(ItemState.Empty.INSTANCE), composer, 64, 1)
                if (ComposerKt.O()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        })
    }

    /**
     * Header lambdas. lambda_1 emits the welcome drawable with its text, lambda_2 to lambda_5 take
     * a RowScope and emit nothing between their trace calls, and lambda_6 builds the name header.
     */
    internal object OnboardingHeaderKt {

        /**
         * The scope parameter, named column, is typed RowScope and is never read in the body.
         * Every RowScope lambda in this object masks i with 81 and compares the result to 16. For
         * example, i = 16 stays 16 after masking, so j() decides, while i = 17 gives 17 and 81 =
         * 17, so the body runs.
         */
        public val `lambda_1` = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-281288887, false, { column: androidx.compose.foundation.layout.RowScope, composer: androidx.compose.runtime.Composer, i: Int ->
            if ((i and 81) != 16 || !composer.j()) {
                if (ComposerKt.O()) {
                    ComposerKt.traceEventStart(-281288887, i, -1, "co.pridalor.android.features.onboarding.view.ComposableSingletons\$OnboardingHeaderKt.lambda-1.<anonymous> (OnboardingHeader.kt:106)")
                }
                // The painter is built inline in the call below, while the text is kept in a
                // local. Nothing here is remembered, so both are looked up again on every run of
                // the body.
                val description = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.welcome_to_irl, composer, 0)
                // The icon's description is the welcome_to_irl string. The fourth argument comes
                // from androidx.compose.ui.graphics.Color.Companion.e().
                IconKt.a(androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.ic_irl_imagotype_svg, composer, 0), description, null, androidx.compose.ui.graphics.Color.Companion.e(), composer, 3080, 4)
                if (ComposerKt.O()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        })

        /**
         * Like lambda_3 to lambda_5, this body does nothing but the trace calls. Invoking it adds
         * only its group and the trace events, and the key and trace label are all that tell these
         * four apart.
         */
        public val `lambda_2` = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(438758434, false, { row: androidx.compose.foundation.layout.RowScope, composer: androidx.compose.runtime.Composer, i: Int ->
            if ((i and 81) != 16 || !composer.j()) {
                if (ComposerKt.O()) {
                    ComposerKt.traceEventStart(438758434, i, -1, "co.pridalor.android.features.onboarding.view.ComposableSingletons\$OnboardingHeaderKt.lambda-2.<anonymous> (OnboardingHeader.kt:172)")
                }
                if (ComposerKt.O()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        })

        public val `lambda_3` = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1301567570, false, { row: androidx.compose.foundation.layout.RowScope, composer: androidx.compose.runtime.Composer, i: Int ->
            if ((i and 81) != 16 || !composer.j()) {
                if (ComposerKt.O()) {
                    ComposerKt.traceEventStart(1301567570, i, -1, "co.pridalor.android.features.onboarding.view.ComposableSingletons\$OnboardingHeaderKt.lambda-3.<anonymous> (OnboardingHeader.kt:173)")
                }
                if (ComposerKt.O()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        })

        public val `lambda_4` = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-830119886, false, { row: androidx.compose.foundation.layout.RowScope, composer: androidx.compose.runtime.Composer, i: Int ->
            if ((i and 81) != 16 || !composer.j()) {
                if (ComposerKt.O()) {
                    ComposerKt.traceEventStart(-830119886, i, -1, "co.pridalor.android.features.onboarding.view.ComposableSingletons\$OnboardingHeaderKt.lambda-4.<anonymous> (OnboardingHeader.kt:185)")
                }
                if (ComposerKt.O()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        })

        public val `lambda_5` = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-281630206, false, { row: androidx.compose.foundation.layout.RowScope, composer: androidx.compose.runtime.Composer, i: Int ->
            if ((i and 81) != 16 || !composer.j()) {
                if (ComposerKt.O()) {
                    ComposerKt.traceEventStart(-281630206, i, -1, "co.pridalor.android.features.onboarding.view.ComposableSingletons\$OnboardingHeaderKt.lambda-5.<anonymous> (OnboardingHeader.kt:186)")
                }
                if (ComposerKt.O()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        })

        /**
         * Builds the name header from the theme's horizontal padding, the whats_your_name title
         * and the onboarding_header_name_subtitle text, and passes all three to
         * OnboardingHeaderAnnotated.
         */
        public val `lambda_6` = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1974115668, false, { composer: androidx.compose.runtime.Composer, i: Int ->
            if ((i and 11) != 2 || !composer.j()) {
                if (ComposerKt.O()) {
                    ComposerKt.traceEventStart(-1974115668, i, -1, "co.pridalor.android.features.onboarding.view.ComposableSingletons\$OnboardingHeaderKt.lambda-6.<anonymous> (OnboardingHeader.kt:309)")
                }
                // AppTheme.getDimens is called with the composer, so the padding is read from the
                // current theme during composition. Only horizontalPadding is taken from the
                // dimens, and 0.0f is the other value passed to PaddingKt.k.
                val modifier = PaddingKt.k(androidx.compose.ui.Modifier.Companion, AppTheme.getDimens(composer, AppTheme.STABILITY).horizontalPadding, 0.0f, 2, null)
                val title = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.whats_your_name, composer, 0)
                // The subtitle is wrapped in an AnnotatedString with null for its optional parts,
                // while the title stays a plain String. OnboardingHeaderAnnotated receives the
                // title as its second argument and the subtitle as its third.
                val subtitle = androidx.compose.ui.text.AnnotatedString(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.onboarding_header_name_subtitle, composer, 0), null, null, 6, null)
                // The four nulls after the subtitle leave those parameters for
                // OnboardingHeaderAnnotated to settle. The modifier built above is its first
                // argument.
                OnboardingHeaderAnnotated(modifier, title, subtitle, null, null, null, null, composer, 0, 120)
                if (ComposerKt.O()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        })
    }

    /**
     * Welcome-events lambdas: three event cards that differ in drawable, style and last argument,
     * one info card, two animations and the events carousel.
     */
    internal object OnboardingWelcomeEventsKt {

        public val `lambda_1` = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(657079252, false, { composer: androidx.compose.runtime.Composer, i: Int ->
            if ((i and 11) != 2 || !composer.j()) {
                if (ComposerKt.O()) {
                    ComposerKt.traceEventStart(657079252, i, -1, "co.pridalor.android.features.onboarding.view.ComposableSingletons\$OnboardingWelcomeEventsKt.lambda-1.<anonymous> (OnboardingWelcomeEvents.kt:156)")
                }
                // The left card passes ButtonStyle.SecondaryStyle.secondary and
                // bg_welcome_event_left. lambda_2 makes the same call with only the drawable
                // switched to the right one. All three event cards share the same title, subtitle
                // and date string resources.
                showWelcomeEventCard(null, ButtonStyle.SecondaryStyle.secondary, R.drawable.bg_welcome_event_left, R.string.onboarding_welcome_event_main_title, R.string.onboarding_welcome_event_main_subtitle, R.string.onboarding_welcome_event_main_date, null, composer, 48, 65)
                if (ComposerKt.O()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        })

        public val `lambda_2` = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1281460045, false, { composer: androidx.compose.runtime.Composer, i: Int ->
            if ((i and 11) != 2 || !composer.j()) {
                if (ComposerKt.O()) {
                    ComposerKt.traceEventStart(-1281460045, i, -1, "co.pridalor.android.features.onboarding.view.ComposableSingletons\$OnboardingWelcomeEventsKt.lambda-2.<anonymous> (OnboardingWelcomeEvents.kt:165)")
                }
                showWelcomeEventCard(null, ButtonStyle.SecondaryStyle.secondary, R.drawable.bg_welcome_event_right, R.string.onboarding_welcome_event_main_title, R.string.onboarding_welcome_event_main_subtitle, R.string.onboarding_welcome_event_main_date, null, composer, 48, 65)
                if (ComposerKt.O()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        })

        public val `lambda_3` = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1074967954, false, { composer: androidx.compose.runtime.Composer, i: Int ->
            if ((i and 11) != 2 || !composer.j()) {
                if (ComposerKt.O()) {
                    ComposerKt.traceEventStart(1074967954, i, -1, "co.pridalor.android.features.onboarding.view.ComposableSingletons\$OnboardingWelcomeEventsKt.lambda-3.<anonymous> (OnboardingWelcomeEvents.kt:147)")
                }
                // The main card passes null for the style and a string literal as its seventh
                // argument, and it is the only event card given a non-null value there. Its
                // trailing integers, 1572864 and 3, also differ from the 48 and 65 of the side
                // cards.
                showWelcomeEventCard(null, null, R.drawable.bg_welcome_event_main, R.string.onboarding_welcome_event_main_title, R.string.onboarding_welcome_event_main_subtitle, R.string.onboarding_welcome_event_main_date, "https://media.welnovel.com/welnovel-minions-banner.gif?text=Happy%20Birthday", composer, 1572864, 3)
                if (ComposerKt.O()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        })

        public val `lambda_4` = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-863571343, false, { composer: androidx.compose.runtime.Composer, i: Int ->
            if ((i and 11) != 2 || !composer.j()) {
                if (ComposerKt.O()) {
                    ComposerKt.traceEventStart(-863571343, i, -1, "co.pridalor.android.features.onboarding.view.ComposableSingletons\$OnboardingWelcomeEventsKt.lambda-4.<anonymous> (OnboardingWelcomeEvents.kt:174)")
                }
                // showEventInfoCard receives only the composer and 0, so nothing that varies
                // reaches it from this lambda.
                showEventInfoCard(composer, 0)
                if (ComposerKt.O()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        })

        public val `lambda_5` = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1910745358, false, { composer: androidx.compose.runtime.Composer, i: Int ->
            if ((i and 11) != 2 || !composer.j()) {
                if (ComposerKt.O()) {
                    ComposerKt.traceEventStart(1910745358, i, -1, "co.pridalor.android.features.onboarding.view.ComposableSingletons\$OnboardingWelcomeEventsKt.lambda-5.<anonymous> (OnboardingWelcomeEvents.kt:175)")
                }
                // Both animation lambdas pass true and a raw resource. The cat animation passes
                // null for the modifier with trailing integers 48 and 1. lambda_6 passes a
                // graphicsLayer modifier with 54 and 0.
                showEventAnimation(null, true, R.raw.welcome_event_cat, composer, 48, 1)
                if (ComposerKt.O()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        })

        public val `lambda_6` = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-27793939, false, { composer: androidx.compose.runtime.Composer, i: Int ->
            if ((i and 11) != 2 || !composer.j()) {
                if (ComposerKt.O()) {
                    ComposerKt.traceEventStart(-27793939, i, -1, "co.pridalor.android.features.onboarding.view.ComposableSingletons\$OnboardingWelcomeEventsKt.lambda-6.<anonymous> (OnboardingWelcomeEvents.kt:178)")
                }

                // Shifts the animation up by 15 units, converted to pixels.
                val modifier = androidx.compose.ui.graphics.GraphicsLayerModifierKt.graphicsLayer(androidx.compose.ui.Modifier.Companion) { graphicsLayer: androidx.compose.ui.graphics.GraphicsLayerScope ->
                    graphicsLayer.z(-graphicsLayer.A0(androidx.compose.ui.unit.Dp.k(15)))
                }
                // The modifier and its block are created again on each run of the body.
                // graphicsLayer applies the block within the layer's GraphicsLayerScope rather
                // than during composition.
                showEventAnimation(modifier, true, R.raw.welcome_event_pizza, composer, 54, 0)
                if (ComposerKt.O()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        })

        /**
         * Unlike the other fields, which are public val, this one is an internal var. Code in the
         * module can replace it, and anyone reading it afterwards gets the replacement instead of
         * the instance built here.
         */
        internal var `lambda_7` = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(946717861, false, { composer: androidx.compose.runtime.Composer, i: Int ->
            if ((i and 11) != 2 || !composer.j()) {
                if (ComposerKt.O()) {
                    ComposerKt.traceEventStart(946717861, i, -1, "co.pridalor.android.features.onboarding.view.ComposableSingletons\$OnboardingWelcomeEventsKt.lambda-7.<anonymous> (OnboardingWelcomeEvents.kt:235)")
                }
                // The events, friends and groups carousels all receive the same 16 and 362 values
                // through androidx.compose.ui.unit.Dp.k. Change them together to keep the three calls matching.
                welcomeCarouselEvent(SizeKt.o(PaddingKt.k(androidx.compose.ui.Modifier.Companion, 0.0f, androidx.compose.ui.unit.Dp.k(16), 1, null), androidx.compose.ui.unit.Dp.k(362)), composer, 6, 0)
                if (ComposerKt.O()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        })
    }

    internal object OnboardingWelcomeFriendsKt {

        public val `lambda_1` = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1781280209, false, { composer: androidx.compose.runtime.Composer, i: Int ->
            if ((i and 11) != 2 || !composer.j()) {
                if (ComposerKt.O()) {
                    ComposerKt.traceEventStart(1781280209, i, -1, "co.pridalor.android.features.onboarding.view.ComposableSingletons\$OnboardingWelcomeFriendsKt.lambda-1.<anonymous> (OnboardingWelcomeFriends.kt:120)")
                }
                // The left and right friend cards pass CardStyle.SmallCardStyle.small, and each
                // uses its own drawable and its own title and subtitle strings. In lambda_3, the
                // main card passes null for the style, with trailing integers 0 and 3 instead of
                // 48 and 1.
                showWelcomeFriendCard(null, CardStyle.SmallCardStyle.small, R.drawable.bg_welcome_friend_left, R.string.onboarding_welcome_friend_left_title, R.string.onboarding_welcome_friend_left_subtitle, composer, 48, 1)
                if (ComposerKt.O()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        })

        public val `lambda_2` = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(887345298, false, { composer: androidx.compose.runtime.Composer, i: Int ->
            if ((i and 11) != 2 || !composer.j()) {
                if (ComposerKt.O()) {
                    ComposerKt.traceEventStart(887345298, i, -1, "co.pridalor.android.features.onboarding.view.ComposableSingletons\$OnboardingWelcomeFriendsKt.lambda-2.<anonymous> (OnboardingWelcomeFriends.kt:128)")
                }
                showWelcomeFriendCard(null, CardStyle.SmallCardStyle.small, R.drawable.bg_welcome_friend_right, R.string.onboarding_welcome_friend_right_title, R.string.onboarding_welcome_friend_right_subtitle, composer, 48, 1)
                if (ComposerKt.O()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        })

        public val `lambda_3` = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-6589613, false, { composer: androidx.compose.runtime.Composer, i: Int ->
            if ((i and 11) != 2 || !composer.j()) {
                if (ComposerKt.O()) {
                    ComposerKt.traceEventStart(-6589613, i, -1, "co.pridalor.android.features.onboarding.view.ComposableSingletons\$OnboardingWelcomeFriendsKt.lambda-3.<anonymous> (OnboardingWelcomeFriends.kt:113)")
                }
                // Unlike the event cards, each friend card has its own title and subtitle
                // resources, so changing one card's text leaves the others as they are.
                showWelcomeFriendCard(null, null, R.drawable.bg_welcome_friend_main, R.string.onboarding_welcome_friend_main_title, R.string.onboarding_welcome_friend_main_subtitle, composer, 0, 3)
                if (ComposerKt.O()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        })

        public val `lambda_4` = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-900524524, false, { composer: androidx.compose.runtime.Composer, i: Int ->
            if ((i and 11) != 2 || !composer.j()) {
                if (ComposerKt.O()) {
                    ComposerKt.traceEventStart(-900524524, i, -1, "co.pridalor.android.features.onboarding.view.ComposableSingletons\$OnboardingWelcomeFriendsKt.lambda-4.<anonymous> (OnboardingWelcomeFriends.kt:136)")
                }
                // Like showEventInfoCard, this call receives nothing but the composer and 0.
                showFriendInfoCard(composer, 0)
                if (ComposerKt.O()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        })

        public val `lambda_5` = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(971036939, false, { composer: androidx.compose.runtime.Composer, i: Int ->
            if ((i and 11) != 2 || !composer.j()) {
                if (ComposerKt.O()) {
                    ComposerKt.traceEventStart(971036939, i, -1, "co.pridalor.android.features.onboarding.view.ComposableSingletons\$OnboardingWelcomeFriendsKt.lambda-5.<anonymous> (OnboardingWelcomeFriends.kt:156)")
                }
                // PaddingKt.k is applied to Modifier.Companion first, and its result is passed to
                // SizeKt.o. Swapping that nesting would change the order of the modifier chain,
                // and the chain is rebuilt on every run of the body.
                welcomeCarouselFriends(SizeKt.o(PaddingKt.k(androidx.compose.ui.Modifier.Companion, 0.0f, androidx.compose.ui.unit.Dp.k(16), 1, null), androidx.compose.ui.unit.Dp.k(362)), composer, 6, 0)
                if (ComposerKt.O()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        })
    }

    /**
     * Welcome-groups lambdas: three group cards, left and right info cards, and the groups
     * carousel.
     */
    internal object OnboardingWelcomeGroupsKt {

        public val `lambda_1` = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1199088418, false, { composer: androidx.compose.runtime.Composer, i: Int ->
            if ((i and 11) != 2 || !composer.j()) {
                if (ComposerKt.O()) {
                    ComposerKt.traceEventStart(-1199088418, i, -1, "co.pridalor.android.features.onboarding.view.ComposableSingletons\$OnboardingWelcomeGroupsKt.lambda-1.<anonymous> (OnboardingWelcomeGroups.kt:124)")
                }
                // The left and right group cards pass 0.4f with trailing integers 384 and 1, while
                // the main card in lambda_3 passes 0.0f with 0 and 5. Apart from the drawable and
                // those trailing integers, the float is the only argument that differs.
                showWelcomeGroupCard(null, R.drawable.bg_welcome_group_left, 0.4f, composer, 384, 1)
                if (ComposerKt.O()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        })

        public val `lambda_2` = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1157339581, false, { composer: androidx.compose.runtime.Composer, i: Int ->
            if ((i and 11) != 2 || !composer.j()) {
                if (ComposerKt.O()) {
                    ComposerKt.traceEventStart(1157339581, i, -1, "co.pridalor.android.features.onboarding.view.ComposableSingletons\$OnboardingWelcomeGroupsKt.lambda-2.<anonymous> (OnboardingWelcomeGroups.kt:127)")
                }
                showWelcomeGroupCard(null, R.drawable.bg_welcome_group_right, 0.4f, composer, 384, 1)
                if (ComposerKt.O()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        })

        public val `lambda_3` = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-781199716, false, { composer: androidx.compose.runtime.Composer, i: Int ->
            if ((i and 11) != 2 || !composer.j()) {
                if (ComposerKt.O()) {
                    ComposerKt.traceEventStart(-781199716, i, -1, "co.pridalor.android.features.onboarding.view.ComposableSingletons\$OnboardingWelcomeGroupsKt.lambda-3.<anonymous> (OnboardingWelcomeGroups.kt:121)")
                }
                showWelcomeGroupCard(null, R.drawable.bg_welcome_group_main, 0.0f, composer, 0, 5)
                if (ComposerKt.O()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        })

        public val `lambda_4` = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-363311014, false, { composer: androidx.compose.runtime.Composer, i: Int ->
            if ((i and 11) != 2 || !composer.j()) {
                if (ComposerKt.O()) {
                    ComposerKt.traceEventStart(-363311014, i, -1, "co.pridalor.android.features.onboarding.view.ComposableSingletons\$OnboardingWelcomeGroupsKt.lambda-4.<anonymous> (OnboardingWelcomeGroups.kt:130)")
                }
                // The group info card is split into two calls, left here and right in lambda_5.
                // Each receives only the composer and 0.
                showGroupInfoLeftCard(composer, 0)
                if (ComposerKt.O()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        })

        public val `lambda_5` = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1993116985, false, { composer: androidx.compose.runtime.Composer, i: Int ->
            if ((i and 11) != 2 || !composer.j()) {
                if (ComposerKt.O()) {
                    ComposerKt.traceEventStart(1993116985, i, -1, "co.pridalor.android.features.onboarding.view.ComposableSingletons\$OnboardingWelcomeGroupsKt.lambda-5.<anonymous> (OnboardingWelcomeGroups.kt:131)")
                }
                showGroupInfoRightCard(composer, 0)
                if (ComposerKt.O()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        })

        public val `lambda_6` = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-567685622, false, { composer: androidx.compose.runtime.Composer, i: Int ->
            if ((i and 11) != 2 || !composer.j()) {
                if (ComposerKt.O()) {
                    ComposerKt.traceEventStart(-567685622, i, -1, "co.pridalor.android.features.onboarding.view.ComposableSingletons\$OnboardingWelcomeGroupsKt.lambda-6.<anonymous> (OnboardingWelcomeGroups.kt:138)")
                }
                // WelcomeCarouselGroup starts with a capital letter, unlike welcomeCarouselEvent
                // and welcomeCarouselFriends, so a search for all three carousel calls must allow
                // for both spellings.
                WelcomeCarouselGroup(SizeKt.o(PaddingKt.k(androidx.compose.ui.Modifier.Companion, 0.0f, androidx.compose.ui.unit.Dp.k(16), 1, null), androidx.compose.ui.unit.Dp.k(362)), composer, 6, 0)
                if (ComposerKt.O()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        })
    }
}
