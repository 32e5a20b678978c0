/*
 * Holds the parameters for Widevine rights requests. The builder fills in the MIME type, server
 * URI and portal, while the device ID is read once from the platform's secure ANDROID_ID setting
 * when the object is constructed.
 */
package jp.co.welnono.ulizaplayer.drm.widevine;

import android.content.Context;
import android.provider.Settings;

public class WidevineSettings {
	private String mMimeType;
	private String mDrmServerUri;
	private String mPortal;
	private final String mDeviceId;

	/**
	 * A null context is rejected with IllegalArgumentException, because the device ID lookup needs
	 * its content resolver.
	 */
	private WidevineSettings(final Context context) {
		if (context == null)
			throw new IllegalArgumentException();
		mDeviceId =
				Settings.Secure.getString(
						context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	public String getMimeType() {
		return mMimeType;
	}

	public String getDrmServerUri() {
		return mDrmServerUri;
	}

	public String getPortal() {
		return mPortal;
	}

	public final String getDeviceId() {
		return mDeviceId;
	}

	public static class Builder {
		private final WidevineSettings settings;

		public Builder(Context context) {
			settings = new WidevineSettings(context);
		}

		public Builder setMimeType(String mimeType) {
			settings.mMimeType = mimeType;
			return this;
		}

		public Builder setDrmServerUri(String drmServerUri) {
			settings.mDrmServerUri = drmServerUri;
			return this;
		}

		public Builder setPortal(String portal) {
			settings.mPortal = portal;
			return this;
		}

		/**
		 * Returns the same instance on every call, so setter calls made after build still change
		 * settings already handed out.
		 */
		public final WidevineSettings build() {
			return settings;
		}
	}
}
