/*
 * Collects a friend's name and HDCP text in a popup and returns both strings through
 * ListenerRequestDialog. Save sends them to addFriend, and a tap on the outer layout sends the
 * current text to dismiss. The fields start from the ADD_PLAYER_NAME and ADD_PLAYER_HDCP values
 * read from YgoSettings. The Save background shows whether the name field is empty.
 */
package com.nordatra.golf.Dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.Window
import android.view.inputmethod.InputMethodManager
import com.nordatra.golf.R
import com.nordatra.golf.YgoSettings
import com.nordatra.golf.databinding.DialogInputFriendsBinding

class DialogInputFriend(
    m_context: Context,
    listenerRequestDialog: ListenerRequestDialog
) : Dialog(m_context, R.style.DialogTheme) {

    /**
     * _binding is assigned once in init, and viewBinding throws if it is read before then.
     */
    private var _binding: DialogInputFriendsBinding? = null
    private val viewBinding get() = _binding!!

    interface ListenerRequestDialog {
        fun addFriend(name: String, hdcp: String)
        fun dismiss(name: String, hdcp: String)
    }

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        _binding = DialogInputFriendsBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        setCanceledOnTouchOutside(true)

        // Save stays clickable when the name is empty, because only its background changes, so
        // addFriend can receive empty strings.
        viewBinding.btnSave.setOnClickListener {
            listenerRequestDialog.addFriend(
                viewBinding.eFriendName.text.toString(),
                viewBinding.eFriendHDCP.text.toString()
            )
            hideKeyBoard()
            dismiss()
        }

        // A tap on the outer layout hides the keyboard and reports the current text through
        // dismiss before closing, so the caller also sees unsaved input.
        viewBinding.dialogInputFriend.setOnClickListener {
            hideKeyBoard()
            listenerRequestDialog.dismiss(
                viewBinding.eFriendName.text.toString(),
                viewBinding.eFriendHDCP.text.toString()
            )
            dismiss()
        }
        // A tap on the inner form area only hides the keyboard and keeps the dialog open.
        viewBinding.inputFriendLayout.setOnClickListener {
            hideKeyBoard()
        }

        // Pre-fill the fields with previously saved values
        val addPlayerName = YgoSettings.getString(m_context, "ADD_PLAYER_NAME")

        // A stored value is copied into its field only when it is non-empty.
        if ((addPlayerName.length > 0)) {
            viewBinding.eFriendName.setText(addPlayerName)
        }

        val addPlayerHcdp = YgoSettings.getString(m_context, "ADD_PLAYER_HDCP")

        if ((addPlayerHcdp.length > 0)) {
            viewBinding.eFriendHDCP.setText(addPlayerHcdp)
        }

        // Only afterTextChanged acts: it sets the Save background to gray while the name is empty
        // and to blue otherwise.
        viewBinding.eFriendName.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (viewBinding.eFriendName.text.isEmpty())
                    viewBinding.btnSave.setBackgroundResource(R.drawable.boder_coner_gray)
                else
                    viewBinding.btnSave.setBackgroundResource(R.drawable.blue_corner_bg)
            }
        })

        // Applies the same rule once for the prefilled name, because setText ran before the
        // watcher was attached.
        if (viewBinding.eFriendName.text.isEmpty())
            viewBinding.btnSave.setBackgroundResource(R.drawable.boder_coner_gray)
        else
            viewBinding.btnSave.setBackgroundResource(R.drawable.blue_corner_bg)
    }

    fun showDialog() {
        if (!this.isShowing) {
            this.show()
        }
    }

    /**
     * Hides the soft keyboard for each field's window, and any exception thrown here is caught and
     * ignored.
     */
    private fun hideKeyBoard() {
        try {
            val inputMethodManager = context.getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager?
            inputMethodManager?.hideSoftInputFromWindow(viewBinding.eFriendName.windowToken, 0)
            inputMethodManager?.hideSoftInputFromWindow(viewBinding.eFriendHDCP.windowToken, 0)
        } catch (ignored: Exception) {
        }
    }
}
