/*
 * Checks Google Play for an app update and, when one is available and allowed as an immediate
 * update, starts the full-screen update flow. The flow's result comes back through an
 * activity-result launcher that is registered when the object is constructed. AndroidX requires
 * that registration to happen before the activity reaches STARTED, so an instance has to be
 * created early, typically in onCreate. Success and cancellation are logged to Firebase Analytics,
 * and any result other than OK closes the activity.
 */
package com.chat.translator.whatsapp.utils

import android.app.Activity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType.IMMEDIATE
import com.google.android.play.core.install.model.UpdateAvailability.UPDATE_AVAILABLE
import com.google.firebase.analytics.FirebaseAnalytics

class AppUpdateManager(private val activity: AppCompatActivity) {

    private val appUpdateManager: com.google.android.play.core.appupdate.AppUpdateManager by lazy { AppUpdateManagerFactory.create(activity) }
    /**
     * Any result other than RESULT_OK, including the user backing out, logs a cancel event and
     * finishes the activity, so the user cannot skip an offered immediate update and stay on this
     * screen.
     */
    private val activityResultLauncher: ActivityResultLauncher<IntentSenderRequest> =
        activity.registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            when (result.resultCode) {
                Activity.RESULT_OK -> {
                    logMyCustomEvent(
                        FirebaseAnalytics.getInstance(activity),
                        "InApp_UpdateSuccess",
                        "InApp_UpdateSuccess"
                    )
                }

                else -> {
                    logMyCustomEvent(
                        FirebaseAnalytics.getInstance(activity),
                        "InApp_UpdateCancel",
                        "InApp_UpdateCancel"
                    )
                    activity.finish()
                }
            }
        }


    /**
     * Does nothing without a network. Otherwise the update-info task runs asynchronously. An
     * available update that Play does not allow as IMMEDIATE is ignored, and a failed task is only
     * logged.
     */
    fun checkForUpdates() {
        if (NetworkUtils.hasNetwork(activity)) {
            try {
                appUpdateManager.appUpdateInfo.apply {
                    addOnSuccessListener { info ->
                        if (info.updateAvailability() == UPDATE_AVAILABLE && info.isUpdateTypeAllowed(
                                IMMEDIATE
                            )
                        ) {
                            appUpdateManager.startUpdateFlowForResult(
                                info,
                                activityResultLauncher,
                                AppUpdateOptions.newBuilder(IMMEDIATE).build()
                            )
                        }
                    }
                    addOnFailureListener {
                        logMyCustomEvent(
                            FirebaseAnalytics.getInstance(activity),
                            "InApp_UpdateFailed",
                            "InApp_UpdateFailed"
                        )
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
