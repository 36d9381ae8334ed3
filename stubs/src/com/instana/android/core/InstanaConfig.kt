// Stand-in for the Instana Android agent (not served by any registry): the settings given to Instana.setup.
package com.instana.android.core

class InstanaConfig(
    val key: String,
    val reportingURL: String,
)
