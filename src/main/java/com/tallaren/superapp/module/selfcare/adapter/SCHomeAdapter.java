/*
 * Drives the self-care home screen as a fixed list of eleven rows, where each position maps to one
 * view type. That type picks both the inflated layout and how the row is filled. The hosting
 * screen pushes data and click listeners in through the setters, which only store references, so
 * new data appears when a row is next bound. Rows with horizontal lists build a fresh child
 * adapter over the stored list on every bind. The user-info row keeps its UserInfoAdapter in a
 * field so the balance can be shown or hidden later. Taps on package "view all" links open
 * TabSelfCareActivity through doSelfCareDetail.
 */
package com.tallaren.superapp.module.selfcare.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.asksira.loopingviewpager.LoopingViewPager;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.base.adapter.BaseAdapter;
import com.tallaren.superapp.base.view.BaseViewHolder;
import com.tallaren.superapp.base.widget.CustomLinearLayoutManager;
import com.tallaren.superapp.base.widget.DividerItemDecoration;
import com.tallaren.superapp.gamehtml5.adapter.SCGameAdapter;
import com.tallaren.superapp.gamehtml5.holder.SCGameHolder;
import com.tallaren.superapp.gamehtml5.listener.Listener;
import com.tallaren.superapp.gamehtml5.model.Game;
import com.tallaren.superapp.module.selfcare.TabSelfCareActivity;
import com.tallaren.superapp.module.selfcare.event.AbsInterface;
import com.tallaren.superapp.module.selfcare.holder.SCHomeBannerHolder;
import com.tallaren.superapp.module.selfcare.holder.SCHomeControlHolder;
import com.tallaren.superapp.module.selfcare.holder.SCHomeInfoHolder;
import com.tallaren.superapp.module.selfcare.holder.SCMovieHolder;
import com.tallaren.superapp.module.selfcare.holder.SCUserInfo;
import com.tallaren.superapp.module.selfcare.model.SCAccount;
import com.tallaren.superapp.module.selfcare.model.SCBanner;
import com.tallaren.superapp.module.selfcare.model.SCBundle;
import com.tallaren.superapp.module.selfcare.model.SCLoyaltyModel;
import com.tallaren.superapp.module.selfcare.model.SCMovie;
import com.tallaren.superapp.module.selfcare.model.SCPackage;
import com.tallaren.superapp.module.selfcare.model.SCPackageOTT;
import com.tallaren.superapp.newui.model.VoucherSubMerchantModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"ConstantConditions", "FieldCanBeLocal"})
public class SCHomeAdapter extends BaseAdapter<BaseViewHolder> {
    // gameListener and movieListener are attached to their rows only when non-null at bind time,
    // while voucherListener is handed to SCVoucherAdapter as is, null or not.
    Listener.SCGameListener gameListener;
    AbsInterface.onMovieItemClick movieListener;
    // Set once in the constructor and shared by the info, control and banner holders, the
    // user-info adapter and every quick-recharge adapter.
    AbsInterface.OnSCHomeListener listener;
    AbsInterface.OnVoucherListener voucherListener;

    // Read only by the info row, which receives whatever value is stored when it binds, including
    // null if setLoyaltyModel was never called.
    SCLoyaltyModel loyaltyModel;
    // Replaced on every bind of the user-info row, so hideBalance and onMosanShowBalanceClick act
    // on the latest one and need that row to have been bound first.
    UserInfoAdapter userInfoAdapter;
    private boolean isUsingMosan;
    // Fixed at construction from remote config and passed to both the control holder and the
    // user-info adapter.
    int    isMosanHistoryEnable;

    // View type codes only need to be distinct; getItemViewType assigns one per position, and
    // TYPE_EMPTY covers any position outside 0 to 10.
    private final int TYPE_INFO                   = 0x01;
    private final int TYPE_CONTROL                = 0x02;
    private final int TYPE_BANNER                 = 0x03;
    private final int TYPE_VOUCHER                = 0x04;
    private final int TYPE_PACKAGE_PROMOTION      = 0x05;
    private final int TYPE_PACKAGE_DATA           = 0x06;
    private final int TYPE_PACKAGE_FREETALK       = 0x07;
    private final int TYPE_PACKAGE_OTHER          = 0x08;
    private final int TYPE_MOVIE                  = 0x09;
    private final int TYPE_USER_INFO              = 0x0A;
    private final int TYPE_GAME                  = 0x0B;
    private final int TYPE_EMPTY                  = 0x00;

    // Every list starts empty, so a row bound before its setter is called shows no items instead
    // of failing; the setters swap in the caller's list reference.
    ArrayList<SCAccount>         subList                = new ArrayList<>();
    ArrayList<SCBanner>          bannerList             = new ArrayList<>();
    ArrayList<SCPackage>         dataPackageList        = new ArrayList<>();
    ArrayList<SCPackage>         freetalkPackageList    = new ArrayList<>();
    ArrayList<SCPackage>         otherPackageList       = new ArrayList<>();
    ArrayList<SCPackage>         promotionPackageList   = new ArrayList<>();
    ArrayList<SCPackageOTT>      packageOTTList         = new ArrayList<>();
    ArrayList<VoucherSubMerchantModel> voucherList            = new ArrayList<>();
    ArrayList<SCMovie>               movieList              = new ArrayList<>();
    ArrayList<Game>                  gameList              = new ArrayList<>();

    AbsInterface.OnMosanIconClickListener mosanClickListener;


    public SCHomeAdapter(Context context,
                         AbsInterface.OnSCHomeListener listener, AbsInterface.OnMosanIconClickListener mosanClickListener) {
        super(context);
        this.listener = listener;
        this.mosanClickListener = mosanClickListener;
        // The flag is read from the remote config singleton once, so later config updates reach
        // only adapters created afterwards; the long is narrowed to int, and a key with no value
        // reads as 0.
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        isMosanHistoryEnable = (int) remoteConfig.getLong("IS_MOSAN_HISTORY_ENABLE");
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The switch keys on the position's view type, so it always matches the holder
        // onCreateViewHolder built for that type; the instanceof checks guard the two
        // holder-specific casts.
        switch (getItemViewType(position)) {
            case TYPE_INFO:
                if (holder instanceof SCHomeInfoHolder) {
                    SCHomeInfoHolder infoHolder = ( SCHomeInfoHolder ) holder;
                    // The current shared lists and loyalty model are pushed in again on every
                    // bind, so a rebind after any setter call shows the new data.
                    infoHolder.loadUserInfo();
                    infoHolder.setSubList(subList);
                    infoHolder.setLoyaltyModel(loyaltyModel);
                    infoHolder.setPackageOTTList(packageOTTList);
                }
                break;

            // The control holder gets everything it uses (listener and history flag) when it is
            // created, so binding has nothing to add.
            case TYPE_CONTROL:
                break;

            case TYPE_MOVIE:
                setupMovie(holder.itemView, holder.getAdapterPosition());
                break;

            case TYPE_USER_INFO:
                setupUserInfo(holder.itemView, holder.getAdapterPosition());
                break;

            case TYPE_GAME:
                setGame(holder.itemView);
                break;

            case TYPE_BANNER:
                if (holder instanceof SCHomeBannerHolder) {
                    SCHomeBannerHolder bannerHolder = ( SCHomeBannerHolder ) holder;
                    bannerHolder.setData(bannerList);
                }
                break;

            case TYPE_VOUCHER:
                setupVoucher(holder.itemView, holder.getAdapterPosition());
                break;

            case TYPE_PACKAGE_PROMOTION:
                setupPackagePromotion(holder.itemView, holder.getAdapterPosition());
                break;

            case TYPE_PACKAGE_DATA:
                setupPackageData(holder.itemView, holder.getAdapterPosition());
                break;

            case TYPE_PACKAGE_FREETALK:
                setupPackageFreeTalk(holder.itemView, holder.getAdapterPosition());
                break;

            case TYPE_PACKAGE_OTHER:
                setupPackageOther(holder.itemView, holder.getAdapterPosition());
                break;
        }
    }

    // Builds a new SCGameAdapter over gameList each time the game row binds; only the one-time
    // RecyclerView setup is skipped on rebinds.
    private void setGame(View itemView) {
        TextView       tvViewAll    = itemView.findViewById(AppResources.id.tvViewAll);
        RecyclerView   rvRecycler   = itemView.findViewById(AppResources.id.recycler_view);
        SCGameAdapter adapter = new SCGameAdapter(mContext);
        adapter.setGameList(gameList);
        // The decoration count doubles as a "first setup done" marker, so layout manager and
        // divider are applied once per RecyclerView; without the check, every rebind of a recycled
        // row would stack another divider.
        if (rvRecycler.getItemDecorationCount() <= 0) {
            CustomLinearLayoutManager manager = new CustomLinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);

            rvRecycler.setHasFixedSize(true);
            rvRecycler.setNestedScrollingEnabled(false);
            rvRecycler.setLayoutManager(manager);
            rvRecycler.addItemDecoration(new DividerItemDecoration(mContext, AppResources.drawable.divider_default));
        }

        // Item taps and the view-all link are wired only when a game listener exists, so
        // setGameListener must run before the row binds for clicks to work.
        if (gameListener != null) {
            adapter.setListener(gameListener);
            tvViewAll.setOnClickListener(view -> gameListener.onSeeAllGames());
        }
        rvRecycler.setAdapter(adapter);
    }


    // Uses the same pattern as the game row: a fresh SCMovieAdapter over movieList, one-time
    // RecyclerView setup and an optional item listener.
    private void setupMovie(View view, int position) {
        RecyclerView recyclerView = view.findViewById(AppResources.id.recycler_view);

        SCMovieAdapter adapter = new SCMovieAdapter(mContext);
        adapter.setList(movieList);
        if (recyclerView.getItemDecorationCount() <= 0) {
            CustomLinearLayoutManager manager = new CustomLinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);

            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(manager);
            recyclerView.addItemDecoration(new DividerItemDecoration(mContext, AppResources.drawable.divider_default));
        }

        if (movieListener != null) {
            adapter.setListener(movieListener);
        }
        recyclerView.setAdapter(adapter);
    }

    // Builds a new UserInfoAdapter on each bind, loads it with the subscriber list, OTT packages,
    // history flag, listeners and usingMosan value, then attaches it to the looping pager.
    private void setupUserInfo(View view, int position) {
        LoopingViewPager loopingViewPager = view.findViewById(AppResources.id.loop);
        // The pager's list holds two entries that are the same UserAccountInfo instance.
        UserAccountInfo data = new UserAccountInfo();
        List<UserAccountInfo> accountInfoList = new ArrayList<>();
        accountInfoList.add(data);
        accountInfoList.add(data);

        // The field is overwritten here, so the balance methods further down always reach the
        // adapter of the most recent bind.
        userInfoAdapter = new UserInfoAdapter(mContext, accountInfoList);
        userInfoAdapter.setOnItemListener(listener);
        userInfoAdapter.setDatas(subList);
        userInfoAdapter.setPackageOTTList(packageOTTList);
        userInfoAdapter.setIsMosanHistoryEnable(isMosanHistoryEnable);
        userInfoAdapter.setOnMosanIconClickListener(mosanClickListener);
        // The value stored by setUsingMosan takes effect here, so a change only shows after this
        // row is rebound.
        userInfoAdapter.setUsingMosan(isUsingMosan);
        loopingViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // The adapter is attached only after all its data and listeners are set.
        loopingViewPager.setAdapter(userInfoAdapter);
    }

    // Fills the voucher row: a colored title, a horizontal SCVoucherAdapter over voucherList, and
    // a header that hides itself when there is nothing to show.
    private void setupVoucher(View view, int position) {
        RecyclerView recyclerView = view.findViewById(AppResources.id.recycler_view);
        TextView     tvViewAll    = view.findViewById(AppResources.id.tvViewAll);
        View         layoutTitle  = view.findViewById(AppResources.id.layout_title);
        TextView     tvTitle      = view.findViewById(AppResources.id.tvTitle);
        tvTitle.setTextColor(mContext.getResources().getColor(AppResources.color.v5_main_color));
        // voucherListener is read at bind time, so setVoucherListener has to run before the row
        // binds to reach the new adapter.
        SCVoucherAdapter adapter = new SCVoucherAdapter(mContext, voucherListener);
        if (recyclerView.getItemDecorationCount() <= 0) {
            CustomLinearLayoutManager manager = new CustomLinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);

            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(manager);
            recyclerView.addItemDecoration(new DividerItemDecoration(mContext, AppResources.drawable.divider_default));
        }

        adapter.setItemsList(voucherList);
        recyclerView.setAdapter(adapter);
        tvViewAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // The view-all link is hidden on every bind, so its click handler above cannot be
        // triggered.
        tvViewAll.setVisibility(View.GONE);
        // The header follows the list size: with 3 vouchers layout_title is VISIBLE, and with an
        // empty list it becomes GONE while the empty RecyclerView stays.
        if (voucherList.size() > 0) {
            layoutTitle.setVisibility(View.VISIBLE);
        } else {
            layoutTitle.setVisibility(View.GONE);
        }
    }

    // Promotion row: it is one of the four package rows that share the quick-recharge layout, so
    // the title, list and detail bundle are all set per bind here.
    private void setupPackagePromotion(View view, int position) {
        RecyclerView recyclerView = view.findViewById(AppResources.id.recycler_view_recharge);
        TextView     tvViewAll    = view.findViewById(AppResources.id.tvViewAll);
        TextView     tvTitle      = view.findViewById(AppResources.id.tvTitle);
        View         layoutTitle  = view.findViewById(AppResources.id.layout_title);
        // The title has to be set on every bind because the shared layout carries no fixed title
        // for this type.
        tvTitle.setText(mContext.getString(AppResources.string.sc_promotion_for_you));

        SCHomeQuickRechargeAdapter adapter = new SCHomeQuickRechargeAdapter(mContext, listener);
        if (recyclerView.getItemDecorationCount() <= 0) {
            CustomLinearLayoutManager manager = new CustomLinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);

            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(manager);
            recyclerView.addItemDecoration(new DividerItemDecoration(mContext, AppResources.drawable.divider_default));
        }

        adapter.setItemsList(promotionPackageList);
        recyclerView.setAdapter(adapter);
        tvViewAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Detail screen type 9 is shared by all four package rows; only the SCBundle code
                // differs (5 here, 1 for data, 2 for free-talk, 3 for other).
                doSelfCareDetail(9, new SCBundle(5));
            }
        });
        // Unlike the data, free-talk and other rows, this row always hides view-all and hides its
        // header when promotionPackageList is empty.
        tvViewAll.setVisibility(View.GONE);
        if (promotionPackageList.size() > 0) {
            layoutTitle.setVisibility(View.VISIBLE);
        } else {
            layoutTitle.setVisibility(View.GONE);
        }
    }

    // Other-packages row: same quick-recharge setup as the promotion row, but view-all and the
    // title stay in whatever visibility the layout or a previous bind left them in.
    private void setupPackageOther(View view, int position) {
        RecyclerView recyclerView = view.findViewById(AppResources.id.recycler_view_recharge);
        TextView     tvViewAll    = view.findViewById(AppResources.id.tvViewAll);
        TextView     tvTitle      = view.findViewById(AppResources.id.tvTitle);
        tvTitle.setText(mContext.getString(AppResources.string.sc_other_package));

        SCHomeQuickRechargeAdapter adapter = new SCHomeQuickRechargeAdapter(mContext, listener);
        if (recyclerView.getItemDecorationCount() <= 0) {
            CustomLinearLayoutManager manager = new CustomLinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);

            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(manager);
            recyclerView.addItemDecoration(new DividerItemDecoration(mContext, AppResources.drawable.divider_default));
        }

        adapter.setItemsList(otherPackageList);
        recyclerView.setAdapter(adapter);
        tvViewAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doSelfCareDetail(9, new SCBundle(3));
            }
        });
    }

    // Free-talk row: it differs from the other package rows only in its title, freetalkPackageList
    // and bundle code 2.
    private void setupPackageFreeTalk(View view, int position) {
        RecyclerView recyclerView = view.findViewById(AppResources.id.recycler_view_recharge);
        TextView     tvViewAll    = view.findViewById(AppResources.id.tvViewAll);
        TextView     tvTitle      = view.findViewById(AppResources.id.tvTitle);
        tvTitle.setText(mContext.getString(AppResources.string.sc_freetalk_package));

        SCHomeQuickRechargeAdapter adapter = new SCHomeQuickRechargeAdapter(mContext, listener);
        if (recyclerView.getItemDecorationCount() <= 0) {
            CustomLinearLayoutManager manager = new CustomLinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);

            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(manager);
            recyclerView.addItemDecoration(new DividerItemDecoration(mContext, AppResources.drawable.divider_default));
        }

        adapter.setItemsList(freetalkPackageList);
        recyclerView.setAdapter(adapter);
        tvViewAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doSelfCareDetail(9, new SCBundle(2));
            }
        });
    }

    // Data row: it differs from the other package rows only in its title, dataPackageList and
    // bundle code 1.
    private void setupPackageData(View view, int position) {
        RecyclerView recyclerView = view.findViewById(AppResources.id.recycler_view_recharge);
        TextView     tvViewAll    = view.findViewById(AppResources.id.tvViewAll);
        TextView     tvTitle      = view.findViewById(AppResources.id.tvTitle);
        tvTitle.setText(mContext.getString(AppResources.string.sc_data_package));

        SCHomeQuickRechargeAdapter adapter = new SCHomeQuickRechargeAdapter(mContext, listener);
        if (recyclerView.getItemDecorationCount() <= 0) {
            CustomLinearLayoutManager manager = new CustomLinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);

            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(manager);
            recyclerView.addItemDecoration(new DividerItemDecoration(mContext, AppResources.drawable.divider_default));
        }

        adapter.setItemsList(dataPackageList);
        recyclerView.setAdapter(adapter);
        tvViewAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doSelfCareDetail(9, new SCBundle(1));
            }
        });
    }

    // Starts TabSelfCareActivity with the type under "TYPE" and the model under "DATA"; the model
    // must be Serializable or the cast throws ClassCastException, and every caller here passes an
    // SCBundle.
    private void doSelfCareDetail(int type, Object model) {
        // With no context the tap is ignored rather than crashing.
        if (mContext != null) {
            Intent intent = new Intent(mContext, TabSelfCareActivity.class);
            intent.putExtra("TYPE", type);
            intent.putExtra("DATA", ( Serializable ) model);
            mContext.startActivity(intent);
        }
    }

    // Picks the layout and holder class per view type; only info, control and banner get custom
    // holders with listeners, while the other types bind through plain BaseViewHolder views in
    // onBindViewHolder.
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case TYPE_INFO:
                // The info and control layouts are inflated without the parent, unlike the other
                // types, which pass parent with attach set to false.
                view = LayoutInflater.from(mContext).inflate(AppResources.layout.layout_sc_home_info, null);
                return new SCHomeInfoHolder(mContext, view, listener, mosanClickListener);

            case TYPE_CONTROL:
                view = LayoutInflater.from(mContext).inflate(AppResources.layout.layout_sc_home_control, null);
                return new SCHomeControlHolder(mContext, view, listener, isMosanHistoryEnable);

            case TYPE_MOVIE:
                view = LayoutInflater.from(mContext).inflate(AppResources.layout.layout_sc_movie, parent, false);
                return new SCMovieHolder(view);

            case TYPE_USER_INFO:
                view = LayoutInflater.from(mContext).inflate(AppResources.layout.layout_sc_user_info, parent, false);
                return new SCUserInfo(view);

            case TYPE_GAME:
                view = LayoutInflater.from(mContext).inflate(AppResources.layout.layout_sc_game, parent, false);
                return new SCGameHolder(view);

            case TYPE_BANNER:
                view = LayoutInflater.from(mContext).inflate(AppResources.layout.layout_sc_home_banner, parent, false);
                return new SCHomeBannerHolder(mContext, view, listener);

            case TYPE_VOUCHER:
                view = LayoutInflater.from(mContext).inflate(AppResources.layout.layout_sc_loyalty_voucher, parent, false);
                return new BaseViewHolder(view);

            // All four package types share one layout, so onBindViewHolder is what tells them
            // apart.
            case TYPE_PACKAGE_PROMOTION:
            case TYPE_PACKAGE_DATA:
            case TYPE_PACKAGE_FREETALK:
            case TYPE_PACKAGE_OTHER:
                view = LayoutInflater.from(mContext).inflate(AppResources.layout.layout_sc_home_quick_recharge, parent, false);
                return new BaseViewHolder(view);

            // Handles TYPE_EMPTY and any unknown type with an empty placeholder view.
            default:
                view = LayoutInflater.from(mContext).inflate(AppResources.layout.holder_empty, parent, false);
                return new BaseViewHolder(view);
        }
    }

    @Override
    public int getItemCount() {
        // The row count is fixed at 11, one for each position handled by getItemViewType, whatever
        // the lists contain; empty data yields empty rows, not fewer rows.
        return 11;
    }

    @Override
    public int getItemViewType(int position) {
        // Position decides type directly; for example position 7 yields TYPE_PACKAGE_PROMOTION,
        // which inflates the quick-recharge layout and binds through setupPackagePromotion.
        if (position == 0) {
            return TYPE_INFO;
        }
        if (position == 1) {
            return TYPE_USER_INFO;
        }
        if (position == 2) {
            return TYPE_CONTROL;
        }
        if (position == 3) {
            return TYPE_BANNER;
        }
        if (position == 4) {
            return TYPE_MOVIE;
        }

        if (position == 5) {
            return TYPE_GAME;
        }

        if (position == 6) {
            return TYPE_VOUCHER;
        }
        if (position == 7) {
            return TYPE_PACKAGE_PROMOTION;
        }
        if (position == 8) {
            return TYPE_PACKAGE_DATA;
        }
        if (position == 9) {
            return TYPE_PACKAGE_FREETALK;
        }

        if (position == 10) {
            return TYPE_PACKAGE_OTHER;
        }
        // Positions below 0 or above 10 fall through to TYPE_EMPTY.
        return TYPE_EMPTY;
    }

    // The value is only read when the user-info row binds, so a new value needs a rebind to show.
    public void setUsingMosan(boolean usingMosan) {
        isUsingMosan = usingMosan;
    }

    // This delegates to the last UserInfoAdapter created, so the user-info row must have been
    // bound before this is called.
    public void hideBalance() {
        userInfoAdapter.hideBalance();

    }

    // Data setters store the reference and trigger no refresh, so the caller must notify the
    // adapter for bound rows to pick up the change.
    public void setSubList(ArrayList<SCAccount> subList) {
        this.subList = subList;
    }

    // This forwards the balance to the last UserInfoAdapter created, so it depends on the
    // user-info row having been bound.
    public void onMosanShowBalanceClick(String data, float balance) {
        userInfoAdapter.showBalance(data, balance);
    }

    public void setLoyaltyModel(SCLoyaltyModel loyaltyModel) {
        this.loyaltyModel = loyaltyModel;
    }

    public void setGameListener(Listener.SCGameListener listener) {
        this.gameListener = listener;
    }

    public void setPackageOTTList(ArrayList<SCPackageOTT> list) {
        this.packageOTTList = list;
    }

    // Both the banner holder and the info holder receive their lists on the next bind, not when a
    // setter is called.
    public void setBannerList(ArrayList<SCBanner> bannerList) {
        this.bannerList = bannerList;
    }

    public void setDataPackageList(ArrayList<SCPackage> dataPackageList) {
        this.dataPackageList = dataPackageList;
    }

    public void setFreetalkPackageList(ArrayList<SCPackage> freetalkPackageList) {
        this.freetalkPackageList = freetalkPackageList;
    }

    public void setOtherPackageList(ArrayList<SCPackage> otherPackageList) {
        this.otherPackageList = otherPackageList;
    }

    public void setPromotionPackageList(ArrayList<SCPackage> promotionList) {
        this.promotionPackageList = promotionList;
    }

    public void setMovieListener(AbsInterface.onMovieItemClick listener) {
        this.movieListener = listener;
    }

    // Each game-row bind wraps this list in a fresh SCGameAdapter.
    public void setGameList(ArrayList<Game> gameList) {
        this.gameList = gameList;
    }

    public void setMovieList(ArrayList<SCMovie> movieList) {
        this.movieList = movieList;
    }

    public void setVoucherListener(AbsInterface.OnVoucherListener listener) {
        this.voucherListener = listener;
    }

    // The voucher row's header visibility is recomputed from this list's size on the next bind.
    public void setVoucherList(ArrayList<VoucherSubMerchantModel> voucherList) {
        this.voucherList = voucherList;
    }
}
