/*
 * Shows a list of stories taken from the serialized OttStoryModelResponse passed in the launching
 * intent, followed by a note section in the same vertical list. Deleting a story asks for
 * confirmation, calls the phone API, removes the item locally and closes the screen once the list
 * is empty. Any successful delete sets a flag that finish turns into RESULT_OK, so the caller can
 * tell something changed. Stories removed elsewhere arrive as DeleteStatusEvent on the main
 * thread, which depends on the EventBus registration done in onStart.
 */
package com.tallaren.superapp.newui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.base.widget.CustomLinearLayoutManager;
import com.tallaren.superapp.business.MessageBusiness;
import com.tallaren.superapp.business.ReengAccountBusiness;
import com.tallaren.superapp.common.api.http.HttpCallBack;
import com.tallaren.superapp.databinding.ActivityMyStoryBinding;
import com.tallaren.superapp.newui.adapter.phone.OttMyStoryAdapter;
import com.tallaren.superapp.newui.adapter.phone.OttMyStoryNoteAdapter;
import com.tallaren.superapp.newui.base.BaseActivityNew;
import com.tallaren.superapp.newui.eventbus.DeleteStatusEvent;
import com.tallaren.superapp.newui.restful.response.OttStoryModel;
import com.tallaren.superapp.newui.restful.response.OttStoryModelResponse;
import com.tallaren.superapp.restful.api.PhoneApi;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyStoryActivity extends BaseActivityNew implements OttMyStoryAdapter.Interface {
    /**
     * Intent extra key; its value must be a Serializable OttStoryModelResponse, read once in
     * onCreate.
     */
    public static final String INPUT_STORY_MODEL = "INPUT_STORY_MODEL";
    private ActivityMyStoryBinding binding;
    private OttStoryModelResponse inputStoryModel;
    private OttMyStoryAdapter storyAdapter;
    private MessageBusiness mMessageBusiness;
    private ReengAccountBusiness mReengAccountBusiness;
    /**
     * Set only after the server confirms a delete; finish reads it to choose the result code.
     */
    private boolean isThereAnyChange = false;

    @Override
    public ViewBinding getViewBinding() {
        // The binding is stored as well as returned, so the field holds the instance whose root
        // onCreate passes to setContentView.
        return binding = ActivityMyStoryBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
        // Transparent status bar with dark icons, content drawn behind it
        Window window = getWindow();
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required for setStatusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // There is no null check: a missing extra leaves this null, and it goes on to the adapter
        // and to the loop in onDeleteStatusEvent.
        inputStoryModel = (OttStoryModelResponse) getIntent().getSerializableExtra(INPUT_STORY_MODEL);
        mMessageBusiness = ApplicationController.self().getMessageBusiness();
        mReengAccountBusiness = ApplicationController.self().getReengAccountBusiness();
        // Both setup calls come after inputStoryModel is read, because the story adapter is built
        // from it.
        setupToolbar();
        setupStoryList();
    }

    private void setupStoryList() {
        storyAdapter = new OttMyStoryAdapter(this, inputStoryModel);
        OttMyStoryNoteAdapter storyNoteAdapter = new OttMyStoryNoteAdapter(this);
        storyAdapter.setInterface(this);
        binding.rcvMyStories.setLayoutManager(new CustomLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // ConcatAdapter shows every story row first, then the note adapter's rows, in a single
        // RecyclerView.
        binding.rcvMyStories.setAdapter(new ConcatAdapter(storyAdapter, storyNoteAdapter));
    }

    @Override
    public void onClickDelete(OttStoryModel story) {
        showConfirmDialog(getResources().getString(AppResources.string.title_delete_status_dialog),
                getResources().getString(AppResources.string.content_delete_status_dialog),
                v -> {
                    // Only onSuccess is overridden, so nothing is removed and the change flag
                    // stays false unless the server confirms the delete.
                    PhoneApi.getInstance().deleteStoryItem(story.getId(), new HttpCallBack() {
                        @Override
                        public void onSuccess(String result) {
                            isThereAnyChange = true;
                            storyAdapter.removeItem(story);
                            // Removing the last story closes the screen; the flag is already true,
                            // so finish reports RESULT_OK.
                            if (storyAdapter.isDataEmpty()) {
                                finish();
                            }
                        }
                    });
                });
    }

    @SuppressLint("NotifyDataSetChanged")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteStatusEvent(DeleteStatusEvent deleteStatusEvent) {
        // Matches the event's story id against the stories from the intent model and removes each
        // match from the adapter.
        for (OttStoryModel story : inputStoryModel.extractStories()) {
            if (story.getId().equals(deleteStatusEvent.getStoryId())) {
                storyAdapter.removeItem(story);
            }
            storyAdapter.notifyDataSetChanged();
        }

    }

    private void setupToolbar() {
        binding.btnBack.setOnClickListener(v -> finish());
    }

    @Override
    public void finish() {
        // With no change, setResult is never called and the caller receives the default
        // RESULT_CANCELED.
        if (isThereAnyChange) {
            setResult(Activity.RESULT_OK);
        }

        super.finish();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered guard stops repeated onStart calls from registering twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

}
