/*
 * Shows the videos of one channel, passed in as a serialized argument, in a three-column grid that
 * loads further pages from the short-video service as the user scrolls. onCreateView reads the
 * channel, builds the adapter over the shared listVideo list and requests the current page.
 * onLoadMore raises page and appends the next response to that same list. Tapping a video opens
 * the player, and the item menu goes through onClickMoreItem to a confirmation dialog and then a
 * delete call, which removes the matching entry from listVideo when the server returns code 200.
 */
package com.tallaren.superapp.newui2023.videoshort.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tallaren.superapp.R;
import com.tallaren.superapp.adapter.BaseAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.common.api.http.HttpCallBack;
import com.tallaren.superapp.databinding.FragmentShortVideoChannelBinding;
import com.tallaren.superapp.gamehtml5.api.response.BaseResponse;
import com.tallaren.superapp.kakoak.video.activity.VideoPlayerV2Activity;
import com.tallaren.superapp.listeners.OnClickMoreItemListener;
import com.tallaren.superapp.model.tab_video.Channel;
import com.tallaren.superapp.model.tab_video.Video;
import com.tallaren.superapp.module.rVideo.model.parse.RRestVideoModel;
import com.tallaren.superapp.module.rVideo.network.APICallBack;
import com.tallaren.superapp.module.rVideo.network.RRetrofitClientInstance;
import com.tallaren.superapp.newui.base.BaseFragmentNew;
import com.tallaren.superapp.newui2023.videoshort.ShortVideoChannelListener;
import com.tallaren.superapp.newui2023.videoshort.adapter.ShortVideoChannelAdapter;
import com.tallaren.superapp.restful.api.VideoApi;
import com.tallaren.superapp.util.DialogUtils;
import com.tallaren.superapp.v5.dialog.DialogConfirm;
import com.tallaren.superapp.v5.home.base.BaseDialogFragment;

import java.util.ArrayList;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import retrofit2.Response;

public class ShortVideoChannelFragment extends BaseFragmentNew implements BaseAdapter.OnLoadMoreListener, ShortVideoChannelListener,
        OnClickMoreItemListener {
    /**
     * Bundle key under which newInstance stores the channel and onCreateView reads it back.
     */
    private static final String CHANNEL = "channel";
    private FragmentShortVideoChannelBinding binding;

    private Channel mChannel;
    /**
     * Backing list shared by reference with the adapter; pages are appended here and deletions
     * removed here, each followed by notifyDataSetChanged.
     */
    private ArrayList<Video> listVideo;
    private ShortVideoChannelAdapter adapter;
    /**
     * Page index sent with each request; it starts at 0 and only grows, by one per onLoadMore.
     */
    private int page = 0;

    @Override
    public int getResIdView() {
        return 0;
    }

    @Override
    public String getName() {
        return null;
    }


    /**
     * Stores the channel in the arguments Bundle rather than a field, so onCreateView can read it
     * from getArguments.
     */
    public static ShortVideoChannelFragment newInstance(Channel channel) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(CHANNEL, channel);
        ShortVideoChannelFragment fragment = new ShortVideoChannelFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentShortVideoChannelBinding.inflate(inflater, container, false);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mChannel = (Channel) bundle.getSerializable(CHANNEL);
        }
        // Clearing the list before the fetch means a recreated view starts empty instead of
        // showing old items next to the newly fetched page.
        if (listVideo == null) {
            listVideo = new ArrayList<>();
        } else {
            listVideo.clear();
        }
        adapter = new ShortVideoChannelAdapter();
        adapter.setItems(mActivity, listVideo, this);
        adapter.checkChannelOrCate(1);
        adapter.setChannel(mChannel);
        // Grid of three columns; the load-more hook set up on the next line calls back into
        // onLoadMore on this fragment.
        BaseAdapter.setupGridRecycler(mActivity, binding.rcvViewAll, null, adapter, 3, 0, true);
        BaseAdapter.setRecyclerViewLoadMore(binding.rcvViewAll, this);
        getVideosByChannelIdV2(mChannel.getId());
        return binding.getRoot();
    }


    @Override
    public void onLoadMore() {
        if (mChannel != null) {
            // Advances before requesting, so after pages 0 and 1 have loaded, the next scroll asks
            // for page 2.
            page++;
            getVideosByChannelIdV2(mChannel.getId());
        }
    }

    public void getVideosByChannelIdV2(String channelId) {
        RRetrofitClientInstance retrofitClientInstance = new RRetrofitClientInstance();
        retrofitClientInstance.getShortVideoByChannel(channelId, page,"", new APICallBack<RRestVideoModel>() {
            @Override
            public void onResponse(Response<RRestVideoModel> response) {
                // A null response, body or data list is ignored, and an empty page leaves the list
                // and adapter untouched.
                if (response != null && response.body() != null && response.body().getData() != null) {
                    try {
                        // Any exception while appending or refreshing is printed and then
                        // swallowed.
                        if (response.body().getData().size() > 0) {
                            listVideo.addAll(response.body().getData());
                            adapter.notifyDataSetChanged();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable error) {

            }
        });
    }

    @Override
    public void onClickVideo(Video item, int position) {
        // If this check fails, the register-data dialog is shown instead of the player.
        if (ApplicationController.self().isData()) {
            Intent intent = new Intent(mActivity, VideoPlayerV2Activity.class);
            intent.putExtra("videoNewId", item.getId());
            intent.putExtra("typeVideoNew", 2);
            // The player starts only when the video carries a channel, because channelNewId comes
            // from it; otherwise the tap has no visible effect.
            if (item.getChannel() != null) {
                intent.putExtra("channelNewId", item.getChannel().getId());
                mActivity.startActivity(intent);
            }
        } else {
            ApplicationController.self().initRequireRegisterDataDialog();
        }
    }

    @Override
    public void onClickMore(Video item, int position) {
        // Passes whether the channel is the user's own, and this fragment as listener, so the
        // chosen option comes back through onClickMoreItem.
        DialogUtils.showOptionShortVideoMyChannel(mActivity, item, mChannel.isMyChannel(), this);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Empties the state Bundle after the superclass has written to it, so no saved instance
        // state is carried over.
        outState.clear();
    }

    @Override
    public ViewBinding setViewBinding() {
        // Inflates a fresh binding and assigns it to the same field that onCreateView also sets.
        binding = FragmentShortVideoChannelBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void onClickMoreItem(Object entry, int menuId) {
        // Ignores callbacks that arrive after the activity is finishing or that carry no item.
        if (mActivity == null || mActivity.isFinishing() || entry == null) {
            return;
        }
        // Every menu action except 654 requires a logged-in account
        if (menuId != 654) {
            // Anonymous sessions get the login dialog, and the chosen action is dropped rather
            // than run later.
            if (ApplicationController.self().getReengAccountBusiness().isAnonymousLogin()) {
                mActivity.showDialogLogin();
                return;
            }
        }
        // 680: delete video
        if (menuId == 680) {
            if (entry instanceof Video) {
                showDialogConfirmDelete(((Video) entry).getId());
            }
        }
    }

    private void deleteVideo(String videoId) {
        // The reply is parsed as JSON into BaseResponse, and only code 200 counts as success; any
        // other code or a failed request shows the generic error toast.
        VideoApi.getInstance().deleteVideo(videoId, new HttpCallBack() {
            @Override
            public void onFailure(String errorMsg) {
                super.onFailure(errorMsg);
                mActivity.showToast(R.string.e601_error_but_undefined);
            }

            @Override
            public void onSuccess(String response) throws Exception {
                BaseResponse baseResponse = ApplicationController.self().getGson().fromJson(response, BaseResponse.class);
                if (baseResponse.getCode() == 200) {
                    // Removes only the first entry with the same id and skips null slots; if
                    // nothing matches, the adapter is still refreshed and the success toast still
                    // shown.
                    for (int i = 0; i < listVideo.size(); i++) {
                        if (listVideo.get(i) != null && listVideo.get(i).getId().equals(videoId)) {
                            listVideo.remove(i);
                            break;
                        }
                    }
                    adapter.notifyDataSetChanged();
                    mActivity.showToast(R.string.delete_successfully);
                } else {
                    mActivity.showToast(R.string.e601_error_but_undefined);
                }
            }
        });
    }

    private void showDialogConfirmDelete(String videoId) {
        DialogConfirm dialog = DialogConfirm.newInstance(getString(R.string.confirm),
                getString(R.string.content_delete_video), 0, R.string.no, R.string.yes);
        // The left button does nothing; the right button starts the delete for the id captured
        // when the dialog was created.
        dialog.setSelectListener(new BaseDialogFragment.DialogListener() {
            @Override
            public void dialogLeftClick() {
            }

            @Override
            public void dialogRightClick(int requestCode) {
                deleteVideo(videoId);
            }
        });
        // Shown through the child fragment manager, which ties the dialog to this fragment.
        dialog.show(getChildFragmentManager(), "");
    }
}
