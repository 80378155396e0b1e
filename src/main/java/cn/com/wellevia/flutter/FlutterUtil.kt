/*
 * Embeds a Flutter screen in a native activity. It creates a fresh engine, opens a method channel
 * and runs the default Dart entrypoint at the given route. It then attaches a full-size
 * FlutterView to the supplied layout. Dart can ask the channel to close the activity, or to
 * initialize, which sends app HTTP headers back with stored cookies merged in. After the built-in
 * handling, each call goes to the optional listener or gets a default reply. The engine is
 * returned to the caller, because nothing here releases it.
 */
package cn.com.wellevia.flutter

import android.app.Activity
import android.widget.FrameLayout
import com.lzy.okgo.OkGo
import com.lzy.okgo.cookie.store.DBCookieStore
import com.norrivio.baselib.util.AppUtils
import io.flutter.embedding.android.FlutterView
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import okhttp3.Cookie

class FlutterUtil {
    companion object {

        //同步cookie
        const val METHOD_SYNC_COOKIE = "sync_cookie"

        //初始化
        const val METHOD_INITIAL = "method_initial"
        /**
         * Dart sends this to have the hosting activity finished.
         */
        const val METHOD_CLOSE = "close_native_page"

        /**
         * Dart must register the same channel name, and calls in both directions use it.
         */
        const val METHOD_CHANNEL = "channel"

        fun loadView(
            activity: Activity,
            route: String,
            layout: FrameLayout,
            listener: FlutterCall? = null
        ): FlutterEngine {
            val engine = FlutterEngine(activity)
            val channel = MethodChannel(engine.dartExecutor, METHOD_CHANNEL)

            channel.setMethodCallHandler { call, result ->
                when (call.method) {
                    METHOD_CLOSE -> {
                        activity.finish()
                    }
                    METHOD_INITIAL -> {
                        val headers = AppUtils.getHttpHeaders()

                        // Precondition: OkGo's cookie jar must hold a DBCookieStore, or this cast
                        // throws inside the handler.
                        val store = OkGo.getInstance().cookieJar.cookieStore as DBCookieStore
                        store.getCookies().entries.forEach {
                            // Hosts whose cookie map is null are skipped.
                            it.value?.let { hostCookies ->
                                if (it.key.contains("qingwk")) {
                                    // Each matching host overwrites the header, so with several
                                    // matches only the last host iterated survives.
                                    headers.put("cookie", joinCookies(hostCookies.values))
                                }
                            }
                        }
                        // The headers go to Dart as one JSON string, and the initial call itself
                        // is answered further down.
                        channel.invokeMethod(METHOD_SYNC_COOKIE, headers.toJSONString())
                    }
                    else -> {
                    }
                }

                // Runs for every call, including close and initial, and nothing above answers
                // result, so any reply is left to the listener when one is given.
                if (listener != null) {
                    // The listener also receives close and initial calls after they have already
                    // run.
                    listener.callback(channel, call, result)
                } else if (call.method == METHOD_CLOSE || call.method == METHOD_INITIAL) {
                    result.success(null)
                } else {
                    result.notImplemented()
                }
            }

            //创建默认配置
            engine.navigationChannel.setInitialRoute(route)
            // The route is set before Dart starts, so the app opens there.
            engine.dartExecutor.executeDartEntrypoint(
                DartExecutor.DartEntrypoint.createDefault()
            )
            val flutterView = FlutterView(activity)
            flutterView.attachToFlutterEngine(engine)

            // MATCH_PARENT in both directions makes the view fill the layout.
            val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )

            layout.addView(flutterView, params)
            return engine
        }


        /**
         * 拼接成 "key=value; key=value; ..." 的格式
         */
        fun joinCookies(savedCookies: Collection<Cookie>): String {
            val sb = StringBuilder()
            // For cookies a=1 and b=2 this gives "a=1; b=2", and an empty collection gives "".
            savedCookies.forEachIndexed { i, cookie ->
                if (i > 0) sb.append("; ")
                sb.append(cookie.name).append('=').append(cookie.value)
            }
            return sb.toString()
        }
    }


    /**
     * An implementation must answer Result itself, because a listener takes over all replies.
     */
    interface FlutterCall {
        fun callback(methodChannel: MethodChannel, methodCall: MethodCall, Result: MethodChannel.Result)
    }
}
