/*
 * Shows an error screen where the toolbar close icon, the back press and goHome all run one exit
 * action. That action finishes back to the caller when the "condition" extra is true and otherwise
 * routes home through Router. The exit depends on init having read the extra during onCreate.
 */
package com.melvirel.claroshop.ui.errors

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.melvirel.claroshop.databinding.ActivityGeneralErrorBinding
import com.melvirel.claroshop.router.Router

class GeneralErrorActivity : AppCompatActivity() {

    private lateinit var binding: ActivityGeneralErrorBinding

    private var condition: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGeneralErrorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    fun init() {
        condition = intent.getBooleanExtra("condition", false)
        if(condition){
           binding.btn.text = "Enterado"
        }
        initToolbar()

    }


    fun initToolbar(){
        binding.toolbar.imgClose.setOnClickListener {
            handleGoAction()
        }
    }

    fun goHome(view: View) {
        handleGoAction()
    }

    /**
     * Not calling super means the system never pops this screen by itself, so the back press
     * always goes through handleGoAction.
     */
    override fun onBackPressed() {
        handleGoAction()
    }

    fun handleGoAction(){
        // With the extra absent, condition stays false, so the default exit is going home.
        if(!condition){
            Router.goHome(this, true, true)
        }else{
            finish()
        }
    }
}
