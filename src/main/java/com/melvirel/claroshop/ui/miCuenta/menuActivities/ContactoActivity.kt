/*
 * Shows contact details stored in shared preferences and lets the user act on them: write an
 * email, hand a number to Utils.showWhatAppGeneric, or dial one of two phone numbers. The injected
 * preferencesManager must be ready before onCreate calls setDatas to fill the five text fields.
 * Each action method reads its value again from preferences, under the same key used for display,
 * and records any exception in Crashlytics instead of letting it propagate.
 */
package com.melvirel.claroshop.ui.miCuenta.menuActivities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.melvirel.claroshop.databinding.ActivityContactoBinding
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.utils.Utils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(AppCompatActivity::class)
class ContactoActivity : Hilt_ContactoActivity(){

    /**
     * The only source of the contact values; each value is read by key on every use and is not
     * cached in this class.
     */
    @Inject
    lateinit var preferencesManager: SharedPreferencesManager
    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    private val binding by lazy {
        ActivityContactoBinding.inflate(layoutInflater)
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initUi()
    }
    
    private fun initUi(){
        initToolbar()
        setDatas()
    }
    
    private fun initToolbar(){
        binding.toolbarContacto.toolbar.title ="Contacto"
        binding.toolbarContacto.toolbar.setNavigationOnClickListener {
            finish()
        }
    }
    
    private fun setDatas() {
        binding.tvMail.text = preferencesManager.getStringPrefVal("contacto_mail")
        binding.tvWhats.text = preferencesManager.getStringPrefVal("contacto_whats")
        // Only the hours get a label prefix; the other fields show the stored value as it is.
        binding.tvHour.text = "Horario: "+preferencesManager.getStringPrefVal("contacto_hour")
        binding.tvCallCenter.text = preferencesManager.getStringPrefVal("contacto_call_center")
        binding.tvInteriorRepublic.text = preferencesManager.getStringPrefVal("contacto_interior_republic")
    }
    
    fun showEmail(view: View) {
        try {
            // ACTION_SENDTO with a mailto: URI limits the targets to apps that handle email, and
            // the chooser asks the user to pick one.
            val sendIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:${preferencesManager.getStringPrefVal("contacto_mail")}"))
            val shareIntent = Intent.createChooser(sendIntent, "Selecciona el medio")
            startActivity(shareIntent)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        }
    }
    
    fun showWhat(view: View) {
        try {
            // The stored number is trimmed first, and a fixed message goes with it.
            Utils.showWhatAppGeneric(this,
                preferencesManager.getStringPrefVal("contacto_whats").trim(),
                "Necesito ayuda")
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        }
    }
    
    fun showRepublica(view: View) {
        try {
            val intent = Intent(Intent.ACTION_DIAL)
            // The number is trimmed before it goes into the tel: URI. ACTION_DIAL only fills in
            // the dialer, so no call permission is needed.
            intent.data = Uri.parse("tel:${preferencesManager.getStringPrefVal("contacto_interior_republic").trim()}")
            startActivity(intent)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        }
    
    }
    
    fun showMetropolitana(view: View) {
        try {
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:${preferencesManager.getStringPrefVal("contacto_call_center").trim()}")
            startActivity(intent)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        }
    }
}
