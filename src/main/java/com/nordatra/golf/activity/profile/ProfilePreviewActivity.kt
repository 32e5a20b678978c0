/*
 * Every way out of this preview returns through setResult. Cancel, a missing bitmap, or a
 * successful upload finish the activity. A failed upload keeps it open with a message so Save can
 * be tapped again. The image shown comes from the URL extra, but the one uploaded is the static
 * EditProfileActivity.imgBitmap, so that must be set before Save. AvatarService answers in
 * onUploadImgResult, which closes the progress dialog opened in save().
 */
package com.nordatra.golf.activity.profile

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.request.RequestOptions
import com.nordatra.BaseConfig.BaseActivity
import com.nordatra.golf.R
import com.nordatra.golf.activity.profile.util.AvatarService
import com.nordatra.golf.databinding.ProfilePreviewActBinding

/**
 * Shows the cropped avatar (EditProfileActivity.imgBitmap, displayed from the given URL) before it
 * is used. Save uploads it and returns its cloud path as PARAM_AVATAR_CLOUD_URL with RESULT_OK;
 * cancel returns RESULT_CANCELED.
 */
class ProfilePreviewActivity : BaseActivity(), AvatarService.OnAvatarListener {

    companion object {
        /**
         * Private, so callers build the intent through getStartIntent rather than using the key.
         */
        private const val EXTRA_IMAGE_URL = "EXTRA_IMAGE_URL"
        const val PARAM_AVATAR_CLOUD_URL = "PARAM_AVATAR_CLOUD_URL"

        fun getStartIntent(context: Context, imageUrl: String): Intent =
            Intent(context, ProfilePreviewActivity::class.java).putExtra(EXTRA_IMAGE_URL, imageUrl)
    }

    private lateinit var binding: ProfilePreviewActBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.profile_preview_act)
        val model = ViewModelProvider(this).get(ProfilePreviewModel::class.java)
        binding.viewModel = model
        model.onReady()

        binding.avatarLayout.displayAvatar(RequestOptions().circleCrop(), intent.getStringExtra(EXTRA_IMAGE_URL), null)
        binding.actCancelProfilePreview.setOnClickListener {
            setResult(RESULT_CANCELED)
            finish()
        }
        binding.actSaveProfilePreivew.setOnClickListener { save() }
    }

    private fun save() {
        val bitmap = EditProfileActivity.imgBitmap
        // With no bitmap there is nothing to upload, so the screen closes as cancelled.
        if (bitmap == null) {
            setResult(RESULT_CANCELED)
            finish()
            return
        }
        // Not cancelable, so the user cannot leave during the upload. Only onUploadImgResult
        // dismisses it.
        progressDialog = ProgressDialog(this).apply {
            setMessage(getString(R.string.loading))
            setCancelable(false)
            show()
        }
        val service = AvatarService(this)
        // The listener is set before the upload starts so the result callback has a receiver.
        service.setOnUploadListener(this)
        service.uploadAvatar(bitmap)
    }

    override fun onUploadImgResult(isSuccess: Boolean, cloudPath: String?) {
        progressDialog?.dismiss()
        if (isSuccess) {
            // cloudPath is passed through as given, even if null.
            setResult(RESULT_OK, Intent().putExtra(PARAM_AVATAR_CLOUD_URL, cloudPath))
            finish()
        } else {
            // The activity stays open and the user can try Save again.
            notifyMessage(R.string.upload_failed)
        }
    }
}
