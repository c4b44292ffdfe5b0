/*
 * Holds ready-made composable lambdas for the profile feature. One draws a friend-request avatar.
 * One draws the message icon for a profile button. One previews many ProfileButtons setups inside
 * a themed box and a padded column. Each lambda is created once with a fixed integer key and
 * stored in a @JvmField var of a nested object, so callers share one instance, and the getters
 * return whatever the field holds at the moment of the call. Every lambda first reads its changed
 * bits and may take the composer1.H() branch instead of drawing; otherwise it draws between
 * optional trace start and end calls keyed by the same integer.
 */
package co.pridalor.android.features.profile.components

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.IconKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import co.pridalor.android.R
import co.pridalor.ui.compose.components.UserImage
import com.pridalor.core.domain.entity.FriendStatus
import com.pridalor.core.model.chat.UserImageData
import com.pridalor.design.system.core.ext.layoutOffset
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.layout.MeasurePolicy
import app.media.ImageSize
import app.theme.AppTheme
import androidx.compose.ui.graphics.Color

internal object ComposableSingletons {
    internal object FriendRequestsItemKt {
        // Avatar drawn with a one-dp ring in the background colour, shifted by the given offset.
        @JvmField
        var friendRequestAvatar: (Int, Dp, Dp, UserImageData, Composer, Int) -> Unit = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
            756031938,
            false,
            { _: Int, avatarSize: Dp, offset: Dp, item: UserImageData, composer: Composer, changed: Int ->
                var changed1 = changed
                val composer1 = composer
                // changed packs state for each parameter into bit groups: 0x70 belongs to
                // avatarSize and 0x380 to offset. A group the caller left at zero is filled in
                // here from composer1.b, giving 32 or 16 for avatarSize and 256 or 128 for offset.
                // Groups the caller already set are kept as they are.
                if ((changed and 0x70) == 0) {
                    changed1 = changed1 or (if (composer1.b(avatarSize.r())) 32 else 16)
                }
                if ((changed and 0x380) == 0) {
                    changed1 = changed1 or (if (composer1.b(offset.r())) 256 else 128)
                }
                // 0x16d1 keeps bit 0x1 and parts of the avatarSize, offset and item groups. The
                // test passes only when these read 0x10, 0x80 and 0x400 with bit 0x1 clear.
                // Example: the caller passes 1024 and both composer1.b calls return false, so
                // changed1 = 1024|16|128 = 1168, and masking it gives 1168. The item group is
                // never filled in here, so its 0x400 must come from the caller.
                if (((changed1 and 0x16d1) == 1168) && composer1.j()) {
                    composer1.H()
                } else {
                    if (ComposerKt.O()) {
                        // The first argument matches the key given to androidx.compose.runtime.internal.ComposableLambdaKt.c above. It gets the
                        // caller's original changed, not the filled-in changed1.
                        ComposerKt.traceEventStart(756031938, changed, -1, "co.pridalor.android.features.profile.components.ComposableSingletons\$FriendRequestsItemKt.lambda-1.<anonymous> (FriendRequestsItem.kt:51)")
                    }
                    // The modifier chain starts from layoutOffset(offset) and then adds the theme
                    // background colour, the 1dp value and avatarSize, in that order. The theme
                    // colour is read through composer1 on every run of this branch. item is passed
                    // to UserImage unchanged, together with ImageSize.Small.
                    UserImage(
                        SizeKt.u(PaddingKt.i(BackgroundKt.a(Modifier.Companion.layoutOffset(offset), AppTheme.INSTANCE.getColors(composer1, AppTheme.`$stable`).getBackground(), androidx.compose.foundation.shape.RoundedCornerShapeKt.g()), Dp.k(1f)), avatarSize.r()),
                        ImageSize.Small, item, null, null, null, composer1, 576, 56)
                    // ComposerKt.O() is checked again here rather than remembered from the start,
                    // so the end call depends on its value at this point.
                    if (ComposerKt.O()) {
                        ComposerKt.traceEventEnd()
                    }
                }
            }
        ) as (Int, Dp, Dp, UserImageData, Composer, Int) -> Unit

        fun getFriendRequestAvatar(): (Int, Dp, Dp, UserImageData, Composer, Int) -> Unit {
            return friendRequestAvatar
        }
    }

    internal object ProfileButtonKt {
        @JvmField
        var messageIcon: (Composer, Int) -> Unit = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
            1859874344,
            false,
            { composer: Composer, changed: Int ->
                val composer1 = composer
                // 11 is 0b1011. The test passes only when the bit worth 2 is set and the bits
                // worth 1 and 8 are clear. For example, changed = 2 masks to 2 and matches, while
                // changed = 3 masks to 3 and does not.
                if (((changed and 11) == 2) && composer1.j()) {
                    composer1.H()
                } else {
                    if (ComposerKt.O()) {
                        ComposerKt.traceEventStart(1859874344, changed, -1, "co.pridalor.android.features.profile.components.ComposableSingletons\$ProfileButtonKt.lambda-1.<anonymous> (ProfileButton.kt:57)")
                    }
                    // The painter comes from R.drawable.ic_profile_message and the content
                    // description from R.string.message. Both are looked up through composer1 each
                    // time this branch runs, and Modifier.Companion is passed with no additions.
                    IconKt.a(androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.ic_profile_message, composer1, 0),
                        androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.message, composer1, 0),
                        Modifier.Companion, Color.Companion.f(), composer1, 3464, 0)
                    if (ComposerKt.O()) {
                        ComposerKt.traceEventEnd()
                    }
                }
            }
        ) as (Composer, Int) -> Unit

        // Every friend-status variant of the profile buttons, stacked in a padded column.
        @JvmField
        var buttonsPreview: (Composer, Int) -> Unit = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
            -1505627936,
            false,
            { composer: Composer, changed: Int ->
                val composer1 = composer
                // This uses the same 11-mask test as messageIcon. With only the composer and
                // changed as inputs, the bit for 2 is the only one the preview's branch choice
                // depends on.
                if (((changed and 11) == 2) && composer1.j()) {
                    composer1.H()
                } else {
                    if (ComposerKt.O()) {
                        // The key matches the one given to androidx.compose.runtime.internal.ComposableLambdaKt.c for this lambda.
                        ComposerKt.traceEventStart(-1505627936, changed, -1, "co.pridalor.android.features.profile.components.ComposableSingletons\$ProfileButtonKt.lambda-2.<anonymous> (ProfileButton.kt:92)")
                    }
                    val modifier = Modifier.Companion
                    // The background colour comes from AppTheme on each run, so the whole preview
                    // follows whatever theme is current.
                    val boxModifier = BackgroundKt.b(modifier, AppTheme.INSTANCE.getColors(composer1, AppTheme.`$stable`).getBackground(), null, 2, null)
                    composer1.w(733328855)
                    val alignment = androidx.compose.ui.Alignment.Companion
                    val boxMeasure: MeasurePolicy = BoxKt.h(alignment.o(), false, composer1, 0)
                    composer1.w(-1323940314)
                    // Density, layout direction and view configuration are read from composer1
                    // here for the box. They are read again for the column below instead of being
                    // reused.
                    val density: Density = composer1.z(CompositionLocalsKt.e())
                    val layoutDirection: LayoutDirection = composer1.z(CompositionLocalsKt.j())
                    val viewConfiguration: ViewConfiguration = composer1.z(CompositionLocalsKt.n())
                    val node = ComposeUiNode.Companion
                    val boxConstructor = node.a()
                    val boxMaterializer = LayoutKt.materializerOf(boxModifier)
                    // Both the box and the column check first that composer1.k() is an Applier,
                    // and call ComposablesKt.invalidApplier() when it is not.
                    if (composer1.k() !is androidx.compose.runtime.Applier) {
                        ComposablesKt.invalidApplier()
                    }
                    composer1.D()
                    // composer1.K gets the constructor only when composer1.f() is true. Otherwise
                    // composer1.p() runs and the constructor is not used.
                    if (composer1.f()) {
                        composer1.K(boxConstructor)
                    } else {
                        composer1.p()
                    }
                    composer1.F()
                    val boxUpdater = Updater.a(composer1)
                    // The four values go through Updater.c in a fixed order: measure policy,
                    // density, layout direction, then view configuration. The column repeats the
                    // same order.
                    Updater.c(boxUpdater, boxMeasure, node.d())
                    Updater.c(boxUpdater, density, node.b())
                    Updater.c(boxUpdater, layoutDirection, node.c())
                    Updater.c(boxUpdater, viewConfiguration, node.f())
                    composer1.c()
                    boxMaterializer.o0(SkippableUpdater.a(SkippableUpdater.b(composer1)), composer1, 0)
                    composer1.w(2058660585)
                    val boxScope = BoxScopeInstance.INSTANCE
                    // The column modifier is built from the plain Modifier with a 16dp value, not
                    // from boxModifier, so the background colour is set on the box alone.
                    val paddedModifier = PaddingKt.i(modifier, Dp.k(16f))
                    composer1.w(-483455358)
                    val columnMeasure: MeasurePolicy = ColumnKt.a(Arrangement.INSTANCE.h(), alignment.k(), composer1, 0)
                    composer1.w(-1323940314)
                    val columnDensity: Density = composer1.z(CompositionLocalsKt.e())
                    val columnLayoutDirection: LayoutDirection = composer1.z(CompositionLocalsKt.j())
                    val columnViewConfiguration: ViewConfiguration = composer1.z(CompositionLocalsKt.n())
                    val columnConstructor = node.a()
                    val columnMaterializer = LayoutKt.materializerOf(paddedModifier)
                    if (composer1.k() !is androidx.compose.runtime.Applier) {
                        ComposablesKt.invalidApplier()
                    }
                    composer1.D()
                    if (composer1.f()) {
                        composer1.K(columnConstructor)
                    } else {
                        composer1.p()
                    }
                    composer1.F()
                    val columnUpdater = Updater.a(composer1)
                    Updater.c(columnUpdater, columnMeasure, node.d())
                    Updater.c(columnUpdater, columnDensity, node.b())
                    Updater.c(columnUpdater, columnLayoutDirection, node.c())
                    Updater.c(columnUpdater, columnViewConfiguration, node.f())
                    composer1.c()
                    columnMaterializer.o0(SkippableUpdater.a(SkippableUpdater.b(composer1)), composer1, 0)
                    composer1.w(2058660585)
                    val columnScope = ColumnScopeInstance.INSTANCE
                    // Thirteen ProfileButtons calls follow. Each one passes null first and two
                    // empty lambdas, and they differ only in the FriendStatus and the five flags
                    // after it.
                    ProfileButtons(null,
                        FriendStatus.None, false, true, false, false, false,
                        { }, { }, composer1, 113470896, 65)
                    ProfileButtons(null,
                        FriendStatus.Friends, true, false, false, false, false,
                        { }, { }, composer1, 113470896, 65)
                    ProfileButtons(null, FriendStatus.Friends, false, false, false, false, false,
                        { }, { }, composer1, 113470896, 65)
                    ProfileButtons(null, FriendStatus.RequestSent, true, false, false, false, false,
                        { }, { }, composer1, 113470896, 65)
                    ProfileButtons(null, FriendStatus.RequestSent, false, false, false, false, false,
                        { }, { }, composer1, 113470896, 65)
                    // The two calls whose last flag is true pass 115043760 and 1 as their final
                    // integers. Every other call passes 113470896 and 65.
                    ProfileButtons(null, FriendStatus.RequestReceived, true, false, false, false, true,
                        { }, { }, composer1, 115043760, 1)
                    ProfileButtons(null, FriendStatus.RequestReceived, false, false, false, false, true,
                        { }, { }, composer1, 115043760, 1)
                    ProfileButtons(null, FriendStatus.RequestReceived, false, false, false, false, false,
                        { }, { }, composer1, 113470896, 65)
                    ProfileButtons(null, FriendStatus.None, true, false, false, false, false,
                        { }, { }, composer1, 113470896, 65)
                    ProfileButtons(null, FriendStatus.None, false, false, false, false, false,
                        { }, { }, composer1, 113470896, 65)
                    ProfileButtons(null, FriendStatus.RequestReceived, false, false, true, false, false,
                        { }, { }, composer1, 113470896, 65)
                    ProfileButtons(null, FriendStatus.Followed, false, false, false, true, false,
                        { }, { }, composer1, 113470896, 65)
                    ProfileButtons(null, FriendStatus.Following, false, false, false, true, false,
                        { }, { }, composer1, 113470896, 65)
                    // These closing calls mirror the opening ones in reverse. The six
                    // composer1.O() calls answer the six composer1.w keys and the two
                    // composer1.r() calls answer the two composer1.D() calls. Traced back: O for
                    // the column's 2058660585, r for the column's D, O for -1323940314, O for
                    // -483455358, O for the box's 2058660585, r for the box's D, O for
                    // -1323940314, then O for 733328855.
                    composer1.O()
                    composer1.r()
                    composer1.O()
                    composer1.O()
                    composer1.O()
                    composer1.r()
                    composer1.O()
                    composer1.O()
                    if (ComposerKt.O()) {
                        ComposerKt.traceEventEnd()
                    }
                }
            }
        ) as (Composer, Int) -> Unit

        /**
         * Returns the same messageIcon instance on each call, unless the field has been
         * reassigned.
         */
        fun getMessageIcon(): (Composer, Int) -> Unit {
            return messageIcon
        }
    }
}
