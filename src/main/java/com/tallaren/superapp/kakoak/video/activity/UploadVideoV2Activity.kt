/*
 * Lets the user pick a video from the device, confirms it has a video track, collects a title, a
 * description and a category, then hands everything to VideoUploadService and closes. onCreate
 * inflates the binding and fills the category spinner in init before initEvents wires the clicks.
 * The chosen file path is kept in url, which only onActivityResult sets, and the category id is
 * kept in selectCate, which only the spinner listener sets. videoUploadService reads both and
 * starts the service only after every check passes.
 */
package com.tallaren.superapp.kakoak.video.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import com.tallaren.superapp.AppResources
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity
import com.tallaren.superapp.app.ApplicationController
import com.tallaren.superapp.databinding.ActivityUploadVideoV2Binding
import com.tallaren.superapp.helper.DeepLinkHelper
import com.tallaren.superapp.helper.PermissionHelper
import com.tallaren.superapp.kakoak.video.service.VideoUploadService
import com.tallaren.superapp.kakoak.video.ultils.Common
import com.tallaren.superapp.model.tab_video.Category
import com.tallaren.superapp.model.tab_video.Video
import com.tallaren.superapp.util.Log
import java.io.File

class UploadVideoV2Activity : BaseSlidingFragmentActivity() {
    private lateinit var binding: ActivityUploadVideoV2Binding
     /**
      * Request code for the picker launched in showFileChooser; onActivityResult ignores results
      * carrying any other code.
      */
     val SELECT_VIDEO = 1000
    /**
     * Absolute file path of the chosen video; it stays empty until a pick succeeds, and an empty
     * value blocks upload.
     */
    var url: String = ""
    private var listCate: ArrayList<Category> = arrayListOf()
    private var listName: ArrayList<String> = arrayListOf()
    /**
     * Id of the chosen category; it stays empty until the spinner reports a selection, and upload
     * is refused while it is empty.
     */
    private var selectCate = ""

    private fun init() {
        binding.tvTerm.text =
            Html.fromHtml(getString(AppResources.string.term_upload_video_get_money))
        val temp = Common.getCategoryList(this)
        // A null category list becomes an empty list, so the spinner is simply empty.
        listCate = temp ?: arrayListOf()
        // Names are mapped in the same order as listCate, so a spinner position indexes both lists
        // alike.
        listName = listCate.map { it.name } as ArrayList<String>
        val adapter = ArrayAdapter(this, AppResources.layout.simple_list_item_categories, listName)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spCategory.adapter = adapter
        binding.spCategory.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The position maps straight into listCate because the adapter was built from
                    // listName in the same order.
                    val result = listCate[position]
                    selectCate = result.id
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
    }

    private fun initEvents() {
        binding.btnBack.setOnClickListener { finish() }
        binding.ivPathVideo.setOnClickListener {
            // The picker opens only when the storage permission check returns true; otherwise this
            // click does nothing further here.
            if (PermissionHelper.checkPermissionStorage(this)) {
                showFileChooser()
            }
        }
        binding.btnUpload.setOnClickListener { videoUploadService()}
        //Mở webview
        binding.tvTerm.setOnClickListener {
            DeepLinkHelper.getInstance().openSchemaLink(this, "kakoak://survey?ref=https://app.example/video/policy.html")
        }
    }
    /*Kiểm tra xem file đó có phải là video hay không*/
    private fun isVideoFile(uri: Uri): Boolean {
        val metaRetriever = MediaMetadataRetriever()
        // Returns true only when the HAS_VIDEO metadata equals "yes"; any exception while reading
        // the source gives false.
        return try {
            metaRetriever.setDataSource(this, uri)
            val hasVideo = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO)
            "yes" == hasVideo
        } catch (e: Exception) {
            false
        }
    }
    /* Bắt đầu chọn video */
    private fun showFileChooser() {
        try {
            var intent = Intent(
                Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            )// Ưu tiên hiện app gallery mặc định của hệ thống
            // If no app can handle the gallery pick, it falls back to a generic chooser for any
            // type; isVideoFile later rejects non-video picks.
            if (intent.resolveActivity(packageManager) == null) {
                intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.type = "*/*"
            }
            startActivityForResult(
                intent, SELECT_VIDEO
            )
        } catch (ex: Exception) {
            Toast.makeText(
                ApplicationController.self(), AppResources.string.error,
                Toast.LENGTH_LONG
            ).show()
        }
    }
    /*Upload video lên server*/
    private fun videoUploadService(){
        // Trimming makes whitespace-only input count as empty in the checks below.
        val  title = binding.edTitleVideo.text.trim().toString()
        val  desVideo = binding.edDescriptionVideo.text.trim().toString()
        // Checks run in order: path, existence, size, title, description, category; the first
        // failure shows its toast and returns, so only one message appears.
        if (TextUtils.isEmpty(this.url)) {
            showToast(AppResources.string.urlVideoNotEmpty)
            return
        }
        val file = File(this.url)
        if (!file.exists()) {
            showToast(AppResources.string.video_not_exists)
            return
        }
        // Integer division truncates: 210,000,000 bytes / 1024 = 205,078, then / 1024 = 200, which
        // is not over 200, so the file passes.
        val mb = file.length() / 1024 / 1024
        if (mb > 200) {// Video có dung lượng > 200mb ko cho upload
            showToast(AppResources.string.videoTooLarge)
            return
        }
        if (TextUtils.isEmpty(title)) {
            showToast(AppResources.string.titleVideoNotEmpty)
            return
        }
        if (TextUtils.isEmpty(desVideo)) {
            showToast(AppResources.string.desVideoNotEmpty)
            return
        }
        if (selectCate.isEmpty()) {
                showToast(AppResources.string.you_don_t_select_the_video_for_the_video)
                return
        }
        /*Thuc hien upload len server*/
        val video = Video()
        video.originalPath = this.url
        video.title = title
        video.description = desVideo
        video.cateId = selectCate

        // Start upload
        val intent = Intent(this, VideoUploadService::class.java)
        intent.putExtra("video", video)
        // From Android O, a service started in this case must be started as a foreground service,
        // and it must then call startForeground promptly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent)
        } else {
            startService(intent)
        }
        // The activity closes right after the hand-off; the upload itself runs in the service.
        finish()
    }
    /*lấy đường dẫn video*/
    fun getPath(uri: Uri?): String {
        // Reads the DATA column of the content uri's first row as a file path; a null cursor
        // throws at the !! below, and the caller's try catches it.
        val projection = arrayOf(MediaStore.Video.Media.DATA)
        val cursor = managedQuery(uri, projection, null, null, null)
        val column_index = cursor!!
            .getColumnIndexOrThrow(MediaStore.Video.Media.DATA)
        cursor.moveToFirst()
        return cursor.getString(column_index)
    }
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result from the video picker is handled; a cancelled pick leaves any
        // earlier selection unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == SELECT_VIDEO) {
            try {
                val selectedVideo = data!!.data
                if (selectedVideo != null && isVideoFile(selectedVideo)) {
                    // After the path is stored, the UI switches to the "change file" state and
                    // enables the upload button.
                    this.url = getPath(selectedVideo)
                    binding.tvPathVideo.text = File(url).name
                    binding.ivPathVideo.text = resources.getString(AppResources.string.change_file_video)
                    binding.ivPathVideo.setTextColor(resources.getColor(AppResources.color.v5_text))
                    binding.ivPathVideo.isActivated = true
                    binding.btnUpload.isEnabled = true
                    binding.btnUpload.setTextColor(resources.getColor(AppResources.color.white))
                } else {
                    showToast(AppResources.string.the_link_you_selected_is_not_a_video)
                }
            } catch (e: Exception) {
                // Any failure while reading the result, such as null data or a failed path lookup,
                // is only logged and no toast is shown.
                Log.e("UploadVideo", e)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUploadVideoV2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        // Lets the content draw behind a transparent status bar.
        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        // init must run before initEvents, and both need the binding set above.
        init()
        initEvents()
    }
}
