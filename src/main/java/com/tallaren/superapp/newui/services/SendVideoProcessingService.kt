/*
 * Runs as a started Android service that turns a picked video, optionally with a sticker image
 * burned on top, into a downscaled MP4 with FFmpegKit. It then either sends the result as a chat
 * video to one thread or to several, or uploads it as a story. onStartCommand reads the intent
 * extras, reads the video's size and duration, computes target dimensions, and inserts placeholder
 * messages so the chats show the video before encoding ends. FFmpeg runs on a single-thread
 * executor, together with the final sends that delete each placeholder and send a message built by
 * createVideoShareMessage. The story path calls uploadStoryFile, whose success callback chains
 * into uploadStoryInfo, and the finishing callbacks call stopSelf.
 */
package com.tallaren.superapp.newui.services

import android.app.Service
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.os.IBinder
import android.widget.Toast
import com.arthenica.ffmpegkit.FFmpegKit
import com.blankj.utilcode.util.e_2
import com.blankj.utilcode.util.t_2
import com.tallaren.superapp.R
import com.tallaren.superapp.app.ApplicationController
import com.tallaren.superapp.business.ReengAccountBusiness
import com.tallaren.superapp.database.model.PhoneNumber
import com.tallaren.superapp.database.model.ReengMessage
import com.tallaren.superapp.database.model.ThreadMessage
import com.tallaren.superapp.database.model.message.SoloShareVideoMessage
import com.tallaren.superapp.helper.FileHelper
import com.tallaren.superapp.helper.LogAppHelper
import com.tallaren.superapp.helper.httprequest.HttpHelper
import com.tallaren.superapp.helper.video.Video
import com.tallaren.superapp.newui.eventbus.UploadStatusFailEvent
import com.tallaren.superapp.newui.eventbus.UploadedStatusEvent
import com.tallaren.superapp.newui.restful.ApiSummoner
import com.tallaren.superapp.newui.restful.response.OttStoryUploadFileInfoResponse
import com.tallaren.superapp.newui.restful.response.OttStoryUploadFileResponse
import com.tallaren.superapp.newui.utils.PostStoryUtils
import java.io.File
import java.io.IOException
import java.util.concurrent.Executors
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.greenrobot.eventbus.c_2
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SendVideoProcessingService : Service() {
    /**
     * Resolved on first use from the application singleton; also passed as the Context for Toasts,
     * content URIs, encryption and story-event updates.
     */
    private val mOttApp by lazy { ApplicationController.self() }
    val mMessageBusiness by lazy { ApplicationController.self().messageBusiness }
    val mReengAccountBusiness by lazy { ApplicationController.self().reengAccountBusiness }

    /**
     * Binding returns null, so clients can only start this service with an Intent carrying the
     * extras named in the companion object.
     */
    override fun onBind(intent: Intent): IBinder? = null

    /**
     * Runs on the main thread, so only metadata reads, placeholder inserts and the Toast happen
     * here; encoding and sending are handed to the executor.
     */
    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // A new single-thread executor is made for each start command, so the encode and send
        // steps of one request run in order on one background thread.
        val executor = Executors.newSingleThreadExecutor()

        val mode = intent.getStringExtra(MODE)
        // Optional; when absent, the single-pass scale-only FFmpeg command is used instead of the
        // overlay and re-encode pair.
        val stickerImageInput = intent.getSerializableExtra(STICKER_IMAGE_INPUT) as File?
        val videoInput = intent.getSerializableExtra(VIDEO_INPUT) as File
        val contentMessage = intent.getStringExtra(CONTENT_MESSAGE)

        val isMuted = intent.getBooleanExtra(IS_MUTED, false)
        // Each element is later cast to PhoneNumber, so any other element type throws a
        // ClassCastException.
        val phoneNumberList =
            intent.getSerializableExtra(RECEIVER_PHONE_NUMBER_LIST) as? java.util.ArrayList<*>
        // Filled only in multi-recipient mode, one placeholder per thread in listThread order, so
        // index i here pairs with listThread[i] in the background loop.
        val listFakeMessage =
            arrayListOf<ReengMessage>()
        val listThread =
            arrayListOf<ThreadMessage>()
        if (!phoneNumberList.isNullOrEmpty()) {
            for (phoneNumberObject in phoneNumberList) {
                val phoneNumber = phoneNumberObject as PhoneNumber
                // Looks up or creates one thread per receiver's jidNumber, keeping input order;
                // duplicate numbers yield one entry per occurrence.
                val thread: ThreadMessage = mMessageBusiness.findExistingOrCreateNewThread(
                    phoneNumber.jidNumber
                )
                listThread.add(thread)
            }
        }
        // Defaults to -1 when the extra is missing; a null result from the lookup makes
        // MODE_SEND_VIDEO skip both the placeholder and the send.
        val threadId = intent.getIntExtra(THREAD_ID, -1)
        val thread = mMessageBusiness.findThreadByThreadId(threadId)
        var fakeMessage: ReengMessage? = null
        Toast.makeText(
            mOttApp,
            R.string.ott_video_will_be_uploaded_soon,
            Toast.LENGTH_LONG
        ).show()

        // FFmpeg input and outputs live in the external cache directory; the !! throws if that
        // storage is unavailable.
        val externalCacheDir = ApplicationController.self().externalCacheDir!!
        val encodedFilePath =
            externalCacheDir.absolutePath + "/vid_in_" + System.currentTimeMillis() + ".mp4"
        // The source is copied to a fresh vid_in_ file, overwriting any same-named file. Later
        // steps read this copy, and the story mode uploads it unchanged.
        videoInput.copyTo(File(encodedFilePath), true)
        val newVideoInput = File(encodedFilePath)

        // Each path gets its own prefix, so the three names stay distinct even when
        // currentTimeMillis returns the same value.
        val encodedFileInputPath2 =
            externalCacheDir.absolutePath + "/vid_out_" + System.currentTimeMillis() + ".mp4"

        val encodedFileOutputPath2 =
            externalCacheDir.absolutePath + "/vid_out_p2_" + System.currentTimeMillis() + ".mp4"

        val retriever = MediaMetadataRetriever()
        retriever.setDataSource(newVideoInput.absolutePath)
        // Height, width and duration must all be present in the metadata; a missing key makes !!
        // throw before any message is created.
        val height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)!!
            .toInt()
        val width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)!!
            .toInt()

        val time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!
        // Integer division truncates, e.g. a duration of "12500" ms becomes 12 seconds.
        val timeInSecond = time.toLong() / 1000

        // Scale the shorter side down to at most 576 px, keeping the aspect ratio
        var newHeight = height
        var newWidth = width
        val targetSize = 576
        // The shorter side is capped and the other side is scaled by the same factor with integer
        // math. Portrait 1080x1920 gives 1920*576/1080 = 1024, so 576x1024; landscape 1920x1080
        // gives 1024x576; 480x640 is already small and stays unchanged.
        if (newWidth <= newHeight) {
            if (newWidth > targetSize) {
                newHeight = newHeight * targetSize / newWidth
                newWidth = targetSize
            }
        } else {
            if (newHeight > targetSize) {
                newWidth = newWidth * targetSize / newHeight
                newHeight = targetSize
            }
        }
        when (mode) {
            MODE_SEND_VIDEO_TO_MULTI_PHONE_NUMBER -> {
                // Each placeholder points at the not-yet-written FFmpeg output path but uses the
                // copied input for its Video data, so the chat can show it before encoding
                // finishes.
                for (thread in listThread) {
                    val fakeMessage = createFakeVideoShareMessageInThread(
                        thread,
                        encodedFileInputPath2,
                        timeInSecond.toInt(),
                        newVideoInput,
                        newWidth,
                        newHeight
                    )
                    val messageId = mMessageBusiness.insertNewMessageBeforeSendAndGetMessageId(
                        thread,
                        thread.threadType,
                        fakeMessage
                    )
                    // The database id is written back so deleteAMessage can find this exact
                    // placeholder later.
                    fakeMessage.id = messageId.toInt()
                    mMessageBusiness.refreshThreadWithoutNewMessage(thread.id)
                    listFakeMessage.add(fakeMessage)
                }
            }
            MODE_SEND_VIDEO -> {
                if (thread != null) {
                    fakeMessage = createFakeVideoShareMessageInThread(
                        thread,
                        encodedFileInputPath2,
                        timeInSecond.toInt(),
                        newVideoInput,
                        newWidth,
                        newHeight
                    )
                    val messageId = mMessageBusiness.insertNewMessageBeforeSendAndGetMessageId(
                        thread,
                        thread.threadType,
                        fakeMessage
                    )
                    fakeMessage.id = messageId.toInt()
                    mMessageBusiness.refreshThreadWithoutNewMessage(threadId)
                }
            }
            // Story mode creates no placeholder and only records the uploading state for
            // PostStoryUtils.
            MODE_SEND_STORY -> {
                PostStoryUtils.setCurrentEvent(mOttApp, "EVENT_UPLOADING")
            }
        }

        // The trailing space lets the flag sit directly before the next option when interpolated;
        // it is inserted only into the no-sticker command and the second-pass command.
        val muted = if (isMuted) "-an " else ""
        // Overlay pipeline: the sticker is looped as a still image, scale2ref sizes it to the
        // video width and a height of that width times the video's height/width ratio, then it is
        // overlaid on the video and the result scaled to newWidth:newHeight. -shortest stops at
        // the video's end because the looped image never ends, and audio is copied from the video.
        var filter =
            "-i ${newVideoInput.absolutePath} -framerate 30000/1001 -loop 1 -i ${stickerImageInput?.absolutePath} -filter_complex \"[1][0]scale2ref=iw:iw*(${height}/${width})[2nd][ref];[ref][2nd]overlay[vid];[vid]scale=${newWidth}:${newHeight}[out]\" -map \"[out]\" -map 0:a -c:v mpeg4 -b:v 1000k -c:a copy -shortest $encodedFileInputPath2"

        if (stickerImageInput == null) {
            // Without a sticker, one pass scales the video with libx264 and +faststart, which
            // places the MP4 index at the front of the file.
            filter =
                "-i ${newVideoInput.absolutePath} -filter_complex \"[0:v]scale=${newWidth}:${newHeight}[out]\" -map \"[out]\" -map 0:a -c:v libx264 -b:v 1000k -c:a copy ${muted}-movflags +faststart $encodedFileInputPath2"
        }

        // Second pass, run only in the sticker case, re-encodes the mpeg4 overlay output with
        // libx264 and +faststart into the vid_out_p2_ file.
        val filter2 =
            "-i $encodedFileInputPath2 -c:v libx264 -c:a copy ${muted}-movflags +faststart $encodedFileOutputPath2"

        executor.execute {
            // FFmpegKit.execute blocks until the command ends, so the second pass starts only
            // after the first output is written.
            FFmpegKit.execute(filter)
            if (stickerImageInput != null) {
                FFmpegKit.execute(filter2)
            }
            e_2.b(stickerImageInput?.absolutePath)

            val encodedSourceFile = File(encodedFilePath)
            // The final file is the second-pass output when a sticker was used, otherwise the
            // single-pass output.
            val encodedDestinationFile = if (stickerImageInput != null) {
                File(encodedFileOutputPath2)
            } else {
                File(encodedFileInputPath2)
            }
            when (mode) {
                MODE_SEND_VIDEO_TO_MULTI_PHONE_NUMBER -> {
                    for ((index, thread) in listThread.withIndex()) {
                        // The real message carries the encoded file path, while its file size and
                        // name come from the copied input.
                        val message = createVideoShareMessage(
                            thread,
                            if (stickerImageInput != null) encodedFileOutputPath2 else encodedFileInputPath2,
                            timeInSecond.toInt(),
                            encodedSourceFile,
                            t_2.a(encodedSourceFile).toString(),
                            newWidth,
                            newHeight
                        )
                        // Marked as not needing conversion because FFmpeg has already produced the
                        // target size.
                        message.isAllowToConvertVideo = false
                        // Relies on listFakeMessage holding one entry per thread in the same
                        // order, as built on the main thread.
                        mMessageBusiness.deleteAMessage(thread, listFakeMessage[index], true)
                        mMessageBusiness.sendMsgVideo(
                            ApplicationController().currentActivity,
                            thread,
                            message,
                            null
                        )
                    }
                    // Called once after all threads are sent, from the executor thread.
                    stopSelf()
                }
                MODE_SEND_VIDEO -> {
                    if (thread != null) {
                        val message = createVideoShareMessage(
                            thread,
                            if (stickerImageInput == null) encodedFileInputPath2 else encodedFileOutputPath2,
                            timeInSecond.toInt(),
                            encodedSourceFile,
                            t_2.a(encodedSourceFile).toString(),
                            newWidth,
                            newHeight
                        )
                        message.isAllowToConvertVideo = false

                        mMessageBusiness.deleteAMessage(thread, fakeMessage, true)
                        mMessageBusiness.sendMsgVideo(
                            ApplicationController().currentActivity,
                            thread,
                            message,
                            null
                        )
                        stopSelf()
                    }
                }
                MODE_SEND_STORY -> {
                    // Uploads the copied input file, not the FFmpeg output; a missing caption is
                    // sent as an empty string.
                    uploadStoryFile(encodedSourceFile, contentMessage ?: "")
                }
            }
        }
        // START_NOT_STICKY means the system does not restart the service with a null intent after
        // killing it, so the non-null intent parameter holds.
        return START_NOT_STICKY
    }

    /**
     * Builds the placeholder shown while encoding runs. The receiver field is the thread's
     * serverId when threadType is 1, otherwise its soloNumber. Spaces in filePath are escaped with
     * a backslash for the Video entry, and the size string follows WIDTHxHEIGHT, e.g. "576x1024".
     */
    private fun createFakeVideoShareMessageInThread(
        thread: ThreadMessage, filePath: String, duration: Int, videoFile: File, width: Int,
        height: Int
    ): SoloShareVideoMessage {
        val uri = FileHelper.getVideoContentUri(ApplicationController.self(), videoFile.absolutePath)
        val mReengAccountBusiness =
            ApplicationController.self().reengAccountBusiness
        var messageFake: SoloShareVideoMessage
        messageFake = SoloShareVideoMessage(
            thread, mReengAccountBusiness.jidNumber, if (thread.threadType == 1) thread.serverId else thread.soloNumber,
            filePath, duration, videoFile.name,
            0, uri, ""
        )
        val vidFake = Video(
            filePath.replace(" ", "\\ "),
            videoFile.absolutePath,
            duration,
            videoFile.length(),
            "${width}x$height"
        )
        messageFake.video = vidFake
        messageFake.setChatMode(1)
        messageFake.video.setThreadId(thread.id)
        messageFake.video.setThreadType(thread.threadType)
        return messageFake
    }

    /**
     * Same message shape as the placeholder, but the Video's second path is a new file from
     * FileHelper.createVideoFile. If that creation throws IOException, the path stays an empty
     * string and the message is still built.
     */
    private fun createVideoShareMessage(
        thread: ThreadMessage,
        encodedFilePath: String,
        timeInSecond: Int,
        sourceFile: File,
        uriString: String,
        targetWidth: Int,
        targetHeight: Int
    ): SoloShareVideoMessage {
        var pathImage = ""
        try {
            pathImage = FileHelper.createVideoFile().canonicalPath
        } catch (e: IOException) {
            e.printStackTrace()
        }
        val mReengAccountBusiness: ReengAccountBusiness =
            ApplicationController.self().reengAccountBusiness
        var shareVideoMessage: SoloShareVideoMessage
        shareVideoMessage = SoloShareVideoMessage(
            thread, mReengAccountBusiness.jidNumber,
            if (thread.threadType == 1) thread.serverId else thread.soloNumber,
            encodedFilePath,
            timeInSecond, sourceFile.name, 0, uriString,
            ""
        )
        val vid: Video = Video(
            encodedFilePath.replace(" ", "\\ "),
            pathImage,
            timeInSecond,
            sourceFile.length(),
            "${targetWidth}x$targetHeight"
        )
        shareVideoMessage.video = vid
        shareVideoMessage.setChatMode(1)
        shareVideoMessage.video.setThreadId(thread.id)
        shareVideoMessage.video.setThreadType(thread.threadType)
        return shareVideoMessage
    }

    /**
     * First of two story requests: posts the file as multipart with token, msisdn, type "video",
     * caption and timestamp. The security field encrypts jidNumber + "video" + caption + token +
     * timestamp with the token, so the timestamp sent must match the one hashed. Token and the
     * encrypted value are forced non-null with !!.
     */
    private fun uploadStoryFile(sourceFile: File, contentMessage: String) {
        val fileRequestBody = sourceFile.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        val token = mOttApp.reengAccountBusiness.token
        val time = System.currentTimeMillis()
        val security = HttpHelper.encryptDataV2(
            mOttApp,
            mReengAccountBusiness.jidNumber + "video" + contentMessage + token + time,
            token
        )

        val post = ApiSummoner.storyApi().uploadStoryFile(
            MultipartBody.Part.createFormData("token", token!!),
            MultipartBody.Part.createFormData("msisdn", mReengAccountBusiness.jidNumber),
            MultipartBody.Part.createFormData("type", "video"),
            MultipartBody.Part.createFormData("uploadfile", sourceFile.name, fileRequestBody),
            MultipartBody.Part.createFormData("content", contentMessage),
            MultipartBody.Part.createFormData("timestamp", time.toString()),
            MultipartBody.Part.createFormData("security", security!!)
        )
        // Retrofit runs these callbacks asynchronously; the service stays alive until one of them
        // calls stopSelf.
        post.enqueue(object : Callback<OttStoryUploadFileResponse> {
            override fun onFailure(call: Call<OttStoryUploadFileResponse>, t: Throwable) {
                // A network failure posts UploadStatusFailEvent and records EVENT_UPLOAD_FAILED; a
                // non-2xx response only records the failed state.
                c_2.d().n(UploadStatusFailEvent())
                PostStoryUtils.setCurrentEvent(
                    mOttApp,
                    "EVENT_UPLOAD_FAILED"
                )
                stopSelf()
            }

            override fun onResponse(
                call: Call<OttStoryUploadFileResponse>,
                response: Response<OttStoryUploadFileResponse>
            ) {
                if (response.isSuccessful) {
                    // On success the returned file id is passed to the second request; a null body
                    // leads to neither the second request nor stopSelf.
                    response.body()?.apply {
                        uploadStoryInfo(this.idOfFileUploaded)
                    }
                } else {
                    PostStoryUtils.setCurrentEvent(
                        mOttApp,
                        "EVENT_UPLOAD_FAILED"
                    )
                    stopSelf()
                }
            }
        })
    }

    /**
     * Second story request: registers the uploaded file id. The security string here hashes
     * jidNumber + file id + token + timestamp, encrypted with the token.
     */
    private fun uploadStoryInfo(
        idFileUploaded: String
    ) {
        val token = mOttApp.reengAccountBusiness.token
        val time = System.currentTimeMillis()
        val security = HttpHelper.encryptDataV2(
            mOttApp,
            mReengAccountBusiness.jidNumber + idFileUploaded + token + time,
            token
        )

        val post = ApiSummoner.storyApi().uploadStoryFileInfo(
            MultipartBody.Part.createFormData("msisdn", mReengAccountBusiness.jidNumber),
            MultipartBody.Part.createFormData("file_ids", idFileUploaded),
            MultipartBody.Part.createFormData("timestamp", time.toString()),
            MultipartBody.Part.createFormData("security", security!!)
        )
        post.enqueue(object : Callback<OttStoryUploadFileInfoResponse> {
            override fun onFailure(call: Call<OttStoryUploadFileInfoResponse>, t: Throwable) {
                c_2.d().n(UploadStatusFailEvent())
                PostStoryUtils.setCurrentEvent(
                    mOttApp,
                    "EVENT_UPLOAD_FAILED"
                )
                stopSelf()
            }

            // Any response reaching onResponse, whatever its HTTP status, is logged and treated as
            // uploaded, posting UploadedStatusEvent and EVENT_UPLOADED before stopping.
            override fun onResponse(
                call: Call<OttStoryUploadFileInfoResponse>,
                response: Response<OttStoryUploadFileInfoResponse>
            ) {
                LogAppHelper.getInstance()
                    .logApp("EVENT_UPLOAD_STORY_SUCCESS")
                c_2.d().n(UploadedStatusEvent())
                PostStoryUtils.setCurrentEvent(
                    mOttApp,
                    "EVENT_UPLOADED"
                )
                stopSelf()
            }
        })
    }

    /**
     * Intent extra keys and the three MODE values; any other MODE value matches no branch, so
     * nothing is sent or uploaded.
     */
    companion object {
        const val MODE = "MODE"
        const val MODE_SEND_VIDEO = "MODE_SEND_VIDEO"
        const val MODE_SEND_VIDEO_TO_MULTI_PHONE_NUMBER = "MODE_SEND_VIDEO_TO_MULTI_PHONE_NUMBER"
        const val MODE_SEND_STORY = "MODE_SEND_STORY"
        const val STICKER_IMAGE_INPUT = "STICKER_IMAGE_INPUT"
        const val VIDEO_INPUT = "VIDEO_INPUT"
        const val RECEIVER_PHONE_NUMBER_LIST = "RECEIVER_PHONE_NUMBER_LIST"
        const val THREAD_ID = "THREAD_ID"
        const val CONTENT_MESSAGE = "CONTENT_MESSAGE"
        const val IS_MUTED = "IS_MUTED"
    }
}
