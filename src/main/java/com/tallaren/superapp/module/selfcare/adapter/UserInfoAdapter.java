/*
 * Builds the pages of a looping self-care home carousel, inflating and filling one of three
 * layouts per position: an account-balance info card, a Mosan wallet card, and an OTT package
 * card. Position 0 maps to the info card, 1 to Mosan and 2 to the package card; getItemViewType
 * and inflateView share that mapping, and bindView branches on the same values. Balance data comes
 * from the separate datas list, while page count comes from the base adapter's item list.
 * showBalance and hideBalance change the shared name, balanceValue and status fields and then
 * force a rebind, which the Mosan card reads to choose between its masked and visible account
 * views.
 */
package com.tallaren.superapp.module.selfcare.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.asksira.loopingviewpager.LoopingPagerAdapter;
import com.bumptech.glide.Glide;
import com.tallaren.superapp.R;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.module.selfcare.event.AbsInterface;
import com.tallaren.superapp.module.selfcare.model.SCAccount;
import com.tallaren.superapp.module.selfcare.model.SCPackageOTT;

import java.util.ArrayList;
import java.util.List;

public class UserInfoAdapter extends LoopingPagerAdapter {
    /**
     * View references are plain fields, not per-page holders, so each bindView call overwrites
     * them and they point at the views of whichever page was bound most recently.
     */
    ConstraintLayout accountInfo;
    TextView balance;
    LinearLayout fakeAccount;
    TextView history;
    ImageView imgBalanceCheck, imgQR, imgTopUp, imgTransfer, imgHistory;
    LinearLayout llTransfer, llHistory, llQR, llTopUp;
    LinearLayout mosanFunctions;
    ArrayList<SCPackageOTT> packageOTTList;
    TextView registry;
    RelativeLayout rltAccount, rltMosanHistory;
    RelativeLayout rltRegistry;
    public TextView tvAccount;
    TextView tvCurrency;
    public TextView tvCallName;
    public TextView tvCallValue;
    public TextView tvDataBalance;
    public TextView tvDataTitle;
    public TextView tvData;
    public TextView tvMainBalance;
    public TextView tvMainData;
    public TextView tvMainTitle;
    public TextView tvPackageExpire;
    public TextView tvPackageName;
    public TextView tvPrepaid;
    public TextView tvPromotionBalance;
    public TextView tvPromotionData;
    public TextView tvPromotionTitle;
    public TextView tvSmsName;
    public TextView tvSmsValue;
    View verticalLine;
    /**
     * These values are shared by getItemViewType, inflateView and the literal 2 and 3 checks in
     * bindView, so all of them must change together.
     */
    private static final int TYPE_INFO = 1;
    private static final int TYPE_MOSAN = 2;
    private static final int TYPE_PACKAGE = 3;
    /**
     * Initial masked amount, restored by hideBalance; as a string it becomes "88888.0 USD" (11
     * characters), which stays under the 12-character truncation limit in bindView.
     */
    private float balanceValue = 88888f;
    /**
     * Holds the balance models looked up by position; it is separate from the base adapter's item
     * list, so its size need not match the page count.
     */
    private List<SCAccount> datas = new ArrayList();
    /**
     * Only 0 hides the Mosan history entry and its divider; any other value leaves them as
     * inflated.
     */
    private int isMosanHistoryEnable;
    private boolean isUsingMosan;
    private AbsInterface.OnSCHomeListener onItemListener;
    private AbsInterface.OnMosanIconClickListener onMosanIconClickListener;
    /**
     * name, balanceValue and status form one display state: status 1 means showBalance has
     * supplied a name and amount, and status 0 means masked.
     */
    private String name = "";
    private int status = 0;

    /**
     * The list is handed to the looping pager base adapter, which owns it as the page list later
     * read through getItemList; the context argument is not stored.
     */
    public UserInfoAdapter(Context context, List<UserAccountInfo> list) {
        super(list, true);
    }

    @Override
    @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
    protected void bindView(View view, int i, int viewType) {
        // Null when datas has no entry at this position, which only the info branch checks.
        SCAccount item = getSCItem(i);
        // Mosan card: looks up all its views, then sets visibility, texts, icons and click
        // handlers from the shared display state.
        if (viewType == 2) {
            this.llTransfer = (LinearLayout) view.findViewById(R.id.mosan_transfer);
            this.llQR = (LinearLayout) view.findViewById(R.id.mosan_qr);
            this.llTopUp = (LinearLayout) view.findViewById(R.id.mosan_topup);
            this.imgQR = (ImageView) view.findViewById(R.id.img_qr);
            this.imgTopUp = (ImageView) view.findViewById(R.id.img_top_up);
            this.imgTransfer = (ImageView) view.findViewById(R.id.img_transfer);
            this.balance = (TextView) view.findViewById(R.id.tvAccount);
            this.imgBalanceCheck = (ImageView) view.findViewById(R.id.balanceView);
            this.history = (TextView) view.findViewById(R.id.history);
            this.imgHistory = (ImageView) view.findViewById(R.id.img_history);
            this.llHistory = (LinearLayout) view.findViewById(R.id.mosan_history);
            this.rltAccount = (RelativeLayout) view.findViewById(R.id.account_view_layout);
            this.tvCurrency = (TextView) view.findViewById(R.id.mosan_currency);
            this.rltRegistry = (RelativeLayout) view.findViewById(R.id.registry_layout);
            this.registry = (TextView) view.findViewById(R.id.registry);
            this.mosanFunctions = (LinearLayout) view.findViewById(R.id.mosan_funtions);
            this.fakeAccount = (LinearLayout) view.findViewById(R.id.fake_account);
            this.accountInfo = (ConstraintLayout) view.findViewById(R.id.account_view);
            // Wallet users see the action row; others see only the registration entry instead.
            if (this.isUsingMosan) {
                this.mosanFunctions.setVisibility(View.VISIBLE);
                this.rltRegistry.setVisibility(View.GONE);
            } else {
                this.mosanFunctions.setVisibility(View.GONE);
                this.rltRegistry.setVisibility(View.VISIBLE);
            }
            this.tvAccount.setText(this.name);
            this.verticalLine = view.findViewById(R.id.lineVertical);
            this.rltMosanHistory = (RelativeLayout) view.findViewById(R.id.layout_mosan_history);
            // The same account area toggles: in the masked state (status 0) a tap asks the
            // listener to preview the balance, otherwise to hide it.
            this.rltAccount.setOnClickListener((View view2)-> {
                if (UserInfoAdapter.this.status == 0) {
                    onMosanIconClickListener.onPreviewBalance();
                } else {
                    onMosanIconClickListener.onHideBalance();
                }
            });
            this.llHistory.setOnClickListener((View view3) -> UserInfoAdapter.this.onMosanIconClickListener.onHistoryCheck());
            if (isMosanHistoryEnable == 0) {
                this.verticalLine.setVisibility(View.GONE);
                this.rltMosanHistory.setVisibility(View.GONE);
            }
            // Long names are cut to 26 characters, for example a 30-character name becomes its
            // first 23 characters plus "..."; the shortened value is written back into name, so
            // later binds keep it.
            if (this.name.length() >= 26) {
                String substring = this.name.substring(0, 23);
                this.name = substring;
                this.name = substring + "...";
            }
            // The float is appended as Java prints it, so 12345.678f gives "12345.678 USD" (13
            // characters), which becomes "12345.678...".
            String str3 = balanceValue + " USD";
            if (str3.length() >= 12) {
                str3 = str3.substring(0, 9) + "...";
            }
            this.balance.setText(this.name);
            this.tvCurrency.setText(str3);
            // The real account view appears only after showBalance set status to 1; any other
            // status shows the placeholder layout.
            if (status == 1) {
                this.fakeAccount.setVisibility(View.GONE);
                this.accountInfo.setVisibility(View.VISIBLE);
            } else {
                this.fakeAccount.setVisibility(View.VISIBLE);
                this.accountInfo.setVisibility(View.GONE);
            }
            this.registry.setOnClickListener((View view2) -> onMosanIconClickListener.onRegistryClick());
            // Each action icon is loaded through Glide from a drawable resource of the view's own
            // context.
            Glide.with(view.getContext())
                    .load(view.getContext().getResources().getDrawable(R.drawable.icon_mosan_qr))
                    .into(this.imgQR);
            Glide.with(view.getContext())
                    .load(view.getContext().getResources().getDrawable(R.drawable.ic_mosan_top_up))
                    .into(this.imgTopUp);
            Glide.with(view.getContext())
                    .load(view.getContext().getResources().getDrawable(R.drawable.ic_mosan_transfer))
                    .into(this.imgTransfer);
            Glide.with(view.getContext())
                    .load(view.getContext().getResources().getDrawable(R.drawable.ic_mosan_history))
                    .into(this.imgHistory);
            // Top-up, transfer and QR taps are dropped when no Mosan listener is set.
            this.llTopUp.setOnClickListener((View view4) -> {
                if (UserInfoAdapter.this.onMosanIconClickListener != null) {
                    UserInfoAdapter.this.onMosanIconClickListener.onTopUClick();
                }
            });
            this.llTransfer.setOnClickListener((View view2) -> {
                if (UserInfoAdapter.this.onMosanIconClickListener != null) {
                    UserInfoAdapter.this.onMosanIconClickListener.onTransferClick();
                }
            });
            this.llQR.setOnClickListener((View view5) -> {
                if (UserInfoAdapter.this.onMosanIconClickListener != null) {
                    UserInfoAdapter.this.onMosanIconClickListener.onQRClick();
                }
            });
        } else if (viewType == 3) {
            // Package card: shows the account number and the first OTT package's call and SMS
            // allowances.
            this.tvPackageName = (TextView) view.findViewById(R.id.tvPackageName);
            this.tvPackageExpire = (TextView) view.findViewById(R.id.tvPackageExpire);
            this.tvCallName = (TextView) view.findViewById(R.id.tvCallName);
            this.tvCallValue = (TextView) view.findViewById(R.id.tvCallValue);
            this.tvSmsName = (TextView) view.findViewById(R.id.tvSmsName);
            this.tvSmsValue = (TextView) view.findViewById(R.id.tvSmsValue);
            this.tvAccount = (TextView) view.findViewById(R.id.tvAccount);
            // The account number comes from the app-wide account business object, not from datas.
            String username = ApplicationController.self().getReengAccountBusiness().getJidNumber();
            // strip a leading '+' and the 670 country code
            if (username.startsWith("+")) {
                username = username.substring(1);
            }
            // For example "+670123" becomes "670123" and then "123"; a number without the prefix
            // is shown unchanged.
            String result = username.startsWith("670") ? username.substring(3) : username;
            this.tvAccount.setText(result);
            // Only element 0 is shown; with a null or empty list the package texts keep their
            // layout defaults.
            if (packageOTTList != null && packageOTTList.size() > 0) {
                SCPackageOTT packageOTT = this.packageOTTList.get(0);
                this.tvPackageName.setText(packageOTT.getPackageName());
                this.tvPackageExpire.setText(packageOTT.getPackageExpire());
                this.tvCallName.setText(packageOTT.getCallout().getName());
                this.tvCallValue.setText(packageOTT.getCallout().getValue());
                this.tvSmsName.setText(packageOTT.getSmsout().getName());
                this.tvSmsValue.setText(packageOTT.getSmsout().getValue());
            }
        } else {
            // Info card, used for position 0 and any position the base adapter maps to another
            // type.
            this.tvAccount = (TextView) view.findViewById(R.id.tvAccount);
            this.tvPrepaid = (TextView) view.findViewById(R.id.tvPrepaid);
            this.tvMainTitle = (TextView) view.findViewById(R.id.tvMain);
            this.tvMainData = (TextView) view.findViewById(R.id.tvMainData);
            this.tvPromotionTitle = (TextView) view.findViewById(R.id.tvPromotion);
            this.tvPromotionData = (TextView) view.findViewById(R.id.tvPromotionData);
            this.tvDataTitle = (TextView) view.findViewById(R.id.tvDataName);
            this.tvData = (TextView) view.findViewById(R.id.tvData);
            this.tvMainBalance = (TextView) view.findViewById(R.id.tvMainBalance);
            this.tvPromotionBalance = (TextView) view.findViewById(R.id.tvPromotionBalance);
            this.tvDataBalance = (TextView) view.findViewById(R.id.tvDataBalance);
            String username2 = ApplicationController.self().getReengAccountBusiness().getJidNumber();
            if (username2.startsWith("+")) {
                username2 = username2.substring(1);
            }
            String result2 = username2.startsWith("670") ? username2.substring(3) : username2;
            this.tvAccount.setText(result2);
            // Without an SCAccount at this position the card keeps only the account number set
            // above and its layout's default balance texts.
            if (item != null) {
                String mainData = "0", promoData = "0", dataData = "0";
                        String result3 = item.getMsisdn();
                // The item's MSISDN, stripped the same way, replaces the account number taken from
                // the app-wide account.
                if (item.getMsisdn() != null) {
                    if (result3.startsWith("+")) {
                        result3 = result3.substring(1);
                    }
                    if (result3.startsWith("670")) {
                        result3 = result3.substring(3);
                    }
                    this.tvAccount.setText(result3);
                }
                // Balance id 1 fills the main field, 13 the data field and 14 the promotion field;
                // other ids are ignored, and if an id repeats the last entry wins.
                if (item.getBalances() != null && item.getBalances().size() > 0) {
                    for (int i2 = 0; i2 < item.getBalances().size(); i2++) {
                        SCAccount.BalanceModel balance = item.getBalances().get(i2);
                        if (balance.getId() == 1) {
                            mainData = balance.getBalance();
                        } else if (balance.getId() == 13) {
                            dataData = balance.getBalance();
                        } else if (balance.getId() == 14) {
                            promoData = balance.getBalance();
                        }
                    }
                }
                // Any of the three that no balance matched shows "0", and the secondary balance
                // texts and the prepaid label are always hidden or cleared.
                this.tvMainData.setText(mainData);
                this.tvMainBalance.setVisibility(View.GONE);
                this.tvPromotionData.setText(promoData);
                this.tvPromotionBalance.setVisibility(View.GONE);
                this.tvData.setText(dataData);
                this.tvDataBalance.setVisibility(View.GONE);
                this.tvPrepaid.setText("");
            }
            // The whole info card forwards taps to the home listener when one is set.
            view.setOnClickListener((View view6) -> {
                if (UserInfoAdapter.this.onItemListener != null) {
                    UserInfoAdapter.this.onItemListener.onAccountClick();
                }
            });
        }
    }

    public List<SCAccount> getDatas() {
        return this.datas;
    }

    public int getIsMosanHistoryEnable() {
        return this.isMosanHistoryEnable;
    }

    @Override
    protected int getItemViewType(int i) {
        // Positions 0, 1 and 2 get fixed types 1, 2 and 3; every other position falls back to the
        // base adapter's type.
        if (i == 0) {
            return 1;
        }
        if (i != 1) {
            return i != 2 ? super.getItemViewType(i) : TYPE_PACKAGE;
        }
        return TYPE_MOSAN;
    }

    public AbsInterface.OnSCHomeListener getOnItemListener() {
        return this.onItemListener;
    }

    public AbsInterface.OnMosanIconClickListener getOnMosanIconClickListener() {
        return this.onMosanIconClickListener;
    }

    public ArrayList<SCPackageOTT> getPackageOTTList() {
        return this.packageOTTList;
    }

    /**
     * Any exception from the lookup, such as an index past the end of datas, is turned into null,
     * so callers must handle a null account.
     */
    public SCAccount getSCItem(int i) {
        try {
            return this.datas.get(i);
        } catch (Exception unused) {
            return null;
        }
    }

    public int getStatus() {
        return this.status;
    }

    /**
     * Restores the masked state and rebinds every page so the Mosan card shows its placeholder
     * again.
     */
    public void hideBalance() {
        this.balanceValue = 88888.0f;
        this.name = "";
        this.status = 0;
        notifyDataSetChanged();
    }


    @Override
    protected View inflateView(int i, ViewGroup viewGroup, int i2) {
        // TYPE_MOSAN and TYPE_PACKAGE get their own layouts; every other type, including
        // TYPE_INFO, uses the home info layout.
        return i != TYPE_MOSAN ? i != TYPE_PACKAGE ? LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_sc_home_info, viewGroup, false) : LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_sc_package_ott_use, viewGroup, false) : LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_sc_home_mosan, viewGroup, false);
    }

    /**
     * Does not call notifyDataSetChanged, so pages already bound keep old balances until something
     * else triggers a rebind.
     */
    public void setDatas(List<SCAccount> list) {
        this.datas = list;
    }

    public void setIsMosanHistoryEnable(int i) {
        this.isMosanHistoryEnable = i;
    }

    public void setOnItemListener(AbsInterface.OnSCHomeListener onSCHomeListener) {
        this.onItemListener = onSCHomeListener;
    }

    public void setOnMosanIconClickListener(AbsInterface.OnMosanIconClickListener onMosanIconClickListener) {
        this.onMosanIconClickListener = onMosanIconClickListener;
    }

    /**
     * A non-null, non-empty list appends one more page to the base adapter's list and rebinds;
     * each such call adds another page, while a null or empty list only replaces the stored
     * reference.
     */
    public void setPackageOTTList(ArrayList<SCPackageOTT> arrayList) {
        this.packageOTTList = arrayList;
        if (arrayList != null && arrayList.size() > 0) {
            getItemList().add(new UserAccountInfo());
            notifyDataSetChanged();
        }
    }

    /**
     * Changes the state read by the Mosan card without rebinding, unlike showBalance and
     * hideBalance.
     */
    public void setStatus(int i) {
        this.status = i;
    }

    public void setUsingMosan(boolean z) {
        this.isUsingMosan = z;
    }

    /**
     * Stores the name and amount, marks the state as shown with status 1, and rebinds so the Mosan
     * card switches to the real account view.
     */
    @SuppressLint({"SetTextI18n"})
    public void showBalance(String str, float f) {
        this.name = str;
        this.balanceValue = f;
        this.status = 1;
        notifyDataSetChanged();
    }
}
