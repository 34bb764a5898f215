/*
 * Shows a bottom sheet where the user picks one of their playlists to add a given song to, or asks
 * to create a new playlist. newInstance sets the host activity, song and listener on a fresh
 * fragment. onViewCreated then configures the sheet and requests the first page from
 * HomeMusicViewModel. Next, updateView builds the adapter and observers, and setListener wires the
 * inputs; setListener must run after updateView because it uses the adapter created there. Pages
 * of playlists arrive on responseListUserPlaylist, and paging state lives in page and isLoadMore.
 * Tapping a row posts an add request, and the responseAddSongToPlaylist observer shows a toast and
 * closes the sheet.
 */
package com.tallaren.superapp.kakoak.music.utils.bottomSheet

import android.app.Dialog
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.tallaren.superapp.R
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity
import com.tallaren.superapp.common.utils.ScreenManager
import com.tallaren.superapp.databinding.BottomSheetPlaylistBinding
import com.tallaren.superapp.kakoak.data.models.model.SongModel
import com.tallaren.superapp.kakoak.data.models.response.DataUserPlaylist
import com.tallaren.superapp.kakoak.music.activity.homeMusic.HomeMusicViewModel
import com.tallaren.superapp.kakoak.music.activity.personalLibrary.adapter.PlaylistAdapter
import com.tallaren.superapp.ui.view.load_more.OnEndlessScrollListener

class PlaylistBottomSheet : BottomSheetDialogFragment() {
    // view
    private lateinit var binding: BottomSheetPlaylistBinding
    /**
     * Set only by newInstance; it is used for the loading dialog, toasts and building the adapter.
     */
    private lateinit var activityBase: BaseSlidingFragmentActivity
    private var songModel: SongModel? = null

    // adapter
    private lateinit var adapter: PlaylistAdapter

    // view model
    private lateinit var viewModel: HomeMusicViewModel

    // data
    private var playlistBottomSheetListener: PlaylistBottomSheetListener? = null
    /**
     * Zero-based page index, reset to 0 on refresh and incremented before each next-page request.
     */
    private var page: Int = 0
    private val size = 20
    /**
     * Blocks overlapping next-page requests; set when one is sent and cleared only when a response
     * with non-null data arrives.
     */
    private var isLoadMore: Boolean = false

    /**
     * A member function, so it is called on an existing instance and returns a different, newly
     * built fragment.
     */
    fun newInstance(
        activity: BaseSlidingFragmentActivity,
        song: SongModel,
        listener: PlaylistBottomSheetListener
    ): PlaylistBottomSheet {
        val fragment = PlaylistBottomSheet()
        fragment.activityBase = activity
        fragment.songModel = song
        fragment.playlistBottomSheetListener = listener
        return fragment
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetPlaylistBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            // Runs once the dialog is shown, when the design_bottom_sheet view exists and can be
            // found.
            dialog?.setOnShowListener { dialogInterface ->
                val bottomSheet =
                    (dialogInterface as? Dialog)?.findViewById<View>(R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
                    bottomSheetBehavior.setPeekHeight(binding.getRoot().getLayoutParams().height)
                    // Caps the sheet at five sixths of the screen using integer division, e.g. a
                    // height of 2000 gives 2000 / 6 = 333, then 333 * 5 = 1665.
                    bottomSheetBehavior.setMaxHeight(ScreenManager.getHeight(getActivity()) / 6 * 5)
                    // With dragging off, the sheet cannot be swiped closed, so vertical swipes
                    // stay with swipeToRefresh and the list.
                    bottomSheetBehavior.setDraggable(false)
                    bottomSheet.setBackgroundResource(R.drawable.bottom_sheet_background)
                }
            }

            // Resizes the window when the keyboard opens, so the search field and list stay above
            // it.
            dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The view model must exist before updateView observes it, and the adapter must exist
        // before setListener uses it.
        initData()
        updateView()
        setListener()
    }

    private fun initData() {
        viewModel = ViewModelProvider(this)[HomeMusicViewModel::class.java]
        viewModel.getListUserPlaylist(page, size)
    }

    private fun refreshData() {
        // Acts only while the spinner is showing, which is the case when the swipe listener calls
        // this method.
        if (binding.swipeToRefresh.isRefreshing) {
            page = 0
            adapter.clearData()
            binding.swipeToRefresh.isRefreshing = false
            binding.loadingView.loadBegin()
            viewModel.getListUserPlaylist(page, size)
        }
    }

    private fun setListener() {
        binding.root.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            binding.root.getWindowVisibleDisplayFrame(r)
            val screenHeight = binding.root.rootView.height

            // r.bottom is the position above soft keypad or device button.
            // if keypad is shown, the r.bottom is smaller than that before.
            val keypadHeight = screenHeight - r.bottom

            // 0.15 ratio is perhaps enough to determine keypad height.
            val params = binding.swipeToRefresh.layoutParams as MarginLayoutParams
            // Example: with screenHeight 2000 and r.bottom 1200, keypadHeight is 800, which is
            // above 300, so the list gets an 800 px bottom margin.
            if (keypadHeight > screenHeight * 0.15) {
                // Keyboard is opened
                params.bottomMargin = keypadHeight
            } else {
                // Keyboard is closed
                params.bottomMargin =
                    resources.getDimensionPixelSize(R.dimen.dimen10dp)
            }
        }

        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val isEmpty = TextUtils.isEmpty(s.toString().trim())
                if (!isEmpty) {
                    binding.ivClearText.visibility = View.VISIBLE
                    val params = binding.edtSearch.layoutParams as MarginLayoutParams
                    params.marginEnd = resources.getDimensionPixelSize(
                        R.dimen.dimen20dp
                    )
                    binding.edtSearch.layoutParams = params
                } else {
                    binding.ivClearText.visibility = View.GONE
                    val params =
                        binding.edtSearch.layoutParams as MarginLayoutParams
                    params.marginEnd = resources.getDimensionPixelSize(
                        R.dimen.dimen20dp
                    )
                    binding.edtSearch.layoutParams = params
                }
                // Filters with the raw text on every change, including spaces the emptiness check
                // above trims away.
                adapter.filter(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.ivClearText.setOnClickListener { binding.edtSearch.text?.clear() }

        binding.swipeToRefresh.setOnRefreshListener { refreshData() }

        binding.linerCreatePlaylist.setOnClickListener {
            playlistBottomSheetListener?.onCreateAndAddSong()
            dismiss()
        }

        adapter.setListener(object : PlaylistAdapter.PlaylistListener {
            override fun onClickItem(item: DataUserPlaylist) {
                activityBase.showLoadingDialog("", "")
                val songId = songModel?.id
                // A missing playlist id becomes -1, which the check below treats like a missing
                // song id.
                val playlistId = item.id ?: -1
                if (songId != null && playlistId != -1) {
                    // The result comes back through the responseAddSongToPlaylist observer, which
                    // hides the loading dialog this call opened.
                    viewModel.postAddSongToPlaylist(songId, playlistId, "PlaylistBottomSheet")
                } else {
                    activityBase.hideLoadingDialog()
                    activityBase.showToast(getString(R.string.e601_error_but_undefined))
                    dismiss()
                }
            }
        })

        binding.rcvList.addOnScrollListener(object :
            OnEndlessScrollListener(3) {
            override fun onLoadNextPage(view: View?) {
                super.onLoadNextPage(view)
                // Loads another page only if the adapter holds at least 20 items, the page size,
                // so a short first page never triggers paging.
                if (!isLoadMore && adapter.listSize >= 20) {
                    isLoadMore = true
                    // The pre-increment means the first scroll to the end requests page 1 after
                    // the initial page 0.
                    viewModel.getListUserPlaylist(++page, size)
                    "onLoadNextPage: $page"
                }
            }
        })
    }

    private fun updateView() {
        binding.ivClearText.visibility = View.GONE
        val params = binding.edtSearch.layoutParams as MarginLayoutParams
        params.marginEnd = resources.getDimensionPixelSize(
            R.dimen.dimen20dp
        )
        binding.edtSearch.layoutParams = params

        // The list stays hidden behind the loading view until the first response decides between
        // the list, the empty state and the error state.
        binding.rcvList.visibility = View.GONE
        binding.loadingView.loadBegin()

        adapter = PlaylistAdapter(activityBase)
        binding.rcvList.adapter = adapter
        // Tied to the fragment's lifecycle, so updates stop once the fragment is destroyed.
        viewModel.responseListUserPlaylist.observe(this) {
            if (it?.data != null) {
                // An empty adapter marks the first load or a refresh: an empty result then shows
                // the empty state, while later pages just keep the list visible.
                if (adapter.listSize == 0) {
                    if (it.data.isEmpty()) {
                        binding.rcvList.visibility = View.GONE
                        binding.loadingView.loadEmpty()
                    } else {
                        binding.loadingView.loadFinish()
                        binding.rcvList.visibility = View.VISIBLE
                    }
                } else {
                    binding.rcvList.visibility = View.VISIBLE
                    binding.loadingView.loadFinish()
                }
                // The data is handed to the adapter after visibility is settled, and isLoadMore is
                // reset so the next scroll can page again.
                adapter.updateDetail(it.data)
                isLoadMore = false
            } else {
                // On a failed or null response, the error view appears only if nothing is listed
                // yet; rows already shown are kept.
                if (adapter.listSize == 0) {
                    binding.rcvList.visibility = View.GONE
                    binding.loadingView.loadError()
                }
            }
        }

        // Success and failure both close the sheet; only the toast text differs.
        viewModel.responseAddSongToPlaylist.observe(this) { response ->
            activityBase.hideLoadingDialog()
            if (response?.data != null) {
                activityBase.showToast(getString(R.string.music_add_success))
                dismiss()
            } else {
                activityBase.showToast(getString(R.string.e601_error_but_undefined))
                dismiss()
            }
        }
    }

    /**
     * Callbacks to the host: onCreateAndAddSong fires before the sheet closes for playlist
     * creation, and this class never calls onClickAddSong.
     */
    interface PlaylistBottomSheetListener {
        fun onCreateAndAddSong()
        fun onClickAddSong()
    }
}
