/*
 * Wraps one SharedPreferences file for strings, longs and a City stored as Gson JSON. init must
 * run first: every other method uses the lateinit fields and throws until it does. One shared
 * editor serves all writes, each applied at once.
 */
package ru.cymeza.newradio.util

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import ru.cymeza.newradio.data.network.NewRadioApi

object PrefManager {

    const val FILENAME = "PrefManager"
    const val ARG_FULLNAME = "user_fullname"
    const val ARG_BONUS = "user_bonus"
    const val ARG_CITY = "city"
    const val ARG_TOKEN = "token"
    const val USER_ID = "userId"
    const val ARG_DEFAULT_CITY = "ARG_DEFAULT_CITY"


    private lateinit var sharedPreferences: SharedPreferences
    private val gson = Gson()
    private lateinit var preferencesEditor: SharedPreferences.Editor

    fun init(context: Context) {
        sharedPreferences = context.getSharedPreferences("ONEMIX", Context.MODE_PRIVATE)
        preferencesEditor = sharedPreferences.edit()
    }

    fun saveTime(arg: String, value: Long) {
        preferencesEditor.putLong(arg, value)
        preferencesEditor.apply()
    }

    /**
     * Returns 0 when the key is absent.
     */
    fun getTime(arg: String): Long {
        return sharedPreferences.getLong(arg, 0)
    }

    /**
     * Only String and City values are accepted; any other type throws.
     */
    fun storeValue(arg: String, value: Any) {
        when (value) {
            is String -> {
                preferencesEditor.putString(arg, value)
                preferencesEditor.apply()
            }
            is NewRadioApi.City -> {
                val strJson = Gson().toJson(value)
                preferencesEditor.putString(arg, strJson)
                preferencesEditor.apply()
            }
            else -> {
                throw Exception("Расширить при необходимости")
            }
        }
    }

    /**
     * A missing key yields an empty string.
     */
    fun getString(arg: String): String {
        return sharedPreferences.getString(arg, "") ?: ""
    }

    fun getCity(arg: String): NewRadioApi.City? {
        // When nothing is stored, Gson parses the empty string to null, so callers get null.
        val json = sharedPreferences.getString(arg, "") ?: ""
        return Gson().fromJson<NewRadioApi.City>(json, NewRadioApi.City::class.java)
    }
}
