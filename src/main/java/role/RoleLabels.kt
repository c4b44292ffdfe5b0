package role

import android.content.Context
import com.pridalor.core.domain.entity.UserRoleType
import resources.StringResIds

/** The role's tag text in capitals (OWNER, MODERATOR, HOST); empty for the roles that show no tag. */
fun UserRoleType.getUpperCaseRoleLabel(context: Context): String = when (this) {
    UserRoleType.OWNER -> context.getString(StringResIds.owner)
    UserRoleType.MODERATOR -> context.getString(StringResIds.moderator)
    UserRoleType.HOST -> context.getString(StringResIds.host)
    else -> ""
}.uppercase()
