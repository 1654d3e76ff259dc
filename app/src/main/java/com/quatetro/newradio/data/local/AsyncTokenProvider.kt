/*
 * Reads the token saved as a JSON string under the token key and decodes it with Gson on the IO
 * dispatcher, rereading storage on every call.
 */
package com.quatetro.newradio.data.local

import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AsyncTokenProvider(private val dataStore: DataStore) {
    private var token: String? = null

    suspend fun getToken(): String? {
        token = withContext(Dispatchers.IO) {
            val json = dataStore.getResult(stringPreferencesKey(DataStoreKeys.DATA_STORE_TOKEN))
            runCatching {
                // A decode failure is logged and becomes null instead of throwing.
                Gson().fromJson(json, String::class.java)
            }.onFailure { it.printStackTrace() }.getOrNull()
        }
        return token
    }
}
