/*
 * Wraps an InputStream in a reader and pull parser, then advances the parser to the document's
 * root start tag, checking its name and, if one was expected, its namespace. setStream must run
 * before getParser returns a usable parser, and afterwards the parser stands on the root START_TAG
 * so subclasses can go on reading from there. When no namespace was expected, the root's actual
 * namespace is recorded and later returned by getRootElementNamespace. Parser and I/O failures are
 * rethrown as VideoAdsException.
 */
package jp.co.welnono.videoads.xml.parsers;

import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

import jp.co.welnono.ulizaplayer.utility.Log;
import jp.co.welnono.videoads.VideoAdsException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * xml contextの最上位クラス<br>
 * パース自体はこのクラスを持ついずれかで適宜継承したクラスを通して行う.
 *
 */
public abstract class XmlContextBase implements IXmlContext{
	private static final String TAG = "XmlContextBase";

	/** @param mRootName The name of root element */
	protected final String mRootName;

	/** @param mRootElementNamespace The namespace of the root element 該当がないときはnull */
	protected String mRootElementNamespace;

	/** @param mParser The xml pull parser */
	protected XmlPullParser mParser = null;

	/** @param mReader The stream reader */
	protected Reader mReader = null;


	/**
	 * constructor
	 * @param name 期待されるrootElementの名称
	 */
	public XmlContextBase(String name, final String namespace){
		mRootName = name;
		mRootElementNamespace = namespace;
	}

	/**
	 * 名前空間なしのコンストラクタ
	 * @param name 期待されるrootElementの名前
	 */
	public XmlContextBase(final String name){
		this(name, null);
	}

	@Override
	public final void setStream(final InputStream is) throws VideoAdsException {
		// Because this overload is final, subclasses can change decoding only through the
		// two-argument setStream.
		final String encoding = "UTF-8";
		setStream(is, encoding);
	};

	@Override
	public void setStream(final InputStream is, final String encoding) throws VideoAdsException{
		Log.enter(TAG, "setStream", "");

		try {
			if (is == null){
				// IllegalArgumentException is unchecked and not caught below, so it reaches the
				// caller as is, not wrapped in VideoAdsException.
				throw new IllegalArgumentException("InputStream is necessary");
			}

			mReader = new InputStreamReader(is, encoding);
			mParser = Xml.newPullParser();
			mParser.setInput(mReader);

			/** streamを読み取りparseの準備をする */
			int eventType = mParser.getEventType();
			// If the stream ends without any start tag, the loop exits normally and no root check
			// is made.
			while (eventType != XmlPullParser.END_DOCUMENT) {
				// Depth 1 on a START_TAG means the root element, so nested tags are skipped by
				// this test.
				if(eventType == XmlPullParser.START_TAG && mParser.getDepth() == 1) {
					if (mParser.getName().equals(mRootName) == false ) {
						throw new VideoAdsException("The root element is not matched with " + mRootName);
					}
					else {
						// With no expected namespace, the root's namespace is adopted, so a second
						// setStream on the same instance then checks against it.
						if (mRootElementNamespace == null){
							/** もし期待値が未設定の場合はこのタグの持つnamesを設定する */
							mRootElementNamespace = mParser.getNamespace();
						}
						else if ( mParser.getNamespace().equals(mRootElementNamespace) == false ) {
							/** 期待する名前空間と一致しなければエラーとする */
							throw new VideoAdsException("The Namespace of root element is not matched with " + mRootElementNamespace);
						}
						// Leaving the loop here keeps the parser on the root start tag instead of
						// consuming the document.
						break;
					}
				}
				eventType = mParser.next();
			}
		}
		catch (XmlPullParserException e){
			throw new VideoAdsException(e);
		}
		catch (IOException e){
			throw new VideoAdsException(e);
		}
	}

	@Override
	public String getRootElementName() {
		return mRootName;
	}

	@Override
	public String getRootElementNamespace(){
		return mRootElementNamespace;
	}

	@Override
	public XmlPullParser getParser(){
		return mParser;
	}

}
