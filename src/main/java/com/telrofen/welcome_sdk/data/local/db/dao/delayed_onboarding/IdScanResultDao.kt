package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding

import androidx.room.Dao

/** Access to the id scan results of a stored flow; nothing reads or writes them yet. */
@Dao
interface IdScanResultDao
