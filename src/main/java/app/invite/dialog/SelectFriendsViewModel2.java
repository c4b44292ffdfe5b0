/*
 * An IRLViewModel subclass with no members of its own.
 */
package app.invite.dialog;

import com.pridalor.ui.viewmodel.IRLViewModel;

public final class SelectFriendsViewModel2 extends IRLViewModel {
    public SelectFriendsViewModel2() {
        super();
    }
}
