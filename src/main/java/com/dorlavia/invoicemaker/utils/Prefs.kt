/*
 * Keeps one process-wide wrapper over a private SharedPreferences file, used to read and write
 * boolean, int and string values by key. getInstance builds it on the first call and returns the
 * same object afterwards.
 */
package com.dorlavia.invoicemaker.utils

import android.content.Context
import android.content.SharedPreferences

class Prefs private constructor(context: Context) {
    private val sharedPreferences: SharedPreferences

    init {
        // Holding the application context keeps the singleton from holding on to the calling
        // activity.
        sharedPreferences = context.applicationContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return sharedPreferences.getBoolean(key, defaultValue)
    }


    fun getInt(key: String, value: Int): Int {
        return sharedPreferences.getInt(key, value)
    }

    fun getString(key: String, defaultValue: String): String {
        // The platform call can return null, so the default is put in again.
        return sharedPreferences.getString(key, defaultValue) ?: defaultValue
    }

    /**
     * In these one-argument forms, a missing key reads as false, 0 or an empty string.
     */
    fun getBoolean(key: String): Boolean {
        return sharedPreferences.getBoolean(key, false)
    }


    fun getInt(key: String): Int {
        return sharedPreferences.getInt(key, 0)
    }

    fun getString(key: String): String {
        return sharedPreferences.getString(key, "") ?: ""
    }


    fun putBoolean(key: String, value: Boolean) {
        // apply() updates memory at once and writes to disk in the background, so a read straight
        // after sees the new value.
        sharedPreferences.edit().putBoolean(key, value).apply()
    }


    fun putInt(key: String, value: Int) {
        sharedPreferences.edit().putInt(key, value).apply()
    }

    fun putString(key: String, value: String) {
        sharedPreferences.edit().putString(key, value).apply()
    }

    companion object {
        private const val PREF_NAME = "MyAppPreferences"
        private var instance: Prefs? = null

        /**
         * Synchronized so that two threads making the first call cannot both build an instance.
         */
        @Synchronized
        fun getInstance(context: Context): Prefs {
            if (instance == null) {
                instance = Prefs(context)
            }
            return instance!!
        }
    }
}
