/*
 * Started service that posts an image story in three asynchronous stages. onStartCommand
 * compresses the image passed in the intent, uploadStoryFile sends the compressed file as a
 * multipart form, and a successful reply with a body leads uploadStoryInfo to send the returned
 * file id. Progress is recorded through PostStoryUtils.setCurrentEvent as EVENT_UPLOADING, then
 * EVENT_UPLOADED or EVENT_UPLOAD_FAILED. Network failures and the final reply also hand
 * UploadStatusFailEvent or UploadedStatusEvent to EventBus.getDefault(). Each request carries a
 * fresh timestamp and a security value from HttpHelper.encryptDataV2.
 */
package com.tallaren.superapp.newui.services

import android.app.Service
import android.content.Intent
import android.os.IBinder

import com.tallaren.superapp.app.ApplicationController
import com.tallaren.superapp.helper.LogAppHelper
import com.tallaren.superapp.helper.httprequest.HttpHelper
import com.tallaren.superapp.newui.eventbus.UploadStatusFailEvent
import com.tallaren.superapp.newui.eventbus.UploadedStatusEvent
import com.tallaren.superapp.newui.restful.ApiSummoner
import com.tallaren.superapp.newui.restful.response.OttStoryUploadFileInfoResponse
import com.tallaren.superapp.newui.restful.response.OttStoryUploadFileResponse
import com.tallaren.superapp.newui.utils.BVImageUtils
import com.tallaren.superapp.newui.utils.PostStoryUtils

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import org.greenrobot.eventbus.EventBus

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SendImageStoryProcessingService : Service() {

    /**
     * Both are resolved lazily from the ApplicationController singleton on first use; mOttApp
     * doubles as the context passed to helpers.
     */
    private val mOttApp by lazy { ApplicationController.self() }
    private val mReengAccountBusiness by lazy { ApplicationController.self().reengAccountBusiness }

    private fun uploadStoryFile(fileImage: File, caption: String) {

        val reqFile = fileImage.asRequestBody(MediaType.b("multipart/form-data"))
        val token = mOttApp.reengAccountBusiness.token
        // This one timestamp feeds both the security input and the timestamp form field, so the
        // two stay equal.
        val time = System.currentTimeMillis()

        // The security input is jid number, the literal image, caption, token and time
        // concatenated in that order, keyed with the token; the same values are sent as separate
        // form fields below.
        val security =
            HttpHelper.encryptDataV2(
                mOttApp,
                mReengAccountBusiness.jidNumber + "image" + caption + token + time,
                token
            )

        // enqueue returns at once, and the callback below continues the chain on completion.
        ApiSummoner.storyApi().uploadStoryFile(
            MultipartBody.Part.createFormData("token", token!!),
            MultipartBody.Part.createFormData("msisdn", mReengAccountBusiness.jidNumber),
            MultipartBody.Part.createFormData("type", "image"),
            MultipartBody.Part.createFormData("uploadfile", fileImage.name, reqFile),
            MultipartBody.Part.createFormData("content", caption),
            MultipartBody.Part.createFormData("timestamp", time.toString()),
            MultipartBody.Part.createFormData("security", security!!)
        ).enqueue(object : Callback<OttStoryUploadFileResponse> {
            // This runs when no HTTP reply arrives at all; the fail event goes out before the
            // service stops.
            override fun onFailure(call: Call<OttStoryUploadFileResponse>, t: Throwable) {
                EventBus.getDefault().n(UploadStatusFailEvent())
                PostStoryUtils.setCurrentEvent(mOttApp, "EVENT_UPLOAD_FAILED")
                stopSelf()
            }

            override fun onResponse(
                call: Call<OttStoryUploadFileResponse>,
                response: Response<OttStoryUploadFileResponse>
            ) {
                // Only a successful status with a parsed body moves on to the second stage,
                // passing the server-assigned file id.
                if (response.isSuccessful()){
                    response.body()?.let {
                        uploadStoryInfo(it.idOfFileUploaded)
                    }
                }else{
                    // On a reply with an unsuccessful status, the state is marked failed, but
                    // unlike onFailure no event goes to EventBus.
                    PostStoryUtils.setCurrentEvent(mOttApp, "EVENT_UPLOAD_FAILED")
                    stopSelf()
                }

            }
        })
    }

    /**
     * This is the second stage: it sends the file id from uploadStoryFile with the msisdn, reading
     * the token and time afresh rather than reusing the first stage's.
     */
    private fun uploadStoryInfo(fileIds: String) {
        val token = mOttApp.reengAccountBusiness.token
        val time = System.currentTimeMillis()

        // Here the security input is jid number, file id, token and time, with no type or caption.
        val security =
            HttpHelper.encryptDataV2(
                mOttApp,
                mReengAccountBusiness.jidNumber + fileIds + token + time,
                token
            )

        ApiSummoner.storyApi().uploadStoryFileInfo(
            MultipartBody.Part.createFormData("msisdn", mReengAccountBusiness.jidNumber),
            MultipartBody.Part.createFormData("file_ids", fileIds),
            MultipartBody.Part.createFormData("timestamp", time.toString()),
            MultipartBody.Part.createFormData("security", security!!)
        ).enqueue(object : Callback<OttStoryUploadFileInfoResponse> {
            override fun onFailure(call: Call<OttStoryUploadFileInfoResponse>, t: Throwable) {
                EventBus.getDefault().n(UploadStatusFailEvent())
                PostStoryUtils.setCurrentEvent(mOttApp, "EVENT_UPLOAD_FAILED")
                stopSelf()
            }

            // Any HTTP reply reaches this branch whatever its status code, and is recorded as
            // uploaded.
            override fun onResponse(
                call: Call<OttStoryUploadFileInfoResponse>,
                response: Response<OttStoryUploadFileInfoResponse>
            ) {
                LogAppHelper.getInstance().logApp("EVENT_UPLOAD_STORY_SUCCESS");
                EventBus.getDefault().n(UploadedStatusEvent())
                PostStoryUtils.setCurrentEvent(mOttApp, "EVENT_UPLOADED")
                stopSelf()
            }
        })
    }

    /**
     * The service is only started, never bound, so binding yields null.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // The file arrives as a Serializable extra; a missing caption is replaced by an empty
        // string when the upload begins.
        val file = intent.getSerializableExtra(IMAGE_INPUT) as File?
        val caption = intent.getStringExtra(CONTENT_MESSAGE)

        // The state is marked as uploading before compression starts, so it is already set while
        // compression runs.
        PostStoryUtils.setCurrentEvent(mOttApp, "EVENT_UPLOADING")
        // The 400000 argument goes to compressImageAsync as given; its two callbacks drive the
        // rest of the flow.
        BVImageUtils.compressImageAsync(this, file, 400000,
            object : BVImageUtils.BVCompressImageResultCallback {
                override fun onCompressImageError(e: Exception) {
                    // A compression error ends the flow with the failed state and no EventBus
                    // event.
                    PostStoryUtils.setCurrentEvent(mOttApp, "EVENT_UPLOAD_FAILED")
                    stopSelf()
                }

                override fun onImageFileCompressed(imageFileCompressed: File) {
                    uploadStoryFile(imageFileCompressed,caption?:"")
                }
            })

        // With START_NOT_STICKY, the system does not recreate the service to retry the upload if
        // the process is killed.
        return START_NOT_STICKY
    }

    companion object {
        /**
         * These are the intent extra keys callers use when starting the service: CONTENT_MESSAGE
         * holds the caption and IMAGE_INPUT a File.
         */
        const val CONTENT_MESSAGE = "CONTENT_MESSAGE"
        const val IMAGE_INPUT = "IMAGE_INPUT"
    }
}
