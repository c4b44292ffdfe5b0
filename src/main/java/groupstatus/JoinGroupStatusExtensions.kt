package groupstatus

import com.pridalor.core.model.group.JoinGroupStatus
import com.pridalor.core.model.group.JoinStatus

/** A null status is neither joined nor pending. */
fun JoinGroupStatus?.isJoined(): Boolean = this?.status == JoinStatus.JOINED

fun JoinGroupStatus?.isPending(): Boolean = this?.status == JoinStatus.PENDING
