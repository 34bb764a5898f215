/*
 * Runs the phone status (story) screen: one RecyclerView, fed by a ConcatAdapter, shows the user's
 * own story, then groups with unread items, then fully viewed groups. Story groups arrive from
 * PhoneApi as JSON, are parsed with Gson and split into those sections using StoryViewManager's
 * viewed state. New stories start in the text or camera activities, whose results go to the image
 * or video processing service. Reloads from page 0 happen on resume, after an OK return from
 * MyStoryActivity and on EventBus upload events. initRecyclerView must run before loadStoryList,
 * because the response callback writes into the adapters it creates.
 */
package com.tallaren.superapp.newui.fragment.phone;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.base.utils.ToastUtils;
import com.tallaren.superapp.base.widget.CustomLinearLayoutManager;
import com.tallaren.superapp.common.api.http.HttpCallBack;
import com.tallaren.superapp.databinding.FragmentStatusBinding;
import com.tallaren.superapp.newui.activity.CreateCameraStatusActivity;
import com.tallaren.superapp.newui.activity.CreateTextStatusActivity;
import com.tallaren.superapp.newui.activity.MyStoryActivity;
import com.tallaren.superapp.newui.adapter.phone.OttChatStoryListAdapter;
import com.tallaren.superapp.newui.adapter.phone.OttCurrentUserStoryItemAdapter;
import com.tallaren.superapp.newui.adapter.phone.RecentUpdateStoryAdapter;
import com.tallaren.superapp.newui.adapter.phone.ViewedUpdateStoryAdapter;
import com.tallaren.superapp.newui.base.BaseFragmentNew;
import com.tallaren.superapp.newui.eventbus.CheckHasUnreadStoryEvent;
import com.tallaren.superapp.newui.eventbus.UploadStatusFailEvent;
import com.tallaren.superapp.newui.eventbus.UploadedStatusEvent;
import com.tallaren.superapp.newui.restful.response.OttStoryModel;
import com.tallaren.superapp.newui.restful.response.OttStoryModelResponse;
import com.tallaren.superapp.newui.services.SendImageStoryProcessingService;
import com.tallaren.superapp.newui.services.SendVideoProcessingService;
import com.tallaren.superapp.newui.utils.PostStoryUtils;
import com.tallaren.superapp.restful.api.PhoneApi;

import java.io.File;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import storyview.StoryViewManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StatusFragment extends BaseFragmentNew implements OttCurrentUserStoryItemAdapter.Interface {

    private FragmentStatusBinding binding;
    private ApplicationController app;

    /**
     * Holds the non-empty groups from the latest response; after splitting, it refers to the same
     * list as viewedOttStoryModelsResponse.
     */
    private ArrayList<OttStoryModelResponse> ottStoryModelsResponse;
    private ArrayList<OttStoryModelResponse> recentOttStoryModelsResponse;
    private ArrayList<OttStoryModelResponse> viewedOttStoryModelsResponse;

    private OttCurrentUserStoryItemAdapter currentUserStoryItemAdapter;
    private OttChatStoryListAdapter recentChatStoryListAdapter;
    private RecentUpdateStoryAdapter recentUpdateStoryAdapter;
    private OttChatStoryListAdapter viewedChatStoryListAdapter;
    private ViewedUpdateStoryAdapter viewedUpdateStoryAdapter;
    /**
     * Page counter. Calls written as loadStoryList(currentListPage++) pass the current value and
     * then advance it.
     */
    private int currentListPage = 0;
    /**
     * Set true only when a response has at least one non-empty group. It is cleared before each
     * scroll-triggered load, so one scroll burst sends one request.
     */
    private boolean allowToLoadMore = false;

    /**
     * Launchers are registered as field initializers so they exist before the fragment is created,
     * as registerForActivityResult requires. An OK result from MyStoryActivity reloads from page 0
     * and scrolls to the top.
     */
    private final ActivityResultLauncher<Intent> myStoryLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    currentListPage = 0;
                    loadStoryList(currentListPage);
                    binding.rcvMainView.scrollToPosition(0);
                }
            });

    /**
     * The text-story activity returns a File under FILE_RESULT, which is passed to
     * SendImageStoryProcessingService as IMAGE_INPUT with no caption.
     */
    private final ActivityResultLauncher<Intent> textStoryLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                    File file = (File) result.getData().getSerializableExtra("FILE_RESULT");
                    if (!TextUtils.isEmpty(file.getAbsolutePath())) {
                        Intent intent = new Intent(requireActivity(), SendImageStoryProcessingService.class);
                        intent.putExtra("IMAGE_INPUT", file);
                        requireActivity().startService(intent);
                    }
                }
            });

    /**
     * FILE_TYPE chooses the image or video branch, and the caption goes out as CONTENT_MESSAGE in
     * both. A result with any other type starts no service.
     */
    private final ActivityResultLauncher<Intent> cameraForStoryLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {

                    Intent data = result.getData();

                    String type = data.getStringExtra("FILE_TYPE");
                    String textMessage = data.getStringExtra("RESULT_CAPTION_TEXT");

                    if (type.equals("FILE_TYPE_IMAGE")) {

                        File file = (File) data.getSerializableExtra("FILE_RESULT");
                        if (!TextUtils.isEmpty(file.getAbsolutePath())) {
                            Intent intent = new Intent(requireActivity(), SendImageStoryProcessingService.class);
                            intent.putExtra("IMAGE_INPUT", file);
                            intent.putExtra("CONTENT_MESSAGE", textMessage);
                            requireActivity().startService(intent);
                        }
                    } else if (type.equals("FILE_TYPE_VIDEO")) {
                        File stickerFile = (File) data.getSerializableExtra("FILE_VIDEO_STICKER_RESULT");
                        File videoFile = (File) data.getSerializableExtra("FILE_VIDEO_RESULT");
                        Boolean isMuted = (Boolean) data.getSerializableExtra("IS_MUTED");
                        Intent intent = new Intent(requireActivity(), SendVideoProcessingService.class);
                        intent.putExtra("MODE", "MODE_SEND_STORY");
                        intent.putExtra("STICKER_IMAGE_INPUT", stickerFile);
                        intent.putExtra("VIDEO_INPUT", videoFile);
                        intent.putExtra("CONTENT_MESSAGE", textMessage);
                        intent.putExtra("IS_MUTED", isMuted);
                        requireActivity().startService(intent);
                    }

                }

            });

    public StatusFragment() {
        super();
        // An empty Bundle is set, so getArguments returns a non-null bundle even when no caller
        // supplies arguments.
        this.setArguments(new Bundle());
    }

    @Override
    public int getResIdView() {
        return 0;
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public ViewBinding setViewBinding() {
        // Stores the inflated binding in the field as well as returning it. onCreateView later
        // inflates again with the container and replaces the field.
        return binding = FragmentStatusBinding.inflate(getLayoutInflater());
    }

    private void createStory() {
        // Both buttons open an activity through a launcher, so the chosen file comes back to the
        // matching result callback above.
        binding.btnWriteStatus.setOnClickListener(v -> {
            Intent intent = new Intent(requireActivity(), CreateTextStatusActivity.class);
            textStoryLauncher.launch(intent);
        });

        binding.btnCameraStatus.setOnClickListener(v -> {
            Intent intent = new Intent(requireActivity(), CreateCameraStatusActivity.class);
            cameraForStoryLauncher.launch(intent);
        });
    }

    private void initRecyclerView() {
        ottStoryModelsResponse = new ArrayList<>();
        recentOttStoryModelsResponse = new ArrayList<>();
        viewedOttStoryModelsResponse = new ArrayList<>();

        // Each section adapter wraps its own OttChatStoryListAdapter, so the recent and viewed
        // lists render independently.
        currentUserStoryItemAdapter = new OttCurrentUserStoryItemAdapter(requireActivity());
        recentChatStoryListAdapter = new OttChatStoryListAdapter(requireActivity());
        recentUpdateStoryAdapter = new RecentUpdateStoryAdapter(requireActivity(),
                recentChatStoryListAdapter);
        viewedChatStoryListAdapter = new OttChatStoryListAdapter(requireActivity());
        viewedUpdateStoryAdapter = new ViewedUpdateStoryAdapter(requireActivity(),
                viewedChatStoryListAdapter);

        final CustomLinearLayoutManager layoutMgr = new CustomLinearLayoutManager(
                requireActivity(), LinearLayoutManager.VERTICAL, false);
        ConcatAdapter concatAdapter = new ConcatAdapter();

        // Registering this fragment routes the header's taps to onClickOpenMyStoryListScreen and
        // onClickAddStory.
        currentUserStoryItemAdapter.setInterface(this);
        // The order of addAdapter calls sets the section order on screen: own story, then recent,
        // then viewed.
        concatAdapter.addAdapter(currentUserStoryItemAdapter);
        concatAdapter.addAdapter(recentUpdateStoryAdapter);
        concatAdapter.addAdapter(viewedUpdateStoryAdapter);

        binding.rcvMainView.setLayoutManager(layoutMgr);
        binding.rcvMainView.setAdapter(concatAdapter);
        binding.rcvMainView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The position is compared with the size of ottStoryModelsResponse, which after a
                // successful load holds only the viewed groups.
                if (layoutMgr.findLastVisibleItemPosition() == ottStoryModelsResponse.size()) {
                    if (allowToLoadMore) {
                        // Clearing the flag first stops the many onScrolled calls during one fling
                        // from firing more requests before a response sets it again.
                        allowToLoadMore = false;
                        loadStoryList(currentListPage++);
                    }
                }
            }
        });
    }

    private boolean isViewed(OttStoryModel o) {
        // Converts the item to StoryViewManager's model and asks whether that story is marked as
        // viewed.
        return StoryViewManager.getInstance(mActivity).isStoryViewed(o.toModelOfStoryView());
    }

    private void loadStoryList(int page) {
        // The three lists are replaced before the request, so if the response has no non-empty
        // groups, the adapters receive these empty lists.
        ottStoryModelsResponse = new ArrayList<>();
        recentOttStoryModelsResponse = new ArrayList<>();
        viewedOttStoryModelsResponse = new ArrayList<>();

        app = ApplicationController.self();
        // The account's number identifies the user's own story group in the response.
        String myNumber = ApplicationController.self()
                .getReengAccountBusiness().getJidNumber();
        PhoneApi.getInstance().getStoryList(new HttpCallBack() {
            @Override
            public void onFailure(String s) {
                super.onFailure(s);
            }

            @Override
            public void onSuccess(String s) throws Exception {
                Gson gson = new Gson();
                // Guava's TypeToken supplies the generic list type for Gson. A parse error here is
                // outside the try block and propagates out of onSuccess.
                ArrayList<OttStoryModelResponse> ottStoryModelsResponse = gson.fromJson(s,
                        new TypeToken<ArrayList<OttStoryModelResponse>>() {
                        }.getType());
                // Any exception while splitting is printed and the adapters are not updated.
                try {
                    // Empty groups are collected first and removed in a second loop, because
                    // removing inside the for-each would throw ConcurrentModificationException.
                    ArrayList<OttStoryModelResponse> removedItems = new ArrayList<>();
                    for (OttStoryModelResponse ottStoryModelResponse : ottStoryModelsResponse) {
                        if (ottStoryModelResponse.getDetails().size() == 0) {
                            removedItems.add(ottStoryModelResponse);
                        }
                    }

                    for (OttStoryModelResponse item : removedItems) {
                        ottStoryModelsResponse.remove(item);
                    }

                    if (!ottStoryModelsResponse.isEmpty()) {
                        allowToLoadMore = true;
                        // Page 0 replaces the field with the new list, while later pages append to
                        // it.
                        if (page == 0) {
                            StatusFragment.this.ottStoryModelsResponse
                                    .removeAll(StatusFragment.this.ottStoryModelsResponse);
                            StatusFragment.this.ottStoryModelsResponse = ottStoryModelsResponse;
                        } else {
                            StatusFragment.this.ottStoryModelsResponse.addAll(ottStoryModelsResponse);
                        }

                        // Only the first group is checked for ownership. If its owner equals
                        // myNumber, it goes to the header adapter and is removed, so it appears in
                        // neither section below.
                        OttStoryModelResponse o = StatusFragment.this.ottStoryModelsResponse.get(
                                0);

                        if (o.getStoryOwner().equals(myNumber)) {
                            StatusFragment.this.currentUserStoryItemAdapter.setOttStoryModelData(o);
                            StatusFragment.this.ottStoryModelsResponse.remove(o);
                        }

                        // The field is rebuilt here rather than reusing the list reset at the
                        // start of loadStoryList.
                        recentOttStoryModelsResponse
                                = new ArrayList<OttStoryModelResponse>();

                        for (OttStoryModelResponse ottStoryModelResponse : StatusFragment.this.ottStoryModelsResponse) {
                            // A group is added to recent at its first unviewed item, and the break
                            // keeps it from being added twice. For example, items viewed,
                            // unviewed, unviewed add the group once, at the second item.
                            for (OttStoryModel ottStoryModel
                                    : ottStoryModelResponse.getDetails()) {
                                if (!isViewed(ottStoryModel)) {
                                    recentOttStoryModelsResponse.add(ottStoryModelResponse);
                                    break;
                                }
                            }
                        }

                        // Tell subscribers whether any story is still unread.
                        EventBus.getDefault().post(new CheckHasUnreadStoryEvent(
                                StatusFragment.this.recentOttStoryModelsResponse.size() > 0
                        ));

                        // Removing the recent groups leaves only groups whose items are all
                        // viewed, and that remainder becomes the viewed list below.
                        for (OttStoryModelResponse ottStoryModelResponse : StatusFragment.this.recentOttStoryModelsResponse) {
                            StatusFragment.this
                                    .ottStoryModelsResponse.remove(ottStoryModelResponse);
                        }

                        StatusFragment.this.viewedOttStoryModelsResponse
                                = StatusFragment.this.ottStoryModelsResponse;
                    } else {
                        allowToLoadMore = false;
                    }

                    // Only the recent adapter is explicitly notified here.
                    viewedUpdateStoryAdapter.setData(StatusFragment.this.viewedOttStoryModelsResponse);
                    recentUpdateStoryAdapter.setData(StatusFragment.this.recentOttStoryModelsResponse);
                    recentUpdateStoryAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    private void reloadStatusList() {
        Timer timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                new Handler(Looper.getMainLooper()).post(() -> {
                    currentListPage = 0;
                    loadStoryList(currentListPage);
                });
            }
        };
        timer.scheduleAtFixedRate(timerTask, 60000, 1800000);
    }

    @Override
    public void onClickOpenMyStoryListScreen(OttStoryModelResponse o) {
        Intent intent = new Intent(requireActivity(), MyStoryActivity.class);
        intent.putExtra("INPUT_STORY_MODEL", o);
        myStoryLauncher.launch(intent);
    }

    @Override
    public void onClickAddStory() {
        Intent intent = new Intent(requireActivity(), CreateCameraStatusActivity.class);
        cameraForStoryLauncher.launch(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentStatusBinding.inflate(inflater, container, false);
        mApp = (ApplicationController) mActivity.getApplication();

        // The adapters are created before the first load because the callback writes into them.
        // That load uses page 0 and leaves the counter at 1.
        initRecyclerView();
        createStory();
        loadStoryList(currentListPage++);

        // An empty click listener makes the loading view clickable, so it consumes taps while
        // visible and they do not reach the list underneath.
        binding.loadingView.setOnClickListener(v -> {

        });


        return binding.getRoot();
    }

    @Subscribe
    public void onPostStoryEvent(PostStoryUtils.Event event) {
        currentUserStoryItemAdapter.setStoryUploading(
                event.getEventName().equals("EVENT_UPLOADING"));
        // A finished upload restarts from page 0 and scrolls up so the user's new story is in
        // view.
        if (event.getEventName().equals("EVENT_UPLOADED")) {
            currentListPage = 0;
            loadStoryList(currentListPage);
            binding.rcvMainView.scrollToPosition(0);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uploadStatusFail(UploadStatusFailEvent event) {
        ToastUtils.makeText(mActivity, AppResources.string.upload_status_fail);
        binding.loadingView.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uploadedStatus(UploadedStatusEvent event) {
        // Reloads with the counter's current value rather than resetting it to 0.
        loadStoryList(currentListPage);
        binding.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onStart() {
        super.onStart();

        // onStart can run many times in a fragment's life, and registering the same subscriber
        // twice makes EventBus throw, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume restarts from page 0. The header is cleared first, so the user's story shows
        // again only if the response's first group belongs to them.
        currentListPage = 0;
        currentUserStoryItemAdapter.setOttStoryModelData(null);
        loadStoryList(currentListPage);
    }
}
