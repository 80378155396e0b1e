/*
 * Posts a big-text notification that opens LauncherActivity with the given url as the "url" extra
 * when tapped. pushToClientMessage builds the launch intent through getIntent, wraps it in a
 * PendingIntent and posts the notification under an id taken from a counter kept in this
 * singleton. The counter is shared by all calls for the life of the process. jumpIntent and
 * pendingIntent only hold the objects from the latest call.
 */
package cn.com.wellevia.utils.jpush

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import androidx.core.app.NotificationCompat

import cn.com.wellevia.R
import cn.com.wellevia.ui.LauncherActivity

/**
 * 极光自定义跳转类，如果有需求需要跳转到用户自定义的Activity页面可以加以修改
 */
object JpushJumpService {
    private var jumpIntent: Intent? = null
    private var pendingIntent: PendingIntent? = null
    /**
     * Starts at 100 and is raised before each post, so the first notification gets id 101, the
     * next 102, and so on.
     */
    private var notificationId = 100

    /**
     * A null url is still put in as the "url" extra, with a null value.
     */
    fun getIntent(url: String?, context: Context): Intent {
        val intent = Intent(context, LauncherActivity::class.java)
        intent.putExtra("url", url)
        return intent
    }

    @JvmStatic
    fun pushToClientMessage(
        context: Context,
        messageTitle: String?,
        message: String?,
        url: String?
    ) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // On Android 8.0 and above the system posts this notification only if a channel with this
        // id has been registered.
        val builder = NotificationCompat.Builder(context, "轻微课通知")
        jumpIntent = getIntent(url, context)
        jumpIntent?.apply {
            // 已位于栈顶时不再重复创建
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
        }
        // Each call uses the upcoming notification id as request code, so every notification
        // keeps its own PendingIntent with its own extras.
        pendingIntent = PendingIntent.getActivity(
            context, notificationId + 1, jumpIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        val bigTextStyle = NotificationCompat.BigTextStyle()
        bigTextStyle.bigText(message)
        bigTextStyle.setBigContentTitle(messageTitle)
        val notification = builder.setSmallIcon(R.mipmap.ic_launcher)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true) //点击自动取消
            .setTicker(messageTitle)
            .setDefaults(Notification.DEFAULT_SOUND or Notification.DEFAULT_VIBRATE) //默认声音和震动效果
            .setStyle(bigTextStyle)
            .build()
        // The pre-increment matches the request code computed above: with the counter at 100, both
        // the request code and the notification id are 101.
        notificationManager.notify(++notificationId, notification)
    }
}
