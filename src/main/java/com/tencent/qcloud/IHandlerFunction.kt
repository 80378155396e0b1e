package com.tencent.qcloud

import android.content.Intent

/**
 * The chat screen's answers to the broadcasts the chat views send (see ImKit's receiver).
 */
interface IHandlerFunction {
    fun singleClickImg(intent: Intent)

    fun selectOption(intent: Intent)

    fun singleClickLink(intent: Intent)

    fun clickSendPhoto()

    fun resendPic(path: String?)
}
