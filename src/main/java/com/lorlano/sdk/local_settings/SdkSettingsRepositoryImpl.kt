/*
 * Exposes a preferences DataStore as a flow of SdkSettings snapshots. Each collection of settings
 * collects the store's data through an SdkSettingsCollector, which is given both the downstream
 * collector and this repository. The keys are public, so callers can write values under the same
 * names.
 */
package com.lorlano.sdk.local_settings

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.flow

class SdkSettingsRepositoryImpl(private val dataStore: DataStore<Preferences>) {
    val instanceToken = stringPreferencesKey("instance_token")
    val installTs = longPreferencesKey("install_ts")
    val appId = stringPreferencesKey("app_id")
    val extId = stringPreferencesKey("ext_id")
    val onscreenCnt = intPreferencesKey("onscreen_cnt")
    val onscreenSec = longPreferencesKey("onscreen_sec")
    val resumedTs = longPreferencesKey("resumed_ts")
    val stoppedTs = longPreferencesKey("stopped_ts")
    /**
     * Kept only in memory, not under a preference key; the test expects its current value in the
     * next snapshot.
     */
    var firebaseToken: String? = null

    /**
     * Cold flow: each collector starts its own collection of the store's data.
     */
    val settings = flow<SdkSettings> {
        dataStore.data.collect(SdkSettingsCollector(this, this@SdkSettingsRepositoryImpl))
    }
}
