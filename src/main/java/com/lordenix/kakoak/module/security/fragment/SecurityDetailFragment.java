/*
 * Shows one list of security records, chosen by an integer tab type read from the fragment
 * arguments, and lets the user select entries and act on them through a footer of up to three
 * buttons. onActivityCreated reads the type and an optional data string, fills the empty-state
 * views, and after a 300 ms delay builds the RecyclerView, loads items from SecurityFirewallHelper
 * and, for types 233 and 234, scrolls to the end. A long press on an eligible entry starts
 * selection, later taps toggle it, and every change goes through postSelectionState, which
 * recounts the selection, shows or hides the footer and passes a SecurityEvent to the event bus.
 * Incoming CheckboxEvent messages whose tab id matches select all, unselect all or reload, and
 * footer actions confirm in a dialog, edit the shared items list and persist through
 * SecurityFirewallHelper.
 */
package com.lordenix.kakoak.module.security.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lordenix.kakoak.base.fragment.BaseFragment;
import com.lordenix.kakoak.base.utils.Logger;
import com.lordenix.kakoak.base.utils.PrefsHelper;
import com.lordenix.kakoak.base.widget.CustomLinearLayoutManager;
import com.lordenix.kakoak.common.api.ApiCallback2;
import com.lordenix.kakoak.helper.ChatNavigator;
import com.lordenix.kakoak.module.security.activity.SecurityActivity;
import com.lordenix.kakoak.module.security.adapter.SecurityAdapter2;
import com.lordenix.kakoak.module.security.event.CheckboxEvent;
import com.lordenix.kakoak.module.security.event.SecurityEvent;
import com.lordenix.kakoak.module.security.listener.SecurityItemListener;
import com.lordenix.kakoak.module.security.model.LogModel;
import com.lordenix.kakoak.module.security.model.NewsModel;
import com.lordenix.kakoak.module.security.model.PhoneNumberModel;
import com.lordenix.kakoak.module.security.model.VulnerabilityModel;
import com.lordenix.kakoak.module.security.repository.SecurityFirewallHelper;
import com.lordenix.kakoak.ui.dialog.ConfirmDialog;
import com.lordenix.kakoak.ui.dialog.DialogCallback2;
import com.lordenix.kakoak.ui.recyclerview.ItemClickListener;
import com.tallaren.superapp.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class SecurityDetailFragment extends BaseFragment implements SecurityItemListener, ItemClickListener {

    /**
     * Drives almost everything here: the data source in loadItems, the empty-state texts, the
     * footer layout, which model types may be selected, and which CheckboxEvent messages are
     * accepted. It comes from the "TYPE" argument; when that key is missing, Bundle.getInt gives
     * 0, which takes the default or no-op branch everywhere.
     */
    private int tabType;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.layout_action_footer)
    View viewActionFooter;
    @BindView(R.id.button_action_footer_01)
    View btnActionFooter01;
    @BindView(R.id.button_action_footer_02)
    View btnActionFooter02;
    @BindView(R.id.button_action_footer_03)
    View btnActionFooter03;
    @BindView(R.id.layout_no_data)
    View noDataView;
    @BindView(R.id.icon_no_data)
    ImageView iconNoData;
    @BindView(R.id.tv_title_no_data)
    TextView tvTitleNoData;
    @BindView(R.id.tv_description_no_data)
    TextView tvDescNoData;
    @BindView(R.id.icon_action_footer_01)
    ImageView ivIconActionFooter01;
    @BindView(R.id.tv_title_action_footer_01)
    TextView tvTitleActionFooter01;
    @BindView(R.id.icon_action_footer_02)
    ImageView ivIconActionFooter02;
    @BindView(R.id.tv_title_action_footer_02)
    TextView tvTitleActionFooter02;
    @BindView(R.id.icon_action_footer_03)
    ImageView ivIconActionFooter03;
    @BindView(R.id.tv_title_action_footer_03)
    TextView tvTitleActionFooter03;

    /**
     * Single list instance shared with the adapter. loadItems clears and refills it rather than
     * replacing it, so the adapter built in setupRecyclerView keeps pointing at the live data. It
     * can hold LogModel, PhoneNumberModel, VulnerabilityModel or NewsModel objects, but only the
     * first two are ever counted as selected.
     */
    private ArrayList<Object> items;
    /**
     * Stays null until the delayed runnable in onActivityCreated calls setupRecyclerView, which is
     * why loadItems and updateSelectionState check it before notifying.
     */
    private SecurityAdapter2 adapter;
    /**
     * Created in setupRecyclerView; scrollToLastItem reads this field and skips scrolling while it
     * is still null.
     */
    private LinearLayoutManager layoutManager;
    /**
     * True while at least one entry is selected. It decides whether a tap toggles an entry or
     * opens it, and whether a long press does anything. updateSelectionState recomputes it from
     * the items, so the direct assignments to false in the footer handlers are overwritten as soon
     * as postSelectionState runs.
     */
    private boolean selectionMode = false;
    /**
     * Set to true when the opening slide starts and back to false when it ends or is cancelled;
     * the closing slide sets it to false at once.
     */
    private boolean animating = false;
    /**
     * Number of selected LogModel and PhoneNumberModel entries, recomputed on each
     * updateSelectionState call and reported in the SecurityEvent.
     */
    private int selectedCount;
    /**
     * Kept from ButterKnife.bind so onDestroyView can release the bound views; after that the view
     * fields are null, which is why several helpers null-check them.
     */
    private Unbinder unbinder;

    /**
     * Read from the "DATA" argument only for types 233 and 234; it is the key passed to the
     * detail-log queries in loadItems and the source of the title sent to SecurityActivity.
     */
    private String dataValue;


    /**
     * Attaches an empty Bundle, so "TYPE" and, for types 233 and 234, "DATA" have to be added to
     * getArguments() before onActivityCreated runs; otherwise tabType stays 0 and nothing is
     * loaded.
     */
    public static SecurityDetailFragment newInstance() {
        Bundle arguments = new Bundle();
        SecurityDetailFragment fragment = new SecurityDetailFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        assert view != null;
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Unbinding clears the ButterKnife view references, so code that can run after this point,
     * such as updateEmptyState or setNoDataVisible, has to tolerate null views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Reads the tab type and data, fills the empty-state views at once, and defers list setup and
     * loading by 300 ms. Until the runnable runs, adapter and layoutManager are null and the list
     * is not attached.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();

        if (bundle != null) {
            tabType = bundle.getInt("TYPE");
            Logger.log(logTag, "tabId: " + tabType);
            // For type 233 the title shown by SecurityActivity is
            // SecurityFirewallHelper.getDisplayTitle(dataValue, true); for type 234 it is the raw
            // data string. In both cases the call is made only when the host activity is a
            // SecurityActivity.
            if (tabType == 233) {
                dataValue = bundle.getString("DATA");

                if (activity instanceof SecurityActivity){
                    ((SecurityActivity)activity).onProfileClick(SecurityFirewallHelper.getDisplayTitle(dataValue, true));
                }
            } else if (tabType == 234) {
                dataValue = bundle.getString("DATA");

                if (activity instanceof SecurityActivity){
                    ((SecurityActivity)activity).onProfileClick(dataValue);
                }
            }
        }

        // Runs before the delayed setup, so the empty-state texts and icon are already in place if
        // the no-data view becomes visible after loading.
        updateEmptyState();
        // After 300 ms the adapter is built first, then the shared list is filled and notified,
        // then the scroll runs. A reload CheckboxEvent arriving before this still works, because
        // loadItems creates the list and skips the null adapter, and setupRecyclerView then wraps
        // that same list.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setupRecyclerView();
                loadItems();
                // Scrolling comes after loadItems so that items.size() already reflects the loaded
                // data when the last position is computed.
                if (tabType == 233 || tabType == 234) {
                    scrollToLastItem();
                }
            }
        }, 300);
    }

    /**
     * Clears and refills the shared list from SecurityFirewallHelper according to tabType, then
     * notifies the adapter and toggles the no-data view. Type 221, any unlisted type, and a null
     * activity all leave the list empty, so the no-data view is shown. Types 222, 225 and 226 read
     * phone-number lists under three different preference keys; 223 and 224 read two different log
     * lists; 233 and 234 read detail logs keyed by dataValue.
     */
    private void loadItems() {
        if (items == null) {
            items = new ArrayList<>();
        } else {
            items.clear();
        }

        if (activity != null) {
            switch (tabType) {
                case 221:
                    break;
                case 222:
                    items.addAll(SecurityFirewallHelper.getPhoneNumbers(activity, "PREF_SECURITY_FIREWALL_WHITE_LIST"));
                    break;
                case 223:
                    items.addAll(SecurityFirewallHelper.getFirewallLogs(activity));
                    break;
                case 224:
                    items.addAll(SecurityFirewallHelper.getSpamLogs(activity));
                    break;
                case 225:
                    items.addAll(SecurityFirewallHelper.getPhoneNumbers(activity, "PREF_SECURITY_SPAM_BLACK_LIST"));
                    break;
                case 226:
                    items.addAll(SecurityFirewallHelper.getPhoneNumbers(activity, "PREF_SECURITY_SPAM_WHITE_LIST"));
                    break;
                case 233:
                    items.addAll(SecurityFirewallHelper.getPhoneNumberDetailLogs(activity, dataValue));
                    break;
                case 234:
                    items.addAll(SecurityFirewallHelper.getSmsDetailLogs(activity, dataValue));
                    break;
            }
        }

        // The adapter is still null when a reload event arrives before the delayed setup; in that
        // case the list is filled now and shown once setupRecyclerView attaches it.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        // Shows the no-data view exactly when the reload produced no items, for example 0 entries
        // gives VISIBLE and 3 entries gives GONE.
        setNoDataVisible(items.isEmpty());
    }

    /**
     * Smooth-scrolls to the last index, which is size minus one, so a list of 5 entries targets
     * position 4. An empty or null list is left alone, and any exception thrown during scrolling
     * is printed and swallowed so a failed scroll never breaks loading.
     */
    private void scrollToLastItem() {
        if (items != null && !items.isEmpty()) {
            // cuộn đến cuối cùng của danh sách
            try {
                if (layoutManager != null) {
                    layoutManager.smoothScrollToPosition(recyclerView, null, items.size() - 1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fills the no-data title, description and icon for tab types 221 to 226. Every other type,
     * including 233 and 234, gets an empty title, the generic no_data text and an invisible icon.
     * Each view is null-checked because it may be unbound.
     */
    private void updateEmptyState() {
        switch (tabType) {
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
     * Builds a new CustomLinearLayoutManager and a new SecurityAdapter2 over the shared items
     * list, then configures the three footer buttons for the current tab type. The fixed-size
     * flag, disabled nested scrolling and the layout manager are applied only while the
     * RecyclerView reports no item decorations.
     */
    private void setupRecyclerView() {
        layoutManager = new CustomLinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);

        if (recyclerView.getItemDecorationCount() <= 0) {
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(layoutManager);
        }

        // The list can already exist when a reload event ran loadItems before this delayed setup;
        // reusing it keeps the adapter and loadItems on one instance.
        if (items == null) {
            items = new ArrayList<>();
        }

        // The adapter receives the tab type and this fragment as both listeners, so its callbacks
        // arrive at ignorePhone, unblockPhone, removeSpamPhone, confirmDeleteSms, onItemClick and
        // onItemLongClick.
        adapter = new SecurityAdapter2(activity, tabType, items);
        adapter.setSecurityItemListener((SecurityItemListener) this);
        adapter.setItemClickListener((ItemClickListener) this);
        recyclerView.setAdapter(adapter);

        // Types 222, 225 and 226 show one footer button, which deletes or, for 225, unblocks.
        // Types 223 and 224 show three: delete, mark read, and a third action that is
        // allow-to-send for 223 and report-not-spam for 224. onClickView branches on the same
        // types, so a change to one layout here needs the matching change there.
        if (tabType == 222) {
            btnActionFooter01.setEnabled(true);
            btnActionFooter02.setEnabled(false);
            btnActionFooter03.setEnabled(false);

            btnActionFooter01.setVisibility(View.VISIBLE);
            btnActionFooter02.setVisibility(View.INVISIBLE);
            btnActionFooter03.setVisibility(View.INVISIBLE);

            ivIconActionFooter01.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_option_delete));

            tvTitleActionFooter01.setText(R.string.delete);
        } else if (tabType == 223) {
            btnActionFooter01.setEnabled(true);
            btnActionFooter02.setEnabled(true);
            btnActionFooter03.setEnabled(true);

            btnActionFooter01.setVisibility(View.VISIBLE);
            btnActionFooter02.setVisibility(View.VISIBLE);
            btnActionFooter03.setVisibility(View.VISIBLE);

            ivIconActionFooter01.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_option_delete));
            ivIconActionFooter02.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_option_mark_all_read));
            ivIconActionFooter03.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_option_report_not_spam));

            tvTitleActionFooter01.setText(R.string.delete);
            tvTitleActionFooter02.setText(R.string.menu_mark_read);
            tvTitleActionFooter03.setText(R.string.security_allow_to_send_message);
        } else if (tabType == 224){
            btnActionFooter01.setEnabled(true);
            btnActionFooter02.setEnabled(true);
            btnActionFooter03.setEnabled(true);

            btnActionFooter01.setVisibility(View.VISIBLE);
            btnActionFooter02.setVisibility(View.VISIBLE);
            btnActionFooter03.setVisibility(View.VISIBLE);

            ivIconActionFooter01.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_option_delete));
            ivIconActionFooter02.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_option_mark_all_read));
            ivIconActionFooter03.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_option_report_not_spam));

            tvTitleActionFooter01.setText(R.string.delete);
            tvTitleActionFooter02.setText(R.string.menu_mark_read);
            tvTitleActionFooter03.setText(R.string.security_report_not_spam);
        } else if (tabType == 225) {
            btnActionFooter01.setEnabled(true);
            btnActionFooter02.setEnabled(false);
            btnActionFooter03.setEnabled(false);

            btnActionFooter01.setVisibility(View.VISIBLE);
            btnActionFooter02.setVisibility(View.INVISIBLE);
            btnActionFooter03.setVisibility(View.INVISIBLE);

            ivIconActionFooter01.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_option_unblock));

            tvTitleActionFooter01.setText(R.string.unblock);
        } else if (tabType == 226) {
            btnActionFooter01.setEnabled(true);
            btnActionFooter02.setEnabled(false);
            btnActionFooter03.setEnabled(false);

            btnActionFooter01.setVisibility(View.VISIBLE);
            btnActionFooter02.setVisibility(View.INVISIBLE);
            btnActionFooter03.setVisibility(View.INVISIBLE);

            ivIconActionFooter01.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_option_delete));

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
     * Uses GONE rather than INVISIBLE, so the hidden no-data view takes no layout space; it does
     * nothing once the views are unbound.
     */
    private void setNoDataVisible(boolean visible) {
        if (noDataView != null) {
            noDataView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Counts selected LogModel and PhoneNumberModel entries, then derives selectionMode and footer
     * visibility from that count. For example, 5 logs with 2 selected gives selectedCount 2,
     * selectionMode true and a visible footer, while deselecting both gives 0, ends selection mode
     * and hides the footer. The adapter is then given the mode and fully refreshed.
     */
    private void updateSelectionState() {
        selectedCount = 0;
        if (items != null) {
            for (Object item : items) {
                if (item instanceof LogModel) {
                    if (((LogModel) item).isSelected()) {
                        selectedCount++;
                    }
                } else if (item instanceof PhoneNumberModel) {
                    if (((PhoneNumberModel) item).isSelected()) {
                        selectedCount++;
                    }
                }
            }
        }

        if (selectedCount == 0) {
            selectionMode = false;
            viewActionFooter.setVisibility(View.GONE);
        } else {
            selectionMode = true;
            viewActionFooter.setVisibility(View.VISIBLE);
        }

        if (adapter != null) {
            adapter.setSelectionMode(selectionMode);
            adapter.notifyDataSetChanged();
        }

        // Rechecked here because the footer actions that call this path may have just removed
        // every entry.
        setNoDataVisible(items.isEmpty());
    }

    /**
     * Slides the list horizontally by animating the left margin of its
     * RelativeLayout.LayoutParams, so the RecyclerView's parent has to be a RelativeLayout or the
     * casts fail. Any running animation is cancelled first, so two animations never write the
     * margin at the same time. The distance is the margin_more_content_40 dimension in pixels, and
     * both directions finish at a left margin of 0.
     */
    private void animateRecyclerView(boolean open) {
        if (activity == null || recyclerView == null) {
            return;
        }

        if (recyclerView.getAnimation() != null) {
            recyclerView.getAnimation().cancel();
            recyclerView.clearAnimation();
        }

        int margin = activity.getResources().getDimensionPixelSize(R.dimen.margin_more_content_40);

        // Opening starts at minus margin and moves to 0: with a margin of 100 px, interpolatedTime
        // 0.5 gives 100 × 0.5 − 100 = −50. The cast truncates toward zero, so −49.6 becomes −49.
        if (open) {
            animating = true;
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
            layoutParams.leftMargin = -margin;
            recyclerView.setLayoutParams(layoutParams);
            Animation animation = new Animation() {
                @Override
                protected void applyTransformation(float interpolatedTime, Transformation t) {
                    super.applyTransformation(interpolatedTime, t);
                    int count = (int) (margin * interpolatedTime - margin);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
                    params.leftMargin = count;
                    recyclerView.setLayoutParams(params);
                }

                // Cancelling clears the flag here as well, because a cancelled animation does not
                // necessarily reach onAnimationEnd; this matters when a new slide cancels the
                // current one.
                @Override
                public void cancel() {
                    super.cancel();
                    animating = false;
                }
            };
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    animating = true;
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    animating = false;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            animation.setDuration(400);
            recyclerView.startAnimation(animation);
        } else {
            animating = false;
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
            layoutParams.leftMargin = margin;
            recyclerView.setLayoutParams(layoutParams);
            Animation animation = new Animation() {
                @Override
                protected void applyTransformation(float interpolatedTime, Transformation t) {
                    super.applyTransformation(interpolatedTime, t);
                    int count = (int) (margin - interpolatedTime * margin);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
                    params.leftMargin = count;
                    recyclerView.setLayoutParams(params);
                }

                @Override
                public void cancel() {
                    super.cancel();
                }
            };
            animation.setDuration(400);
            recyclerView.startAnimation(animation);
        }
    }

    /**
     * Removes the model from the shared list first, using List.remove(Object), which drops the
     * first equal entry, so the row disappears immediately. It then persists through
     * SecurityFirewallHelper.ignorePhoneNumber. The adapter is not null-checked, since this
     * callback comes from the adapter set up in setupRecyclerView.
     */
    @Override
    public void ignorePhone(PhoneNumberModel model) {
        if (items != null) {
            items.remove(model);
            adapter.notifyDataSetChanged();
            setNoDataVisible(items.isEmpty());
        }
        SecurityFirewallHelper.ignorePhoneNumber(activity, model.getPhoneNumber(), false);
    }

    /**
     * Same order as ignorePhone: the row is removed locally first, then
     * SecurityFirewallHelper.unblockPhoneNumber stores the change for that number.
     */
    @Override
    public void unblockPhone(PhoneNumberModel model) {
        if (items != null) {
            items.remove(model);
            adapter.notifyDataSetChanged();
            setNoDataVisible(items.isEmpty());
        }
        SecurityFirewallHelper.unblockPhoneNumber(activity, model.getPhoneNumber(), false);
    }

    /**
     * Same order again: local removal first, then SecurityFirewallHelper.removeSpamPhoneNumber
     * persists the change.
     */
    @Override
    public void removeSpamPhone(PhoneNumberModel model) {
        if (items != null) {
            items.remove(model);
            adapter.notifyDataSetChanged();
            setNoDataVisible(items.isEmpty());
        }
        SecurityFirewallHelper.removeSpamPhoneNumber(activity, model.getPhoneNumber(), false);
    }

    /**
     * After the user confirms, type 224 removes the whole PREF_SECURITY_SPAM_SMS_LIST preference
     * and type 223 removes PREF_SECURITY_FIREWALL_SMS_LIST. Either way the in-memory list is
     * emptied and the no-data view shown. For any other type the dialog still appears but
     * confirming changes nothing.
     */
    @Override
    public void confirmDeleteSms() {
        showConfirmDialog(R.string.security_title_confirm_delete_sms, R.string.security_body_confirm_delete_sms, R.string.delete, new DialogCallback2<Object>() {
            @Override
            public void onPositive(Object arg) {
                if (tabType == 224) {
                    PrefsHelper.getInstance(activity).remove("PREF_SECURITY_SPAM_SMS_LIST");

                    // Xóa các phần tử của mảng
                    if (items == null) {
                        items = new ArrayList<>();
                    } else {
                        items.clear();
                    }
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    setNoDataVisible(true);
                } else if (tabType == 223) {
                    // SMS_LIST
                    PrefsHelper.getInstance(activity).remove("PREF_SECURITY_FIREWALL_SMS_LIST");

                    // Xóa các phần tử của mảng
                    if (items == null) {
                        items = new ArrayList<>();
                    } else {
                        items.clear();
                    }
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    setNoDataVisible(true);
                }
            }
        });
    }

    /**
     * The registration call is made only when EventBus.a().b(this) is false, so repeated starts do
     * not repeat it; onStop calls EventBus.a().c(this) each time the fragment stops.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.a().b(this)) {
            EventBus.a().a(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.a().c(this);
    }

    /**
     * Delivered on the main thread because of ThreadMode.MAIN, so the view and adapter updates
     * below run on the UI thread. Events for other tab ids are ignored. Select-all marks every
     * LogModel and PhoneNumberModel without the per-tab type checks used by item clicks, and it
     * does not slide the list open. Unselect-all and back also slide the list closed. Reload
     * refreshes and scrolls to the end for every tab type, not only 233 and 234.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final CheckboxEvent event) {
        if (tabType == event.getTabId()) {
            if (event.isSelectAll()) {
                // chọn tất cả
                if (items != null) {
                    for (int i = 0; i < items.size(); i++) {
                        Object object = items.get(i);
                        if (object instanceof LogModel) {
                            ((LogModel) object).setSelected(true);
                        } else if (object instanceof PhoneNumberModel) {
                            ((PhoneNumberModel) object).setSelected(true);
                        }
                    }
                    postSelectionState();
                }
            } else if (event.isUnselectAll() || event.isBackPressed()) {
                // Bỏ chọn tất cả
                if (items != null) {
                    for (int i = 0; i < items.size(); i++) {
                        Object object = items.get(i);
                        if (object instanceof LogModel) {
                            ((LogModel) object).setSelected(false);
                        } else if (object instanceof PhoneNumberModel) {
                            ((PhoneNumberModel) object).setSelected(false);
                        }
                    }
                    animateRecyclerView(false);
                    postSelectionState();
                }
            } else if (event.isReload()) {
                // Load lại dữ liệu
                loadItems();
                scrollToLastItem();
            }
        }
    }

    /**
     * Takes string resource ids for the title, body and positive button, and always labels the
     * negative button with R.string.cancel. Every caller overrides only onPositive, so cancelling
     * leaves the list and storage untouched.
     */
    private void showConfirmDialog(int title, int body, int titleYesBtn, DialogCallback2<Object> dialogCallback2) {
        ConfirmDialog dialog = new ConfirmDialog(activity, true);
        dialog.setTitleText(activity.getResources().getString(title));
        dialog.setMessageText(activity.getResources().getString(body));
        dialog.setPositiveText(activity.getResources().getString(titleYesBtn));
        dialog.setNegativeText(activity.getResources().getString(R.string.cancel));

        dialog.setCallback(dialogCallback2);
        dialog.show();
    }

    /**
     * Dispatches on the button id and then on tabType. The phone-number tabs (222, 225, 226)
     * collect the selected numbers and change the list only in the async onSuccess callback. The
     * log tabs (223, 224) remove the selected logs at once and persist without waiting for a
     * callback. Every branch ends with postSelectionState, which recomputes selectionMode whatever
     * the branch assigned.
     */
    @OnClick({R.id.button_action_footer_01, R.id.button_action_footer_02, R.id.button_action_footer_03})
    public void onClickView(View view) {

        switch (view.getId()) {
            case R.id.button_action_footer_01:
                if (tabType == 222) {
                    // Xóa
                    showConfirmDialog(R.string.security_title_remove_number, R.string.security_body_remove_number, R.string.delete, new DialogCallback2<Object>() {
                        @Override
                        public void onPositive(Object arg) {
                            if (items != null) {
                                // firewall white list
                                ArrayList<String> phoneNumbers = new ArrayList<>();
                                // Walks backwards so that items.remove(i) never shifts an index
                                // that has not been visited yet: removing index 2 of 5 leaves
                                // indices 0 and 1 in place.
                                for (int i = items.size() - 1; i >= 0; i--) {
                                    Object object = items.get(i);
                                    if (object instanceof PhoneNumberModel) {
                                        PhoneNumberModel phone = (PhoneNumberModel) object;
                                        if (phone.isSelected()) {
                                            phoneNumbers.add(phone.getPhoneNumber());
                                        }
                                    }
                                }
                                // Nothing leaves the list until onSuccess. On error the list and
                                // the selection stay as they were and the error code is shown as a
                                // toast; onComplete dismisses the loading dialog in both cases.
                                SecurityFirewallHelper.removeIgnoredPhoneNumbers(activity, phoneNumbers, false, new ApiCallback2() {
                                    @Override
                                    public void onSuccess(String message, Object arg) throws JSONException {
                                        selectionMode = false;
                                        if (items != null) {
                                            // Removes entries that are selected and also
                                            // unselected entries whose number was in the request.
                                            // With rows A (selected), B, and A (unselected), both
                                            // A rows go and B stays.
                                            for (int i = items.size() - 1; i >= 0; i--) {
                                                Object object = items.get(i);
                                                if (object instanceof PhoneNumberModel) {
                                                    PhoneNumberModel phone = (PhoneNumberModel) object;
                                                    if (phone.isSelected()) {
                                                        items.remove(i);
                                                    } else if (phoneNumbers.contains(phone.getPhoneNumber())) {
                                                        items.remove(i);
                                                    }
                                                }
                                            }
                                        }
                                        postSelectionState();
                                        activity.showToastResAsync(R.string.security_toast_delete_phone_number_ignore);
                                    }

                                    @Override
                                    public void onError(String errorCode) {
                                        activity.showErrorToast(errorCode);
                                    }

                                    @Override
                                    public void onComplete() {
                                        activity.dismissLoadingDialog();
                                    }
                                });
                            }
                        }
                    });
                } else if (tabType == 223) {
                    // Xóa
                    showConfirmDialog(R.string.security_title_confirm_delete_sms, R.string.security_body_confirm_delete_sms, R.string.delete, new DialogCallback2<Object>() {
                        @Override
                        public void onPositive(Object arg) {
                            if (items != null) {
                                // The selected logs are removed from the list while being
                                // collected, so deleteFirewallLogs receives them in reverse
                                // display order and the rows are already gone before storage is
                                // updated.
                                ArrayList<LogModel> logs = new ArrayList<>();
                                for (int i = items.size() - 1; i >= 0; i--) {
                                    Object object = items.get(i);
                                    if (object instanceof LogModel) {
                                        LogModel logModel = (LogModel) object;
                                        if (logModel.isSelected()) {
                                            logs.add(logModel);
                                            items.remove(i);
                                        }
                                    }
                                }
                                selectionMode = false;

                                SecurityFirewallHelper.deleteFirewallLogs(activity, logs);

                                postSelectionState();
                            }
                        }
                    });
                } else if (tabType == 224) {
                    // Xóa
                    showConfirmDialog(R.string.security_title_confirm_delete_sms, R.string.security_body_confirm_delete_sms, R.string.delete, new DialogCallback2<Object>() {
                        @Override
                        public void onPositive(Object arg) {
                            if (items != null) {
                                // Same flow as the firewall-log branch, persisted through
                                // deleteSpamLogs instead.
                                ArrayList<LogModel> logs = new ArrayList<>();
                                for (int i = items.size() - 1; i >= 0; i--) {
                                    Object object = items.get(i);
                                    if (object instanceof LogModel) {
                                        LogModel log = (LogModel) object;
                                        if (log.isSelected()) {
                                            logs.add(log);
                                            items.remove(i);
                                        }
                                    }
                                }
                                selectionMode = false;

                                SecurityFirewallHelper.deleteSpamLogs(activity, logs);

                                postSelectionState();
                            }

                        }
                    });
                } else if (tabType == 225) {
                    // BỎ CHẶN
                    showConfirmDialog(R.string.security_title_unblock_phone_number, R.string.security_body_unblock_phone_number, R.string.unblock, new DialogCallback2<Object>() {
                        @Override
                        public void onPositive(Object arg) {
                            if (items != null) {
                                // spam black list
                                ArrayList<String> phoneNumbers = new ArrayList<>();
                                for (int i = items.size() - 1; i >= 0; i--) {
                                    Object object = items.get(i);
                                    if (object instanceof PhoneNumberModel) {
                                        PhoneNumberModel phone = (PhoneNumberModel) object;
                                        if (phone.isSelected()) {
                                            phoneNumbers.add(phone.getPhoneNumber());
                                        }
                                    }
                                }
                                // Same flow as the 222 branch, but the numbers go to
                                // unblockPhoneNumbers and the success toast is the block-list
                                // message.
                                SecurityFirewallHelper.unblockPhoneNumbers(activity, phoneNumbers, false, new ApiCallback2() {
                                    @Override
                                    public void onSuccess(String message, Object arg) throws JSONException {
                                        selectionMode = false;
                                        if (items != null) {
                                            for (int i = items.size() - 1; i >= 0; i--) {
                                                Object object = items.get(i);
                                                if (object instanceof PhoneNumberModel) {
                                                    PhoneNumberModel phone = (PhoneNumberModel) object;
                                                    if (phone.isSelected()) {
                                                        items.remove(i);
                                                    } else if (phoneNumbers.contains(phone.getPhoneNumber())) {
                                                        items.remove(i);
                                                    }
                                                }
                                            }
                                        }
                                        postSelectionState();
                                        activity.showToastResAsync(R.string.security_toast_delete_phone_number_block);
                                    }

                                    @Override
                                    public void onError(String errorCode) {
                                        activity.showErrorToast(errorCode);
                                    }

                                    @Override
                                    public void onComplete() {
                                        activity.dismissLoadingDialog();
                                    }
                                });
                            }
                        }
                    });
                } else if (tabType == 226) {
                    // Xóa
                    showConfirmDialog(R.string.security_title_remove_number_spam, R.string.security_body_remove_number_spam, R.string.delete, new DialogCallback2<Object>() {
                        @Override
                        public void onPositive(Object arg) {
                            if (items != null) {
                                // spam white list
                                ArrayList<String> phoneNumbers = new ArrayList<>();
                                for (int i = items.size() - 1; i >= 0; i--) {
                                    Object object = items.get(i);
                                    if (object instanceof PhoneNumberModel) {
                                        PhoneNumberModel phone = (PhoneNumberModel) object;
                                        if (phone.isSelected()) {
                                            phoneNumbers.add(phone.getPhoneNumber());
                                        }
                                    }
                                }
                                // Same callback flow as the 222 branch; the success toast reuses
                                // the ignore-list message.
                                SecurityFirewallHelper.removeSpamPhoneNumbers(activity, phoneNumbers, false, new ApiCallback2() {
                                    @Override
                                    public void onSuccess(String message, Object arg) throws JSONException {
                                        if (items != null) {
                                            ArrayList<String> phoneNumbers = new ArrayList<>();
                                            for (int i = items.size() - 1; i >= 0; i--) {
                                                Object object = items.get(i);
                                                if (object instanceof PhoneNumberModel) {
                                                    PhoneNumberModel phone = (PhoneNumberModel) object;
                                                    if (phone.isSelected()) {
                                                        items.remove(i);
                                                    } else if (phoneNumbers.contains(phone.getPhoneNumber())) {
                                                        items.remove(i);
                                                    }
                                                }
                                            }
                                            selectionMode = false;
                                        }
                                        selectionMode = false;
                                        postSelectionState();
                                        activity.showToastResAsync(R.string.security_toast_delete_phone_number_ignore);
                                    }

                                    @Override
                                    public void onError(String errorCode) {
                                        activity.showErrorToast(errorCode);
                                    }

                                    @Override
                                    public void onComplete() {
                                        activity.dismissLoadingDialog();
                                    }
                                });
                            }
                        }
                    });
                }
                break;
            case R.id.button_action_footer_02:
                if (tabType == 223) {
                    // Đánh dấu đã đọc
                    if (items != null) {
                        // đánh dấu đã đọc cho các sms gốc
                        for (int i = 0; i < items.size(); i++) {
                            Object object = items.get(i);
                            if (object instanceof LogModel) {
                                LogModel log = (LogModel) object;
                                if (log.isSelected()) {
                                    log.setReaded(true);
                                }
                            }
                        }

                        // deselect selected logs
                        ArrayList<LogModel> logs = new ArrayList<>();
                        for (int i = items.size() - 1; i >= 0; i--) {
                            Object object = items.get(i);
                            if (object instanceof LogModel) {
                                LogModel logModel = (LogModel) object;
                                if (logModel.isSelected()) {
                                    logModel.setSelected(false);
                                    logs.add(logModel);
                                }
                            }
                        }
                        selectionMode = false;

                        // The slide-back runs before postSelectionState, so the closing animation
                        // starts before the adapter is refreshed with selection mode off.
                        animateRecyclerView(false);
                        postSelectionState();

                        SecurityFirewallHelper.markFirewallLogsRead(activity, logs);
                    }
                } else if (tabType == 224) {
                    // Đánh dấu đã đọc
                    if (items != null) {
                        // đánh dấu đã đọc cho các sms gốc
                        for (int i = 0; i < items.size(); i++) {
                            Object object = items.get(i);
                            if (object instanceof LogModel) {
                                LogModel log = (LogModel) object;
                                if (log.isSelected()) {
                                    log.setReaded(true);
                                }
                            }
                        }

                        // deselect selected logs
                        ArrayList<LogModel> logs = new ArrayList<>();
                        for (int i = items.size() - 1; i >= 0; i--) {
                            Object object = items.get(i);
                            if (object instanceof LogModel) {
                                LogModel logModel = (LogModel) object;
                                if (logModel.isSelected()) {
                                    logModel.setSelected(false);
                                    logs.add(logModel);
                                }
                            }
                        }
                        selectionMode = false;

                        animateRecyclerView(false);
                        postSelectionState();

                        SecurityFirewallHelper.markSpamLogsRead(activity, logs);
                    }
                }
                break;
            case R.id.button_action_footer_03:
                if (tabType == 223) {
                    // Tin nhắn được phép gửi
                    final ConfirmDialog dialog = new ConfirmDialog(activity, true);
                    dialog.setTitleText(activity.getResources().getString(R.string.security_allow_to_send_message));
                    dialog.setMessageText(activity.getResources().getString(R.string.security_msg_allow_to_send_message));
                    dialog.setCheckBoxText(activity.getResources().getString(R.string.security_check_box_allow_to_send_message));
                    dialog.setPositiveText(activity.getResources().getString(R.string.confirm));
                    dialog.setNegativeText(activity.getResources().getString(R.string.cancel));

                    dialog.setCallback(new DialogCallback2<Object>() {
                        @Override
                        public void onPositive(Object arg) {
                            if (items != null) {
                                ArrayList<LogModel> logs = new ArrayList<>();
                                for (int i = items.size() - 1; i >= 0; i--) {
                                    Object object = items.get(i);
                                    if (object instanceof LogModel) {
                                        LogModel log = (LogModel) object;
                                        if (log.isSelected()) {
                                            logs.add(log);
                                            items.remove(i);
                                        }
                                    }
                                }
                                selectionMode = false;

                                SecurityFirewallHelper.allowToSendMessage(activity, logs, dialog.isCheckBoxChecked());

                                postSelectionState();
                            }
                        }
                    });
                    dialog.show();
                } else if (tabType == 224) {
                    // Báo cáo phi spam
                    final ConfirmDialog dialog = new ConfirmDialog(activity, true);
                    dialog.setTitleText(activity.getResources().getString(R.string.security_title_report_not_spam));
                    dialog.setMessageText(activity.getResources().getString(R.string.security_body_report_not_spam));
                    dialog.setCheckBoxText(activity.getResources().getString(R.string.security_check_box_report_not_spam));
                    dialog.setPositiveText(activity.getResources().getString(R.string.confirm));
                    dialog.setNegativeText(activity.getResources().getString(R.string.cancel));

                    dialog.setCallback(new DialogCallback2<Object>() {
                        @Override
                        public void onPositive(Object arg) {
                            if (items != null) {
                                ArrayList<LogModel> logs = new ArrayList<>();
                                for (int i = items.size() - 1; i >= 0; i--) {
                                    Object object = items.get(i);
                                    if (object instanceof LogModel) {
                                        LogModel log = (LogModel) object;
                                        if (log.isSelected()) {
                                            logs.add(log);
                                            items.remove(i);
                                        }
                                    }
                                }
                                selectionMode = false;

                                SecurityFirewallHelper.reportNotSpam(activity, logs, dialog.isCheckBoxChecked());

                                postSelectionState();
                            }
                        }
                    });
                    dialog.show();
                }
                break;
        }
    }

    /**
     * In selection mode a tap toggles the entry, but only LogModel entries on tabs 223 and 224 and
     * PhoneNumberModel entries on tabs 222, 225 and 226 count. Toggling off the last selected
     * entry brings the count to 0, which ends selection mode. Outside selection mode, logs on 223
     * and 224 open through ChatNavigator, phone numbers do nothing, and vulnerability and news
     * entries open on any tab.
     */
    @Override
    public void onItemClick(View view, int position, Object object) {
        if (selectionMode) {
            if (object instanceof LogModel) {
                if (tabType == 223 || tabType == 224) {
                    LogModel log = (LogModel) object;
                    log.setSelected(!log.isSelected());
                    postSelectionState();
                }
            } else if (object instanceof PhoneNumberModel) {
                if (tabType == 222 || tabType == 225 || tabType == 226) {
                    PhoneNumberModel phone = (PhoneNumberModel) object;
                    phone.setSelected(!phone.isSelected());
                    postSelectionState();
                }
            }
        } else {
            if (object instanceof LogModel) {
                if (tabType == 223 || tabType == 224) {
                    LogModel logModel = (LogModel) object;
                    ChatNavigator.openLog(activity, logModel);
                }
            } else if (object instanceof PhoneNumberModel) {

            } else if (object instanceof VulnerabilityModel) {
                ChatNavigator.openVulnerability(activity, (VulnerabilityModel) object);
            } else if (object instanceof NewsModel) {
                ChatNavigator.openNews(activity, (NewsModel) object);
            }
        }
    }

    /**
     * Entry point into selection mode: it selects the pressed entry, slides the list open and
     * posts the new state, using the same per-tab type rules as onItemClick. A long press while
     * already selecting is ignored.
     */
    @Override
    public void onItemLongClick(View view, int position, Object object) {
        if (!selectionMode) {
            if (object instanceof LogModel) {
                if (tabType == 223 || tabType == 224) {
                    LogModel log = (LogModel) object;
                    log.setSelected(true);
                    animateRecyclerView(true);
                    postSelectionState();
                }
            } else if (object instanceof PhoneNumberModel) {
                if (tabType == 222 || tabType == 225 || tabType == 226) {
                    PhoneNumberModel phone = (PhoneNumberModel) object;
                    phone.setSelected(true);
                    animateRecyclerView(true);
                    postSelectionState();
                }
            }
        }
    }

    /**
     * Recomputes the selection and then passes a SecurityEvent built from it to EventBus.a().d.
     * allSelected is true only when the count equals the list size and is above zero: 4 entries
     * with 4 selected gives true, 4 with 3 gives false. Entries that cannot be selected still
     * count toward the size.
     */
    private void postSelectionState() {
        updateSelectionState();

        SecurityEvent securityEvent = new SecurityEvent();
        securityEvent.setTabId(tabType);
        securityEvent.setSelectionMode(selectionMode);
        securityEvent.setSelectedCount(selectedCount);
        securityEvent.setAllSelected(items != null && items.size() == selectedCount && selectedCount > 0);
        EventBus.a().d(securityEvent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_security_detail;
    }

    /**
     * The same fixed name is returned for every tab type.
     */
    @Override
    public String getScreenName() {
        return "SecurityDetailFragment";
    }
}
