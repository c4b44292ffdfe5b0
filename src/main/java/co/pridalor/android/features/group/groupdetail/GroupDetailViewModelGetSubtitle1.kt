/*
 * Turns an initial group member into text by returning its user's display name.
 */
package co.pridalor.android.features.group.groupdetail

import app.user.db.InitialGroupMember

internal object GroupDetailViewModelGetSubtitle1 : Function1<InitialGroupMember, CharSequence> {
    override fun invoke(member: InitialGroupMember): CharSequence = member.user.displayName()
}
