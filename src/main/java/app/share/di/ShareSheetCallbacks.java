/*
 * Hooks for a chosen DataItem and for checking a ShareIntent's selectability.
 */
package app.share.di;

import app.sharing.ShareIntent;

import app.social.DataItem;

public interface ShareSheetCallbacks {

    void onContactSelected(DataItem dataItem);
    boolean isContactSelectable(ShareIntent intent);
}
