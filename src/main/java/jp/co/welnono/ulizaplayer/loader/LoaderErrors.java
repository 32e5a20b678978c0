package jp.co.welnono.ulizaplayer.loader;

/**
 * エラーコード定義
 */
public final class LoaderErrors {
	/** エラー無し */
    public static final int NO_ERROR = 0;
    /** 不正な引数 */
    public static final int ERROR_ILLEGAL_ARGUMENT = 1;
    /** 同時に走っている */
    public static final int ERROR_ALREADY_RUNNING = 2;

    /** unknown error */
    public static final int ERROR_UNKNOWN = 1000;
    /** Android System resource not found */
    public static final int ERROR_RESOURCE_NOT_FOUND = 1001;
    /** 認証に失敗したエラー -> AUTH_FAILED */
    public static final int ERROR_AUTH_FAILED = 1002;
    /** OutOfMemoryError */
    public static final int ERROR_OUT_OF_MEMORY = 1003;


	// HTTP
    /** Start Error code of http */
    public static final int _HTTP_ERROR_BASE = 10000;
    
    /** unknown error */
    public static final int HTTP_UNKNOWN_ERROR = _HTTP_ERROR_BASE + 0;
    /** http no response */
    public static final int HTTP_NO_RESPONSE = _HTTP_ERROR_BASE + 1;
    /** unsupported scheme */
    public static final int HTTP_UNSUPPORTED_SCHEME = _HTTP_ERROR_BASE + 2;
    /** malformed URL */
    public static final int HTTP_URL_MALFORMED = _HTTP_ERROR_BASE + 3;
    /** http response not ok. if not 200 */
    public static final int HTTP_RESPONSE_NOT_OK = _HTTP_ERROR_BASE + 4;
    /** http resource not found. if 404 */
    public static final int HTTP_NOT_FOUND_RESOURCE = _HTTP_ERROR_BASE + 5;
    /** http response no data */
    public static final int HTTP_RESPONSE_NO_DATA = _HTTP_ERROR_BASE + 6;
    /** http server not found */
    public static final int HTTP_NOT_FOUND_SERVER = _HTTP_ERROR_BASE + 7;
    /** cancelled http request */
    public static final int HTTP_CANCELLED = _HTTP_ERROR_BASE + 8;
    /** http timeout */
    public static final int HTTP_TIMEOUT = _HTTP_ERROR_BASE + 9;
    /** http response too long */
    public static final int HTTP_RESPONSE_TOO_LONG = _HTTP_ERROR_BASE + 10;
    /** http_no_content */
    public static final int HTTP_NO_CONTENT = _HTTP_ERROR_BASE + 11;
    /** http unauthorized */
    public static final int HTTP_UNAUTHORIZED = _HTTP_ERROR_BASE + 12;
    /** http bad request */
    public static final int HTTP_BAD_REQUEST = _HTTP_ERROR_BASE + 13;
    /** http SocketTimeout */
    public static final int HTTP_SOCKET_TIMEOUT = _HTTP_ERROR_BASE + 14;
    /** http ConnectException : Cannot connect to remote : IP/Port */
    public static final int HTTP_CANNOT_REMOTE_HOST_PORT = _HTTP_ERROR_BASE + 15;

    //-- AdLoader Error --
    /** Start Error code of Ad */
    public static final int _ADS_ERROR_BASE = 2000;

    /** Unknown Error */
    public static final int ADS_UNKNOWN_ERROR = _ADS_ERROR_BASE;
    /** 構文エラー */
    public static final int ADS_SYNTAX_ERROR = _ADS_ERROR_BASE + 1;
    /** Illegal ad data */
    public static final int ADS_ILLEGAL_DATA = _ADS_ERROR_BASE + 2;
    /** Unsupported ad */
    public static final int ADS_UNSUPPORTED_ERROR = _ADS_ERROR_BASE + 3;
    /** No ad */
    public static final int ADS_NO_AD = _ADS_ERROR_BASE + 4;
    /** Reached max redirect count */
    public static final int ADS_REACH_MAX_REDIRECT_COUNT = _ADS_ERROR_BASE + 5;
    /** Ad already consumed */
    public static final int ADS_CONSUMED_ALREADY = _ADS_ERROR_BASE + 6;


	/**
	 * Convert Loader Error code to String
	 */
	public static String stringFromLoaderError(final int loaderError) {
		// Any code without a case keeps this value, including negatives such as
		// JsonLoader.Result's initial -1.
		String str = "Undefined";
		// Case labels must be distinct constants. The ranges 0 to 2, 1000 to 1003, 2000 to 2006
		// and 10000 to 10015 do not overlap. A new code needs an unused offset in its range, or
		// the switch will not compile.
		switch (loaderError) {
		case NO_ERROR:
			str = "NO_ERROR";
			break;
		case ERROR_ILLEGAL_ARGUMENT:
			str = "ERROR_ILLEGAL_ARGUMENT";
			break;
		case ERROR_ALREADY_RUNNING:
			str = "ERROR_ALREADY_RUNNING";
			break;
		case ERROR_UNKNOWN:
			str = "ERROR_UNKNOWN";
			break;
		case ERROR_RESOURCE_NOT_FOUND:
			str = "ERROR_RESOURCE_NOT_FOUND";
			break;
		case ERROR_AUTH_FAILED:
			str = "ERROR_AUTH_FAILED";
			break;
		case ERROR_OUT_OF_MEMORY:
			str = "ERROR_OUT_OF_MEMORY";
			break;

		//--AdsLoader
		case ADS_UNKNOWN_ERROR:
			str = "ADS_UNKNOWN_ERROR";
			break;
		case ADS_SYNTAX_ERROR:
			str = "ADS_SYNTAX_ERROR";
			break;
		case ADS_ILLEGAL_DATA:
			str = "ADS_ILLEGAL_DATA";
			break;
		case ADS_UNSUPPORTED_ERROR:
			str = "ADS_UNSUPPORTED_ERROR";
			break;
		case ADS_NO_AD:
			str = "ADS_NO_AD";
			break;
		case ADS_REACH_MAX_REDIRECT_COUNT:
			str = "ADS_REACH_MAX_REDIRECT_COUNT";
			break;
		case ADS_CONSUMED_ALREADY:
			str = "ADS_CONSUMED_ALREADY";
			break;

		//--HttpLoader
		case HTTP_UNKNOWN_ERROR:
			str = "HTTP_UNKNOWN_ERROR";
			break;
		case HTTP_NO_RESPONSE:
			str = "HTTP_NO_RESPONSE";
			break;
		case HTTP_UNSUPPORTED_SCHEME:
			str = "HTTP_UNSUPPORTED_SCHEME";
			break;
		case HTTP_URL_MALFORMED:
			str = "HTTP_URL_MALFORMED";
			break;
		case HTTP_RESPONSE_NOT_OK:
			str = "HTTP_RESPONSE_NOT_OK";
			break;
		case HTTP_NOT_FOUND_RESOURCE:
			str = "HTTP_NOT_FOUND_RESOURCE";
			break;
		case HTTP_RESPONSE_NO_DATA:
			str = "HTTP_RESPONSE_NO_DATA";
			break;
		case HTTP_NOT_FOUND_SERVER:
			str = "HTTP_NOT_FOUND_SERVER";
			break;
		case HTTP_CANCELLED:
			str = "HTTP_CANCELLED";
			break;
		// HTTP_TIMEOUT, 10009, and HTTP_SOCKET_TIMEOUT, 10014, are distinct codes. acquireData
		// reports socket timeouts only as the latter.
		case HTTP_TIMEOUT:
			str = "HTTP_TIMEOUT";
			break;
		case HTTP_RESPONSE_TOO_LONG:
			str = "HTTP_RESPONSE_TOO_LONG";
			break;

		case HTTP_NO_CONTENT:
			str = "HTTP_NO_CONTENT";
			break;
		case HTTP_UNAUTHORIZED:
			str = "HTTP_UNAUTHORIZED";
			break;
		case HTTP_BAD_REQUEST:
			str = "HTTP_BAD_REQUEST";
			break;
		case HTTP_SOCKET_TIMEOUT:
			str = "HTTP_SOCKET_TIMEOUT";
			break;
		case HTTP_CANNOT_REMOTE_HOST_PORT:
			str = "HTTP_CANNOT_REMOTE_HOST_PORT";
			break;
		default:

		} // switch
		// Always a constant name or "Undefined", never null.
		return str;
	}
}
