/*
 * Shows every image of one chat thread in a three-column grid and opens the tapped image in the
 * hosting preview activity. The thread id comes from arguments or saved state. loadImagePaths
 * looks up the thread and its messages through the message manager and turns each message into a
 * local file path or a server URL. setupToolbar then uses the thread title and setupRecyclerView
 * uses that path list, so onCreateView must call loadImagePaths first.
 */
package com.lordenix.kakoak.fragment.message;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lordenix.kakoak.business.MessageManager;
import com.lordenix.kakoak.activity.BaseSlidingFragmentActivity;
import com.lordenix.kakoak.activity.PreviewImageActivity;
import com.lordenix.kakoak.adapter.AlbumAdapter;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.database.constant.MessageConstants;
import com.lordenix.kakoak.database.model.ChatMessage;
import com.lordenix.kakoak.database.model.ChatThread;
import com.lordenix.kakoak.fragment.BaseRecyclerViewFragment;
import com.lordenix.kakoak.helper.ServerConfig;
import com.lordenix.kakoak.ui.EllipsisTextView;
import com.lordenix.kakoak.ui.recyclerview.ItemClickListener;
import com.tallaren.superapp.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class GridImageThreadFragment extends BaseRecyclerViewFragment {
    private static final String TAG = "GridImageThreadFragment";
    private PreviewImageActivity previewActivity;
    private ApplicationController appController;
    private Resources resources;
    private MessageManager dataManager;
    private ChatThread thread;
    private RecyclerView recyclerView;
    private AlbumAdapter imageAdapter;
    /**
     * Read in loadImagePaths and sent back to the activity along with each tapped path.
     */
    private int threadMessageId;
    /**
     * Shared by the adapter and the click listener; a grid position indexes this list, so its
     * order is the grid order.
     */
    private ArrayList<String> imagePaths;
    private ArrayList<ChatMessage> attachments;
    private Handler handler;

    /**
     * Stores the id under "thread_message_id", the key loadImagePaths reads first.
     */
    public static GridImageThreadFragment newInstance(int threadMessageId) {
        GridImageThreadFragment fragment = new GridImageThreadFragment();
        Bundle args = new Bundle();
        args.putInt("thread_message_id", threadMessageId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fields are filled only when the host is a BaseSlidingFragmentActivity; the host is then cast
     * to PreviewImageActivity, and appController, resources and dataManager all come from it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseSlidingFragmentActivity) {
            previewActivity = (PreviewImageActivity) context;
            appController = (ApplicationController) previewActivity.getApplication();
            resources = previewActivity.getResources();
            dataManager = appController.getMessageManager();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recycle_view, container, false);
        loadImagePaths(savedInstanceState);
        setupToolbar(inflater);
        setupRecyclerView(view, inflater, container);
        handler = new Handler();
        return view;
    }

    private void setupToolbar(LayoutInflater inflater) {
        View toolbar = previewActivity.getToolBar();
        View layoutHeader = inflater.inflate(R.layout.ab_detail, null);
        previewActivity.setCustomViewToolBar(layoutHeader);
        ImageView backButton = (ImageView) toolbar.findViewById(R.id.ab_back_btn);
        EllipsisTextView txtTitle = (EllipsisTextView) toolbar.findViewById(R.id.ab_title);
        // thread is set by loadImagePaths, which onCreateView runs before this method.
        txtTitle.setText(thread.getTitle());
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                previewActivity.onBackPressed();
            }
        });
        ImageView ivMore = (ImageView) toolbar.findViewById(R.id.ab_more_btn);
        ivMore.setVisibility(View.GONE);
    }

    private void setupRecyclerView(View view, LayoutInflater inflater, ViewGroup container) {
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        setupEmptyView(inflater, recyclerView, null);
        // Three columns; the layout manager is built with the application context.
        GridLayoutManager layoutManager = new GridLayoutManager(appController, 3);
        recyclerView.setLayoutManager(layoutManager);
        imageAdapter = new AlbumAdapter(appController, false);
        imageAdapter.setImagePaths(imagePaths);
        recyclerView.setAdapter(imageAdapter);

        imageAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object entry) {
                // position indexes imagePaths, the same list given to the adapter, so the activity
                // receives the path of the tapped cell.
                previewActivity.showImageThread(threadMessageId, imagePaths.get(position), true);
            }

            @Override
            public void onLongClick(View view, int position, Object entry) {

            }

        });

        // With at least one path, the base class's loading indicator is hidden; with none, the
        // shared_image_empty message is shown instead.
        if (imagePaths != null && !imagePaths.isEmpty()) {
            progressLoading.setVisibility(View.GONE);
        } else {
            showEmptyMessage(resources.getString(R.string.shared_image_empty));
        }
    }

    /**
     * Arguments take priority over saved state here, the reverse of the order
     * ChooseDocumentFragment uses for its group id.
     */
    private void loadImagePaths(Bundle savedInstanceState) {
        if (getArguments() != null)
            threadMessageId = getArguments().getInt("thread_message_id");
        else if (savedInstanceState != null) {
            threadMessageId = savedInstanceState.getInt("thread_message_id");
        }
        thread = dataManager.findThread(threadMessageId);
        if (thread == null) {
            previewActivity.showToastResAsync(R.string.e601_error_but_undefined);
            previewActivity.finish();
        }
        // Each message adds one entry: its local file path if that file exists, otherwise base URL
        // plus remote path, and nothing when both fail. For example, base "B" and remote "r" give
        // "Br".
        attachments = dataManager.getMessages(String.valueOf(threadMessageId), false);
        imagePaths = new ArrayList<>();
        for (ChatMessage chatMessage : attachments) {
            File f = new File(chatMessage.getFilePath());
            if (f.exists()) {
                imagePaths.add(chatMessage.getFilePath());
            } else if (!TextUtils.isEmpty(chatMessage.getRemotePath())) {
                imagePaths.add(ServerConfig.getInstance(appController).getBaseUrl() + chatMessage.getRemotePath());
            }
        }
        // For threads of type 3, image messages held on the thread object are added too, skipping
        // any whose file path is already in the list. Each goes in at index 0, so the last one
        // ends up first before the reverse.
        if (thread.getType() == 3 && thread.getMessages() != null) {
            for (ChatMessage chatMessage : thread.getMessages()) {
                if (chatMessage.getMessageType() == MessageConstants.MessageType.image && chatMessage.getFilePath() != null && !imagePaths.contains(chatMessage.getFilePath())) {
                    File f = new File(chatMessage.getFilePath());
                    if (f.exists()) {
                        imagePaths.add(0, chatMessage.getFilePath());
                    } else if (!TextUtils.isEmpty(chatMessage.getRemotePath())) {
                        imagePaths.add(0, ServerConfig.getInstance(appController).getBaseUrl() + chatMessage.getRemotePath());
                    }
                }
            }
        }
        // Reversing sets the final grid order: attachments A, B and thread images C, D give [D, C,
        // A, B] after the inserts and [B, A, C, D] after this call.
        Collections.reverse(imagePaths);
    }
}
