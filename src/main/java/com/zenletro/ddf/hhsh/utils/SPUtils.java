/*
 * Keeps per-user values as strings under fixed keys, plus generic string and boolean access, in
 * one private preferences file. Each named getter and saver pair goes through getString or
 * saveString with the same key string, so changing the key in only one method of a pair loses the
 * stored value. A missing key gives the caller's default, which is "" for every pair except the
 * level.
 */
package com.zenletro.ddf.hhsh.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenletro.ddf.hhsh.base.MyApp;

/**
 * SharedPreferences store on the app-wide context MyApp.context. Values are committed at once,
 * so a logout that exits the process right after still finds them written.
 */
public class SPUtils {
    /**
     * Every accessor uses this file name, so changing it leaves values saved under the old name
     * unread.
     */
    private static final String NAME = "hhsh_config";

    /**
     * The preferences are looked up on each call, not cached, so MyApp.context must be assigned
     * before any method here runs or the call throws a NullPointerException.
     */
    private static SharedPreferences sp() {
        return MyApp.context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String def) {
        // def comes back only when the key is absent, so a stored empty string is returned as ""
        // and not as def.
        return sp().getString(key, def);
    }

    public static void saveString(String key, String val) {
        sp().edit().putString(key, val).commit();
    }

    public static boolean getBoolean(String key, boolean def) {
        return sp().getBoolean(key, def);
    }

    public static void saveBoolean(String key, boolean val) {
        sp().edit().putBoolean(key, val).commit();
    }

    // BaseParameter reads the token with getString("token", ""), so the key is "token".
    public static String getToken() {
        return getString("token", "");
    }

    public static void saveToken(String token) {
        saveString("token", token);
    }

    public static String getID() {
        return getString("id", "");
    }

    public static void saveID(String id) {
        saveString("id", id);
    }

    // A numeric string, "1" when nothing is stored (callers parse it and switch on it).
    public static String getLevel() {
        return getString("level", "1");
    }

    public static void saveLevel(String level) {
        saveString("level", level);
    }

    public static String getRid() {
        return getString("rid", "");
    }

    public static void saveRid(String rid) {
        saveString("rid", rid);
    }

    public static String getAlipay() {
        return getString("alipay", "");
    }

    public static void saveAlipay(String alipay) {
        saveString("alipay", alipay);
    }

    public static String getAliName() {
        // The key is "aliname", all lower case, which differs from the method name.
        return getString("aliname", "");
    }

    public static void saveAliName(String aliName) {
        saveString("aliname", aliName);
    }

    public static String getPhone() {
        return getString("phone", "");
    }

    public static void savePhone(String phone) {
        saveString("phone", phone);
    }

    public static String getHeadUrl() {
        // The key uses an underscore, as "nick_name" does, so a direct getString call must use
        // these exact strings and not the method names.
        return getString("head_url", "");
    }

    public static void saveHeadUrl(String headUrl) {
        saveString("head_url", headUrl);
    }

    public static String getNickName() {
        return getString("nick_name", "");
    }

    public static void saveNickName(String nickName) {
        saveString("nick_name", nickName);
    }
}
