/*
 * Hosts the home screen's phone section: a tab pager (chat, an optional status tab, calls) plus a
 * toolbar search over contacts, threads and media messages. Typing in the search box is debounced
 * on a shared Handler, then run as a background SearchContactsTask whose results come back through
 * onFinishedSearchContacts. Tapping a media suggestion instead queries MessageBusiness directly
 * for messages of one type. Both paths refill the same dataSearch list and refresh
 * SearchPhoneAdapter. The adapter's click callbacks open chats, contacts, media or links. EventBus
 * events close the search on scroll and show or hide the status tab's unread icon.
 */
package com.tallaren.superapp.newui.fragment.mainfragment;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.HomeActivity;
import com.tallaren.superapp.activity.PreviewImageActivity;
import com.tallaren.superapp.activity.SearchMessageActivity;
import com.tallaren.superapp.adapter.BaseAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.ContactBusiness;
import com.tallaren.superapp.business.MessageBusiness;
import com.tallaren.superapp.database.constant.ReengMessageConstant;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.databinding.FragmentMainPhoneBinding;
import com.tallaren.superapp.firebase.FirebaseRemoteConfigHelper;
import com.tallaren.superapp.helper.InputMethodUtils;
import com.tallaren.superapp.helper.MessageHelper;
import com.tallaren.superapp.helper.NavigateActivityHelper;
import com.tallaren.superapp.helper.PermissionHelper;
import com.tallaren.superapp.helper.PhoneNumberHelper;
import com.tallaren.superapp.helper.PrefixChangeNumberHelper;
import com.tallaren.superapp.helper.TimeHelper;
import com.tallaren.superapp.helper.UrlConfigHelper;
import com.tallaren.superapp.helper.httprequest.ContactRequestHelper;
import com.tallaren.superapp.helper.voicemail.AudioVoicemailPlayerImpl2;
import com.tallaren.superapp.listeners.OnSingleClickListener;
import com.tallaren.superapp.module.search.listener.SearchAllListener;
import com.tallaren.superapp.module.search.listener.SearchContactsListener;
import com.tallaren.superapp.module.search.model.ContactProvisional;
import com.tallaren.superapp.module.search.model.CreateThreadChat;
import com.tallaren.superapp.module.search.task.SearchContactsTask;
import com.tallaren.superapp.newui.adapter.phone.PhonePagerAdapter;
import com.tallaren.superapp.newui.adapter.phone.SearchPhoneAdapter;
import com.tallaren.superapp.newui.base.BaseHomeFragmentNew;
import com.tallaren.superapp.newui.eventbus.CheckHasUnreadStoryEvent;
import com.tallaren.superapp.newui.eventbus.RecyclerViewScrollEvent;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.util.Utilities;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves both as the search task's listener and as the click listener of the search results
 * adapter, so one object receives results and handles taps on them.
 */
public class MainPhoneFragment extends BaseHomeFragmentNew implements SearchContactsListener, SearchAllListener.OnClickSearchPhone {
    /**
     * Debounce delay in milliseconds between the last keystroke and the start of a contact search.
     */
    private final int DELAY_SEARCH = 600;
    FragmentMainPhoneBinding binding;
    PhonePagerAdapter adapter;
    AudioVoicemailPlayerImpl2 audioVoicemailPlayerImpl2;
    /**
     * Handler with no Looper argument, so it binds to the thread that builds the fragment. It
     * carries both the debounced search and the status-icon blink loop, and each is removed by its
     * own Runnable.
     */
    private final Handler handlerSearch = new Handler();
    /**
     * Trimmed text of the search box; empty when the box is empty.
     */
    private String keySearch = "";
    /**
     * Key from the previous text change, used to skip re-running a search when the trimmed text
     * did not change.
     */
    private String oldKeySearch = "";
    private AppCompatImageView tabIcon;
    private TextView textTabStatus;
    private Comparator<Object> comparatorContacts,comparatorThreadMessages;
    private Comparator<String> comparatorKeySearchUnmark, comparatorNameUnmark;
    private SearchContactsTask searchContactsTask;
    private SearchPhoneAdapter adapterSearch;
    /**
     * Backing list for the search results; every producer clears it and refills it before
     * notifying the adapter.
     */
    private ArrayList<Object> dataSearch = new ArrayList<>();
    private MessageBusiness messageBusiness;
    /**
     * Runs searchChat, which reads keySearch when it fires rather than when it was posted.
     */
    private Runnable runnableSearch = this::searchChat;
    // Blinks the status tab icon every 2 seconds
    private Runnable runableStory = new Runnable() {
        @Override
        public void run() {
            // Fades out over 1000 ms, and the delayed post fades back in over 250 ms once the
            // fade-out ends; the handler then re-posts this Runnable, so the loop runs until
            // removed.
            tabIcon.animate().alpha(0.0f).setDuration(1000);
            tabIcon.postDelayed(() -> tabIcon.animate().alpha(1.0f).setDuration(250), 1000);
            handlerSearch.postDelayed(runableStory, 2000);
        }
    };

    /**
     * Drops the running search task, if any. The listener is cleared before cancelling, so a task
     * that still completes has no fragment to report to; the field is nulled so the next search
     * starts fresh.
     */
    public void cancelSearch() {
        if (searchContactsTask != null) {
            searchContactsTask.setListener(null);
            searchContactsTask.cancel(true);
            searchContactsTask = null;
        }
    }

    /**
     * Returns the toolbar from search mode to its normal state: restores the title and buttons,
     * hides every search panel, stops any pending task, empties the results and closes the
     * keyboard.
     */
    private void hideSearch() {
        // Clearing the text can trigger the TextWatcher if the field still has focus, which resets
        // keySearch before the adapter receives it below.
        binding.edtSearch.setText("");
        binding.layoutSearch.setVisibility(GONE);
        binding.tvToolbarName.setVisibility(View.VISIBLE);
        binding.layoutSuggestSearch.setVisibility(GONE);
        binding.ivSearch.setVisibility(VISIBLE);
        binding.ivMore.setVisibility(VISIBLE);
        binding.recyclerViewSearch.setVisibility(GONE);
        binding.switchLayoutTv.setVisibility(GONE);
        binding.loadingView.setVisibility(GONE);

        cancelSearch();
        // Null-safe clear, because dataSearch may not exist yet when the hide is triggered early.
        if (dataSearch == null) {
            dataSearch = new ArrayList<>();
        } else {
            dataSearch.clear();
        }
        // adapterSearch exists only after initComparatorSearchChat has run, hence the guard.
        if (adapterSearch != null) {
            adapterSearch.setKeySearch(keySearch);
            adapterSearch.notifyDataSetChanged();
        }
        binding.tvSearchSuggest.setVisibility(GONE);
        InputMethodUtils.hideSoftKeyboard(binding.edtSearch, activity);
    }

    @Override
    public ViewBinding getViewBinding() {
        // Inflates with the fragment's own inflater and no parent; onCreateView later replaces
        // this binding with one inflated against the container.
        binding = FragmentMainPhoneBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public int getColor() {
        return 0;
    }

    @Override
    public TabLayout getTabLayout() {
        return null;
    }

    /**
     * Builds the four comparators handed to every SearchContactsTask, then creates the results
     * adapter on dataSearch. It must run before initEvent, whose layout switch and searches use
     * adapterSearch.
     */
    private void initComparatorSearchChat() {
        // Case-insensitive reverse order: rhs is compared to lhs, so "b" sorts before "a".
        comparatorNameUnmark = new Comparator<String>() {
            @Override
            public int compare(String lhs, String rhs) {
                return rhs.compareToIgnoreCase(lhs);
            }
        };
        comparatorKeySearchUnmark = new Comparator<String>() {
            @Override
            public int compare(String lhs, String rhs) {
                return rhs.compareToIgnoreCase(lhs);
            }
        };
        // Orders contacts by trimmed, lower-cased name in ascending order. Non-ContactProvisional
        // entries and null names count as "", so they sort first. Any exception makes the pair
        // compare equal.
        comparatorContacts = new Comparator<Object>() {
            @Override
            public int compare(Object arg0, Object arg1) {
                try {
                    String t1 = arg0 instanceof ContactProvisional ? ((ContactProvisional) arg0).getName() : "";
                    if (t1 == null) {
                        t1 = "";
                    } else {
                        t1 = t1.trim().toLowerCase(Locale.US);
                    }
                    String t2 = (arg1 instanceof ContactProvisional) ? ((ContactProvisional) arg1).getName() : "";
                    if (t2 == null) {
                        t2 = "";
                    } else {
                        t2 = t2.trim().toLowerCase(Locale.US);
                    }
                    return t1.compareToIgnoreCase(t2);
                } catch (Exception e) {
                    return 0;
                }
            }
        };
        // Newest thread first: t2 is compared with t1, so a thread changed at 2000 sorts before
        // one changed at 1000. Entries that are not threads count as 0 and go last; an exception
        // (for example a null time) compares as equal.
        comparatorThreadMessages = new Comparator<Object>() {
            @Override
            public int compare(Object lhs, Object rhs) {
                Long t1 = 0L;
                try {
                    t1 = (lhs instanceof ThreadMessage) ? ((ThreadMessage) lhs).getLastChangeThread() : 0;
                    Long t2 = (rhs instanceof ThreadMessage) ? ((ThreadMessage) rhs).getLastChangeThread() : 0;
                    return t2.compareTo(t1);
                } catch (Exception e) {
                    return 0;
                }
            }
        };
        // A fresh list replaces any earlier one so the adapter and the fragment share the same
        // instance from here on.
        dataSearch = new ArrayList<>();
        adapterSearch = new SearchPhoneAdapter(activity);
        adapterSearch.setItems(dataSearch);
        BaseAdapter.setupVerticalRecycler(activity, binding.recyclerViewSearch, null, adapterSearch, false);
        adapterSearch.setListener(this);
    }

    /**
     * Starts a new contact search for the current keySearch. Any earlier task is cancelled first,
     * so only the newest query can deliver results.
     */
    protected void searchChat() {
        cancelSearch();
        searchContactsTask = new SearchContactsTask(ApplicationController.self());
        searchContactsTask.setListener(this);
        searchContactsTask.setComparatorContacts(comparatorContacts);
        searchContactsTask.setComparatorThreadMessages(comparatorThreadMessages);
        searchContactsTask.setComparatorKeySearchUnmark(comparatorKeySearchUnmark);
        searchContactsTask.setComparatorNameUnmark(comparatorNameUnmark);
        searchContactsTask.setCheckJoined(false);
        searchContactsTask.setHasCreateNewThread(true);
        // Runs on the thread-pool executor, so the search does not queue behind other AsyncTasks
        // on the default serial executor.
        searchContactsTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, keySearch);
    }

    private void initEvent() {
        // Enters search mode: swaps the search and more buttons for the search field, shows the
        // media suggestions and opens the keyboard.
        binding.ivSearch.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                binding.ivMore.setVisibility(GONE);
                binding.ivSearch.setVisibility(GONE);
                binding.layoutSearch.setVisibility(View.VISIBLE);
                binding.tvToolbarName.setVisibility(GONE);
                binding.layoutSuggestSearch.setVisibility(View.VISIBLE);
                InputMethodUtils.showSoftKeyboard(activity, binding.edtSearch);
            }
        });
        // Clears the query but stays in search mode, returning to the suggestion list.
        binding.ivClose.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Focus is dropped before emptying the text because the TextWatcher reacts only
                // while the field has focus.
                binding.edtSearch.clearFocus();
                binding.edtSearch.setText("");
                binding.switchLayoutTv.setVisibility(GONE);
                binding.ivClose.setVisibility(GONE);
                binding.layoutSuggestSearch.setVisibility(View.VISIBLE);
                binding.tvSearchSuggest.setVisibility(GONE);
                binding.recyclerViewSearch.setVisibility(GONE);
                binding.loadingView.setVisibility(GONE);
            }
        });
        binding.ivBack.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                hideSearch();
            }
        });
        binding.edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Updates keySearch and the visible panels for each edit made by the user. Edits that
            // happen while the field lacks focus are ignored here and in afterTextChanged.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (binding.edtSearch.hasFocus()) {
                    if (TextUtils.isEmpty(s)) {
                        keySearch = "";
                        binding.ivClose.setVisibility(GONE);
                        binding.switchLayoutTv.setVisibility(GONE);
                        binding.tvSearchSuggest.setVisibility(GONE);
                    } else {
                        // Trimmed, so "ann" and "ann " give the same key.
                        keySearch = s.toString().trim();
                        binding.switchLayoutTv.setVisibility(GONE);
                        binding.ivClose.setVisibility(VISIBLE);
                        binding.layoutSuggestSearch.setVisibility(GONE);
                        binding.tvSearchSuggest.setVisibility(GONE);
                        binding.recyclerViewSearch.setVisibility(VISIBLE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (binding.edtSearch.hasFocus()) {
                    if (TextUtils.isEmpty(keySearch)) {
                        handlerSearch.removeCallbacks(runnableSearch);
                        if (!TextUtils.isEmpty(oldKeySearch)) {
                            onFinishedSearchContacts("", null);
                        }
                    } else if (!keySearch.equals(oldKeySearch)) {
                        binding.loadingView.showLoading();
                        handlerSearch.removeCallbacks(runnableSearch);
                        handlerSearch.postDelayed(runnableSearch, DELAY_SEARCH);
                    }
                    // Recorded on every focused change, so the next change is compared against
                    // this key.
                    oldKeySearch = keySearch;
                }
            }
        });
        // Consumes taps on the suggestion container; onCreateView later replaces this listener
        // with one that closes the search.
        binding.layoutSuggestSearch.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
            }
        });
        binding.ivMore.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The more menu opens only when the contacts write permission has not been
                // declined; otherwise the permission request with guidance is shown instead.
                if (PermissionHelper.declinedPermission(activity, Manifest.permission.WRITE_CONTACTS)) {
                    PermissionHelper.requestPermissionWithGuide(activity, Manifest.permission.WRITE_CONTACTS, 6);
                } else {
                    showMenuMore();
                }
            }
        });
        // Each suggestion row passes its media type to showSearchSuggest: 1 photos, 3 links, 4
        // videos, 5 documents, 6 audio.
        binding.layoutSuggestCamera.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                showSearchSuggest(1);
            }
        });
        binding.layoutSuggestLinks.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                showSearchSuggest(3);
            }
        });
        binding.layoutSuggestVideo.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                showSearchSuggest(4);
            }
        });
        binding.layoutSuggestDocument.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                showSearchSuggest(5);
            }
        });
        binding.layoutSuggestAudio.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                showSearchSuggest(6);
            }
        });
        // Swallows taps so clicks on the loading overlay do not reach views beneath it.
        binding.loadingView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
            }
        });
        // The button's own label holds the layout state. While it reads the captions label, a tap
        // switches to a 3-column grid and relabels to the grid text; otherwise it restores the
        // vertical list. The adapter's isGridLayout flag is kept in step, and a full refresh
        // redraws the items in the new form.
        binding.switchLayoutTv.setOnClickListener(v -> {
            if (binding.switchLayoutTv.getText().toString().equals(getString(com.tallaren.superapp.AppResources.string.show_captions))) {
                binding.recyclerViewSearch.setLayoutManager(new GridLayoutManager(activity, 3));
                adapterSearch.isGridLayout = true;
                binding.switchLayoutTv.setText(getString(com.tallaren.superapp.AppResources.string.show_as_grid));
            } else {
                BaseAdapter.setupVerticalRecycler(activity, binding.recyclerViewSearch, null, adapterSearch, false);
                adapterSearch.isGridLayout = false;
                binding.switchLayoutTv.setText(getString(com.tallaren.superapp.AppResources.string.show_captions));
            }
            adapterSearch.notifyDataSetChanged();
        });
        InputMethodUtils.hideKeyboardWhenTouch(binding.recyclerViewSearch, activity);
    }

    /**
     * Attaches the phone pager to the tab layout. Three tabs (chat, status, call) are used when
     * the story config is on or the review version exceeds 187; otherwise there are two (chat,
     * call).
     */
    private void setupViewPager(){
        adapter = new PhonePagerAdapter(requireActivity());
        binding.viewPager.setAdapter(adapter);

        // The tab titles must use the same condition as the adapter's page count, so that position
        // 1 is the status tab only in the three-tab layout.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> {
            if(FirebaseRemoteConfigHelper.getConfigStory() || FirebaseRemoteConfigHelper.getVersionAppReview() > 187){
                switch (position) {
                    case 0:
                        tab.setText(getString(AppResources.string.tab_chat_new));
                        break;
                    case 1:
                        // The status tab gets a custom view holding the blinking icon and the
                        // label looked up below.
                        tab.setText(getString(AppResources.string.status_new)).setCustomView(AppResources.layout.layout_status_tab_layout);
                        break;
                    case 2:
                        tab.setText(getString(AppResources.string.tab_call_new));
                        break;
                }
            }else {
                switch (position) {
                    case 0:
                        tab.setText(getString(AppResources.string.tab_chat_new));
                        break;
                    case 1:
                        tab.setText(getString(AppResources.string.tab_call_new));
                        break;
                }
            }
        }).attach();

        if(FirebaseRemoteConfigHelper.getConfigStory() || FirebaseRemoteConfigHelper.getVersionAppReview() > 187){
            // Both views come from tab 1's custom view; requireNonNull throws if that tab or its
            // custom view is missing.
            tabIcon = Objects.requireNonNull(Objects.requireNonNull(binding.tabLayout.getTabAt(1)).getCustomView()).findViewById(com.tallaren.superapp.AppResources.id.tab_icon);
            textTabStatus = Objects.requireNonNull(Objects.requireNonNull(binding.tabLayout.getTabAt(1)).getCustomView()).findViewById(AppResources.id.text_status);

            // Recolors the status tab's custom label on selection changes, because its TextView is
            // separate from the tab's standard text colors.
            binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    if (tab == binding.tabLayout.getTabAt(1)) {
                        textTabStatus.setTextColor(activity.getResources().getColor(com.tallaren.superapp.AppResources.color.tab_selected));
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    if (tab == binding.tabLayout.getTabAt(1)) {
                        textTabStatus.setTextColor(activity.getResources().getColor(com.tallaren.superapp.AppResources.color.color_231A_60));
                    }
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });

            // Removing first keeps a second call from starting a second, overlapping blink loop.
            handlerSearch.removeCallbacks(runableStory);
            handlerSearch.postDelayed(runableStory, 2000);
        }
    }

    /**
     * MenuBuilder and MenuPopupHelper are library-internal APIs, hence the lint suppression. They
     * are used to force icons into the popup.
     */
    @SuppressLint("RestrictedApi")
    private void showMenuMore() {
        PopupMenu popupMenu = new PopupMenu(activity, binding.ivMore);
        popupMenu.inflate(com.tallaren.superapp.AppResources.menu.menu_popup);
        // Resets the search list to the vertical layout each time the menu opens.
        BaseAdapter.setupVerticalRecycler(activity, binding.recyclerViewSearch, null, adapterSearch, false);
        MenuPopupHelper menuHelper = new MenuPopupHelper(activity, (MenuBuilder) popupMenu.getMenu(), binding.ivMore);
        menuHelper.setForceShowIcon(true);
        // Dispatches each menu entry to its screen and then dismisses the popup; returning true
        // marks the click as handled.
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == AppResources.id.menu_mark_read) {
                    // Mark-all-read is forwarded only when the host is a HomeActivity with a
                    // thread list handler.
                    if (activity instanceof HomeActivity
                            && ((HomeActivity) activity).getThreadListHandler() != null) {
                        ((HomeActivity) activity).getThreadListHandler().onMarkAllAsRead();
                    }
                } else if (item.getItemId() == AppResources.id.menu_new_group) {
                    NavigateActivityHelper.navigateToChooseContact(activity, 21, null, null, null,
                            false, true,
                            21, true);
                } else if (item.getItemId() == AppResources.id.menu_new_call) {
                    NavigateActivityHelper.navigateToContactList(activity, 5);
                } else if (item.getItemId() == AppResources.id.menu_new_message) {
                    NavigateActivityHelper.navigateToCreateChat(activity, 39, 39);
                }
                popupMenu.dismiss();
                return true;
            }
        });
        // Shown through the helper rather than the PopupMenu itself, so the forced icons take
        // effect.
        menuHelper.show();
    }

    /**
     * Fills the results with stored messages of one media type picked from the suggestions and
     * shows them, grouped by month, with the loading view's success or empty state.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void showSearchSuggest(int medialType) {
        if (dataSearch == null) {
            dataSearch = new ArrayList<>();
        } else {
            dataSearch.clear();
        }
        // Starts empty so a type with no query (case 2) or an unknown type leads to the empty
        // state.
        CopyOnWriteArrayList<ReengMessage> messages = new CopyOnWriteArrayList<>();
        binding.tvSearchSuggest.setVisibility(VISIBLE);
        switch (medialType) {
            case 1:
                binding.tvSearchSuggest.setCompoundDrawablesWithIntrinsicBounds(com.tallaren.superapp.AppResources.drawable.ic_camera_suggest_select, 0, 0, 0);
                binding.tvSearchSuggest.setText(getString(com.tallaren.superapp.AppResources.string.search_photos));
                messages = messageBusiness.searchMessageByType(ReengMessageConstant.MessageType.image.toString());
                // The grid/list switch is offered only for photo and video results that are not
                // empty; links, documents and audio always hide it.
                if (messages.isEmpty()) {
                    binding.switchLayoutTv.setVisibility(GONE);
                } else {
                    binding.switchLayoutTv.setVisibility(VISIBLE);
                }
                break;
            case 2:
                binding.tvSearchSuggest.setText(getString(AppResources.string.search_gifs));
                if (messages.isEmpty()) {
                    binding.switchLayoutTv.setVisibility(GONE);
                } else {
                    binding.switchLayoutTv.setVisibility(VISIBLE);
                }
                break;
            case 3:
                binding.tvSearchSuggest.setCompoundDrawablesWithIntrinsicBounds(com.tallaren.superapp.AppResources.drawable.ic_link_suggest_select, 0, 0, 0);
                binding.tvSearchSuggest.setText(getString(com.tallaren.superapp.AppResources.string.search_links));
                binding.switchLayoutTv.setVisibility(GONE);
                messages = messageBusiness.searchMessageLink();
                break;
            case 4:
                binding.tvSearchSuggest.setCompoundDrawablesWithIntrinsicBounds(com.tallaren.superapp.AppResources.drawable.ic_video_suggest_select, 0, 0, 0);
                binding.tvSearchSuggest.setText(getString(com.tallaren.superapp.AppResources.string.search_videos));
                messages = messageBusiness.searchMessageByType(ReengMessageConstant.MessageType.shareVideo.toString());
                if (messages.isEmpty()) {
                    binding.switchLayoutTv.setVisibility(GONE);
                } else {
                    binding.switchLayoutTv.setVisibility(VISIBLE);
                }
                break;
            case 5:
                binding.tvSearchSuggest.setCompoundDrawablesWithIntrinsicBounds(com.tallaren.superapp.AppResources.drawable.ic_document_suggest_select, 0, 0, 0);
                binding.tvSearchSuggest.setText(getString(com.tallaren.superapp.AppResources.string.search_documents));
                binding.switchLayoutTv.setVisibility(GONE);
                messages = messageBusiness.searchMessageByType(ReengMessageConstant.MessageType.file.toString());
                break;
            case 6:
                binding.tvSearchSuggest.setCompoundDrawablesWithIntrinsicBounds(com.tallaren.superapp.AppResources.drawable.ic_audio_suggest_select, 0, 0, 0);
                binding.tvSearchSuggest.setText(getString(com.tallaren.superapp.AppResources.string.search_audio));
                binding.switchLayoutTv.setVisibility(GONE);
                messages = messageBusiness.searchMessageByType(ReengMessageConstant.MessageType.voicemail.toString());
                break;
            default:
                break;
        }
        binding.ivClose.setVisibility(VISIBLE);
        binding.layoutSuggestSearch.setVisibility(GONE);
        binding.recyclerViewSearch.setVisibility(VISIBLE);
        // The first message always begins a month group. Each later message whose month differs
        // from the first message's month is also flagged; for example, first in March with later
        // ones in March, April and April flags both April messages.
        if (Utilities.notEmpty(messages)) {
            messages.get(0).setDateInMonth(true);
            ReengMessage tmp, tmpSplit = messages.get(0);
            for (int i = 1; i < messages.size(); i++) {
                tmp = messages.get(i);
                if (!TimeHelper.checkSameMonth(tmpSplit.getTime(), tmp.getTime())) {
                    tmp.setDateInMonth(true);
                }

            }
            binding.loadingView.showLoadedSuccess();
            dataSearch.addAll(messages);
        } else {
            binding.loadingView.showLoadedEmpty();
        }
        if (adapterSearch != null) adapterSearch.notifyDataSetChanged();
        // The keyboard is closed because a suggestion tap means the user is browsing, not typing.
        InputMethodUtils.hideSoftKeyboard(activity);
    }

    @Override
    public void onFinishedSearchContacts(String keySearch, ArrayList<Object> listSearch) {
        if (dataSearch == null) {
            dataSearch = new ArrayList<>();
        } else {
            dataSearch.clear();
        }
        if (Utilities.notEmpty(listSearch)) {
            binding.loadingView.showLoadedSuccess();
            dataSearch.addAll(listSearch);
        } else {
            binding.loadingView.showLoadedEmpty();
        }
        if (adapterSearch != null) {
            adapterSearch.setKeySearch(keySearch);
            adapterSearch.notifyDataSetChanged();
        }
    }

    @Override
    public void onPrepareSearchContacts() {

    }

    @Override
    public void onClickLogin() {
    }

    @Override
    public void onClickThreadChatMore() {
    }

    @Override
    public void onClickMenuMore(Object entry) {
    }

    @Override
    public void onClickCreateThreadMessage(CreateThreadChat threadChat) {
        if (activity != null && app != null) {
            InputMethodUtils.hideSoftKeyboard(binding.edtSearch, activity);
            String newPrefixNumber = PrefixChangeNumberHelper.getInstant(app).convertNewPrefix(threadChat.getKeySearchChat());
            // Falls back to the raw typed text when the prefix conversion gives nothing.
            String number = Utilities.isEmpty(newPrefixNumber) ? threadChat.getKeySearchChat() : newPrefixNumber;
            String regionCode = app.getReengAccountBusiness().getRegionCode();
            Phonenumber.PhoneNumber phoneNumberProtocol = PhoneNumberHelper.getInstant()
                    .getPhoneNumberProtocol(app.getPhoneUtil(), number, regionCode);
            if (phoneNumberProtocol == null) {
                activity.showToast(activity.getString(AppResources.string.msg_not_phone_number), 0);
            } else {
                // The E.164 form, such as +12025550123, is converted to the JID form that account
                // numbers and threads use.
                String jidNumber = PhoneNumberHelper.getInstant().getNumberJidFromNumberE164(
                        app.getPhoneUtil().format(phoneNumberProtocol, PhoneNumberUtil.PhoneNumberFormat.E164));
                String myNumber = app.getReengAccountBusiness().getJidNumber();
                if (Utilities.notEmpty(jidNumber) && jidNumber.equals(myNumber)) {
                    activity.showToast(activity.getString(AppResources.string.msg_not_send_me), 0);
                } else if (!PhoneNumberHelper.getInstant().isValidPhoneNumber(app.getPhoneUtil(), phoneNumberProtocol)) {
                    activity.showToast(activity.getString(AppResources.string.msg_not_phone_number), 0);
                } else {
                    ArrayList<String> numbers = new ArrayList<>();
                    numbers.add(jidNumber);
                    // The loading dialog stays up until one of the two callbacks hides it.
                    activity.showLoadingDialog(null, activity.getString(AppResources.string.waiting));
                    ContactRequestHelper.getInstance(app).getInfoContactsFromNumbers(numbers,
                            new ContactRequestHelper.onResponseInfoContactsListener() {
                        @Override
                        public void onError(int errorCode) {
                            // Callbacks arrive later, so each checks that the activity is still
                            // set before touching it.
                            if (activity != null) {
                                activity.hideLoadingDialog();
                                activity.showToast(activity.getString(AppResources.string.e500_internal_server_error), 0);
                            }
                        }

                        @Override
                        public void onResponse(ArrayList<PhoneNumber> responses) {
                            if (activity != null && app != null) {
                                activity.hideLoadingDialog();
                                ContactBusiness contactBusiness = app.getContactBusiness();
                                // Known to the server: the first returned record is stored as a
                                // non-contact and its thread opened. Unknown: a bare record with
                                // state 0 is stored, and the thread is flagged as not on the
                                // service before opening.
                                if (responses != null && !responses.isEmpty()) {
                                    contactBusiness.insertOrUpdateNonContact(responses.get(0), true, true);
                                    NavigateActivityHelper.navigateToChatDetail(activity,
                                            app.getMessageBusiness().findExistingOrCreateNewThread(jidNumber));
                                } else {
                                    PhoneNumber phoneNumber = new PhoneNumber();
                                    phoneNumber.setJidNumber(jidNumber);
                                    phoneNumber.setState(0);
                                    contactBusiness.insertOrUpdateNonContact(phoneNumber, true);
                                    ThreadMessage thread = app.getMessageBusiness().findExistingOrCreateNewThread(jidNumber);
                                    thread.setIsReeng(false);
                                    NavigateActivityHelper.navigateToChatDetail(activity, thread);
                                }
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onClickThreadChatItem(Object entry) {
        if (activity != null && app != null) {
            InputMethodUtils.hideSoftKeyboard(binding.edtSearch, activity);
            if (entry instanceof ThreadMessage) {
                NavigateActivityHelper.navigateToChatDetail(activity, (ThreadMessage) entry);
            } else if (entry instanceof PhoneNumber) {
                MessageBusiness messageBusiness = app.getMessageBusiness();
                PhoneNumber phoneNumber = (PhoneNumber) entry;
                ThreadMessage thread = messageBusiness.findExistingOrCreateNewThread(phoneNumber.getJidNumber());
                if (thread == null) {
                    NavigateActivityHelper.navigateToContactDetail(activity, (PhoneNumber) entry);
                } else {
                    NavigateActivityHelper.navigateToChatDetail(activity, thread);
                }
            } else if (entry instanceof ContactProvisional) {
                Object objectChild = ((ContactProvisional) entry).getContact();
                if (objectChild instanceof ThreadMessage) {
                    NavigateActivityHelper.navigateToChatDetail(activity, (ThreadMessage) objectChild);
                } else if (objectChild instanceof PhoneNumber) {
                    MessageBusiness messageBusiness = app.getMessageBusiness();
                    PhoneNumber phoneNumber = (PhoneNumber) objectChild;
                    ThreadMessage thread = messageBusiness.findExistingOrCreateNewThread(phoneNumber.getJidNumber());
                    if (thread == null) {
                        NavigateActivityHelper.navigateToContactDetail(activity, (PhoneNumber) objectChild);
                    } else {
                        NavigateActivityHelper.navigateToChatDetail(activity, thread);
                    }
                }
            }
        }
    }

    @Override
    public void onClickMessageContent(ReengMessage reengMessage, String keySearch) {
        if (reengMessage != null) {
            Intent intent = new Intent(activity, SearchMessageActivity.class);
            intent.putExtra("thread_message_id", reengMessage.getThreadId());
            intent.putExtra("key_search", keySearch);
            intent.putExtra("reeng_message", reengMessage);
            activity.startActivity(intent);
        }
    }

    @Override
    public void onClickLink(String linkContent) {
        Utilities.processOpenLink(app, activity, linkContent);
    }

    /**
     * Plays a voicemail inline with a seek bar only when the file is on disk; a null path shows a
     * cannot-open toast instead.
     */
    @Override
    public void onClickAudio(ReengMessage reengMessage) {
        if (reengMessage.getFilePath() != null) {
            audioVoicemailPlayerImpl2.setSeekBar(true);
            audioVoicemailPlayerImpl2.playVoicemail(reengMessage, null, activity);
        } else {
            Log.d(TAG, "status == Message.STATUS_RECEIVED but filePath = null");
            activity.showToast(AppResources.string.cant_open_file);
        }
    }

    @Override
    public void onClickVideo(ReengMessage reengMessage) {
        MessageHelper.checkDownloadOrOpenVideo(app, activity, reengMessage);
    }

    /**
     * Opens the image preview with the local path. The remote link, made by prefixing the image
     * domain to the message's direct media path, is added only when such a path exists.
     */
    @Override
    public void onClickPhoto(ReengMessage reengMessage) {
        Intent intent = new Intent(activity, PreviewImageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("thread_message_id", reengMessage.getThreadId());
        if (!TextUtils.isEmpty(reengMessage.getDirectLinkMedia())) {
            String linkContent = UrlConfigHelper.getInstance(app).getDomainImage() + reengMessage.getDirectLinkMedia();
            intent.putExtra("link_image", linkContent);
        }
        intent.putExtra("current_image", reengMessage.getFilePath());
        activity.startActivity(intent);
    }

    @Override
    public void onClickDocument(ReengMessage reengMessage) {
        MessageHelper.checkDownloadOrOpenFile(app, activity, reengMessage);
    }

    /**
     * Stops any voicemail playing from the results when the fragment leaves the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        audioVoicemailPlayerImpl2.stopVoicemail(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration happens on every start but unregistration only in onDestroyView, so the
        // check prevents a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Resets the search whenever the base class reports the fragment is ready to lazy-load after a
     * visibility change.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (canLazyLoad()) {
            hideSearch();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecyclerViewScrollEvent(RecyclerViewScrollEvent event) {
        Log.i(TAG, "onRecyclerViewScrollEvent: ");
        if (event != null) {
            hideSearch();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateTabStatus(CheckHasUnreadStoryEvent event) {
        if(FirebaseRemoteConfigHelper.getConfigStory() || FirebaseRemoteConfigHelper.getVersionAppReview() > 187){
            tabIcon.setVisibility(event.hasNewStory() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Setup order matters: the business and player are created first, then the pager, then the
        // comparators and adapter, and then the listeners that use that adapter.
        binding = FragmentMainPhoneBinding.inflate(inflater, container, false);
        messageBusiness = app.getMessageBusiness();
        audioVoicemailPlayerImpl2 = new AudioVoicemailPlayerImpl2(app);

        setupViewPager();
        initComparatorSearchChat();
        initEvent();

        // Replaces the suggestion container's listener from initEvent, since a view keeps one
        // click listener; tapping outside the suggestion rows closes the search.
        binding.layoutSuggestSearch.setOnClickListener(v -> hideSearch());

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        cancelSearch();
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
