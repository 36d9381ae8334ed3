package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

import com.telrofen.welcome_sdk.modules.IdScan.IdType

/** Stores an id type as its position in IdType. */
class IdTypeConverter {

    companion object {
        @JvmStatic
        fun toInt(type: IdType): Int = type.ordinal

        @JvmStatic
        fun fromInt(value: Int): IdType = IdType.values()[value]
    }
}
