/*
 * Looks up app resources by name rather than by generated id, resolving each name with
 * Resources.getIdentifier in the context's own package under a fixed type ("bool", "string",
 * "dimen", "integer", "raw" or "array") and then reading the value. When getIdentifier finds no
 * match it returns 0, and the lookup then gives back its default or null instead of throwing. The
 * raw-resource stream opener also feeds loadJsonObjFromLocal, which reads a raw file fully into
 * memory and parses it as one JSON object.
 */
package jp.co.welnono.ulizaplayer.utility;

import android.content.Context;
import android.content.res.Resources;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * リソースユーティリティ
 */
public class ResourceUtils {
    private static final String TAG = ResourceUtils.class.getSimpleName();

    /**
     * A missing resource gives false, the same result as a null context.
     */
    public static boolean getBoolean(final Context context, final String resourceName) {
        return getBoolean(context, resourceName, false);
    }

    public static boolean getBoolean(final Context context, final String resourceName, final boolean defValue) {
        // With no context or no Resources the result is false, whatever defValue is.
        if ((null == context) || (null == context.getResources())) {
            return false;
        }

        Resources res = context.getResources();
        final int id = res.getIdentifier(resourceName, "bool", context.getPackageName());
        // getIdentifier returns 0 for an unknown name, so this check is what turns a missing
        // resource into defValue.
        if (id <= 0) {
            return defValue;
        }

        return res.getBoolean(id);
    }


    public static String getString(final Context context, final String resourceName) {
        // Passes an empty argument array, so the overload takes the plain getString path with no
        // format substitution.
        return getString(context, resourceName, new Object[0]);
    }

    public static String getString(final Context context, final String resourceName, final Object... args) {
        if ((null == context) || (null == context.getResources())) {
            return null;
        }
        
        final Resources res = context.getResources();
        final int id = res.getIdentifier(resourceName, "string", context.getPackageName());
        if (id <= 0) {
            return null;
        }
        // Only real arguments trigger format substitution. A null or empty array returns the
        // string as stored, so any percent signs in it are left untouched.
        if (args != null && args.length > 0) {
            return res.getString(id, args);
        }
        return res.getString(id);
    }

    public static float getDimension(final Context context, final String resourceName) {
        // -1 marks a missing dimension. A found value comes from Resources.getDimension in pixels,
        // already scaled for the display density.
        return getDimension(context, resourceName, -1);
    }

    public static float getDimension(final Context context, final String resourceName, final float defValue) throws Resources.NotFoundException {
        if ((null == context) || (null == context.getResources())) {
            return -1;
        }

        final Resources res = context.getResources();
        final int id = res.getIdentifier(resourceName, "dimen", context.getPackageName());
        if (id <= 0) {
            return defValue;
        }

        return res.getDimension(id);
    }

    public static int getInteger(final Context context, final String resourceName) {
        // Integer.MIN_VALUE marks a missing integer, so -1 and 0 still read as real resource
        // values.
        return getInteger(context, resourceName, Integer.MIN_VALUE);
    }

    /**
     * リソースに定義された整数値を返却
     * @param context   コンテキスト
     * @param resourceName  取得したい整数値のリソースネーム
     * @param defValue  リソースが無い場合の値
     * @return  リソースネームに一致した整数値
     */
    public static int getInteger(final Context context, final String resourceName, final int defValue) throws Resources.NotFoundException {
        if ((null == context) || (null == context.getResources())) {
            return -1;
        }

        final Resources res = context.getResources();
        final int id = res.getIdentifier(resourceName, "integer", context.getPackageName());
        if (id <= 0) {
            return defValue;
        }

        return res.getInteger(id);
    }

    public static int getDimensionPixelSize(final Context context, final String resourceName) {
        // Unlike getDimension, this returns an int pixel size rounded by
        // Resources.getDimensionPixelSize; -1 marks a missing resource.
        return getDimensionPixelSize(context, resourceName, -1);
    }
    public static int getDimensionPixelSize(final Context context, final String resourceName, final int defValue) {
        if ((null == context) || (null == context.getResources())) {
            return -1;
        }

        final Resources res = context.getResources();
        final int id = res.getIdentifier(resourceName, "dimen", context.getPackageName());
        if (id <= 0) {
            return defValue;
        }

        return res.getDimensionPixelSize(id);
    }

    /**
     * The caller owns the returned stream and must close it. Null means there was no context or no
     * raw resource of that name.
     */
    public static InputStream openInputStreamFromRawResource(final Context context, final String resourceName) {
        if ((null == context) || (null == context.getResources())) {
            return null;
        }

        final Resources r = context.getResources();
        final int id = r.getIdentifier(resourceName, "raw", context.getPackageName());
        if (id <= 0) {
            return null;
        }

        return r.openRawResource(id);
    }

    /**
     * ローカルの構成　JSON ファイルを直接読み込み JSONObject へ変換して返却する。
     * @param context   コンテキスト
     * @param resourceName  ロードするJSONファイルのリソースネーム
     * @return  読み込み、変換したJOSNObject
     */
    public static JSONObject loadJsonObjFromLocal(final Context context, final String resourceName) {
        // Initial capacity is 10240 bytes. The buffer grows when a longer resource
        // is read.
        ByteBuffer buff = ByteBuffer.allocate(1024 * 10);	// 10kB
        // The resource is read in chunks of up to 1024 bytes, and each chunk is appended to buff.
        byte[] byteBuff = new byte[1024];

        // ローカルの構成情報(JSONオブジェクト)読み込み
        InputStream in = null;
        try {
            in = openInputStreamFromRawResource(context, resourceName);
            if (null != in) {
                int length;
                while ((length = in.read(byteBuff)) != -1) {
                    // Growth example: ten full chunks fill the 10240-byte buffer exactly. The
                    // eleventh chunk then finds 0 bytes remaining, so a buffer of 10240*2+1024 =
                    // 21504 bytes replaces it. Adding length to the new capacity means every
                    // growth has room for the pending chunk.
                    if (buff.remaining() < length) {
                        ByteBuffer grown = ByteBuffer.allocate(buff.capacity() * 2 + length);
                        // flip sets the limit to the bytes written so far and the position to 0,
                        // so only the filled part is copied into grown. After the copy, grown's
                        // position sits just past those bytes, ready for the next put.
                        buff.flip();
                        grown.put(buff);
                        buff = grown;
                    }
                    buff.put(byteBuff, 0, length);
                }
            }
        } catch (IOException e) {
            // A read failure returns null; the finally block still closes the stream.
            Log.e(TAG, "loadJsonObjFromLocal() failed open resource. " + e);
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignore) {
                }
            }
        }

        // position() is the total number of bytes read. It is 0 both for a missing resource (in
        // was null) and for an empty file, and either case returns null.
        if (0 == buff.position()) {
            Log.e(TAG, "loadJsonObjFromLocal() input file is null.");
            return null;
        }

        JSONObject jObj = null;
        try {
            // Only the first position() bytes of the backing array are decoded, using the platform
            // default charset; unused capacity is ignored.
            jObj = new JSONObject(new String(buff.array(), 0, buff.position()));
        } catch (JSONException e) {
            // A parse failure is logged and null is returned.
            Log.e(TAG, "loadJsonObjFromLocal() = " + e);
        }
        return jObj;
    }

    /**
     * リソースに定義された文字列配列を返却
     * @param context   コンテキスト
     * @param resourceName  取得したい文字列配列のリソースネーム
     * @return  リソースネーム、一致した文字列配列（無い場合 null）
     */
    public static String[] getStringArray(final Context context, final String resourceName) {
        if ((null == context) || (null == context.getResources())) {
            return null;
        }

        Resources r = context.getResources();
        // Looks the name up as an "array" resource; an unknown name gives id 0, which returns null
        // below.
        int id = r.getIdentifier(resourceName, "array", context.getPackageName());
        
        if (id <= 0) {
        	return null;
        }
        
        return r.getStringArray(id);
    }
}
