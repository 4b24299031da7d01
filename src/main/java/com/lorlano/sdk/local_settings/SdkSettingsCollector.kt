/*
 * Turns each stored preferences snapshot into an SdkSettings value, reading fields through the
 * repository's keys, and passes the result to the wrapped collector.
 */
package com.lorlano.sdk.local_settings

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class SdkSettingsCollector<T>(
    private val collector: FlowCollector<SdkSettings>,
    private val repository: SdkSettingsRepositoryImpl
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The unchecked cast throws ClassCastException at emit time if a value is not Preferences,
        // since T is not constrained.
        val prefs = value as Preferences
        // Absent keys fall back to empty strings or zero, so an empty store still yields a
        // complete settings object.
        val settings = SdkSettings(
            instanceToken = prefs[repository.instanceToken] ?: "",
            installTs = prefs[repository.installTs] ?: 0L,
            appId = prefs[repository.appId] ?: "",
            extId = prefs[repository.extId] ?: "",
            // Held by the repository itself, not read from the stored preferences
            firebaseToken = repository.firebaseToken,
            onscreenCnt = prefs[repository.onscreenCnt] ?: 0,
            onscreenSec = prefs[repository.onscreenSec] ?: 0L,
            resumedTs = prefs[repository.resumedTs] ?: 0L,
            stoppedTs = prefs[repository.stoppedTs] ?: 0L,
        )
        collector.emit(settings)
    }
}
