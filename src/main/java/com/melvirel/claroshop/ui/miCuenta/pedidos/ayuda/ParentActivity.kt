package com.melvirel.claroshop.ui.miCuenta.pedidos.ayuda

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the order help screens.
 */
open class ParentActivity : AppCompatActivity()
