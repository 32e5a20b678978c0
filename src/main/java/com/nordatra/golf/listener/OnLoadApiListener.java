/*
 * Callback that receives a User once loading has completed.
 */
package com.nordatra.golf.listener;

import com.nordatra.golf.activity.profile.object.User;

public interface OnLoadApiListener {
    void onCompleteLoadUser(User user);
}
