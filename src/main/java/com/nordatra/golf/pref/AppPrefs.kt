/*
 * Implements AppPrefHelper over one private SharedPreferences file, picking the typed getter or
 * putter by class or runtime type and storing any other object as Gson JSON text. The companion
 * builds instances with a Gson that honours only @Expose fields, so stored objects keep just their
 * annotated properties. updateUserProfile reads the stored profile before writing the new one.
 */
package com.nordatra.golf.pref

import android.content.Context
import android.content.SharedPreferences

import com.nordatra.golf.GolfApplication
import com.nordatra.golf.R
import com.nordatra.golf.activity.profile.`object`.User
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import javax.inject.Singleton

@Singleton
class AppPrefs constructor(context: Context, private val gson: Gson) : AppPrefHelper {

    companion object {
        const val USER_TOKEN = "user_token"
        const val USER_GUEST = "user_guest"
        const val USER_PROFILE = "user_profile"
        const val HOLE_MEMO_INDEX = "hole_memo_index"

        @Volatile
        private var INSTANCE: AppPrefHelper? = null
        fun getInstance(context: Context): AppPrefHelper {
            // Reads the volatile field first, then locks on the companion and checks again before
            // constructing.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: run {
                    val gson = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()
                    AppPrefs(context, gson)
                }
            }
        }
    }
    /**
     * Assigned in the init block at the end of the class, which runs during construction before
     * any method can read it.
     */
    private val sharedPreferences: SharedPreferences

    override fun hasKey(keyName: String): Boolean {
        return sharedPreferences.contains(keyName)
    }

    override fun isGuest(): Boolean {
        // An absent key reads as false through get's default.
        return get(USER_GUEST, Boolean::class.java)
    }
    override fun updateUserProfile(user: User?, context: Context) {
        // With no stored profile, get decodes an empty string, for which Gson returns null, so
        // userId becomes null here.
        var userId = get(USER_PROFILE, User::class.java)?.id
        if (userId.isNullOrEmpty()) {
            userId = GolfApplication.getPreferences().getString(context.getString(R.string.pref_profile_user_id), "")
        }
        // Carries the known id onto the new profile; a null user skips this and is saved through
        // put's JSON branch as the text null.
        user?.id = userId
        put(USER_PROFILE, user)
    }

    /**
     * Missing keys yield "", false, 0f, 0 or 0L; any other class is decoded from the stored JSON
     * string.
     */
    override fun <T> get(key: String, anonymousClass: Class<T>): T {
        return when (anonymousClass) {
            String::class.java -> sharedPreferences.getString(key, "") as T
            Boolean::class.java -> sharedPreferences.getBoolean(key, false) as T
            Float::class.java -> sharedPreferences.getFloat(key, 0f) as T
            // Only Int accepts both the primitive and boxed class; for Boolean, Float and Long a
            // boxed class such as java.lang.Long falls to the JSON branch.
            Int::class.java, Int::class.javaObjectType -> sharedPreferences.getInt(key, 0) as T
            Long::class.java -> sharedPreferences.getLong(key, 0L) as T
            else -> gson.fromJson(sharedPreferences.getString(key, ""), anonymousClass)
        }
    }

    /**
     * The JSON branch ignores defaultValue, so a missing object key still returns null.
     */
    override fun <T> get(key: String, anonymousClass: Class<T>, defaultValue: T): T {
        return when (anonymousClass) {
            String::class.java -> sharedPreferences.getString(key, defaultValue as String) as T
            Boolean::class.java -> sharedPreferences.getBoolean(key, defaultValue as Boolean) as T
            Float::class.java -> sharedPreferences.getFloat(key, defaultValue as Float) as T
            Int::class.java -> sharedPreferences.getInt(key, defaultValue as Int) as T
            Long::class.java -> sharedPreferences.getLong(key, defaultValue as Long) as T
            else -> gson.fromJson(sharedPreferences.getString(key, ""), anonymousClass)
        }
    }

    override fun <T> put(key: String, data: T) {
        // Each branch opens its own editor; apply updates memory at once and writes to disk in the
        // background.
        when (data) {
            is String -> {
                val editor = sharedPreferences.edit()
                editor.putString(key, data)
                editor.apply()
            }
            is Boolean -> {
                val editor = sharedPreferences.edit()
                editor.putBoolean(key, data)
                editor.apply()
            }
            is Float -> {
                val editor = sharedPreferences.edit()
                editor.putFloat(key, data)
                editor.apply()
            }
            is Int -> {
                val editor = sharedPreferences.edit()
                editor.putInt(key, data)
                editor.apply()
            }
            is Long -> {
                val editor = sharedPreferences.edit()
                editor.putLong(key, data)
                editor.apply()
            }
            else -> {
                val editor = sharedPreferences.edit()
                editor.putString(key, gson.toJson(data))
                editor.apply()
            }
        }
    }

    override fun remove(key: String) {
        val editor = sharedPreferences.edit()
        editor.remove(key)
        editor.apply()
    }

    /**
     * Removes every key in this file, including token, guest flag and profile.
     */
    override fun clear() {
        val editor = sharedPreferences.edit()
        editor.clear()
        editor.apply()
    }

    init {
        sharedPreferences = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
    }
}
