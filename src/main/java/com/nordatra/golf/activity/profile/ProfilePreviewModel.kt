/*
 * ViewModel exposing one onReady method whose body does nothing.
 */
package com.nordatra.golf.activity.profile

import androidx.lifecycle.ViewModel

class ProfilePreviewModel : ViewModel() {
    fun onReady() {

    }
}
