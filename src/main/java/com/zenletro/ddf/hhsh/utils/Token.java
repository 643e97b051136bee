/*
 * Stores search terms as a Gson-encoded list in its own preferences file, separate from the one
 * SPUtils uses. addHistory reads the whole list, edits it and writes all of it back, so the stored
 * value is a complete JSON array or absent.
 */
package com.zenletro.ddf.hhsh.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenletro.ddf.hhsh.base.MyApp;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史: kept as a JSON list in SharedPreferences, newest first, each term once.
 */
public class Token {
    private static final String NAME = "hhsh_history";
    private static final String KEY = "history";

    private static SharedPreferences sp() {
        return MyApp.context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static List<String> getHistory() {
        String json = sp().getString(KEY, "");
        List<String> list = null;
        // A missing or empty entry skips Gson, and a parse that yields null also ends in a fresh
        // empty mutable list, so callers can add to the result at once.
        if (json.length() > 0) {
            list = new Gson().fromJson(json, new TypeToken<List<String>>() {
            }.getType());
        }
        return list == null ? new ArrayList<String>() : list;
    }

    public static void addHistory(String text) {
        List<String> list = getHistory();
        // A repeated term moves to the front instead of appearing twice.
        list.remove(text);
        // Index 0 is the newest term, and with no size limit the list grows by one for each new
        // term.
        list.add(0, text);
        sp().edit().putString(KEY, new Gson().toJson(list)).commit();
    }

    public static void closeHistory() {
        // The key is removed instead of being set to "[]"; getHistory returns an empty list in
        // both cases.
        sp().edit().remove(KEY).commit();
    }
}
