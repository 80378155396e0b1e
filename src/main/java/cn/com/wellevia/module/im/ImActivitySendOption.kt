/*
 * Caches the chosen option and its question through ImKit on the IO dispatcher, waits for that to
 * finish, then sends the option text as a chat message.
 */
package cn.com.wellevia.module.im

import com.tencent.qcloud.ImKit
import com.tencent.qcloud.modules.message.MessageInfoUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

suspend fun ImActivity.sendOption(content: String,question:String) {
    GlobalScope.async(Dispatchers.IO) {
        ImKit.addOptionCache(this@sendOption,content,question)
    }.await()
    binding.chatLayout.sendMessage(MessageInfoUtil.buildTextMessage(content, false), false)
}
