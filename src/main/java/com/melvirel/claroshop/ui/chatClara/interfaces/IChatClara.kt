/*
 * One callback reports loading state with an event code, and its optional cart, chat-start and
 * message payloads default so callers pass only what applies.
 */
package com.melvirel.claroshop.ui.chatClara.interfaces

import com.melvirel.claroshop.models.CarritoModel
import com.melvirel.claroshop.models.ModelDataChatStart
import com.melvirel.claroshop.models.ModelDataMessages

interface IChatClara {
    fun onLoading(
        loading:Boolean,
        event:Int = 0,
        modeCarrito: CarritoModel? = null,
        modelDataChatStart: ModelDataChatStart? = null,
        modelDataMessages: ModelDataMessages? = null
    )
}
