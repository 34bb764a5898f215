/*
 * A poll-creation screen: the user types a poll name and builds a list of answer options, and the
 * Next button checks the input and passes the name and options to PollMessageActivity.openSetting.
 * The list in feeds holds the option Strings plus one Integer marker, itemAddOption, which the
 * nested OptionAdapter shows as the "add option" row. A tap in a row goes from the holder to the
 * adapter, then through the static trigger methods into the fragment, which edits feeds and
 * rebinds the adapter. Opening the add panel removes the marker and closing the panel puts it
 * back, so the marker is in the list only while the panel is hidden.
 */
package com.tallaren.superapp.fragment.message;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.PollMessageActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.ThreadMessage;
import de.hdodenhof.circleimageview.CircleImageView;
import com.tallaren.superapp.ui.tabvideo.BaseAdapterV2;
import com.tallaren.superapp.ui.tabvideo.BaseFragment;
import com.tallaren.superapp.util.Utilities;

import java.util.ArrayList;

public class PollCreateFragmentV2 extends BaseFragment implements View.OnClickListener {

    private View btnBack;
    private TextView btnSend;
    @SuppressLint("StaticFieldLeak")
    private static PollCreateFragmentV2 self;
    private int mThreadId;
    private ThreadMessage mThreadMessage;
    private String myNumber;

    CircleImageView ivAvatar;
    EditText etName;
    RecyclerView recOptions;
    ImageView ivClose;
    EditText etAdd;
    TextView tvAdd;
    LinearLayout llAddVote;

    private OptionAdapter optionAdapter;
    /**
     * Boxed Integer marker, set in onCreate. It shares the value 1 with
     * OptionAdapter.TYPE_ADD_OPTION, which is how the adapter picks the add row's view type.
     */
    private Object itemAddOption;

    /**
     * Mixed list of option Strings and at most one itemAddOption marker. It is the single source
     * of truth that the adapter is rebound from after each change.
     */
    private ArrayList<Object> feeds;

    public static PollCreateFragmentV2 newInstance(int threadId) {
        Bundle bundle = new Bundle();
        bundle.putInt("thread_id", threadId);
        PollCreateFragmentV2 fragment = new PollCreateFragmentV2();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Swaps the add row for the inline input panel by removing the marker, then focuses etAdd and
     * raises the keyboard so the user can type right away.
     */
    private void onItemPollAddClick() {
        llAddVote.setVisibility(View.VISIBLE);
        feeds.remove(itemAddOption);
        optionAdapter.bindData(feeds);
        etAdd.requestFocus();
        showKeyboard();
    }

    /**
     * Removes by equals, so the first String equal to option is removed. Duplicates are rejected
     * when options are added, so this means that one entry.
     */
    private void onItemPollDeleteClick(String option) {
        feeds.remove(option);
        optionAdapter.bindData(feeds);
    }

    private static PollCreateFragmentV2 self() {
        return self;
    }

    /**
     * Package-level bridges that let the static OptionAdapter call the fragment's private click
     * handlers.
     */
    static void triggerPollAddClick(PollCreateFragmentV2 fragment) {
        fragment.onItemPollAddClick();
    }

    static void triggerPollDeleteClick(PollCreateFragmentV2 fragment, String option) {
        fragment.onItemPollDeleteClick(option);
    }

    private void initView() {
        initToolBar();
        // The list starts with the marker alone, so the add row is the first and only row until
        // options are added.
        feeds = new ArrayList<>();
        feeds.add(itemAddOption);
        optionAdapter = new OptionAdapter(activity);
        // Gives the adapter a back reference for row clicks. It is cleared again in onDestroyView.
        optionAdapter.setPollCreateFragmentV2(this);
        optionAdapter.bindData(feeds);
        recOptions.setAdapter(optionAdapter);
        recOptions.setNestedScrollingEnabled(true);
        recOptions.setLayoutManager(new LinearLayoutManager(activity));
        ((ApplicationController) activity.getApplication()).getAvatarBusiness().setMyAvatar(
                ivAvatar, ((ApplicationController) activity.getApplication()).getReengAccountBusiness().getCurrentAccount());
        // Posted so focus and the soft keyboard are requested after the view is attached and laid
        // out. The null check covers the view being gone by the time the runnable runs.
        etName.post(new Runnable() {
            @Override
            public void run() {
                if (etName == null) return;
                etName.requestFocus();
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(etName, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });
    }

    @SuppressLint("InflateParams")
    private void initToolBar() {
        // Inflated with a null root because the activity installs it as the toolbar's custom view.
        // The title, status, back and "agree" views are then looked up in that toolbar.
        activity.setCustomViewToolBar(getLayoutInflater().inflate(
                AppResources.layout.ab_vote_detail, null));
        TextView tvTitle = (TextView) activity.getToolBarView().findViewById(AppResources.id.ab_title);
        TextView tvStatus = (TextView) activity.getToolBarView().findViewById(AppResources.id.ab_status_text);
        btnBack = activity.getToolBarView().findViewById(AppResources.id.ab_back_btn);
        btnSend = (TextView) activity.getToolBarView().findViewById(AppResources.id.ab_agree_text);
        tvTitle.setText(AppResources.string.poll_create_title);
        // The toolbar's agree text view is used as the Next button and is white-tinted.
        btnSend.setText(AppResources.string.next);
        btnSend.setTextColor(ContextCompat.getColor(application, AppResources.color.white));
        tvStatus.setVisibility(View.GONE);
        btnBack.setOnClickListener(this);
        btnSend.setOnClickListener(this);
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onTvAddClicked();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onIvCloseClicked();
            }
        });
    }


    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return androidx.lifecycle.j_2.a(this);
    }


    @Override
    public void onClick(View view) {
        if (view == btnBack) {
            activity.onBackPressed();
        } else if (view == btnSend) {
            // Rejects an empty name or one made only of whitespace.
            if (etName.getText() == null || etName.getText().toString().trim().length() <= 0) {
                activity.showToast(AppResources.string.poll_create_notify_please_enter_name);
                return;
            }
            // Either way at least two real options are needed. With the marker, [marker, "A"] has
            // size 2 and is refused, while [marker, "A", "B"] passes. Without it, ["A"] is refused
            // and ["A", "B"] passes.
            if (feeds.contains(itemAddOption)) {
                if (feeds.size() <= 2) {
                    activity.showToast(AppResources.string.poll_create_notify_please_add_the_option);
                    return;
                }
            } else {
                if (feeds.size() <= 1) {
                    activity.showToast(AppResources.string.poll_create_notify_please_add_the_option);
                    return;
                }
            }
            // Only Strings are collected, which drops the marker. Options keep the order they have
            // in feeds. The name is passed untrimmed.
            ArrayList<String> options = new ArrayList<>();
            for (int i = 0; i < feeds.size(); i++) {
                Object it = feeds.get(i);
                if (it instanceof String) {
                    options.add((String) it);
                }
            }
            ((PollMessageActivity) activity).openSetting(mThreadId, etName.getText().toString(), options);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        self = this;
        // Marker item standing for the "add option" row in the list
        itemAddOption = 1;
        // With no arguments the thread id falls back to 0, and that value is still used for the
        // thread lookup and for openSetting.
        mThreadId = (getArguments() != null) ? getArguments().getInt("thread_id") : 0;
        mThreadMessage = application.getMessageBusiness().getThreadById(mThreadId);
        myNumber = application.getReengAccountBusiness().getJidNumber();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views are looked up before initView runs, because initView and initToolBar attach
        // listeners and the adapter to them.
        View fragment = inflater.inflate(AppResources.layout.fragment_poll_create_v2, container, false);
        ivAvatar = (CircleImageView) fragment.findViewById(AppResources.id.iv_avatar);
        etName = (EditText) fragment.findViewById(AppResources.id.et_name);
        recOptions = (RecyclerView) fragment.findViewById(AppResources.id.rec_options);
        ivClose = (ImageView) fragment.findViewById(AppResources.id.iv_close);
        etAdd = (EditText) fragment.findViewById(AppResources.id.et_add);
        tvAdd = (TextView) fragment.findViewById(AppResources.id.tv_add);
        llAddVote = (LinearLayout) fragment.findViewById(AppResources.id.ll_add_vote);
        initView();
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Clears the static instance, hides the keyboard and unlinks the adapter before the view
        // goes, so later row clicks reach no fragment.
        self = null;
        hideKeyboard();
        optionAdapter.setPollCreateFragmentV2(null);
        super.onDestroyView();
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses etAdd's window token, which belongs to the same window as etName, so either
            // field's keyboard is hidden.
            imm.hideSoftInputFromWindow(etAdd.getWindowToken(), 0);
        }
    }


    /**
     * Closes the input panel and appends the marker to the end of the list. After the first open
     * and close, the add row therefore sits below the options, not at the top.
     */
    public void onIvCloseClicked() {
        llAddVote.setVisibility(View.GONE);
        feeds.add(itemAddOption);
        optionAdapter.bindData(feeds);
        hideKeyboard();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void onTvAddClicked() {
        // Blank or whitespace-only input shows the "enter option" toast instead.
        if (etAdd.getText() != null && etAdd.getText().toString().trim().length() > 0) {
            String name = etAdd.getText().toString();
            for (int i = 0; i < feeds.size(); i++) {
                Object it = feeds.get(i);
                if (it instanceof String) {
                    // Duplicate check ignores case and surrounding spaces. For example, " Yes" is
                    // refused when "yes" exists. The option is still stored exactly as typed.
                    String existName = ((String) it).trim().toLowerCase();
                    if (existName.equals(name.trim().toLowerCase())) {
                        activity.showToast(AppResources.string.poll_detail_notify_exist_vote);
                        return;

                    }
                }
            }
            if (!feeds.contains(name)) {
                // The field is cleared and the panel stays open, so several options can be entered
                // in a row.
                etAdd.setText("");
                feeds.add(name);
                optionAdapter.bindData(feeds);
            } else {
                activity.showToast(AppResources.string.poll_detail_notify_exist_vote);
            }
        } else {
            activity.showToast(AppResources.string.poll_detail_notify_enter_vote);
        }
    }

    private void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(etAdd, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * RecyclerView adapter for feeds. It keeps a nullable link to the fragment and forwards row
     * clicks to it only while that link is set.
     */
    static class OptionAdapter extends BaseAdapterV2<Object, LinearLayoutManager, RecyclerView.ViewHolder> {

        private PollCreateFragmentV2 pollCreateFragmentV2;

        OptionAdapter(Activity context) {
            super(context);
        }

        static final int TYPE_OPTION = 0;
        static final int TYPE_ADD_OPTION = 1;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            switch (viewType) {
                case TYPE_ADD_OPTION:
                    return new AddOptionHolder(layoutInflater, parent);
                default:
                    return new OptionHolder(layoutInflater, parent);
            }
        }

        @Override
        public int getItemViewType(int position) {
            Object item = items.get(position);
            // An item equal to 1, the marker's value, becomes the add row, and every other item is
            // an option row.
            if (Utilities.equals(item, TYPE_ADD_OPTION)) {
                return TYPE_ADD_OPTION;
            }
            return TYPE_OPTION;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder rawHolder, int position) {
            // Both holder classes extend BaseAdapterV2.ViewHolder, so each row reaches its own
            // bindData through this cast.
            if (rawHolder instanceof BaseAdapterV2.ViewHolder) {
                BaseAdapterV2.ViewHolder holder = (BaseAdapterV2.ViewHolder) rawHolder;
                holder.bindData(items, position);
            }
        }

        @Override
        public void onViewDetachedFromWindow(RecyclerView.ViewHolder rawHolder) {
            super.onViewDetachedFromWindow(rawHolder);
            // A detached holder loses its adapter reference, so a click on a view that is off
            // screen or recycled does nothing.
            if (rawHolder instanceof OptionHolder) {
                OptionHolder holder = (OptionHolder) rawHolder;
                holder.setOptionAdapter(null);
            } else if (rawHolder instanceof AddOptionHolder) {
                AddOptionHolder holder = (AddOptionHolder) rawHolder;
                holder.setOptionAdapter(null);
            }
        }


        @Override
        public void onViewAttachedToWindow(RecyclerView.ViewHolder rawHolder) {
            super.onViewAttachedToWindow(rawHolder);
            // Re-links the holder when its view is shown again, which keeps clicks working after
            // recycling.
            if (rawHolder instanceof OptionHolder) {
                OptionHolder holder = (OptionHolder) rawHolder;
                holder.setOptionAdapter(this);
            } else if (rawHolder instanceof AddOptionHolder) {
                AddOptionHolder holder = (AddOptionHolder) rawHolder;
                holder.setOptionAdapter(this);
            }
        }

        void setPollCreateFragmentV2(PollCreateFragmentV2 pollCreateFragmentV2) {
            this.pollCreateFragmentV2 = pollCreateFragmentV2;
        }

        /**
         * The null check covers clicks that arrive after onDestroyView has unlinked the fragment.
         */
        void onItemPollAddClick() {
            if (pollCreateFragmentV2 != null) {
                triggerPollAddClick(pollCreateFragmentV2);
            }
        }

        void onItemPollDeleteClick(String option) {
            if (pollCreateFragmentV2 != null) {
                triggerPollDeleteClick(pollCreateFragmentV2, option);
            }
        }

        static class AddOptionHolder extends BaseAdapterV2.ViewHolder {

            private OptionAdapter optionAdapter;

            AddOptionHolder(LayoutInflater layoutInflater, ViewGroup parent) {
                super(layoutInflater.inflate(AppResources.layout.item_poll_create_add_option, parent, false));
            }

            void setOptionAdapter(OptionAdapter optionAdapter) {
                this.optionAdapter = optionAdapter;
            }

            /**
             * Starts the fragment's add flow through the adapter, but only while the holder is
             * attached.
             */
            public void onViewClicked() {
                if (optionAdapter != null) {
                    optionAdapter.onItemPollAddClick();
                }
            }

        }

        static class OptionHolder extends BaseAdapterV2.ViewHolder {

            private OptionAdapter optionAdapter;

            /**
             * Cached at bind time so the delete click removes the option this row currently shows,
             * even after the holder is reused.
             */
            private String option;
            TextView tvOptionName;
            ImageView ivClose;


            OptionHolder(LayoutInflater layoutInflater, ViewGroup parent) {
                super(layoutInflater.inflate(AppResources.layout.item_poll_create_option, parent, false));
                View itemView = this.itemView;
                tvOptionName = (TextView) itemView.findViewById(AppResources.id.tv_option_name);
                ivClose = (ImageView) itemView.findViewById(AppResources.id.iv_close);
                ivClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onViewClicked();
                    }
                });
            }

            void setOptionAdapter(OptionAdapter optionAdapter) {
                this.optionAdapter = optionAdapter;
            }

            @Override
            public void bindData(ArrayList<Object> items, int position) {
                super.bindData(items, position);
                Object item = items.get(position);
                // Only String items set the text. The add-row marker never gets this view type.
                if (item instanceof String) {
                    option = (String) item;
                    tvOptionName.setText(option);
                }
            }

            /**
             * Sends this row's option up through the adapter to the fragment's delete handler,
             * which removes it and rebinds the list.
             */
            public void onViewClicked() {
                if (optionAdapter != null) {
                    optionAdapter.onItemPollDeleteClick(option);
                }
            }
        }
    }
}
