/*
 * Shows a popup with two ways to add a friend: from a friend list or by direct input. Each button
 * calls its ListenerRequestDialog method first and then dismisses, so the caller handles the
 * choice while the popup is still open.
 */
package com.nordatra.golf.Dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import com.nordatra.golf.R
import com.nordatra.golf.databinding.DialogAddFriendsBinding

class DialogAddFriends(m_context: Context, listenerRequestDialog: ListenerRequestDialog) :
    Dialog(m_context, R.style.DialogTheme) {

    interface ListenerRequestDialog {
        fun listFriend()
        fun directInput()
    }

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        val binding = DialogAddFriendsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCanceledOnTouchOutside(true)

        binding.btnListFriend.setOnClickListener {
            listenerRequestDialog.listFriend()
            dismiss()
        }

        binding.directInput.setOnClickListener {
            listenerRequestDialog.directInput()
            dismiss()
        }

        // Tapping the root layout outside the buttons closes the dialog without calling the
        // listener.
        binding.dialogAddFriends.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Calls show() only when the dialog is not already showing.
     */
    fun showDialog() {
        if (!this.isShowing) {
            this.show()
        }
    }
}
