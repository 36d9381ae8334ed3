package com.melvirel.claroshop.ui.login

object SSOUtilsActions {
	fun parseUrlFragment(url: String): Map<String, String> {
		val returnMap = LinkedHashMap<String, String>()
		val pairs = url.split("&")
		for (pair in pairs) {
			// split by =, a missing value is stored as an empty string
			val keyValue = pair.split("=")
			// A repeated key keeps its first position but takes the last value; nothing is
			// URL-decoded.
			returnMap[keyValue[0]] =
				if (keyValue.size > 1) keyValue[1] else ""
		}
		return returnMap
	}
}
