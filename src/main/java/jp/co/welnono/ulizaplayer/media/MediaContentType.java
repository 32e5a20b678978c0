package jp.co.welnono.ulizaplayer.media;

/**
 * Entries are compared by identity, and the ordinals change if entries are reordered.
 */
public enum MediaContentType {
	UNKNOWN,

	// Widevine
	WIDEVINE_WVM,
	
	// Normal VoD
	HLS,
	PLAYLIST,
	MP4,
	
	// Extra Signaling
	DASH,
	SMOOTH_STREAMING,

}
