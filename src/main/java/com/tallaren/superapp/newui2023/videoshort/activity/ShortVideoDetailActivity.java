/*
 * Shows short videos as pages of a ViewPager2, one ShortVideoDetailFragment per entry of
 * listVideo. The pager adapter holds listVideo itself, so each append plus notifyDataSetChanged
 * adds pages. onCreate reads the extras and picks a load path. With type 0 it fetches the opened
 * video, then related videos from page 0, and a page callback asks for the next page when the last
 * page is selected. Any other type loads a channel list once, with no paging. Public static fields
 * share the selected video id and a background flag with other classes.
 */
package com.tallaren.superapp.newui2023.videoshort.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;
import com.tallaren.superapp.common.api.http.HttpCallBack;
import com.tallaren.superapp.databinding.ActivityShortVideoDetailBinding;
import com.tallaren.superapp.module.rVideo.network.APICallBack;
import com.tallaren.superapp.module.rVideo.network.RRetrofitClientInstance;
import com.tallaren.superapp.newui.base.BaseActivityNew;
import com.tallaren.superapp.newui.model.VideoMainHome;
import com.tallaren.superapp.newui.restful.response.HomeVideoTrendingResponse;
import com.tallaren.superapp.newui.restful.response.RRestVideoInfoNewModel;
import com.tallaren.superapp.newui2023.videoshort.adapter.ShortVideoPagerAdapter;
import com.tallaren.superapp.restful.api.HomeApi;

import java.util.ArrayList;

import retrofit2.Response;

public class ShortVideoDetailActivity extends BaseActivityNew {

    /**
     * The same list object is passed to ShortVideoPagerAdapter, so it must be mutated in place and
     * never reassigned; onCreate creates or clears it.
     */
    private ArrayList<VideoMainHome> listVideo;
    private ShortVideoPagerAdapter rAdapter;
    private ActivityShortVideoDetailBinding binding;
    /**
     * Index of the last related page requested; getListVideo asks for page 0 and loadMore
     * increments from there.
     */
    private int page = 0;
    private String id, channelId;
    private int type;
    /**
     * Id of the video on the currently selected page, updated in onPageSelected.
     */
    public static int openVideoId;
    /**
     * True from onPause until onResume settles: the first resume clears it at once, later resumes
     * clear it 1000 ms after resuming.
     */
    public static boolean checkBg;
    /**
     * Static, so it outlives an instance; onCreate sets it back to true so the first onResume of
     * each instance clears checkBg immediately.
     */
    public static boolean checkFirstOne = true;
    public static String cateId = "1711";

    /**
     * Fetches one page of related videos for cateId, drops the entry matching the opened id so it
     * is not shown twice, and appends the rest after the pages already present; errors leave the
     * list unchanged.
     */
    private void getListRelated(int page) {
        try {
            RRetrofitClientInstance mRetro = new RRetrofitClientInstance();
            mRetro.getVideoRelateShort(cateId, page, "", new APICallBack<HomeVideoTrendingResponse>() {
                @Override
                public void onResponse(Response<HomeVideoTrendingResponse> response) {
                    if (response != null && response.body() != null && response.body().getVideoArrayList() != null) {
                        ArrayList<VideoMainHome> listSearch = response.body().getVideoArrayList();
                        // drop the video that is already shown first
                        for (int i = 0; i < listSearch.size(); i++) {
                            // id is the string extra, so it is parsed to compare with the integer
                            // id of each item.
                            if (listSearch.get(i).getId() == Integer.parseInt(id)) {
                                listSearch.remove(listSearch.get(i));
                            }
                        }
                        // Appending to the shared list and notifying is what makes the new pages
                        // appear in the pager.
                        listVideo.addAll(listSearch);
                        rAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Registered only on the type 0 path, so channel lists never page further.
     */
    private void loadMore() {
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                VideoMainHome model = listVideo.get(position);
                openVideoId = model.getId();
                // For example, with 5 pages loaded, selecting position 4 moves page from 0 to 1
                // and requests page 1, whose items are appended after position 4.
                if (position == listVideo.size() - 1) {
                    page = page + 1;
                    getListRelated(page);
                }
            }
        });
    }

    /**
     * Loads the opened video as the first page, then starts the related request from both the
     * success and error paths, so related videos still load when the main one fails and always
     * come after it.
     */
    public void getListVideo() {
        RRetrofitClientInstance mClient = new RRetrofitClientInstance();
        mClient.getVideoShortInfo(id, new APICallBack<RRestVideoInfoNewModel>() {
            @Override
            public void onResponse(Response<RRestVideoInfoNewModel> response) {
                if (response != null && response.body() != null && response.body().getData() != null) {
                    VideoMainHome item = response.body().getData();
                    listVideo.add(item);
                    rAdapter.notifyDataSetChanged();
                    binding.progress.showLoadedSuccess();
                } else {
                    binding.progress.showLoadedError();
                }
                getListRelated(0);
            }

            @Override
            public void onError(Throwable throwable) {
                binding.progress.showLoadedError();
                getListRelated(0);
            }
        });
    }

    /**
     * Loads the channel's videos through HomeApi as a raw JSON string, parsed with Gson into the
     * same response type the related request uses; a parse exception shows the error state instead
     * of the list.
     */
    public void getListVideoChannel() {
        HomeApi mApi = new HomeApi();
        mApi.getDetailShortChannel(new HttpCallBack() {
            @Override
            public void onSuccess(String body) throws Exception {
                try {
                    Gson gson = new Gson();
                    HomeVideoTrendingResponse mOption = gson.fromJson(body, HomeVideoTrendingResponse.class);
                    if (mOption != null) {
                        ArrayList<VideoMainHome> listSearch = mOption.getVideoArrayList();
                        listVideo.addAll(listSearch);
                        rAdapter.notifyDataSetChanged();
                        binding.progress.showLoadedSuccess();
                    }
                } catch (Exception e) {
                    binding.progress.showLoadedError();
                }
            }

            @Override
            public void onFailure(String body) {
                super.onFailure(body);
                binding.progress.showLoadedError();
            }
        }, id, channelId);
    }

    @Override
    public ViewBinding getViewBinding() {
        // The field is assigned as a side effect of returning the binding; onCreate uses binding
        // right after super.onCreate and relies on it being set by then.
        return binding = ActivityShortVideoDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkFirstOne = true;
        Intent get = getIntent();
        id = get.getStringExtra("idShortVideo");
        type = get.getIntExtra("type", 0);
        channelId = get.getStringExtra("channelId");
        // The loading state stays up until one of the load paths calls showLoadedSuccess or
        // showLoadedError.
        binding.progress.showLoading();
        // Full screen and keep-screen-on for uninterrupted playback while this activity is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(binding.getRoot());
        // A new instance starts with null; the clear path keeps the same list object instead of
        // making a new one.
        if (listVideo == null) {
            listVideo = new ArrayList<VideoMainHome>();
        } else {
            listVideo.clear();
        }
        binding.exoClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Created after listVideo exists so the adapter and the loaders share one list.
        rAdapter = new ShortVideoPagerAdapter(this, listVideo);
        binding.viewPager.setAdapter(rAdapter);
        // type 0 opens a single video plus related pages; any other type opens a channel list
        // identified by id and channelId.
        if (type == 0) {
            getListVideo();
            loadMore();
        } else {
            getListVideoChannel();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        checkBg = true;
        super.onPause();
    }

    @Override
    public void onResume() {
        if (checkFirstOne) {
            checkBg = false;
            checkFirstOne = false;
        } else {
            // Waits 1000 ms before clearing checkBg on later resumes, so code reading it right
            // after returning still sees true briefly.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    checkBg = false;
                }
            }, 1000);

        }

        super.onResume();
    }
}
