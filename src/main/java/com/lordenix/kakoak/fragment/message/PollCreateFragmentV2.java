/*
 * Builds the screen for creating a poll: a name field, a list of typed option names, and a row
 * that opens an input field for adding an option. All option state lives in one list that mixes
 * option names with a single kind of marker entry for the "add" row. Every change to that list is
 * pushed into OptionAdapter through setItems. Clicks on list rows travel from holder to adapter to
 * fragment, and both links are cleared on teardown. The toolbar's Next button checks the name and
 * the option count, then hands the name and the option strings to the host PollMessageActivity.
 */
package com.lordenix.kakoak.fragment.message;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lordenix.kakoak.activity.PollMessageActivity;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.database.model.ChatThread;
import com.lordenix.kakoak.ui.imageview.CircleImageView;
import com.lordenix.kakoak.ui.tabvideo.BaseFragment;
import com.lordenix.kakoak.ui.tabvideo.BaseRecyclerAdapter;
import com.lordenix.kakoak.util.ListUtils;
import com.tallaren.superapp.R;

import java.util.ArrayList;

public class PollCreateFragmentV2 extends BaseFragment implements View.OnClickListener {

    /**
     * Non-null only between onCreate and onDestroyView, which set and clear it.
     */
    @SuppressLint("StaticFieldLeak")
    private static PollCreateFragmentV2 instance;

    private int threadId;
    private String currentUserId;
    private ChatThread poll;

    /**
     * Toolbar views found in setupToolbar; onClick tells them apart by reference comparison.
     */
    private View toolbarBackButton;
    private TextView toolbarAgreeButton;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.rec_options)
    RecyclerView recOptions;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.et_add)
    EditText etAdd;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.ll_add_vote)
    LinearLayout llAddVote;

    Unbinder unbinder;

    private OptionAdapter optionAdapter;
    /**
     * Backing list for OptionAdapter. It holds String option names plus the Integer marker for the
     * add row, and each change is followed by setItems.
     */
    private ArrayList<Object> options;
    /**
     * Boxed Integer 1. OptionAdapter.getItemViewType finds the add row by comparing items with
     * Integer 1, so this value and that check must change together.
     */
    private Object addOptionMarker;

    /**
     * The thread id goes into the arguments under "thread_id", and onCreate reads it back from
     * there.
     */
    public static PollCreateFragmentV2 newInstance(int threadId) {
        Bundle args = new Bundle();
        args.putInt("thread_id", threadId);
        PollCreateFragmentV2 fragment = new PollCreateFragmentV2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        // marker item that represents the "add option" row
        addOptionMarker = 1;
        // With no arguments the id falls back to 0, and poll is looked up with that value.
        threadId = getArguments() != null ? getArguments().getInt("thread_id") : 0;
        poll = app.getMessageManager().getThreadById(threadId);
        currentUserId = app.getAccountManager().getUserId();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_poll_create_v2, container, false);
        // Binding runs before setupViews sets the adapter, so no option rows exist yet. Those rows
        // reuse the iv_close id, and the fragment's lookup therefore cannot pick one of them up.
        unbinder = ButterKnife.bind(this, rootView);
        setupViews();
        return rootView;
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
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        instance = null;
        // hideKeyboard uses etAdd's window token, so it must run before unbind nulls etAdd.
        hideKeyboard();
        // Cuts the adapter's link to the fragment, so row clicks that arrive during teardown reach
        // nothing.
        optionAdapter.setFragment(null);
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        if (v == toolbarBackButton) {
            activity.onBackPressed();

        } else if (v == toolbarAgreeButton) {
            // A name made only of whitespace counts as empty and is rejected before options are
            // counted.
            if (etName.getText() == null || etName.getText().toString().trim().length() <= 0) {
                activity.showToastResAsync(R.string.poll_create_notify_please_enter_name);
                return;
            }
            // At least two real options are required, and the marker takes one slot when present.
            // For example, marker plus one name gives size 2 and is rejected, while two names
            // without the marker also give size 2 and pass.
            if (options.contains(addOptionMarker)) {
                if (options.size() <= 2) {
                    activity.showToastResAsync(R.string.poll_create_notify_please_add_the_option);
                    return;
                }
            } else {
                if (options.size() <= 1) {
                    activity.showToastResAsync(R.string.poll_create_notify_please_add_the_option);
                    return;
                }
            }
            // Only String entries become votes, which drops the marker and keeps the on-screen
            // order. The host activity must be a PollMessageActivity, or the cast below throws
            // ClassCastException.
            ArrayList<String> votes = new ArrayList<>();
            for (int i = 0; i < options.size(); i++) {
                Object tmp = options.get(i);
                if (tmp instanceof String) {
                    votes.add((String) tmp);
                }
            }
            ((PollMessageActivity) activity).showPollSettings(threadId, etName.getText().toString(), votes);
        }
    }

    // Views
    @OnClick(R.id.iv_close)
    public void onIvCloseClicked() {
        // Closing the input row puts the marker back at the end of the list, so the add row
        // reappears below the existing options.
        llAddVote.setVisibility(View.GONE);
        options.add(addOptionMarker);
        optionAdapter.setItems(options);
        hideKeyboard();
    }

    @OnClick(R.id.tv_add)
    public void onTvAddClicked() {
        // An empty or whitespace-only entry shows a toast and leaves the list unchanged.
        if (etAdd.getText() == null || etAdd.getText().toString().trim().length() <= 0) {
            activity.showToastResAsync(R.string.poll_detail_notify_enter_vote);
            return;
        }
        String tmpName = etAdd.getText().toString();
        // Duplicates are found after trimming and lower-casing both sides. For example, " Yes" is
        // rejected when "yes" already exists.
        for (int i = 0; i < options.size(); i++) {
            Object tmp = options.get(i);
            if (tmp instanceof String) {
                if (((String) tmp).trim().toLowerCase().equals(tmpName.trim().toLowerCase())) {
                    activity.showToastResAsync(R.string.poll_detail_notify_exist_vote);
                    return;
                }
            }
        }
        // The stored name keeps the user's untrimmed text. The input field is cleared only when
        // the option is accepted.
        if (!options.contains(tmpName)) {
            etAdd.setText("");
            options.add(tmpName);
            optionAdapter.setItems(options);
        } else {
            activity.showToastResAsync(R.string.poll_detail_notify_exist_vote);
        }
    }

    /**
     * The list starts with only the marker, so the first screen shows just the add row.
     */
    private void setupViews() {
        setupToolbar();
        options = new ArrayList<>();
        options.add(addOptionMarker);
        optionAdapter = new OptionAdapter(activity);
        optionAdapter.setFragment(this);
        optionAdapter.setItems(options);
        recOptions.setAdapter(optionAdapter);
        recOptions.setNestedScrollingEnabled(true);
        recOptions.setLayoutManager(new LinearLayoutManager(activity));
        ((ApplicationController) activity.getApplication()).getGroupStore()
                .setAvatar(ivAvatar, (((ApplicationController) activity.getApplication()).getAccountManager().getCurrentAccount()));
        //init show keyboard
        etName.post(new Runnable() {
            @Override
            public void run() {
                // The posted task runs after layout and may run after onDestroyView has unbound
                // the fields. A null etName means the view is gone.
                if(etName == null){
                    return;
                }
                etName.requestFocus();
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(etName, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });

    }


    @SuppressLint("InflateParams")
    private void setupToolbar() {
        // Replaces the activity's toolbar with the vote layout. All later lookups go through
        // getToolBarView, so this inflation must come first.
        activity.setCustomViewToolBar(getLayoutInflater().inflate(R.layout.ab_vote_detail, null));
        TextView title = (TextView) activity.getToolBarView().findViewById(R.id.ab_title);
        TextView statusText = (TextView) activity.getToolBarView().findViewById(R.id.ab_status_text);
        toolbarBackButton = activity.getToolBarView().findViewById(R.id.ab_back_btn);
        toolbarAgreeButton = (TextView) activity.getToolBarView().findViewById(R.id.ab_agree_text);
        title.setText(R.string.poll_create_title);
        toolbarAgreeButton.setText(R.string.next);
        toolbarAgreeButton.setTextColor(ContextCompat.getColor(app, R.color.videoColorSelect));
        // The status line of this shared toolbar layout has no use on this screen, so it is
        // hidden.
        statusText.setVisibility(View.GONE);
        toolbarBackButton.setOnClickListener(this);
        toolbarAgreeButton.setOnClickListener(this);
    }

    /**
     * ArrayList.remove(Object) removes the first entry that equals the name. onTvAddClicked keeps
     * names unique ignoring case and whitespace, so this removes exactly that option.
     */
    private void removeOption(String name) {
        options.remove(name);
        optionAdapter.setItems(options);
    }

    /**
     * The reverse of onIvCloseClicked: it shows the input row, takes the marker out so the add row
     * disappears, and moves focus and the keyboard to etAdd.
     */
    private void showAddOption() {
        llAddVote.setVisibility(View.VISIBLE);
        options.remove(addOptionMarker);
        optionAdapter.setItems(options);
        etAdd.requestFocus();
        showKeyboard();
    }

    private void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(etAdd, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Works with flag 0 on etAdd's window, which is the fragment's window, so it also closes a
     * keyboard opened for etName.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(etAdd.getWindowToken(), 0);
        }
    }

    /**
     * Renders the mixed option list as two row types. Row clicks are forwarded to the fragment
     * through the adapter.
     */
    static class OptionAdapter extends BaseRecyclerAdapter<Object, LinearLayoutManager, RecyclerView.ViewHolder> {

        /**
         * Set in setupViews and cleared in onDestroyView. The forwarding methods below do nothing
         * while it is null.
         */
        private PollCreateFragmentV2 fragment;

        OptionAdapter(Activity activity) {
            super(activity);
        }

        void setFragment(PollCreateFragmentV2 fragment) {
            this.fragment = fragment;
        }

        @Override
        public int getItemViewType(int position) {
            // The marker gets view type 1 (the add row); every String gets type 0 (an option row).
            if (ListUtils.isEqual(items.get(position), Integer.valueOf(1))) {
                return 1;
            }
            return 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            switch (viewType) {
                case 1:
                    return new AddOptionHolder(inflater, parent);
                default:
                    return new OptionHolder(inflater, parent);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The holder receives the whole list and the position and picks out its own item.
            if (holder instanceof BaseViewHolder) {
                ((BaseViewHolder) holder).bind(items, position);
            }
        }

        @Override
        public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
            super.onViewAttachedToWindow(holder);
            // Holders keep a link to the adapter only while attached, so clicks on detached,
            // recycled holders are ignored.
            if (holder instanceof OptionHolder) {
                ((OptionHolder) holder).setAdapter(this);

            } else if (holder instanceof AddOptionHolder) {
                ((AddOptionHolder) holder).setAdapter(this);
            }
        }

        @Override
        public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
            super.onViewDetachedFromWindow(holder);
            if (holder instanceof OptionHolder) {
                ((OptionHolder) holder).setAdapter(null);

            } else if (holder instanceof AddOptionHolder) {
                ((AddOptionHolder) holder).setAdapter(null);
            }
        }

        /**
         * Called by OptionHolder with its bound name. The actual removal and refresh happen in the
         * fragment.
         */
        void removeOption(String name) {
            if (fragment != null) {
                fragment.removeOption(name);
            }
        }

        void showAddOption() {
            if (fragment != null) {
                fragment.showAddOption();
            }
        }


        static class OptionHolder extends BaseViewHolder {

            /**
             * adapter is set and cleared by the attach and detach callbacks. optionText remembers
             * the last bound name so a click removes the right entry.
             */
            private OptionAdapter adapter;
            private String optionText;
            @BindView(R.id.tv_option_name)
            TextView tvOptionName;

            OptionHolder(LayoutInflater inflater, ViewGroup parent) {
                super(inflater.inflate(R.layout.item_poll_create_option, parent, false));
            }


            void setAdapter(OptionAdapter adapter) {
                this.adapter = adapter;
            }

            @Override
            public void bind(ArrayList<Object> list, int position) {
                super.bind(list, position);
                Object o = list.get(position);
                // An OptionHolder only receives view type 0 items, which are the String entries.
                if (o instanceof String) {
                    optionText = (String) o;
                    tvOptionName.setText(optionText);
                }
            }

            @OnClick(R.id.iv_close)
            public void onViewClicked() {
                // Removes by name rather than position, so removal still targets the correct entry
                // after the list has shifted.
                if (adapter != null) {
                    adapter.removeOption(optionText);
                }
            }
        }

        static class AddOptionHolder extends BaseViewHolder {
            private OptionAdapter adapter;

            AddOptionHolder(LayoutInflater inflater, ViewGroup parent) {
                super(inflater.inflate(R.layout.item_poll_create_add_option, parent, false));
            }

            void setAdapter(OptionAdapter adapter) {
                this.adapter = adapter;
            }


            /**
             * The whole add row is clickable. The fragment then shows the input field in place of
             * this row.
             */
            @OnClick(R.id.root_item_poll_create)
            public void onViewClicked() {
                if (adapter != null) {
                    adapter.showAddOption();
                }
            }
        }
    }
}
