/*
 * Uploads one Video, passed as the serializable "video" extra, while running as a foreground
 * service. onStartCommand checks that the local file exists, shows a 0% notification and calls
 * uploadVideo on a worker thread. Progress callbacks redraw the notification with the percent. On
 * success the server reply gives a media path, and the video's info is sent with this service as
 * the OnVideoCallback, whose success and error methods post the final notice. Every notification
 * uses one ID on the channel created in onCreate, so each one replaces the one before.
 */
package com.tallaren.superapp.kakoak.video.service

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.tallaren.superapp.R
import com.tallaren.superapp.app.ApplicationController
import com.tallaren.superapp.common.api.http.HttpProgressCallBack
import com.tallaren.superapp.common.api.video.callback.OnVideoCallback
import com.tallaren.superapp.model.tab_video.Video
import com.tallaren.superapp.module.rVideo.model.parse.RRestUploadModel
import com.tallaren.superapp.restful.api.VideoApi
import android.text.TextUtils
import java.io.File

class VideoUploadService : Service(), OnVideoCallback {
    /**
     * Shared by the progress and finished notifications, so the result takes the place of the
     * progress bar instead of adding a second entry.
     */
    private val NOTIFICATION_ID = 101
    private val CHANNEL_UPLOAD_ID = "video_upload_channel"

    @SuppressLint("StringFormatMatches")
    private fun buildNotification(progress: Int, title: String): Notification {
        val message = "$progress% " + getString(R.string.process_upload_done)

        return NotificationCompat.Builder(this, CHANNEL_UPLOAD_ID)
            .setContentTitle(title)
            .setContentText(message)
            .setSmallIcon(R.drawable.ic_notify_upload_video)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setColor(ContextCompat.getColor(ApplicationController.self(), R.color.bg_kakoak))
            .setOngoing(true)
            .setProgress(100, progress, false)
            .build()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        createNotificationChannel()
    }

    /**
     * Left empty; the final notice comes only from the success and error callbacks.
     */
    override fun onGetVideosComplete() {

    }

    override fun onGetVideosError(message: String?) {
        val title = getString(R.string.upload_video_fail)
        showFinishedNotification(title)
    }

    override fun onGetVideosSuccess(list: ArrayList<Video>?) {
        val title = getString(R.string.upload_video_success)
        showFinishedNotification(title)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // API 33 and up uses the typed lookup, older versions use the deprecated untyped one. A
        // missing intent or extra returns at once, before startForeground.
        val video = if (Build.VERSION.SDK_INT >= 33) {
            intent?.getSerializableExtra("video", Video::class.java) ?: return START_NOT_STICKY
        } else {
            @Suppress("DEPRECATION")
            intent?.getSerializableExtra("video") ?: return START_NOT_STICKY
        }

        // On older versions the extra is only a Serializable, so anything that is not a Video
        // falls through and nothing is started.
        if (video is Video) {
            val file = File(video.originalPath)
            if (!file.exists()) {
                "File không tồn tại: $video.originalPath"
                stopSelf()

                return START_NOT_STICKY
            }
            // Called before the worker starts, so the service shows as foreground with a 0%
            // notification for the whole upload.
            startForeground(NOTIFICATION_ID, buildNotification(0, video.title))

            // Keeps the upload off the main thread. stopForeground(true) removes the notification
            // of a foreground service and stopSelf ends the service, both in that order after
            // uploadVideo.
            Thread {
                uploadVideo(video)
                stopForeground(true)
                stopSelf()
            }.start()
        }
        return START_NOT_STICKY
    }

    /**
     * Builds a plain notification without progress or ongoing flag under the shared ID. This
     * replaces the progress bar with a result the user can dismiss.
     */
    fun showFinishedNotification(msg: String) {
        val notification = NotificationCompat.Builder(this, CHANNEL_UPLOAD_ID)
            .setContentTitle(getString(R.string.upload_finished))
            .setContentText(msg)
            .setSmallIcon(R.drawable.ic_notify_upload_video)
            .setColor(ContextCompat.getColor(ApplicationController.self(), R.color.bg_kakoak))
            .build()

        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.notify(NOTIFICATION_ID, notification)
    }

    /**
     * Rebuilds the whole notification for each progress callback rather than only updating the
     * bar.
     */
    fun updateNotificationProgress(progress: Int, title: String) {
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.notify(NOTIFICATION_ID, buildNotification(progress, title))
    }

    private fun uploadVideo(video: Video) {
        VideoApi.getInstance().uploadVideo(video.originalPath , object : HttpProgressCallBack() {
            override fun onProgressUpdate(uploaded: Int, total: Int, percent: Int) {
                updateNotificationProgress(percent , video.title)
            }

            // The reply is parsed with the app's Gson. A null or empty mediaPath counts as a
            // failed upload.
            override fun onSuccess(result: String?) {
                val data = ApplicationController.self().gson.fromJson(result , RRestUploadModel::class.java)
                if (!TextUtils.isEmpty(data.mediaPath)){
                    // The local path is overwritten with the server's media path before the info
                    // call, which also gets cateId and mediaUrl.
                    video.originalPath = data.mediaPath
                    ApplicationController.self().applicationComponent.providerVideoApi().apply {
                        uploadVideoInfo(video , true , video.cateId , data.mediaUrl,this@VideoUploadService)
                    }
                } else {
                    showFinishedNotification(msg = getString(R.string.upload_video_fail))
                }
            }

            override fun onFailure(error: String?) {
                super.onFailure(error)
                showFinishedNotification(msg = getString(R.string.upload_video_fail))
            }
        })
    }

    private fun createNotificationChannel() {
        // Channels exist only from Android O on. Low importance shows the upload without sound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                CHANNEL_UPLOAD_ID,
                "Video Upload",
                NotificationManager.IMPORTANCE_LOW
            )
            val manager = getSystemService(NotificationManager::class.java)
            manager.createNotificationChannel(channel)
        }
    }
}
