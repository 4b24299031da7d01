/*
 * Immutable snapshot of the SDK's stored settings; data-class equality lets tests compare whole
 * snapshots.
 */
package com.lorlano.sdk.local_settings

data class SdkSettings(
    val instanceToken: String,
    val installTs: Long,
    val appId: String,
    val extId: String,
    val firebaseToken: String?,
    val onscreenCnt: Int,
    val onscreenSec: Long,
    val resumedTs: Long,
    val stoppedTs: Long,
)
