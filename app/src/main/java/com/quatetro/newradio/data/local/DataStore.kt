/*
 * Wraps the app's preferences DataStore with suspend helpers that read, write and remove single
 * keys on the IO dispatcher, plus helpers that store objects as Gson JSON strings. saveObject
 * serializes the object and hands the string to saveResult, and getObject reads through getResult
 * and parses it back. An object can only be read back if it was saved under a string key with the
 * same name that is later passed to getObject.
 */
package com.quatetro.newradio.data.local

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class DataStore(private val context: Context) {
    suspend fun <T> getResult(key: Preferences.Key<T>): T? {
        return withContext(Dispatchers.IO) {
            // first() takes the current snapshot and stops collecting, so each read returns once
            // instead of following later edits; an absent key yields null.
            context.dataStore.data.first()[key]
        }
    }

    suspend fun <T> saveResult(key: Preferences.Key<T>, value: T) {
        withContext(Dispatchers.IO) {
            context.dataStore.edit {
                it[key] = value
            }
        }
    }

    suspend fun <T> deleteResult(key: Preferences.Key<T>) {
        withContext(Dispatchers.IO) {
            context.dataStore.edit {
                it.remove(key)
            }
        }
    }

    suspend fun <T> saveObject(key: Preferences.Key<String>, obj: T){
        return withContext(Dispatchers.IO) {
            val json = Gson().toJson(obj)
            saveResult(key, json)
        }
    }

    // Parses the JSON stored under the key; null when missing or unparsable.
    suspend inline fun <reified T> getObject(key: String): T? {
        return withContext(Dispatchers.IO) {
            val json = getResult(stringPreferencesKey(key))
            runCatching {
                Gson().fromJson(json, T::class.java)
            }.onFailure { it.printStackTrace() }.getOrNull()
        }
    }

    companion object {
        const val DATA_STORE_NAME = "data_store_newradio"
    }
}
