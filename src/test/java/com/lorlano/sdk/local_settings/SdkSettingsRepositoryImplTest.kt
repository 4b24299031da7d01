/*
 * Checks that settings yields an all-default snapshot for a fresh store, then reflects both stored
 * edits and the in-memory firebaseToken.
 */
package com.lorlano.sdk.local_settings

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.edit
import java.io.File
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

class SdkSettingsRepositoryImplTest {
    @Test
    fun settingsFollowTheStore() = runBlocking {
        // A new temporary file gives each run its own empty store.
        val store = PreferenceDataStoreFactory.create { File.createTempFile("sdk", ".preferences_pb") }
        val repository = SdkSettingsRepositoryImpl(store)
        val empty = SdkSettings("", 0, "", "", null, 0, 0, 0, 0)
        assertEquals(empty, repository.settings.first())
        store.edit { it[repository.appId] = "app"; it[repository.onscreenCnt] = 3 }
        repository.firebaseToken = "fb"
        // Calling first() again starts a fresh collection, so it sees the edit and the token set
        // after the first read.
        assertEquals(empty.copy(appId = "app", onscreenCnt = 3, firebaseToken = "fb"), repository.settings.first())
    }
}
