/*
 * Callback contract reporting start, success and failure, each passing its DataItem.
 */
package onboarding;

import app.social.DataItem;

public interface ResultListener {
    void onStart(DataItem dataItem);
    void onSuccess(DataItem dataItem);
    void onFailure(DataItem dataItem);
}
