/*
 * TypeToken subclass that records the list type Gson uses when reading avatar JSON.
 */
package app.avatar;

import com.pridalor.core.model.avatar.AvatarComponent;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class AvatarListFromJsonType extends TypeToken<List<? extends AvatarComponent>> {
    AvatarListFromJsonType() {
    }
}
