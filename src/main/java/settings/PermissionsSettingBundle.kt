package settings

import android.os.Bundle
import androidx.core.os.BundleCompat
import co.pridalor.android.permission.domain.entities.PermissionsSetting

/** Puts an entity's permission setting in a bundle (arguments, fragment results). */
fun Bundle.writeSetting(setting: PermissionsSetting) = putParcelable("permissions_setting", setting)

/** The permission setting that [writeSetting] put in this bundle, or null if there is none. */
fun Bundle.readSetting(): PermissionsSetting? =
    BundleCompat.getParcelable(this, "permissions_setting", PermissionsSetting::class.java)
