package com.melvirel.claroshop.ui.miCuenta.menuActivities

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the account menu's screens that show their own toolbar and no navigation drawer.
 */
open class BaseNoDrawerActivity : AppCompatActivity()
