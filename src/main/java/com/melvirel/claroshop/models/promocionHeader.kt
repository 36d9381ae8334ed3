/*
 * Serializable wrapper that carries a promotion as a key-value map.
 */
package com.melvirel.claroshop.models

import java.io.Serializable

data class promocionHeader(val promotion: HashMap<String, Any>): Serializable {
}
