/*
 * A TimerTask that, on each run, builds a new SSOUtils and starts the background token refresh;
 * the context must also implement SSOUtils.SSORefresh or the cast throws.
 */
package com.melvirel.claroshop.utils.sso

import android.content.Context
import com.melvirel.claroshop.connectivity.repository.ApiRepository
import com.melvirel.claroshop.di.SharedPreferencesManager
import java.util.TimerTask

class RefreshTokenTask (val context: Context, val preferencesManager: SharedPreferencesManager, val apiRepository: ApiRepository) : TimerTask() {
    override fun run() {
        SSOUtils(context, preferencesManager, apiRepository).ssoRefresh(context as SSOUtils.SSORefresh)

    }
}
