/*
 * Stores properties as strings in a private SharedPreferences file. User properties share that
 * file but carry a key prefix, which getUserProperties strips while filtering. Values of any type
 * are saved through String.valueOf, so reads always return text.
 */
package com.telriro.blytics;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

class PropertiesRepositoryImpl implements PropertiesRepository {
    private final SharedPreferences preferences;

    public PropertiesRepositoryImpl(Context context) {
        this.preferences = context.getSharedPreferences("com.telriro.blytics.properties.global", 0);
    }

    @Override
    public <T> void setProperty(String str, T t) {
        // String.valueOf writes a null value as the text "null" rather than removing the key.
        this.preferences.edit().putString(str, String.valueOf(t)).apply();
    }

    @Override
    public <T> void setUserProperty(String str, T t) {
        setProperty("blytics_user." + str, t);
    }

    @Override
    public String getProperty(String str, String str2) {
        return this.preferences.getString(str, str2);
    }

    @Override
    public String getUserProperty(String str, String str2) {
        return getProperty("blytics_user." + str, str2);
    }

    @Override
    public Map<String, String> getUserProperties() {
        HashMap hashMap = new HashMap();
        Map<String, ?> all = this.preferences.getAll();
        for (String next : all.keySet()) {
            if (next.startsWith("blytics_user.")) {
                // A key "blytics_user.level" comes back as "level", and keys without the prefix
                // are skipped.
                hashMap.put(next.substring("blytics_user.".length()), String.valueOf(all.get(next)));
            }
        }
        return hashMap;
    }
}
