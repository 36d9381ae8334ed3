/*
 * onCreate either hands off to the migration screen or runs goNext. goNext starts the Facebook and
 * Singular deep-link lookups, then routes an explicit link or schedules the Home timer. Routing
 * goes through the companion object, which keeps this activity and the preferences so that SDK
 * callbacks and code without injection can reach them. The shared flag
 * BaseApplication.isPushFromEmarsys ties the paths together: a deep-link callback sets it before
 * routing, and goActivity then opens nothing.
 */
package com.melvirel.claroshop.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.melvirel.claroshop.BaseApplication
import com.melvirel.claroshop.databinding.ActivityRetrocompatibilidadBinding
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.router.RouterAction
import com.melvirel.claroshop.ui.home.HomeActivity
import com.melvirel.claroshop.ui.retrocompatibilidad.RetrocompatibilidadActivity
import com.facebook.FacebookSdk
import com.facebook.applinks.AppLinkData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.singular.sdk.Singular
import com.singular.sdk.SingularConfig
import dagger.hilt.android.AndroidEntryPoint
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject

/**
 * The launcher. It routes a link that opened the app (push click_action, intent data, a Facebook
 * or Singular deep link) and otherwise opens Home after 1200 ms. A session stored by the earlier
 * app version is first handed to RetrocompatibilidadActivity, which migrates it.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class SplashActivity : Hilt_SplashActivity() {

    /**
     * Hilt fills it during super.onCreate, so it can only be read after that call.
     */
    @Inject lateinit var preferences: SharedPreferencesManager

    private val binding: ActivityRetrocompatibilidadBinding by lazy {
        ActivityRetrocompatibilidadBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Must come before goNext, because goValidateUrl does nothing while no activity is
        // registered.
        setterActivityAndPreferences(this, preferences)
        // The link data and every extra are copied to the migration screen so that a pending link
        // is not lost; finish and return skip all SDK setup here.
        if (preferences.getStringPrefVal("token_user") != "") {
            val migrate = Intent(this, RetrocompatibilidadActivity::class.java)
            migrate.data = intent.data
            intent.extras?.let { migrate.putExtras(it) }
            startActivity(migrate)
            finish()
            return
        }
        goNext()
    }

    private fun goNext() {
        try {
            deepLinkFacebook()
            initSingular()
            // The click_action extra wins over intent data. Both SDK lookups have already started,
            // so their callbacks may still route afterwards.
            if (intent.getStringExtra("click_action").orEmpty() != "") {
                goValidateUrl(intent.getStringExtra("click_action").orEmpty())
            } else if (intent.data != null) {
                goValidateUrl(intent.data.toString())
            } else if (!BaseApplication.isPushFromEmarsys) {
                Timer("Splash", false).schedule(object : TimerTask() {
                    override fun run() {
                        goActivity()
                    }
                }, 1200)
            }
        } catch (e: Exception) {
            // Any exception during setup falls through to goActivity at once, which still honours
            // the flag and the app status.
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
            goActivity()
        }
    }

    private fun initSingular() {
        val config = SingularConfig("YOUR_SINGULAR_API_KEY", "YOUR_SINGULAR_SECRET")
        val userId = preferences.getStringPrefVal("idUser")
        if (userId != "") {
            config.withCustomUserId(userId)
        }
        // Setting the flag before routing keeps an already scheduled timer from also opening Home;
        // an empty deeplink is ignored.
        config.withSingularLink(intent) { params ->
            val deeplink = params.deeplink
            if (deeplink != "") {
                BaseApplication.isPushFromEmarsys = true
                goValidateUrl(deeplink)
            }
        }
        Singular.init(this, config)
        val token = preferences.getStringPrefVal("token_firebase")
        if (token != "") {
            Singular.setFCMDeviceToken(token)
        }
    }

    private fun deepLinkFacebook() {
        FacebookSdk.setAutoInitEnabled(true)
        FacebookSdk.fullyInitialize()
        // The deferred link arrives asynchronously and is null when there is none.
        AppLinkData.fetchDeferredAppLinkData(this) { appLinkData: AppLinkData? ->
            if (appLinkData != null) {
                BaseApplication.isPushFromEmarsys = true
                goValidateUrl(appLinkData.targetUri.toString())
            }
        }
    }

    /** Home, unless a deep link already routed or an update or maintenance screen holds the app. */
    private fun goActivity() {
        if (!BaseApplication.isPushFromEmarsys &&
            preferences.getIntPrefVal("statusVersionCodeApp") == BaseApplication.STATUS_NORMAL
        ) {
            startActivity(Intent(this, HomeActivity::class.java))
            finish()
        }
    }

    /**
     * The process-wide preferences and the activity that routes links (this screen), for the code
     * that has no injection: the Application, view models and the push handler.
     */
    companion object {
        /**
         * Reading it before either setter runs throws UninitializedPropertyAccessException.
         */
        lateinit var preferencesManager: SharedPreferencesManager
            private set

        private var activity: Activity? = null

        fun setPreferencesManager(preferencesManager: SharedPreferencesManager) {
            this.preferencesManager = preferencesManager
        }

        fun setterActivityAndPreferences(activity: Activity?, preferencesManager: SharedPreferencesManager) {
            this.activity = activity
            this.preferencesManager = preferencesManager
        }

        fun getActivity(): Activity? = activity

        /** Opens the screen that [url] names (see RouterAction.validateUrl). */
        fun goValidateUrl(url: String) {
            // With no registered activity, the url is dropped without notice.
            activity?.let { RouterAction.validateUrl(it, url, preferencesManager = preferencesManager) }
        }
    }
}
