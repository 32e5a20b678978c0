/*
 * Lists the confirmation kinds that select NaviConfirmFragment's message text.
 */
package com.nordatra.golf.activity.navi.dialog

enum class NaviDialogType {
    DEFAULT,
    MODIFY_TEE,
    DELETE_TEE,
    MODIFY_TARGET_POINT,
    MODIFY_BALL_DROP,
    DELETE_BALL_DROP,
}
