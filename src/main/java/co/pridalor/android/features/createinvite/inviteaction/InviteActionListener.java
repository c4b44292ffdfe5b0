/*
 * Callback that reports which invite action was chosen, together with the invite it applies to.
 */
package co.pridalor.android.features.createinvite.inviteaction;

import app.ui.items.InviteItem;

public interface InviteActionListener {
    void onInviteActionSelected(InviteActionFragmentHandler.InviteAction inviteAction, InviteItem invite);
}
