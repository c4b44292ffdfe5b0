/*
 * Maps a JSON-layer avatar component into the core model by copying its type, content and
 * background color into the constructor in that order.
 */
package app.avatar;

import com.pridalor.android.core.data.entities.json.user.AvatarComponentJson;
import com.pridalor.core.model.avatar.AvatarComponent;

import kotlin.jvm.internal.Intrinsics;

public final class AvatarComponentMappingKt {
    public static final AvatarComponent toAvatarComponent(AvatarComponentJson avatarComponentJson) {
        Intrinsics.checkNotNullParameter(avatarComponentJson, "<this>");
        return new AvatarComponent(avatarComponentJson.getType(), avatarComponentJson.getContent(), avatarComponentJson.getBackgroundColor());
    }
}
