/*
 * Persists counters as Gson JSON strings in a private SharedPreferences file, keyed by the full
 * name built from event name and counter name.
 */
package com.telriro.blytics;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.telriro.blytics.model.Counter;

class GlobalCounterRepository extends CounterRepository {
    private final SharedPreferences preferences;

    public GlobalCounterRepository(Context context) {
        this.preferences = context.getSharedPreferences("com.telriro.blytics.counters.global", 0);
    }

    @Override
    public Counter getCounter(String str, String str2) {
        // A missing key gives null, so the base class builds a new counter.
        if (this.preferences.contains(Counter.fullName(str, str2))) {
            return (Counter) new Gson().fromJson(this.preferences.getString(Counter.fullName(str, str2), null), Counter.class);
        }
        return null;
    }

    @Override
    public void storeCounter(Counter counter) {
        // The full name of the counter is the key, so storing again overwrites the earlier entry.
        this.preferences.edit().putString(counter.getFullName(), new Gson().toJson(counter)).apply();
    }
}
