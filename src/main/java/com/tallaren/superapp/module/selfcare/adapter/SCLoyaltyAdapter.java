/*
 * Shows a loyalty screen as a RecyclerView with a fixed six rows: a member points card, a telecom
 * exchange section with a nested ViewPager2 and five tab buttons, a horizontal voucher strip, a
 * tier selector, a block of about links and a trailing empty row. Data comes in through setters.
 * setExchangeData and setListTier refresh every row themselves, while setLoyaltyModel and
 * setVoucherList only store their argument and rely on a later refresh. Clicks are not handled
 * here but forwarded to an OnLoyaltyListener or an OnVoucherListener. The telecom row shares
 * currentTelecomTab between its bind code and its page-change callback, and the tier and telecom
 * rows share setBackgroundLevel and setBackgroundTelecom to keep exactly one button highlighted.
 */
package com.tallaren.superapp.module.selfcare.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.base.adapter.BaseAdapter;
import com.tallaren.superapp.base.view.BaseViewHolder;
import com.tallaren.superapp.base.widget.CustomLinearLayoutManager;
import com.tallaren.superapp.base.widget.DividerItemDecoration;
import com.tallaren.superapp.module.selfcare.event.AbsInterface;
import com.tallaren.superapp.module.selfcare.model.SCExchangePackageModel;
import com.tallaren.superapp.module.selfcare.model.SCExchangePointModel;
import com.tallaren.superapp.module.selfcare.model.SCLoyaltyModel;
import com.tallaren.superapp.newui.model.LoyaltyTier;
import com.tallaren.superapp.newui.model.VoucherSubMerchantModel;

import java.util.ArrayList;

/**
 * Binds each row from the adapter's fields at bind time, so a setter's new data only appears once
 * the affected row is rebound.
 */
public class SCLoyaltyAdapter extends BaseAdapter<BaseViewHolder> {

    /**
     * Starts empty rather than null, so setupVoucher can call size() before any voucher list has
     * been supplied.
     */
    ArrayList<VoucherSubMerchantModel> voucherList = new ArrayList<>();
    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder; 0 marks a row with no section.
     */
    private final int TYPE_WELCOME = 1;
    private final int TYPE_POINT = 2;
    private final int TYPE_TELECOM = 3;
    private final int TYPE_VOUCHER = 4;
    private final int TYPE_TIER_PROCESS = 5;
    private final int TYPE_ABOUT = 6;
    private final int TYPE_EMPTY = 0;
    /**
     * Last telecom page the pager settled on other than the first; the telecom bind resets it to 0
     * and the page-change callback updates it while the user scrolls.
     */
    private int currentTelecomTab = 0;
    /**
     * Receives point, telecom, tier-about and about-link clicks; every use checks it for null
     * first.
     */
    AbsInterface.OnLoyaltyListener listener;
    /**
     * Receives the voucher list and my-voucher clicks from setupVoucher; it is set separately from
     * the constructor through setVoucherListener.
     */
    AbsInterface.OnVoucherListener voucherListener;
    /**
     * Null until setLoyaltyModel is called; the points card and the tier selection are skipped
     * while it is null.
     */
    SCLoyaltyModel loyaltyModel;
    /**
     * Tier descriptions read by index: 0 welcome, 1 silver, 2 gold, 3 diamond, so the list is
     * expected to hold at least four entries in that order.
     */
    private ArrayList<LoyaltyTier> listTier;
    /**
     * These four lists and exchangePointModel are handed to the pager adapter each time the
     * telecom row is bound.
     */
    ArrayList<SCExchangePackageModel> dataPackage = new ArrayList<>();
    ArrayList<SCExchangePackageModel> freetalkPackage = new ArrayList<>();
    ArrayList<SCExchangePackageModel> smsPackage = new ArrayList<>();
    ArrayList<SCExchangePackageModel> voicePackage = new ArrayList<>();
    /**
     * The constructor's context cast to this type; it supplies strings and is passed as the host
     * to the telecom pager adapter.
     */
    BaseSlidingFragmentActivity activity;
    SCExchangePointModel exchangePointModel = new SCExchangePointModel();

    /**
     * Replaces all telecom exchange data at once and rebinds every row, so the telecom pager is
     * rebuilt with the new lists.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setExchangeData(ArrayList<SCExchangePackageModel> dataPackage,
                                ArrayList<SCExchangePackageModel> freetalkPackage,
                                ArrayList<SCExchangePackageModel> smsPackage,
                                ArrayList<SCExchangePackageModel> voicePackage, SCExchangePointModel exchangePoint) {
        this.dataPackage = dataPackage;
        this.freetalkPackage = freetalkPackage;
        this.smsPackage = smsPackage;
        this.voicePackage = voicePackage;
        this.exchangePointModel = exchangePoint;
        this.notifyDataSetChanged();
    }

    /**
     * Rebinding after the assignment lets the tier row fill its text and wire its four tier
     * buttons, which it does only when this list is non-null.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setListTier(ArrayList<LoyaltyTier> listTier) {
        this.listTier = listTier;
        this.notifyDataSetChanged();
    }

    /**
     * Does not notify; the caller must trigger a refresh (for example through setListTier or
     * setExchangeData) before the points card and tier row reflect the new model.
     */
    public void setLoyaltyModel(SCLoyaltyModel loyaltyModel) {
        this.loyaltyModel = loyaltyModel;
    }

    /**
     * Like setLoyaltyModel this only stores the list; the voucher row picks it up on its next
     * bind.
     */
    public void setVoucherList(ArrayList<VoucherSubMerchantModel> voucherList) {
        this.voucherList = voucherList;
    }

    public void setVoucherListener(AbsInterface.OnVoucherListener voucherListener) {
        this.voucherListener = voucherListener;
    }

    /**
     * The context must be a BaseSlidingFragmentActivity, because the cast below fails with a
     * ClassCastException for any other context.
     */
    public SCLoyaltyAdapter(Context cxt, AbsInterface.OnLoyaltyListener listener) {
        super(cxt);
        this.activity = (BaseSlidingFragmentActivity) cxt;
        this.listener = listener;
    }


    /**
     * Sections sit at fixed positions 0 to 4 (points, telecom, voucher, tier, about). Position 5,
     * which getItemCount still counts, and any higher index fall through to TYPE_EMPTY.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_POINT;
        } else if (position == 1) {
            return TYPE_TELECOM;
        } else if (position == 2) {
            return TYPE_VOUCHER;
        } else if (position == 3) {
            return TYPE_TIER_PROCESS;
        } else if (position == 4) {
            return TYPE_ABOUT;
        }
        return TYPE_EMPTY;
    }

    /**
     * Inflating the section layouts with a null root means their root layout_* attributes are not
     * applied and RecyclerView gives them default params. Only the empty row is inflated against
     * the parent with attachToRoot false, which keeps its XML params.
     */
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView;
        switch (viewType) {
            case TYPE_WELCOME:
                convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_sc_loyalty_welcome,
                        null);
                break;
            case TYPE_POINT:
                convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_sc_loyalty_info,
                        null);
                break;
            case TYPE_TELECOM:
                convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_sc_loyalty_telecom,
                        null);
                break;
            case TYPE_VOUCHER:
                convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_sc_loyalty_voucher,
                        null);
                break;
            case TYPE_TIER_PROCESS:
                convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_sc_loyalty_tier_process,
                        null);
                break;
            case TYPE_ABOUT:
                convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_sc_loyalty_about,
                        null);
                break;
            default:
                convertView = LayoutInflater.from(mContext).inflate(R.layout.holder_empty,
                        parent, false);
                break;
        }
        return new BaseViewHolder(convertView);
    }

    /**
     * The count is constant and independent of the data, so all six rows exist even before any
     * setter runs; a section whose data is still null just binds nothing.
     */
    @Override
    public int getItemCount() {
        return 6;
    }

    @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The section is chosen from the position again instead of from holder.getItemViewType(),
        // which gives the same value because positions never move.
        switch (getItemViewType(position)) {
            case TYPE_VOUCHER:
                setupVoucher(holder.itemView, holder.getAdapterPosition());
                break;
            case TYPE_POINT:
                // All points-card binding, including the click listeners, happens only once a
                // loyalty model is present. The points still needed are maxPoint minus rankPoint,
                // for example 1000 - 650 shows "350", and a rank above the max shows a negative
                // number.
                if (loyaltyModel != null) {
                    ((TextView) holder.getView(R.id.tvLoyaltyPoint)).setText("" + loyaltyModel.getExchangePoint());
                    ((TextView) holder.getView(R.id.tvRankPoint)).setText("" + loyaltyModel.getRankPoint());
                    ((TextView) holder.getView(R.id.tvRankPointToLevelUp)).setText(String.valueOf(loyaltyModel.getMaxPoint() - loyaltyModel.getRankPoint()));
                    ((TextView) holder.getView(R.id.tvUsername)).setText(ApplicationController.self().getReengAccountBusiness().getCurrentAccount().getName());
                    String level = loyaltyModel.getName();
                    // The card's width is unknown until layout, so the height is set in a posted
                    // runnable that runs after the view has been measured.
                    View itemView = holder.getView(R.id.layout_member_card);
                    // Keep the member card at a 343:200 aspect ratio
                    itemView.post(() -> {
                        // For example, a card laid out 686 px wide gets a height of 686 * 200 /
                        // 343 = 400 px.
                        int height = (int) (itemView.getWidth() * 200f / 343f);
                        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
                        layoutParams.height = height;
                        itemView.setLayoutParams(layoutParams);
                    });
                    // The default label sits on the WELCOME case, so any tier name that is not
                    // recognised gets the welcome text and card background. The match ignores case
                    // because the name is upper-cased first.
                    switch (level.toUpperCase()) {
                        default:
                        case "WELCOME":
                            ((TextView) holder.getView(R.id.tvNextLevel)).setText(activity.getString(R.string.text_needed_for_silver));
                            ((TextView) holder.getView(R.id.tvNextLevel)).setCompoundDrawables(null, null, null, null);
                            holder.getView(R.id.layout_member_card).setBackgroundResource(R.drawable.bg_welcome_member_card);
                            break;
                        case "SILVER":
                            ((TextView) holder.getView(R.id.tvNextLevel)).setText(activity.getString(R.string.text_needed_for_gold));
                            ((TextView) holder.getView(R.id.tvNextLevel)).setCompoundDrawables(null, null, null, null);
                            holder.getView(R.id.layout_member_card).setBackgroundResource(R.drawable.bg_silver_member_card);
                            break;
                        case "GOLD":
                            ((TextView) holder.getView(R.id.tvNextLevel)).setText(activity.getString(R.string.text_needed_for_diamond));
                            ((TextView) holder.getView(R.id.tvNextLevel)).setCompoundDrawables(null, null, null, null);
                            holder.getView(R.id.layout_member_card).setBackgroundResource(R.drawable.bg_gold_member_card);
                            break;
                        case "DIAMOND":
                            ((TextView) holder.getView(R.id.tvNextLevel)).setText(activity.getString(R.string.text_you_have_reached_the_highest_rank));
                            ((AppCompatTextView) holder.getView(R.id.tvNextLevel)).setCompoundDrawablesWithIntrinsicBounds(null, null, null, mContext.getDrawable(R.drawable.ic_star_full_yellow_new));
                            // Only the top tier hides the points-needed block, because there is no
                            // next rank to count towards.
                            holder.getView(R.id.layout_needed_point).setVisibility(View.GONE);
                            holder.getView(R.id.layout_member_card).setBackgroundResource(R.drawable.bg_diamond_member_card);
                            break;
                    }
                    holder.getView(R.id.tvPointHistory).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                    // The about link forwards to the listener; the point history link above has an
                    // empty click handler, so taps on it do nothing.
                    holder.getView(R.id.tvLevelAbout).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (listener != null) {
                                listener.onAboutClick();
                            }
                        }
                    });
                }
                break;
            case TYPE_TELECOM:
                // Each bind of the telecom row starts from the first tab, and a brand-new pager
                // adapter is built from the current exchange lists and point model.
                currentTelecomTab = 0;
                TabLayout tabLayout = (TabLayout) holder.getView(R.id.tabLayout);
                tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
                tabLayout.setTabMode(TabLayout.MODE_FIXED);
                ViewPager2 viewPager2 = (ViewPager2) holder.getView(R.id.viewPager);
                LoyaltyPagerNewAdapter viewPagerNewAdapter = new LoyaltyPagerNewAdapter(activity, dataPackage, freetalkPackage, smsPackage, freetalkPackage, exchangePointModel);
                viewPager2.setAdapter(viewPagerNewAdapter);
                // The five tab buttons jump straight to pages 0 to 4 without animation. Page 4 is
                // the history page, which has no entry among the exchange lists.
                holder.getView(R.id.ll_loyalty_data).setOnClickListener(view -> viewPager2.setCurrentItem(0, false));
                holder.getView(R.id.ll_loyalty_free_talk).setOnClickListener(view -> viewPager2.setCurrentItem(1, false));
                holder.getView(R.id.ll_loyalty_sms).setOnClickListener(view -> viewPager2.setCurrentItem(2, false));
                holder.getView(R.id.ll_loyalty_voice).setOnClickListener(view -> viewPager2.setCurrentItem(3, false));
                holder.getView(R.id.ll_loyalty_history).setOnClickListener(view -> viewPager2.setCurrentItem(4, false));
                // A new callback is registered on this pager each time the row is bound.
                viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                        // When scrolling has fully settled (offset 0 and 0 pixels) on a page past
                        // the first, the pager's height is set to the current height of its first
                        // child. On page 0 the height is left as laid out.
                        if (position > 0 && positionOffset == 0 && positionOffsetPixels == 0) {
                            viewPager2.getLayoutParams().height = viewPager2.getChildAt(0).getHeight();
                        }
                        // Page 0 is never recorded, so after the user leaves the first page this
                        // holds the last non-first page reached.
                        if (position != 0) {
                            currentTelecomTab = position;
                        }
                    }

                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);
                        // Moves the tab highlight to match whichever page the pager selected,
                        // whether it was reached by swipe or by a tab button.
                        setBackgroundTelecom(position, holder);
                    }
                });
                // "View all" passes a different fixed argument to onTelecomRewardClick for pages 0
                // to 3 and opens the point history for page 4. Any other page index sends nothing.
                holder.getView(R.id.btn_view_all).setOnClickListener(v -> {
                    if (listener != null) {
                        switch (viewPager2.getCurrentItem()) {
                            case 1: {
                                listener.onTelecomRewardClick(0);
                                break;
                            }
                            case 2: {
                                listener.onTelecomRewardClick(-1);
                                break;
                            }
                            case 3: {
                                listener.onTelecomRewardClick(-2);
                                break;
                            }
                            case 4: {
                                listener.onPointHistoryClick(1);
                                break;
                            }
                            case 0: {
                                listener.onTelecomRewardClick(1);
                                break;
                            }
                        }
                    }
                });
                // Syncs the pager and the tab backgrounds to currentTelecomTab, which this branch
                // set to 0 above unless a scroll callback has changed it since.
                viewPager2.setCurrentItem(currentTelecomTab);
                setBackgroundTelecom(currentTelecomTab, holder);
                break;
            case TYPE_TIER_PROCESS:
                // The user's own tier is selected first, and its description is shown only when
                // both the model and the tier list are present. Unknown names fall back to the
                // welcome entry at index 0.
                if (loyaltyModel != null) {
                    String level = loyaltyModel.getName();
                    setBackgroundLevel(level, holder);
                    if (listTier != null) {
                        switch (level.toUpperCase()) {
                            case "SILVER": {
                                ((TextView) holder.getView(R.id.tvContent)).setText(listTier.get(1).getContent());
                                ((TextView) holder.getView(R.id.point)).setText(listTier.get(1).getPoint());
                                break;
                            }
                            case "GOLD": {
                                ((TextView) holder.getView(R.id.tvContent)).setText(listTier.get(2).getContent());
                                ((TextView) holder.getView(R.id.point)).setText(listTier.get(2).getPoint());
                                break;
                            }
                            case "DIAMOND": {
                                ((TextView) holder.getView(R.id.tvContent)).setText(listTier.get(3).getContent());
                                ((TextView) holder.getView(R.id.point)).setText(listTier.get(3).getPoint());
                                break;
                            }
                            default:
                            case "WELCOME": {
                                ((TextView) holder.getView(R.id.tvContent)).setText(listTier.get(0).getContent());
                                ((TextView) holder.getView(R.id.point)).setText(listTier.get(0).getPoint());
                                break;
                            }
                        }
                    }
                }
                // The tier buttons are wired whenever the tier list exists, even without a loyalty
                // model. Each tap shows that tier's content and points and moves the highlight,
                // without changing the user's actual tier.
                if (listTier != null) {
                    holder.getView(R.id.btnWelcome).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ((TextView) holder.getView(R.id.tvContent)).setText(listTier.get(0).getContent());
                            ((TextView) holder.getView(R.id.point)).setText(listTier.get(0).getPoint());
                            setBackgroundLevel("WELCOME", holder);
                        }
                    });

                    holder.getView(R.id.btnSilver).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ((TextView) holder.getView(R.id.tvContent)).setText(listTier.get(1).getContent());
                            ((TextView) holder.getView(R.id.point)).setText(listTier.get(1).getPoint());
                            setBackgroundLevel("SILVER", holder);
                        }
                    });

                    holder.getView(R.id.btnGold).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ((TextView) holder.getView(R.id.tvContent)).setText(listTier.get(2).getContent());
                            ((TextView) holder.getView(R.id.point)).setText(listTier.get(2).getPoint());
                            setBackgroundLevel("GOLD", holder);
                        }
                    });
                    // The platinum button is hidden and gets no listener, but setBackgroundLevel
                    // still deselects it and greys it out in every branch.
                    holder.getView(R.id.btnPlatinum).setVisibility(View.GONE);
                    holder.getView(R.id.btnDiamond).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ((TextView) holder.getView(R.id.tvContent)).setText(listTier.get(3).getContent());
                            ((TextView) holder.getView(R.id.point)).setText(listTier.get(3).getPoint());
                            setBackgroundLevel("DIAMOND", holder);
                        }
                    });
                }

                break;
            case TYPE_ABOUT:
                // The instanceof test also fails when the view is missing, and in that case none
                // of the three about links below get a listener, not only tvTemp.
                if (holder.getView(R.id.tvTemp) instanceof TextView) {
                    TextView tvTemp = (TextView) holder.getView(R.id.tvTemp);
                    holder.getView(R.id.tvRefer).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onReferFriendClick();
                            }
                        }
                    });
                    tvTemp.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onTermClick();
                            }
                        }
                    });
                    holder.getView(R.id.tvIPCC).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onIPCCClick();
                            }
                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    /**
     * Marks exactly one tier button as selected and gives it the main colour, while the other
     * buttons, including the hidden platinum one, are deselected and greyed. Matching ignores
     * case, and any unrecognised level falls through to the welcome branch.
     */
    private void setBackgroundLevel(String level, BaseViewHolder holder) {
        switch (level.toUpperCase()) {
            default:
            case "WELCOME":
                holder.getView(R.id.btnWelcome).setSelected(true);
                holder.getView(R.id.btnSilver).setSelected(false);
                holder.getView(R.id.btnGold).setSelected(false);
                holder.getView(R.id.btnDiamond).setSelected(false);
                holder.getView(R.id.btnPlatinum).setSelected(false);
                ((TextView) holder.getView(R.id.btnWelcome)).setTextColor(ContextCompat.getColor(mContext, R.color.v5_main_color));
                ((TextView) holder.getView(R.id.btnSilver)).setTextColor(ContextCompat.getColor(mContext, R.color.color_7575));
                ((TextView) holder.getView(R.id.btnGold)).setTextColor(ContextCompat.getColor(mContext, R.color.color_7575));
                ((TextView) holder.getView(R.id.btnDiamond)).setTextColor(ContextCompat.getColor(mContext, R.color.color_7575));
                ((TextView) holder.getView(R.id.btnPlatinum)).setTextColor(ContextCompat.getColor(mContext, R.color.color_7575));
                break;
            case "SILVER":
                holder.getView(R.id.btnWelcome).setSelected(false);
                holder.getView(R.id.btnSilver).setSelected(true);
                holder.getView(R.id.btnGold).setSelected(false);
                holder.getView(R.id.btnDiamond).setSelected(false);
                holder.getView(R.id.btnPlatinum).setSelected(false);
                ((TextView) holder.getView(R.id.btnWelcome)).setTextColor(ContextCompat.getColor(mContext, R.color.color_7575));
                ((TextView) holder.getView(R.id.btnSilver)).setTextColor(ContextCompat.getColor(mContext, R.color.v5_main_color));
                ((TextView) holder.getView(R.id.btnGold)).setTextColor(ContextCompat.getColor(mContext, R.color.color_7575));
                ((TextView) holder.getView(R.id.btnDiamond)).setTextColor(ContextCompat.getColor(mContext, R.color.color_7575));
                ((TextView) holder.getView(R.id.btnPlatinum)).setTextColor(ContextCompat.getColor(mContext, R.color.color_7575));
                break;
            case "GOLD":
                holder.getView(R.id.btnWelcome).setSelected(false);
                holder.getView(R.id.btnSilver).setSelected(false);
                holder.getView(R.id.btnGold).setSelected(true);
                holder.getView(R.id.btnDiamond).setSelected(false);
                holder.getView(R.id.btnPlatinum).setSelected(false);
                ((TextView) holder.getView(R.id.btnWelcome)).setTextColor(ContextCompat.getColor(mContext, R.color.color_7575));
                ((TextView) holder.getView(R.id.btnSilver)).setTextColor(ContextCompat.getColor(mContext, R.color.color_7575));
                ((TextView) holder.getView(R.id.btnGold)).setTextColor(ContextCompat.getColor(mContext, R.color.v5_main_color));
                ((TextView) holder.getView(R.id.btnDiamond)).setTextColor(ContextCompat.getColor(mContext, R.color.color_7575));
                ((TextView) holder.getView(R.id.btnPlatinum)).setTextColor(ContextCompat.getColor(mContext, R.color.color_7575));
                break;
            case "DIAMOND":
                holder.getView(R.id.btnWelcome).setSelected(false);
                holder.getView(R.id.btnSilver).setSelected(false);
                holder.getView(R.id.btnGold).setSelected(false);
                holder.getView(R.id.btnDiamond).setSelected(true);
                holder.getView(R.id.btnPlatinum).setSelected(false);
                ((TextView) holder.getView(R.id.btnWelcome)).setTextColor(ContextCompat.getColor(mContext, R.color.color_7575));
                ((TextView) holder.getView(R.id.btnSilver)).setTextColor(ContextCompat.getColor(mContext, R.color.color_7575));
                ((TextView) holder.getView(R.id.btnGold)).setTextColor(ContextCompat.getColor(mContext, R.color.color_7575));
                ((TextView) holder.getView(R.id.btnDiamond)).setTextColor(ContextCompat.getColor(mContext, R.color.v5_main_color));
                ((TextView) holder.getView(R.id.btnPlatinum)).setTextColor(ContextCompat.getColor(mContext, R.color.color_7575));
                break;
        }
    }

    /**
     * Highlights the tab button for the given pager page (0 data, 1 free talk, 2 SMS, 3 voice, 4
     * history) and resets the other four. A position outside 0 to 4 matches no case and leaves the
     * backgrounds unchanged.
     */
    private void setBackgroundTelecom(int position, BaseViewHolder holder) {
        switch (position) {
            case 1: {
                holder.getView(R.id.ll_loyalty_data).setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_telecom_unselected));
                holder.getView(R.id.ll_loyalty_free_talk).setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_telecom_selected));
                holder.getView(R.id.ll_loyalty_sms).setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_telecom_unselected));
                holder.getView(R.id.ll_loyalty_voice).setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_telecom_unselected));
                holder.getView(R.id.ll_loyalty_history).setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_telecom_unselected));
                break;
            }
            case 2: {
                holder.getView(R.id.ll_loyalty_data).setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_telecom_unselected));
                holder.getView(R.id.ll_loyalty_free_talk).setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_telecom_unselected));
                holder.getView(R.id.ll_loyalty_sms).setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_telecom_selected));
                holder.getView(R.id.ll_loyalty_voice).setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_telecom_unselected));
                holder.getView(R.id.ll_loyalty_history).setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_telecom_unselected));
                break;
            }
            case 3: {
                holder.getView(R.id.ll_loyalty_data).setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_telecom_unselected));
                holder.getView(R.id.ll_loyalty_free_talk).setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_telecom_unselected));
                holder.getView(R.id.ll_loyalty_sms).setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_telecom_unselected));
                holder.getView(R.id.ll_loyalty_voice).setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_telecom_selected));
                holder.getView(R.id.ll_loyalty_history).setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_telecom_unselected));
                break;
            }
            case 4: {
                holder.getView(R.id.ll_loyalty_data).setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_telecom_unselected));
                holder.getView(R.id.ll_loyalty_free_talk).setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_telecom_unselected));
                holder.getView(R.id.ll_loyalty_sms).setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_telecom_unselected));
                holder.getView(R.id.ll_loyalty_voice).setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_telecom_unselected));
                holder.getView(R.id.ll_loyalty_history).setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_telecom_selected));
                break;
            }
            case 0: {
                holder.getView(R.id.ll_loyalty_data).setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_telecom_selected));
                holder.getView(R.id.ll_loyalty_free_talk).setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_telecom_unselected));
                holder.getView(R.id.ll_loyalty_sms).setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_telecom_unselected));
                holder.getView(R.id.ll_loyalty_voice).setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_telecom_unselected));
                holder.getView(R.id.ll_loyalty_history).setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_telecom_unselected));
                break;
            }
        }
    }

    /**
     * Rebuilds the voucher strip each time the row is bound: a fresh SCVoucherAdapter is filled
     * with the current voucherList and attached to the nested list. The position argument is not
     * read.
     */
    private void setupVoucher(View rootView, int position) {
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        TextView tvViewAll = rootView.findViewById(R.id.tvViewAll);
        View layoutMyVoucher = rootView.findViewById(R.id.layout_title);
        LinearLayout linerButton = rootView.findViewById(R.id.liner_button);
        LinearLayout linerVoucherList = rootView.findViewById(R.id.liner_voucher_list);
        LinearLayout linerMyVoucher = rootView.findViewById(R.id.liner_my_voucher);
        SCVoucherAdapter adapter = new SCVoucherAdapter(mContext, voucherListener);
        // The decoration count marks whether this recycled view has been set up before, so the
        // layout manager and divider are added only once. Without the check, every rebind would
        // stack another divider.
        if (recyclerView.getItemDecorationCount() <= 0) {
            CustomLinearLayoutManager manager = new CustomLinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(manager);
            recyclerView.addItemDecoration(new DividerItemDecoration(mContext, R.drawable.divider_default));
        }
        adapter.setItemsList(voucherList);
        recyclerView.setAdapter(adapter);
        // These two handlers call voucherListener directly, so setVoucherListener must be called
        // before the user can tap them.
        linerVoucherList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                voucherListener.onVoucherList();
            }
        });
        linerMyVoucher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                voucherListener.onMyVoucher();
            }
        });
        tvViewAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // The view-all link is always hidden here, and its click handler above does nothing.
        tvViewAll.setVisibility(View.GONE);

        // An empty voucher list hides both the title and the button bar, leaving only the empty
        // horizontal list in the row.
        if (voucherList.size() > 0) {
            layoutMyVoucher.setVisibility(View.VISIBLE);
            linerButton.setVisibility(View.VISIBLE);
        } else {
            layoutMyVoucher.setVisibility(View.GONE);
            linerButton.setVisibility(View.GONE);
        }
    }
}
