/*
 * Checks requested permissions against the list the app declares in its manifest, as read from
 * PackageManager, not against permissions granted at runtime. AdStoreDeviceManager uses
 * hasNeedPermission to fail early when a feature's permissions are not declared.
 */
package jp.priritor.asat.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.Arrays;

/**
 * ユーティリティ.
 */
public class AsatUtil {

    private AsatUtil() { }

    /**
     * 要求パーミッションのリストを取得する.
     * @return 要求パーミッションのリスト
     */
    public static String[] getPermissionList(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package gives an empty array, which hasNeedPermission treats as a pass.
            return new String[0];
        }
        // requestedPermissions is null when the manifest declares no permissions.
        return packageInfo.requestedPermissions;
    }

    /**
     * {@code permissions}に全て指定したものが含まれていれば{@code true}を返す.
     *
     * @param context  コンテキスト
     * @param permissions 取得したい情報のパーミッションリスト
     * @return 指定パーミッション全てが設定されていればtrue、一つでも不足があればfalse
     */
    public static boolean hasNeedPermission(Context context, String[] permissions) {
        // An empty or null request always passes.
        if (isArrayEmpty(permissions)) return true;

        boolean exist = true;
        String[] needPermission = getPermissionList(context);

        // If the declared list is empty or cannot be read, the check returns true, so it never
        // fails for lack of data.
        if (isArrayEmpty(needPermission)) return true;

        // One flag per requested permission. Example: request {A, B} against declared {B} gives
        // flags {false, true}, so the result is false.
        boolean[] isPermit = new boolean[permissions.length];
        Arrays.fill(isPermit, false);

        for (int i = 0, size = permissions.length; i < size; i++) {
            for (String perm: needPermission) {
                if (perm.equals(permissions[i])) {
                    isPermit[i] = true;
                    break;
                }
            }
        }

        for (boolean flag: isPermit) {
            if (!flag) { // ないパーミッション
                exist = false;
                break;
            }
        }

        return exist;
    }

    private static boolean isArrayEmpty(Object[] array) {
        return array == null || array.length == 0;
    }
}
