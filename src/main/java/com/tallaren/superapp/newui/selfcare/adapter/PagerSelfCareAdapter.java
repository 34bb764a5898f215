/*
 * Binds a one-page self-care card for a horizontal pager, in one of two layouts picked once at
 * construction: a user card (avatar, name, phone, main balance, data and other balances, loyalty
 * points) or a wallet card (connect prompt or balance with show/hide and a drop-down of actions).
 * Setters store new values and call notifyDataSetChanged, and onBindViewHolder rebuilds the whole
 * card from the fields each time. Flags such as isShowDetail and isShowBalanceMosan persist across
 * rebinds, so the card's visible state comes from the fields rather than from the views. Taps are
 * passed to the two listener interfaces, or open TabSelfCareActivity.
 */
package com.tallaren.superapp.newui.selfcare.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tallaren.superapp.R;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.ReengAccountBusiness;
import com.tallaren.superapp.databinding.ItemPagerMosanBinding;
import com.tallaren.superapp.databinding.ItemPagerUserBinding;
import com.tallaren.superapp.module.selfcare.TabSelfCareActivity;
import com.tallaren.superapp.module.selfcare.event.AbsInterface;
import com.tallaren.superapp.module.selfcare.model.SCAccount;
import com.tallaren.superapp.module.selfcare.model.SCLoyaltyModel;

import java.io.Serializable;
import java.util.List;

public class PagerSelfCareAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Values compared against the constructor's viewType. Any value other than TYPE_INFO makes
     * onCreateViewHolder inflate the wallet layout.
     */
    private static final int TYPE_INFO = 1;
    private static final int TYPE_MOSAN = 2;
    /**
     * Stays null until setBalanceModelList is called, and setUpApiGetBalance skips the balance
     * rows while it is null.
     */
    @Nullable
    private List<SCAccount.BalanceModel> balanceModelList;
    private SCLoyaltyModel loyaltyModel;
    /**
     * isShowDetail drives the wallet action panel. isShowBalanceMosan chooses between the real
     * balance and "$ ***". isUsingMosan chooses between the connect prompt and the balance views.
     */
    private boolean isShowDetailUser, isShowDetail, isShowBalanceMosan, isUsingMosan;
    private final Activity activity;
    private String mainBalance;
    private float balanceValue;
    private AbsInterface.OnItemPagerClickListener listenerMosan;
    private AbsInterface.OnSCHomeNewListener onSCHomeNewListener;
    private Bitmap avtBitmap;
    /**
     * Taken from the parent in onCreateViewHolder and later used for Glide and string lookups, so
     * binding depends on a view holder having been created first.
     */
    private Context mContext;
    private int viewType;

    public PagerSelfCareAdapter(Activity activity, AbsInterface.OnItemPagerClickListener listenerMosan,
                                String mainBalance, AbsInterface.OnSCHomeNewListener onSCHomeNewListener,
                                int viewType, boolean isUsingMosan) {
        // Khai báo
        this.listenerMosan = listenerMosan;
        this.onSCHomeNewListener = onSCHomeNewListener;
        this.isShowDetail = false;
        this.isUsingMosan = isUsingMosan;
        this.isShowDetailUser = false;
        this.activity = activity;
        this.mainBalance = mainBalance;
        this.viewType = viewType;
    }

    @Override
    public int getItemViewType(int position) {
        // The same type is returned for every position. getItemCount is 1, so there is exactly one
        // card, of the type fixed at construction.
        return viewType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Cached for the bind helpers, which have no parent to read a context from.
        mContext = parent.getContext();
        if (viewType == TYPE_INFO) {
            ItemPagerUserBinding binding = ItemPagerUserBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new PagerSelfCareViewHolder(binding);
        } else {
            ItemPagerMosanBinding binding = ItemPagerMosanBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new PagerSelfCareViewHolder1(binding);
        }
    }

    @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Branches on the field, not on holder.getItemViewType(). This works only because
        // getItemViewType also returns the field, so the cast below matches the holder created.
        if (viewType == TYPE_INFO) {
            PagerSelfCareViewHolder holder1 = (PagerSelfCareViewHolder) holder;
            setAvatar(holder1);
            setUpOnClickItem(holder1);
            setUserInfor(holder1);
            // An empty or null mainBalance shows "$ ---". Otherwise the raw string is prefixed, so
            // "7.25" shows "$ 7.25".
            if (TextUtils.isEmpty(this.mainBalance)) {
                holder1.binding.tvKs.setText("$ ---");
            } else {
                holder1.binding.tvKs.setText("$ " + mainBalance);
            }
            holder1.binding.tvPhoneNumber.setText(ApplicationController.self().getReengAccountBusiness().getJidNumber());
        } else if (viewType == TYPE_MOSAN) {
            PagerSelfCareViewHolder1 holder1 = (PagerSelfCareViewHolder1) holder;
            setUpButtonDropDownMosan(holder1);
            setUpClickBalance(holder1);
            setUpClickItemMosan(holder1);
            // Without a connected wallet, only the connect prompt shows. The drop-down arrow and
            // balance row are hidden, so their listeners set above cannot be reached.
            if (!isUsingMosan) {
                holder1.binding.layoutMosanConnect.setVisibility(View.VISIBLE);
                holder1.binding.imgDropItemMosan.setVisibility(View.GONE);
                holder1.binding.layoutBalance.setVisibility(View.GONE);
            } else {
                holder1.binding.layoutMosanConnect.setVisibility(View.GONE);
                holder1.binding.imgDropItemMosan.setVisibility(View.VISIBLE);
                holder1.binding.layoutBalance.setVisibility(View.VISIBLE);
            }
            // Runs after the visibility switch. setUpViewBalance then sets the action panel again
            // from isShowDetail && isUsingMosan, which overrides whatever the drop-down click left
            // on screen.
            setUpMosanInfor(holder1);
            setUpViewBalance(holder1);
        }
    }

    @SuppressLint("SetTextI18n")
    private void setUserInfor(PagerSelfCareViewHolder holder1) {
        ReengAccountBusiness reengAccountBusiness = ApplicationController.self().getReengAccountBusiness();
        if (reengAccountBusiness != null) {
            if (reengAccountBusiness.getCurrentAccount() != null) {
                holder1.binding.tvNameItemMosan.setText(reengAccountBusiness.getCurrentAccount().getName());
            }
        }
        setUpApiGetBalance(holder1);
        setUpPointRank(holder1);
    }

    @SuppressLint("SetTextI18n")
    private void setUpPointRank(PagerSelfCareViewHolder holder1) {
        if (loyaltyModel != null) {
            holder1.binding.tvMember.setText(activity.getString(R.string.text_welcome_member));
            holder1.binding.tvPoint.setText(loyaltyModel.getRankPoint() + "");
        }
    }

    @SuppressLint("SetTextI18n")
    private void setUpApiGetBalance(PagerSelfCareViewHolder holder1) {
        // No list yet means the balance views keep whatever text they already had.
        if (balanceModelList == null) return;
        String t3G, tKM;
        if (balanceModelList.size() > 0) {
            t3G = "";
            tKM = "";
            // Every entry is scanned and later matches overwrite earlier ones. Ids 2 and 4 both
            // fill tKM but set dataCurrency to opposite visibility, so whichever comes last
            // decides both. For [id 2 "5", id 4 "x"], tKM is "x" and dataCurrency is GONE.
            for (int i = 0; i < balanceModelList.size(); i++) {
                SCAccount.BalanceModel balanceModel = balanceModelList.get(i);
                if (balanceModel.getId() == 2) {
                    tKM = balanceModel.getBalance();
                    holder1.binding.dataCurrency.setVisibility(View.VISIBLE);
                } else if (balanceModel.getId() == 3) {
                    t3G = balanceModel.getBalance();
                } else if (balanceModel.getId() == 4) {
                    tKM = balanceModel.getBalance();
                    holder1.binding.dataCurrency.setVisibility(View.GONE);
                }
            }
        } else {
            t3G = "";
            tKM = "";
        }

        if (TextUtils.isEmpty(tKM)) {
            holder1.binding.tvMbSc.setText("---");
        } else {
            // Numeric text is shown as a double, so "10" shows "10.0". Text that does not parse,
            // such as "x" above, falls to the unlimited-data string instead.
            try {
                double balance = Double.parseDouble(tKM);
                holder1.binding.tvMbSc.setText(balance + "");
            } catch (Exception e) {
                e.printStackTrace();
                holder1.binding.tvMbSc.setText(mContext.getString(R.string.txt_unlimited_data));
            }
        }
        if (TextUtils.isEmpty(t3G)) {
            holder1.binding.tvUsdSc.setText("---");
        } else {
            holder1.binding.tvUsdSc.setText(t3G);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private void setUpOnClickItem(PagerSelfCareViewHolder holder1) {
        // All three views open the detail screen with type 2 and no data object.
        holder1.binding.tvKs.setOnClickListener(view -> doSelfCareDetail(2, null));
        holder1.binding.imgWallet.setOnClickListener(view -> doSelfCareDetail(2, null));
        holder1.binding.layoutDataInfo.setOnClickListener(view -> doSelfCareDetail(2, null));
        holder1.binding.tvTopUp.setOnClickListener(view -> onSCHomeNewListener.onTopupSCClick());
    }

    private void setAvatar(PagerSelfCareViewHolder holder1) {
        String url = ApplicationController.self().getReengAccountBusiness().getCurrentAccount().getAvatarPath();
        ApplicationController.self().getAvatarBusiness().setAvatarUrl(holder1.binding.avatar, url);
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    /**
     * Holder for the TYPE_INFO layout. The binding field is read directly by the bind helpers.
     */
    public static class PagerSelfCareViewHolder extends RecyclerView.ViewHolder {
        ItemPagerUserBinding binding;

        public PagerSelfCareViewHolder(ItemPagerUserBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Holder for the wallet layout. It is created for every viewType other than TYPE_INFO.
     */
    public static class PagerSelfCareViewHolder1 extends RecyclerView.ViewHolder {
        ItemPagerMosanBinding binding;

        public PagerSelfCareViewHolder1(ItemPagerMosanBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setUsingMosan(boolean isUsingMosan) {
        this.isUsingMosan = isUsingMosan;
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setMainBalance(String mainBalance) {
        this.mainBalance = mainBalance;
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setBalanceModelList(List<SCAccount.BalanceModel> balanceModelList) {
        this.balanceModelList = balanceModelList;
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    private void setUpButtonDropDownMosan(PagerSelfCareViewHolder1 holder1) {
        // The flags flip first because the notifyDataSetChanged at the end rebinds the card.
        // setUpViewBalance then reapplies the panel and icon from isShowDetail, so the direct view
        // changes here only cover the moment before that rebind.
        holder1.binding.imgDropItemMosan.setOnClickListener(view -> {
            if (!isShowDetail) {
                isShowDetail = true;
                isShowDetailUser = true;
                holder1.binding.layoutFunctionMosan.setVisibility(View.VISIBLE);
                Glide.with(mContext)
                        .load(R.drawable.ic_drop_up)
                        .into(holder1.binding.imgDropItemMosan);
            } else {
                isShowDetail = false;
                isShowDetailUser = false;
                holder1.binding.layoutFunctionMosan.setVisibility(View.GONE);
                Glide.with(mContext)
                        .load(R.drawable.ic_show_item_mosan)
                        .into(holder1.binding.imgDropItemMosan);
            }
            notifyDataSetChanged();
        });
    }

    private void setUpClickBalance(PagerSelfCareViewHolder1 holder1) {
        // Only reports the tap; isShowBalanceMosan is unchanged here. The display switches only
        // after the listener side calls showBalance or hideBalance.
        holder1.binding.imgHideBalance.setOnClickListener(view -> {
                    if (isShowBalanceMosan) {
                        listenerMosan.onHideBalanceClick();
                    } else {
                        listenerMosan.onShowBalanceClick();
                    }
                }
        );
    }

    @SuppressLint("NotifyDataSetChanged")
    private void hideDetailUser() {
        isShowDetailUser = false;
        isShowDetail = false;
        notifyDataSetChanged();
    }

    private void setUpClickItemMosan(PagerSelfCareViewHolder1 holder1) {
        holder1.binding.layoutTopUp.setOnClickListener(view -> listenerMosan.onTopUpClick());
        holder1.binding.layoutTransfer.setOnClickListener(view -> listenerMosan.onTransferClick());
        holder1.binding.layoutQr.setOnClickListener(view -> listenerMosan.onQRClick());
        holder1.binding.layoutHistory.setOnClickListener(view -> listenerMosan.onHistoryClick());
        holder1.binding.imgConnectMosan.setOnClickListener(view -> listenerMosan.onConnectClick());
    }

    private void setUpMosanInfor(PagerSelfCareViewHolder1 holder1) {
        ReengAccountBusiness reengAccountBusiness = ApplicationController.self().getReengAccountBusiness();
        if (reengAccountBusiness != null) {
            if (reengAccountBusiness.getCurrentAccount() != null) {
                holder1.binding.tvNameItemMosan.setText(reengAccountBusiness.getJidNumber());
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setLoyaltyModel(SCLoyaltyModel loyaltyModel) {
        this.loyaltyModel = loyaltyModel;
        // Supplying a loyalty model also sets isShowDetailUser to true. setUpPointRank fills the
        // points only when loyaltyModel is non-null.
        isShowDetailUser = true;
        notifyDataSetChanged();
    }

    public void setBalance(float balanceValues) {
        // balanceValue is shown only while isShowBalanceMosan is true. It is printed as a float,
        // so 12.5f shows "$ 12.5".
        this.balanceValue = balanceValues;
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void hideBalance() {
        isShowBalanceMosan = false;
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void showBalance() {
        isShowBalanceMosan = true;
        notifyDataSetChanged();
    }

    @SuppressLint("SetTextI18n")
    private void setUpViewBalance(PagerSelfCareViewHolder1 holderMosan) {
        if (isShowBalanceMosan) {
            holderMosan.binding.tvBalance.setText("$ " + balanceValue);
            Glide.with(mContext)
                    .load(R.drawable.ic_hidden_mosan)
                    .into(holderMosan.binding.imgHideBalance);
        } else {
            holderMosan.binding.tvBalance.setText("$ ***");
            Glide.with(mContext)
                    .load(R.drawable.ic_un_hidden_mosan)
                    .into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            holderMosan.binding.imgHideBalance.setImageDrawable(resource);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });
        }
        // Both conditions are needed. With isUsingMosan false the panel stays GONE even when
        // isShowDetail was left true by an earlier tap.
        if (isShowDetail && isUsingMosan) {
            holderMosan.binding.layoutFunctionMosan.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .load(R.drawable.ic_drop_up)
                    .into(holderMosan.binding.imgDropItemMosan);
        } else {
            holderMosan.binding.layoutFunctionMosan.setVisibility(View.GONE);
            Glide.with(mContext)
                    .load(R.drawable.ic_show_item_mosan)
                    .into(holderMosan.binding.imgDropItemMosan);
        }
    }

    private Bitmap getCircleFromBitmap(Bitmap bitmap) {
        // Null in gives null out. Otherwise the result is a transparent bitmap 20 px larger in
        // each dimension with the source drawn at offset (10,10), so it stays centred in the
        // result.
        if (bitmap == null) return null;
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        // The radius is half the shorter side. For a 100x80 source the output is 120x100 and the
        // circle is centred at (60,50) with radius 40, so it touches the top and bottom of the
        // source image.
        int min = Math.min(bitmapHeight / 2, bitmapWidth / 2);
        Bitmap output = Bitmap.createBitmap(bitmapWidth + 20, bitmapHeight + 20, Bitmap.Config.ARGB_8888);
        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        Canvas canvas = new Canvas(output);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(bitmapWidth / 2 + 10, bitmapHeight / 2 + 10, min, paint);
        // SRC_IN keeps the bitmap's pixels only where the filled circle was drawn, which clips the
        // image to a disc.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 10, 10, paint);
        // The mode is cleared before the 1 px outline so the ring is drawn over the image instead
        // of masking it.
        paint.setXfermode(null);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#E5FFCC"));
        paint.setStrokeWidth(1);
        canvas.drawCircle(bitmapWidth / 2 + 10, bitmapHeight / 2 + 10, min, paint);
        return output;
    }

    private void doSelfCareDetail(int index, Object object) {
        // Does nothing without an activity. The object is cast to Serializable for the extra, and
        // every call in this class passes null with type 2.
        if (activity != null) {
            Intent intent = new Intent(activity, TabSelfCareActivity.class);
            intent.putExtra("TYPE", index);
            intent.putExtra("DATA", (Serializable) object);
            activity.startActivity(intent);
        }
    }
}
