/*
 * BlockCanary configuration that enables main-thread block detection with local logging only. It
 * supplies fixed identifiers and a block threshold that is reused as the stack dump interval. It
 * turns off notifications, zipping and upload, and logs each detected block.
 */
package cn.com.wellevia.framework.application

import android.content.Context
import android.util.Log
import com.github.moduth.blockcanary.BlockCanaryContext
import com.github.moduth.blockcanary.internal.BlockInfo
import java.io.File
import java.util.LinkedList

class AppBlockCanaryContext : BlockCanaryContext() {
    override fun provideUid(): String {
        return "uid"
    }

    override fun provideNetworkType(): String {
        return "unknown"
    }

    override fun provideMonitorDuration(): Int {
        return -1
    }

    override fun provideBlockThreshold(): Int {
        // provideDumpInterval returns this same value, so changing it also changes how often
        // stacks are dumped.
        return 500
    }

    override fun displayNotification(): Boolean {
        return false
    }

    override fun zip(src: Array<out File>?, dest: File?): Boolean {
        return false
    }

    override fun provideDumpInterval(): Int {
        return provideBlockThreshold()
    }


    override fun upload(zippedFile: File?) {
        throw UnsupportedOperationException()
    }


    /**
     * Stacks from this package prefix are whitelisted, and deleteFilesInWhiteList returning true
     * lets the library delete their log files.
     */
    override fun provideWhiteList(): MutableList<String> {
        val whiteList = LinkedList<String>()
        whiteList.add("org.chromium")
        return whiteList
    }

    override fun onBlock(
        context: Context?,
        blockInfo: BlockInfo?
    ) {
        // With a null blockInfo the ?. call yields null, and the concatenation logs "blockInfo
        // null" instead of throwing.
        Log.i("qwkblock", "blockInfo "+blockInfo?.toString())
    }

    /**
     * Returning null while filterNonConcernStack is false leaves the reported stacks unfiltered by
     * package.
     */
    override fun concernPackages(): MutableList<String>? {
        return null
    }

    override fun filterNonConcernStack(): Boolean {
        return false
    }

    override fun provideQualifier(): String {
        return "qwk"
    }


    override fun providePath(): String {
        return "/blockcanary/"
    }

    override fun deleteFilesInWhiteList(): Boolean {
        return true
    }
}
