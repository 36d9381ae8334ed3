/*
 * Shows the account screen with a greeting built from the stored name, the stored email and a
 * bottom menu. Menu taps go through Router.actionMenu. Back navigation is redirected to home when
 * this is the only activity in its task.
 */
package com.melvirel.claroshop.ui.miCuenta

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.melvirel.claroshop.databinding.ActivityMiCuentaBinding
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.functionsMain.BottomBarAction
import com.melvirel.claroshop.router.Router
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(AppCompatActivity::class)
class MiCuentaActivity : Hilt_MiCuentaActivity() {
    private lateinit var binding: ActivityMiCuentaBinding
    @Inject
    lateinit var preferencesManager: SharedPreferencesManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMiCuentaBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }
    fun init(){
        // Trimming drops stored leading and trailing spaces, so a saved " Ana " shows as "¡Hola,
        // Ana!".
        binding.tvName.text = "¡Hola, ${preferencesManager.getStringPrefVal("name").trim()}!"
        binding.tvEmail.text = preferencesManager.getStringPrefVal("email")
        initBottomMenu()
    }

    fun initBottomMenu(){
        // The value 4 is passed to BottomBarAction as it stands.
        BottomBarAction(this, 4, binding.lyBottomMenu.menuLy, preferencesManager).init()
    }

    fun actionMenu(view: View){
        // The tapped view's id is forwarded so Router decides the destination.
        Router.actionMenu(this, view.id, 0,preferencesManager, true)
    }

    override fun onBackPressed() {
        // As task root, plain back would leave the app, so it opens home instead.
        if (isTaskRoot) {
            Router.goHome(this, false, true)
        } else {
            super.onBackPressed()
        }
    }
}
