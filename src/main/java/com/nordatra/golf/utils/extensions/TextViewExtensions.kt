/*
 * Binding adapter that replaces a TextView's text with the result of Utils.getSpannableString.
 * That call gets the current text, subText and a RelativeSizeSpan of relatedFontSize; a null
 * result leaves the text unchanged.
 */
package com.nordatra.golf.utils.extensions

import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.nordatra.golf.utils.Utils

@BindingAdapter(value = ["app:subText", "app:relatedFontSize"], requireAll = true)
fun TextView?.setSpanFontSize(subText: String?, relatedFontSize: Float) {
    val spannableString: SpannableString? = Utils.getSpannableString(
        this?.text.toString(), subText,
        RelativeSizeSpan(relatedFontSize)
    )
    (spannableString?.also { this?.text = it })
}
