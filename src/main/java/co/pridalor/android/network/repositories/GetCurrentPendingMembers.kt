package co.pridalor.android.network.repositories

import app.user.db.PendingUserData

/**
 * An empty list yields null, never 0; three entries yield 3.
 */
fun GetCurrentPendingMembers(it: List<PendingUserData>): Int? =
    if (it.isNotEmpty()) it.size else null
