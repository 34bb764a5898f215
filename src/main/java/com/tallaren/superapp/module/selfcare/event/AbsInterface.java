/*
 * Declares the callback contracts that the self-care screens use to report user taps, with each
 * nested interface grouping the actions that one kind of screen or list can raise. Implementers
 * receive the tapped model object, a position, or nothing at all, and decide for themselves what
 * to open. The interfaces hold no state and require no call order, because each method is an
 * independent event.
 */
package com.tallaren.superapp.module.selfcare.event;

import android.view.View;

import com.tallaren.superapp.module.selfcare.model.SCAirTimeInfo;
import com.tallaren.superapp.module.selfcare.model.SCBanner;
import com.tallaren.superapp.module.selfcare.model.SCDeeplink;
import com.tallaren.superapp.module.selfcare.model.SCExchangePackageModel;
import com.tallaren.superapp.module.selfcare.model.SCMovie;
import com.tallaren.superapp.module.selfcare.model.SCPackage;
import com.tallaren.superapp.module.selfcare.model.SCRecommentPackage;
import com.tallaren.superapp.module.selfcare.model.SCStore;
import com.tallaren.superapp.module.selfcare.model.SCSubListModel;
import com.tallaren.superapp.module.selfcare.model.SCTelecomRewardModel;
import com.tallaren.superapp.newui.model.VoucherSubMerchantModel;

/**
 * Plain holder class with no members of its own, so the listeners are referred to as
 * AbsInterface.OnStoreListener and so on.
 */
public class AbsInterface {
    public interface OnItemPackageClick {
        void onClickPackageItem(SCPackage item);

        /**
         * Besides the package, this hands over the View that was tapped, so the implementer can
         * work with that view directly.
         */
        void onRegisterClick(SCPackage item, View view);
    }

    /**
     * Separates taps on a recommended-package header, which pass the whole SCRecommentPackage
     * group, from taps on a single package inside it.
     */
    public interface OnPackageHeaderListener {
        void onHeaderClick(SCRecommentPackage recommentPackage);

        void onPackageClick(SCPackage item);
    }

    public interface onMovieItemClick {
        void onMovieClick(SCMovie movie);
    }

    public interface onAirTimeClickListener {
        void onBorrowClick(SCAirTimeInfo airTimeInfo);
    }

    public interface OnStoreListener {
        void onStoreClick(SCStore store);
    }

    /**
     * onVoucherList and onMyVoucher take no argument because they open whole lists rather than one
     * voucher.
     */
    public interface OnVoucherListener {
        void onVoucherClick(VoucherSubMerchantModel voucher);
        void onVoucherList();
        void onMyVoucher();
    }

    /**
     * Home-screen listener with one method per entry point; only onMosanClick, the package methods
     * and onBannerClick carry data.
     */
    public interface OnSCHomeListener {
        void onMosanClick(int position);

        void onAccountClick();

        void onUserInfoClick();

        void onHistoryClick();

        void onServicesClick();

        void onUtilitiesClick();

        void onStoreClick();

        void onPackageClick(SCPackage model);

        void onPackageListClick();

        void onRegisterPackageClick(SCPackage model);

        void onBannerClick(SCBanner model);

        void onTopupClick();

        void onHtml5GamesClick();

        void onCinemaClick();

        void onLoyaltyClick();

        void onMuzikaClick();

        void onTimorTVClick();

        void onHalioClick();

        void onFriendClick();

        void onFotoClick();

        void onKlipClick();

        void onGameLotariaClick();

        void onGameCupidClick();
        void onGamePubgClick();

        void onLuckyClick();
        void onLuckyGameClick();
    }

    /**
     * Shares onMosanClick(int), onLuckyGameClick and onLoyaltyClick with OnSCHomeListener, so a
     * class implementing both interfaces writes one body for each shared signature.
     */
    public interface OnSCHomeNewListener {
        void onMosanClick(int position);

        void onHistorySCClick();
        void onPackageSCClick();
        void onStoreSCClick();
        void onTopupSCClick();
        void onLuckyGameClick();
        void onClickMyPackage();
        void onClickMyChannel();
        void onLoyaltyClick();
        void onClickSpeedNetwork();
        void onClickOpenMusicModule();
    }


    public interface OnTelecomRewardListener {
        /**
         * Passes the image view along with the reward, while the detail variant passes the reward
         * alone.
         */
        void onTelecomRewardClick(SCTelecomRewardModel data, View image);
        void onTelecomRewardDetailClick(SCTelecomRewardModel data);
    }

    public interface OnLoyaltyListener {
        void onIPCCClick();

        void onReferFriendClick();

        void onTermClick();

        void onAboutClick();

        /**
         * Reward and point-history taps here send a position index, not a model, so the
         * implementer must map the index back to its own list.
         */
        void onTelecomRewardClick(int position);

        void onPointHistoryClick(int position);
    }

    public interface OnBannerListener {
        void onBannerClick(SCBanner model);
    }

    public interface OnDeeplinkListener{
        void onDeepLinkClick(SCDeeplink deeplink);
    }

    /**
     * Offers both register and unregister for the same SCPackage, so one list can serve both
     * actions.
     */
    public interface OnPackageListener {
        void onPackageClick(SCPackage model);

        void onRegisterPackageClick(SCPackage model);
        void onUnRegisterPackageClick(SCPackage model);
    }

    public interface OnPackageRegisterListener {
        void onPackageClick(SCPackage model);

        void onRegisterClick(SCPackage model, View view);
        void onDeeplinkClick(SCDeeplink deeplink);
    }

    public interface OnAccountListener {
        void onAccountClick(SCSubListModel subListModel);
    }

    public interface OnExchangeRewardListener{
       void onExchangePackage(SCExchangePackageModel packageModel);

        /**
         * Reports a point exchange as a quantity together with a point value, both plain ints.
         */
        void onExchangePoint(int quantity, int point);
    }

    public interface OnItemPagerClickListener{
        void onConnectClick();
        void onTransferClick();
        void onTopUpClick();
        void onQRClick();
        void onHistoryClick();

        /**
         * Hiding and showing the balance are separate callbacks rather than one toggle, so the
         * implementer is told which state was requested.
         */
        void onHideBalanceClick();
        void onShowBalanceClick();
        void onDropDownItem();
    }

    /**
     * Carries the same balance pair under other names, plus onRegistryClick, for the icon row.
     */
    public interface OnMosanIconClickListener{
        void onPreviewBalance();
        void onHideBalance();

        void onTransferClick();
        void onTopUClick();
        void onQRClick();
        void onHistoryCheck();
        void onRegistryClick();
    }


}
