/*
 * Shows one list screen of the security module, picked by an integer tab id read from the
 * arguments: phone number lists, short lists of filtered SMS, or the SMS detail for one number.
 * After the activity is created, the empty-state text is set at once; 300 ms later the footer and
 * adapter are set up and the list is filled from SecurityHelper or shared preferences. Clicks and
 * long clicks on rows toggle a selection. Each change recounts the selected rows and posts a
 * SecurityPageEvent, while SecurityDetailEvent messages for the same tab id drive select-all,
 * cancel and reload. Removals and delete-all change the in-memory list first and then the stored
 * data.
 */
package com.tallaren.superapp.module.security.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.R;
import com.tallaren.superapp.base.fragment.BaseFragment;
import com.tallaren.superapp.base.utils.Log;
import com.tallaren.superapp.base.utils.SharedPref;
import com.tallaren.superapp.base.widget.CustomLinearLayoutManager;
import com.tallaren.superapp.helper.NavigateActivityHelper;
import com.tallaren.superapp.module.security.activity.SecurityActivity;
import com.tallaren.superapp.module.security.adapter.SecurityDetailAdapter;
import com.tallaren.superapp.module.security.event.SecurityDetailEvent;
import com.tallaren.superapp.module.security.event.SecurityPageEvent;
import com.tallaren.superapp.module.security.helper.SecurityHelper;
import com.tallaren.superapp.module.security.listener.SecurityListener;
import com.tallaren.superapp.module.security.model.LogModel;
import com.tallaren.superapp.module.security.model.NewsModel;
import com.tallaren.superapp.module.security.model.PhoneNumberModel;
import com.tallaren.superapp.module.security.model.VulnerabilityModel;
import com.tallaren.superapp.ui.dialog.DialogConfirm;
import com.tallaren.superapp.ui.dialog.PositiveListener;
import com.tallaren.superapp.ui.recyclerview.RecyclerClickListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives row callbacks from SecurityDetailAdapter through both listener interfaces. It is
 * registered on the default EventBus only between onStart and onStop, so detail events posted
 * while stopped are not seen.
 */
public class SecurityDetailFragment extends BaseFragment implements SecurityListener, RecyclerClickListener {

    RecyclerView recyclerView;

    View noDataView;
    ImageView iconNoData;
    TextView tvTitleNoData, tvDescNoData;

    /**
     * Footer bar holding three action slots. It is shown only while at least one row is selected.
     */
    View viewActionFooter;

    View btnActionFooter01;
    ImageView ivIconActionFooter01;
    TextView tvTitleActionFooter01;

    View btnActionFooter02;
    ImageView ivIconActionFooter02;
    TextView tvTitleActionFooter02;

    View btnActionFooter03;
    ImageView ivIconActionFooter03;
    TextView tvTitleActionFooter03;

    /**
     * Read from the "TYPE" argument. It selects the footer layout, the empty-state text, the data
     * source and which row types can be selected; 233 and 234 are the per-number detail tabs.
     */
    private int tabId;
    /**
     * Derived in setStateCheckBoxAll: true exactly when sizeChecked is above zero.
     */
    private boolean isSelectMode = false;
    /**
     * Set true while the slide-in animation of select mode runs, and false when it ends or is
     * cancelled.
     */
    private boolean isDisableScrollRecyclerView = false;
    /**
     * Count of selected LogModel and PhoneNumberModel rows; it is recomputed from scratch on every
     * update, never incremented across calls.
     */
    private int sizeChecked;

    private SecurityDetailAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Mixed row list: LogModel, PhoneNumberModel, VulnerabilityModel or NewsModel objects. Only
     * the first two can be selected.
     */
    private ArrayList<Object> data;
    /**
     * Set from the "DATA" argument only for tabs 233 and 234, and used as the key for loading that
     * number's messages.
     */
    private String phoneNumber;

    /**
     * Builds the layout manager and adapter, then sets up the three footer slots for the current
     * tab. Tabs 222, 225 and 226 show only the first slot; 223 and 224 show all three; any other
     * tab hides and disables all of them.
     */
    private void initView() {
        // The field is replaced on every call and is the instance scrollToEnd scrolls with.
        layoutManager = new CustomLinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);

        // Fixed size, nested scrolling and the layout manager are set only when the RecyclerView
        // has no item decorations yet.
        if (recyclerView.getItemDecorationCount() <= 0) {
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(layoutManager);
        }

        // Keeps an existing list object so rows loaded earlier are not dropped when the adapter is
        // rebuilt.
        if (data == null) {
            data = new ArrayList<>();
        }

        // The adapter gets the tab id and this same list object, and every later change to the
        // list is followed by a notify call on it.
        adapter = new SecurityDetailAdapter(mActivity, tabId, data);
        adapter.setListener(this);
        adapter.setRecyclerClickListener(this);
        recyclerView.setAdapter(adapter);

        // Unused slots are made INVISIBLE rather than GONE, so they keep their space and slot 1
        // stays in its position.
        if (tabId == 222) {//ignore
            btnActionFooter01.setEnabled(true);
            btnActionFooter02.setEnabled(false);
            btnActionFooter03.setEnabled(false);

            btnActionFooter01.setVisibility(View.VISIBLE);
            btnActionFooter02.setVisibility(View.INVISIBLE);
            btnActionFooter03.setVisibility(View.INVISIBLE);

            ivIconActionFooter01.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_option_delete));
            tvTitleActionFooter01.setText(R.string.delete);
        } else if (tabId == 223) {//history
            btnActionFooter01.setEnabled(true);
            btnActionFooter02.setEnabled(true);
            btnActionFooter03.setEnabled(true);

            btnActionFooter01.setVisibility(View.VISIBLE);
            btnActionFooter02.setVisibility(View.VISIBLE);
            btnActionFooter03.setVisibility(View.VISIBLE);

            ivIconActionFooter01.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_option_delete));
            tvTitleActionFooter01.setText(R.string.delete);

            ivIconActionFooter02.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_option_mark_all_read));
            tvTitleActionFooter02.setText(R.string.menu_mark_read);

            ivIconActionFooter03.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_option_report_not_spam));
            // The third action of the history tab uses the "allow to send message" label, while
            // the SMS tab below uses "report not spam" with the same icon.
            tvTitleActionFooter03.setText(R.string.security_allow_to_send_message);
        }else if (tabId == 224) {//sms
            btnActionFooter01.setEnabled(true);
            btnActionFooter02.setEnabled(true);
            btnActionFooter03.setEnabled(true);

            btnActionFooter01.setVisibility(View.VISIBLE);
            btnActionFooter02.setVisibility(View.VISIBLE);
            btnActionFooter03.setVisibility(View.VISIBLE);

            ivIconActionFooter01.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_option_delete));
            tvTitleActionFooter01.setText(R.string.delete);

            ivIconActionFooter02.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_option_mark_all_read));
            tvTitleActionFooter02.setText(R.string.menu_mark_read);

            ivIconActionFooter03.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_option_report_not_spam));
            tvTitleActionFooter03.setText(R.string.security_report_not_spam);
        } else if (tabId == 225) {//block
            btnActionFooter01.setEnabled(true);
            btnActionFooter02.setEnabled(false);
            btnActionFooter03.setEnabled(false);

            btnActionFooter01.setVisibility(View.VISIBLE);
            btnActionFooter02.setVisibility(View.INVISIBLE);
            btnActionFooter03.setVisibility(View.INVISIBLE);

            ivIconActionFooter01.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_option_unblock));
            tvTitleActionFooter01.setText(R.string.unblock);
        } else if (tabId == 226) {//ignore
            btnActionFooter01.setEnabled(true);
            btnActionFooter02.setEnabled(false);
            btnActionFooter03.setEnabled(false);

            btnActionFooter01.setVisibility(View.VISIBLE);
            btnActionFooter02.setVisibility(View.INVISIBLE);
            btnActionFooter03.setVisibility(View.INVISIBLE);

            ivIconActionFooter01.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_option_delete));
            tvTitleActionFooter01.setText(R.string.delete);
        } else {
            btnActionFooter01.setVisibility(View.INVISIBLE);
            btnActionFooter02.setVisibility(View.INVISIBLE);
            btnActionFooter03.setVisibility(View.INVISIBLE);

            btnActionFooter01.setEnabled(false);
            btnActionFooter02.setEnabled(false);
            btnActionFooter03.setEnabled(false);
        }
    }

    /**
     * Fills the empty-state title, description and icon for the current tab. Each view is
     * null-checked because this runs right after the arguments are read, before initView. Any tab
     * without its own case gets an empty title, the generic no-data text and a hidden icon.
     */
    private void initViewNoData() {
        switch (tabId) {
            case 221:
                if (tvTitleNoData != null) {
                    tvTitleNoData.setText(R.string.security_firewall_setting_desc);
                }
                if (tvDescNoData != null) {
                    tvDescNoData.setText(R.string.security_firewall_setting_desc);
                }
                if (iconNoData != null) {
                    iconNoData.setImageResource(R.drawable.ic_security_firewall_setting);
                }
                break;
            case 222:
                if (tvTitleNoData != null) {
                    tvTitleNoData.setText(R.string.security_firewall_ignore_title);
                }
                if (tvDescNoData != null) {
                    tvDescNoData.setText(R.string.security_firewall_ignore_desc);
                }
                if (iconNoData != null) {
                    iconNoData.setImageResource(R.drawable.ic_security_firewall_non_ignore);
                }
                break;
            case 223:
                if (tvTitleNoData != null) {
                    tvTitleNoData.setText(R.string.security_firewall_history_title);
                }
                if (tvDescNoData != null) {
                    tvDescNoData.setText(R.string.security_firewall_history_desc);
                }
                if (iconNoData != null) {
                    iconNoData.setImageResource(R.drawable.ic_security_firewall_no_history);
                }
                break;
            case 224:
                if (tvTitleNoData != null) {
                    tvTitleNoData.setText(R.string.security_spam_sms_title);
                }
                if (tvDescNoData != null) {
                    tvDescNoData.setText(R.string.security_spam_sms_desc);
                }
                if (iconNoData != null) {
                    iconNoData.setImageResource(R.drawable.ic_security_spam_no_data);
                }
                break;
            case 225:
                if (tvTitleNoData != null) {
                    tvTitleNoData.setText(R.string.security_spam_block_title);
                }
                if (tvDescNoData != null) {
                    tvDescNoData.setText(R.string.security_spam_block_desc);
                }
                if (iconNoData != null) {
                    iconNoData.setImageResource(R.drawable.ic_security_spam_non_block);
                }
                break;
            case 226:
                if (tvTitleNoData != null) {
                    tvTitleNoData.setText(R.string.security_spam_ignore_title);
                }
                if (tvDescNoData != null) {
                    tvDescNoData.setText(R.string.security_spam_ignore_desc);
                }
                if (iconNoData != null) {
                    iconNoData.setImageResource(R.drawable.ic_security_spam_non_ignore);
                }
                break;
            default:
                if (tvTitleNoData != null) {
                    tvTitleNoData.setText("");
                }
                if (tvDescNoData != null) {
                    tvDescNoData.setText(R.string.no_data);
                }
                if (iconNoData != null) {
                    iconNoData.setVisibility(View.INVISIBLE);
                }
                break;
        }
    }

    /**
     * Refills the list in place for the current tab and then toggles the empty view. Clearing
     * instead of making a new list keeps the same object that initView handed to the adapter. With
     * no activity, or for a tab without a case (such as 0 or 221), the list stays empty and the
     * empty view is shown.
     */
    private void loadData() {
        if (data == null) {
            data = new ArrayList<>();
        } else {
            data.clear();
        }
        if (mActivity != null) {
            switch (tabId) {
                case 222:
                    // Tabs 222, 225 and 226 read a stored phone-number list by its preference key;
                    // 223 and 224 load short SMS lists.
                    data.addAll(SecurityHelper.getPhoneNumbersFromCache(mActivity, "PREF_SECURITY_FIREWALL_WHITE_LIST"));
                    break;
                case 223:
                    data.addAll(SecurityHelper.getShortListFirewallSms(mActivity));
                    break;
                case 225:
                    data.addAll(SecurityHelper.getPhoneNumbersFromCache(mActivity, "PREF_SECURITY_SPAM_BLACK_LIST"));
                    break;
                case 226:
                    data.addAll(SecurityHelper.getPhoneNumbersFromCache(mActivity, "PREF_SECURITY_SPAM_WHITE_LIST"));
                    break;
                case 224:
                    data.addAll(SecurityHelper.getShortListSpamSms(mActivity));
                    break;
                // Detail tabs load the messages of the single number given in the "DATA" argument.
                case 233:
                    data.addAll(SecurityHelper.getSpamSmsDetail(mActivity, phoneNumber));
                    break;
                case 234:
                    data.addAll(SecurityHelper.getFirewallSmsDetail(mActivity, phoneNumber));
                    break;
                default:
                    break;
            }
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        showEmptyView(data.isEmpty());
    }

    /**
     * Recounts the selection, then tells the page which tab changed, whether select mode is on,
     * how many rows are picked and whether all are picked. isSelectAll needs a non-empty count
     * equal to the list size. For example, 4 of 4 selected gives true, 3 of 4 gives false, and 0
     * of 0 gives false. A list that also holds rows of other types can never report select-all.
     */
    private void postEventUpdateCheckBox() {
        setStateCheckBoxAll();

        SecurityPageEvent event = new SecurityPageEvent();
        event.setTabId(tabId);
        event.setSelectMode(isSelectMode);
        event.setSizeSelected(sizeChecked);
        boolean isSelectAll = false;
        if (data != null && data.size() == sizeChecked && sizeChecked > 0) {
            isSelectAll = true;
        }
        event.setSelectAll(isSelectAll);
        EventBus.getDefault().post(event);
    }

    /**
     * Puts an empty Bundle in place; without "TYPE" added by the caller, getInt returns 0 and the
     * fragment uses the default branches everywhere.
     */
    public static SecurityDetailFragment newInstance() {
        Bundle arguments = new Bundle();
        SecurityDetailFragment fragment = new SecurityDetailFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Reads the tab id and, for detail tabs, the phone number and screen title. It sets the
     * empty-state text at once and defers building the list by 300 ms on a Handler of the calling
     * (main) thread.
     */
    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            tabId = bundle.getInt("TYPE");

            Log.i(TAG, "tabId: " + tabId);
            if (tabId == 233) {
                phoneNumber = bundle.getString("DATA");
                // Tab 233 titles the screen with the name SecurityHelper resolves for the number;
                // tab 234 uses the raw number.
                if (mActivity instanceof SecurityActivity) {
                    ((SecurityActivity) mActivity).setTitle(SecurityHelper.getName(phoneNumber, true));
                }
            } else if (tabId == 234) {
                phoneNumber = bundle.getString("DATA");
                if (mActivity instanceof SecurityActivity) {
                    ((SecurityActivity) mActivity).setTitle(phoneNumber);
                }
            }
        }

        initViewNoData();

        // initView must run before loadData: loadData notifies the adapter only if one exists, and
        // scrollToEnd needs the layout manager initView creates.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                initView();
                loadData();
                // Detail tabs open at their newest entry, the last index of the list.
                if (tabId == 233 || tabId == 234) {
                    scrollToEnd();
                }
            }
        }, 300);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The isRegistered check is needed because EventBus throws if the same subscriber is
     * registered twice.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public String getName() {
        return "SecurityDetailFragment";
    }

    public void onClickView(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public int getResIdView() {
        return R.layout.fragment_security_detail;
    }

    /**
     * Smooth-scrolls to the last row. The empty check avoids asking for index -1, and any
     * exception from the scroll is caught and printed so it cannot crash the screen.
     */
    private void scrollToEnd() {
        if (data != null && !data.isEmpty()) {
            try {
                if (layoutManager != null) {
                    layoutManager.smoothScrollToPosition(recyclerView, null, data.size() - 1);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Counts the selected rows and derives select mode from that count. The footer is shown with
     * at least one selection and removed from layout with none. The adapter is then told the mode
     * and redrawn, so deselecting the last row leaves select mode on its own.
     */
    private void setStateCheckBoxAll() {
        sizeChecked = 0;
        if (data != null) {
            for (Object obj : data) {
                if (obj instanceof LogModel) {
                    LogModel logModel = (LogModel) obj;
                    if (logModel.isSelected()) {
                        sizeChecked++;
                    }
                } else if (obj instanceof PhoneNumberModel) {
                    PhoneNumberModel phoneModel = (PhoneNumberModel) obj;
                    if (phoneModel.isSelected()) {
                        sizeChecked++;
                    }
                }
            }
        }

        if (sizeChecked == 0) {
            isSelectMode = false;
            viewActionFooter.setVisibility(View.GONE);
        } else {
            isSelectMode = true;
            viewActionFooter.setVisibility(View.VISIBLE);
        }

        if (adapter != null) {
            adapter.setSelectMode(isSelectMode);
            adapter.notifyDataSetChanged();
        }
        showEmptyView(data.isEmpty());
    }

    /**
     * Handles page commands on the main thread because it changes views. Events for another tab id
     * are ignored. Checks run in order: select-all first, then cancel or deselect-all, then
     * reload, so an event with several flags runs only the first that is set. Select-all marks
     * every LogModel and PhoneNumberModel row whatever the tab, unlike row clicks, which check the
     * tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SecurityDetailEvent event) {
        if (tabId == event.getTabId()) {
            if (event.isSelectAll()) {
                if (data != null) {
                    for (int i = 0; i < data.size(); i++) {
                        Object obj = data.get(i);
                        if (obj instanceof LogModel) {
                            LogModel logModel = (LogModel) obj;
                            logModel.setSelected(true);
                        } else if (obj instanceof PhoneNumberModel) {
                            PhoneNumberModel phoneModel = (PhoneNumberModel) obj;
                            phoneModel.setSelected(true);
                        }
                    }
                    postEventUpdateCheckBox();
                }
            } else if (event.isCancelSelect() || event.isDeSelectAll()) {
                if (data != null) {
                    for (int i = 0; i < data.size(); i++) {
                        Object obj = data.get(i);
                        if (obj instanceof LogModel) {
                            LogModel logModel = (LogModel) obj;
                            logModel.setSelected(false);
                        } else if (obj instanceof PhoneNumberModel) {
                            PhoneNumberModel phoneModel = (PhoneNumberModel) obj;
                            phoneModel.setSelected(false);
                        }
                    }
                    // The slide-out animation starts before the recount; the recount then turns
                    // select mode off, because every row is now unselected.
                    startSelectModeAnimation(false);
                    postEventUpdateCheckBox();
                }
            } else if (event.isReloadData()) {
                // A reload refetches from storage, which drops any selection state held on the old
                // row objects, and then jumps to the last row.
                loadData();
                scrollToEnd();
            }
        }
    }

    /**
     * In select mode, a tap toggles a row only when its type matches the tab: LogModel on 223 and
     * 224, PhoneNumberModel on 222, 225 and 226. Outside select mode, a tap opens a detail screen
     * for SMS rows of those two tabs, vulnerability rows and news rows. SMS rows on tabs 233 and
     * 234 react to neither.
     */
    @Override
    public void onClick(final View itemView, final int position, final Object item) {
        if (isSelectMode) {
            if (item instanceof LogModel) {
                if (tabId == 223 || tabId == 224) {
                    LogModel logModel = (LogModel) item;
                    logModel.setSelected(!logModel.isSelected());
                    postEventUpdateCheckBox();
                }
            } else if (item instanceof PhoneNumberModel) {
                if (tabId == 222 || tabId == 225 || tabId == 226) {
                    PhoneNumberModel phoneModel = (PhoneNumberModel) item;
                    phoneModel.setSelected(!phoneModel.isSelected());
                    postEventUpdateCheckBox();
                }
            }
        } else {
            if (item instanceof LogModel) {
                if (tabId == 223 || tabId == 224) {
                    LogModel logModel = (LogModel) item;
                    NavigateActivityHelper.navigateToTabSecuritySmsDetail(mActivity, logModel);
                }
            } else if (item instanceof PhoneNumberModel) {
                // phone number items have no detail screen
            } else if (item instanceof VulnerabilityModel) {
                VulnerabilityModel model = (VulnerabilityModel) item;
                NavigateActivityHelper.navigateToTabSecurityVulnerability(mActivity, model);
            } else if (item instanceof NewsModel) {
                NewsModel model = (NewsModel) item;
                NavigateActivityHelper.navigateToTabSecurityNews(mActivity, model);
            }
        }
    }

    /**
     * A long press enters select mode with the pressed row selected, for the same type and tab
     * pairs that tap selection uses. Marking the row before postEventUpdateCheckBox makes the
     * count at least 1, so select mode and the footer turn on.
     */
    @Override
    public void onLongClick(final View itemView, final int position, final Object item) {
        if (!isSelectMode) {
            if (item instanceof LogModel) {
                if (tabId == 223 || tabId == 224) {
                    LogModel logModel = (LogModel) item;
                    logModel.setSelected(true);
                    startSelectModeAnimation(true);
                    postEventUpdateCheckBox();
                }
            } else if (item instanceof PhoneNumberModel) {
                if (tabId == 222 || tabId == 225 || tabId == 226) {
                    PhoneNumberModel phoneModel = (PhoneNumberModel) item;
                    phoneModel.setSelected(true);
                    startSelectModeAnimation(true);
                    postEventUpdateCheckBox();
                }
            }
        }
    }

    /**
     * Removes the row from the list first so the screen updates, then removes the number from the
     * stored spam black list (false flag). The stored update runs even when data is null.
     */
    @Override
    public void onSpamBlackListRemove(final PhoneNumberModel model) {
        if (data != null) {
            data.remove(model);
            adapter.notifyDataSetChanged();
            showEmptyView(data.isEmpty());
        }
        SecurityHelper.updateSpamBlackList(mActivity, model.getPhoneNumber(), false);
    }

    /**
     * Asks for confirmation before deleting every stored message of the current list. Only tabs
     * 224 and 223 act on the positive answer, each removing its own preference key; other tabs
     * close the dialog with no change.
     */
    @Override
    public void onDeleteAllSpamSmsClick() {
        showDialogConfirm(
                R.string.security_title_confirm_delete_sms,
                R.string.security_body_confirm_delete_sms,
                R.string.delete,
                new PositiveListener<Object>() {
                    @Override
                    public void onPositive(final Object result) {
                        // The list is cleared in place and the empty view forced on, without
                        // reloading from storage.
                        if (tabId == 224) {
                            SharedPref.newInstance(mActivity).remove("PREF_SECURITY_SPAM_SMS_LIST");
                            if (data == null) {
                                data = new ArrayList<>();
                            } else {
                                data.clear();
                            }
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                            showEmptyView(true);
                        } else if (tabId == 223) {
                            SharedPref.newInstance(mActivity).remove("PREF_SECURITY_FIREWALL_SMS_LIST");
                            if (data == null) {
                                data = new ArrayList<>();
                            } else {
                                data.clear();
                            }
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                            showEmptyView(true);
                        }
                    }
                }
        );
    }

    /**
     * Same order as the black-list removal: list first, then the stored spam white list.
     */
    @Override
    public void onSpamWhiteListRemove(final PhoneNumberModel model) {
        if (data != null) {
            data.remove(model);
            adapter.notifyDataSetChanged();
            showEmptyView(data.isEmpty());
        }
        SecurityHelper.updateSpamWhiteList(mActivity, model.getPhoneNumber(), false);
    }

    /**
     * Same order again, for the stored firewall white list.
     */
    @Override
    public void onFirewallWhiteListRemove(final PhoneNumberModel model) {
        if (data != null) {
            data.remove(model);
            adapter.notifyDataSetChanged();
            showEmptyView(data.isEmpty());
        }
        SecurityHelper.updateFirewallWhiteList(mActivity, model.getPhoneNumber(), false);
    }

    /**
     * All three ints are string resource ids resolved against the activity. The negative button is
     * always labelled cancel, and only the positive listener is attached.
     */
    private void showDialogConfirm(int title, int msg, int btnText, PositiveListener<Object> positiveListener) {
        DialogConfirm confirm = new DialogConfirm(mActivity, true);
        confirm.setLabel(mActivity.getResources().getString(title));
        confirm.setMessage(mActivity.getResources().getString(msg));
        confirm.setPositiveLabel(mActivity.getResources().getString(btnText));
        confirm.setNegativeLabel(mActivity.getResources().getString(R.string.cancel));
        confirm.setPositiveListener(positiveListener);
        confirm.show();
    }

    /**
     * VISIBLE or GONE, so a hidden empty view takes no layout space; a null view is skipped.
     */
    private void showEmptyView(final boolean isShow) {
        if (noDataView != null) {
            noDataView.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Slides the list by changing its real left margin on every frame, so the layout itself moves,
     * not just the drawing. Both directions animate to a margin of 0 over 400 ms. Any running
     * animation is cancelled and cleared first, so two margin animations never run at once.
     */
    private void startSelectModeAnimation(boolean isSelect) {
        if (mActivity != null && recyclerView != null) {
            if (recyclerView.getAnimation() != null) {
                recyclerView.getAnimation().cancel();
                recyclerView.clearAnimation();
            }
            // Shift distance M in pixels, taken from a dimension resource.
            final int marginLeft = mActivity.getResources().getDimensionPixelSize(R.dimen.margin_more_content_40);
            if (isSelect) {
                isDisableScrollRecyclerView = true;
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
                // Starts the list shifted left by M, so the first frame has no jump.
                layoutParams.leftMargin = -marginLeft;
                recyclerView.setLayoutParams(layoutParams);
                Animation animNoSelect = new Animation() {
                    @Override
                    protected void applyTransformation(final float interpolatedTime, final Transformation t) {
                        super.applyTransformation(interpolatedTime, t);
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
                        // Margin equals t*M - M. For M = 120 px: t=0 gives -120, t=0.5 gives -60,
                        // t=1 gives 0.
                        layoutParams.leftMargin = (int) (interpolatedTime * marginLeft - marginLeft);
                        recyclerView.setLayoutParams(layoutParams);
                    }

                    @Override
                    public void cancel() {
                        super.cancel();
                        // A cancel never reaches onAnimationEnd in this class, so the flag is also
                        // reset here.
                        isDisableScrollRecyclerView = false;
                    }
                };
                animNoSelect.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(final Animation animation) {
                        isDisableScrollRecyclerView = true;
                    }

                    @Override
                    public void onAnimationEnd(final Animation animation) {
                        isDisableScrollRecyclerView = false;
                    }

                    @Override
                    public void onAnimationRepeat(final Animation animation) {
                    }
                });
                animNoSelect.setDuration(400);
                recyclerView.startAnimation(animNoSelect);
            } else {
                isDisableScrollRecyclerView = false;
                // Sets the margin to +M at once, then slides it back to 0.
                final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
                layoutParams.leftMargin = marginLeft;
                recyclerView.setLayoutParams(layoutParams);
                final Animation animNoSelect = new Animation() {
                    @Override
                    protected void applyTransformation(final float interpolatedTime, final Transformation t) {
                        super.applyTransformation(interpolatedTime, t);
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
                        // Margin equals M - M*t. For M = 120 px: t=0 gives 120, t=0.5 gives 60,
                        // t=1 gives 0.
                        params.leftMargin = (int) (marginLeft - marginLeft * interpolatedTime);
                        recyclerView.setLayoutParams(params);
                    }

                    @Override
                    public void cancel() {
                        super.cancel();
                    }
                };
                animNoSelect.setDuration(400);
                recyclerView.startAnimation(animNoSelect);
            }
        }
    }

}
