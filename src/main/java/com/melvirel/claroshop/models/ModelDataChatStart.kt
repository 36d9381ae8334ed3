/*
 * Holds the start-of-chat data that Gson parses, including the thread id, the topics list, the
 * history text and the session hash.
 */
package com.melvirel.claroshop.models

import com.google.gson.annotations.SerializedName

/**
 * The status key contains spaces and is still read into statusChat, because SerializedName matches
 * the exact JSON name.
 */
data class ModelDataChatStart(
    @SerializedName("thread_id") var threadId:String?="",
    @SerializedName("temas_interes") var temasInteres:ArrayList<String> = ArrayList(),
    @SerializedName("historyData") var historyData: String? = "",
    @SerializedName("estatus de conversacion") var statusChat:String? = "",
    @SerializedName("session_hash") var sessionHash:String? = ""
): java.io.Serializable
