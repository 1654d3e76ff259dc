/*
 * Names of the preference keys for the token and the ad frequency, counter and last view.
 */
package com.quatetro.newradio.data.local

object DataStoreKeys {
    const val DATA_STORE_TOKEN = "DATA_STORE_TOKEN"
    const val DATA_STORE_ADS_FREQUENCY = "DATA_STORE_ADS_FREQUENCY"
    const val DATA_STORE_AD_COUNTER = "DATA_STORE_AD_COUNTER"
    const val DATA_STORE_LAST_AD_VIEW = "DATA_STORE_LAST_AD_VIEW"
}
