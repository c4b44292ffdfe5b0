/*
 * Single callback that receives the DataItem of a selected profile.
 */
package chat.view;

import app.social.DataItem;

public interface ProfileSelectionListener {
   void onProfileSelected(DataItem profile);
}
