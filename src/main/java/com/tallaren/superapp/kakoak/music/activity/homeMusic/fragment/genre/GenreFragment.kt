/*
 * Shows genres through a parent adapter, fed by a genre list held in an activity-scoped view
 * model, and opens a detail screen when a genre is tapped. init sets up the adapter, width,
 * divider and tap handling while the content stays hidden behind a loading view. initEvent then
 * observes the genre data and switches between the content, empty and error states. Both lateinit
 * fields are assigned only in init, so initEvent relies on init having run first.
 */
package com.tallaren.superapp.kakoak.music.activity.homeMusic.fragment.genre

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.tallaren.superapp.R
import com.tallaren.superapp.base.widget.DividerItemDecoration
import com.tallaren.superapp.databinding.FragmentGenreBinding
import com.tallaren.superapp.kakoak.base.RBaseFragment
import com.tallaren.superapp.kakoak.data.models.model.GenreModel
import com.tallaren.superapp.kakoak.music.activity.genre.GenreDetailActivity
import com.tallaren.superapp.kakoak.music.activity.homeMusic.HomeMusicViewModel
import com.tallaren.superapp.kakoak.music.activity.homeMusic.parentAdapter.GenreParentAdapter
import com.tallaren.superapp.kakoak.music.utils.Common

class GenreFragment : RBaseFragment<FragmentGenreBinding>() {
    private lateinit var viewModel: HomeMusicViewModel
    private lateinit var adapterParent: GenreParentAdapter
    override fun init() {
        // Scoped to the activity, so this fragment shares one view model instance, and its loaded
        // genres, with the activity's other fragments.
        viewModel = ViewModelProvider(requireActivity()).get(HomeMusicViewModel::class.java)
        binding.nestedScrollView.visibility = View.GONE
        binding.loadingView.loadBegin()
        adapterParent = GenreParentAdapter(requireActivity())
        binding.rcvParent.adapter = adapterParent
        // The parent adapter gets its width before any data arrives, so the first bind already
        // uses it.
        adapterParent.setRecyclerViewWidth(Common.getSizeDevice(requireContext(), 20f))
        binding.rcvParent.addItemDecoration(DividerItemDecoration(requireActivity(), R.drawable.divider_default, true))
        adapterParent.setListener(object : GenreParentAdapter.GenreParentListener {
            override fun onClickGenre(item: GenreModel) {
                // The id, avatar and name travel as separate extras under these string keys. The
                // receiving screen has to use the same keys to read them.
                val intent = Intent(requireActivity(), GenreDetailActivity::class.java)
                intent.putExtra("INTENT_DETAIL_GENRE_ID", item.id)
                intent.putExtra("INTENT_DETAIL_GENRE_AVATAR", item.avatar)
                intent.putExtra("INTENT_DETAIL_GENRE_NAME", item.itemName)
                startActivity(intent)
            }
        })
    }

    override fun initEvent() {
        viewModel.responseDataGenre.observe(viewLifecycleOwner) {
            // A null value is treated as a failed load and an empty list as no data. Only a
            // non-empty list reaches the adapter, copied into a new ArrayList.
            if (it != null) {
                if (it.isNotEmpty()) {
                    adapterParent.update(ArrayList(it))
                    binding.nestedScrollView.visibility = View.VISIBLE
                    binding.loadingView.loadFinish()
                } else {
                    binding.nestedScrollView.visibility = View.GONE
                    binding.loadingView.loadEmpty()
                }
            } else {
                binding.nestedScrollView.visibility = View.GONE
                binding.loadingView.loadError()
            }
        }
    }

    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentGenreBinding = FragmentGenreBinding.inflate(inflater)
}
