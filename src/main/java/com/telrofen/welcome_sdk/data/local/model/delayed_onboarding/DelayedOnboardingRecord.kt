/*
 * Holds one delayed onboarding record: its type, name, label and attribute maps, and its created
 * and updated times. Each value sits in a private field and is read only through a matching
 * getter. Nothing in this class assigns those fields, so they keep their null or zero defaults.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

class DelayedOnboardingRecord {
    private var type: String? = null
    private var name: String? = null
    private var labels: Map<String, String>? = null
    private var attributes: Map<String, String>? = null
    private var updatedAtValue: Long = 0
    private var createdAtValue: Long = 0

    val createdAt: Long
        get() = createdAtValue
    val updatedAt: Long
        get() = updatedAtValue
    val attributesMap: Map<String, String>?
        get() = attributes
    val labelsMap: Map<String, String>?
        get() = labels
    val typeName: String?
        get() = type
    val nameValue: String?
        get() = name
}
