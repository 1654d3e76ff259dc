/*
 * Gives every Context the same preferences DataStore, stored under DATA_STORE_NAME.
 */
@file:JvmName("DataStoreKt")

package com.quatetro.newradio.data.local

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

val Context.dataStore by preferencesDataStore(
    name = DataStore.DATA_STORE_NAME
)
