package role

import android.content.Context
import com.pridalor.core.domain.entity.UserRoleType
import co.pridalor.android.R

/** The role's tag text in capitals (OWNER, MODERATOR, HOST); empty for the roles that show no tag. */
fun UserRoleType.getUpperCaseRoleLabel(context: Context): String = when (this) {
    UserRoleType.OWNER -> context.getString(R.string.owner)
    UserRoleType.MODERATOR -> context.getString(R.string.moderator)
    UserRoleType.HOST -> context.getString(R.string.host)
    else -> ""
}.uppercase()
