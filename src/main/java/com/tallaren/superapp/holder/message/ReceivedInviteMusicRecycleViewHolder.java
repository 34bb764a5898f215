/*
 * Binds a received music-invite message into a RecyclerView row and forwards its button clicks to
 * the MessageInteractionListener. Both constructors call initView right away, so child views are
 * cached before setElement can run. setElement stores the message, then runs checkAndUpdateStatus,
 * drawHolder and setListener in that order. The holder is registered with
 * CountDownInviteRecycleViewManager, but the countdown is started and stopped through
 * CountDownInviteManager. The message and mediaModel fields are shared by the binding steps and by
 * the click handlers.
 */
package com.tallaren.superapp.holder.message;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.MediaModel;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.helper.MessageHelper;
import com.tallaren.superapp.helper.StopWatch;
import com.tallaren.superapp.helper.TextHelper;
import com.tallaren.superapp.helper.message.CountDownInviteManager;
import com.tallaren.superapp.helper.message.CountDownInviteRecycleViewManager;
import com.tallaren.superapp.listeners.MessageInteractionListener;
import com.tallaren.superapp.util.Log;

public class ReceivedInviteMusicRecycleViewHolder extends BaseMessageRecycleViewHolder {
   private static final String TAG = "ReceivedInviteMusicRecycleViewHolder";
   private ApplicationController mApplication;
   private Button mBtnAccept, mBtnAcceptGroup, mBtnReInvite, mBtnTryPlay, mBtnViaFB;
   private TextView mTvwTitle, mTvwSong, mTvwSinger, mTvwCountDown;
   private ImageView mImgAvtSong;
   /**
    * Latest bound message; the click handlers read it when clicked, not when they are created.
    */
   private ReengMessage message;
   private RelativeLayout mLayoutReinvite, mLayoutUserAction, mLayoutUserGroupAction;
   /**
    * Set by drawHolder, possibly to null, and handed to onSendCrbtGift together with the message.
    */
   private MediaModel mediaModel;
   private ImageButton mIbnGiftCrbt;

   /**
    * Looks up all child views at construction; isQuickReply is not set here.
    */
   public ReceivedInviteMusicRecycleViewHolder(View view, ApplicationController
           mApplication, MessageInteractionListener messageInteractionListener) {
      super(view);
      setContext(mApplication);
      this.mApplication = mApplication;
      setMessageInteractionListener(messageInteractionListener);
      initView(view);
   }

   /**
    * Same as the three-argument constructor, plus storing isQuickReply before initView runs.
    */
   public ReceivedInviteMusicRecycleViewHolder(View view, ApplicationController
           mApplication, MessageInteractionListener messageInteractionListener, boolean isQuickReply) {
      super(view);
      setContext(mApplication);
      this.mApplication = mApplication;
      this.isQuickReply = isQuickReply;
      setMessageInteractionListener(messageInteractionListener);
      initView(view);
   }

   /**
    * The view passed in is used as is, with no inflation; it is tagged with this holder and stored
    * as the convert view.
    */
   public void initView(View baseView) {
      initBaseHolder(baseView);
      mBtnAccept = (Button) baseView.findViewById(AppResources.id.btn_accept_music);
      mBtnReInvite = (Button) baseView.findViewById(AppResources.id.btn_reinvite_music);
      mBtnTryPlay = (Button) baseView.findViewById(AppResources.id.btn_try_play_music);
      mBtnViaFB = (Button) baseView.findViewById(AppResources.id.btn_reinvite_via_fb);
      mTvwCountDown = (TextView) baseView.findViewById(AppResources.id.count_down_time);
      mTvwTitle = (TextView) baseView.findViewById(AppResources.id.message_share_share_music_send_title);
      mTvwSong = (TextView) baseView.findViewById(AppResources.id.message_share_music_send_song_name);
      mTvwSinger = (TextView) baseView.findViewById(AppResources.id.message_share_music_send_song_singer);
      mImgAvtSong = (ImageView) baseView.findViewById(AppResources.id.message_share_music_send_avatar);
      mLayoutReinvite = (RelativeLayout) baseView.findViewById(AppResources.id.layout_reinvite_music);
      mLayoutUserAction = (RelativeLayout) baseView.findViewById(AppResources.id.layout_user_action_music);
      mLayoutUserGroupAction = (RelativeLayout) baseView.findViewById(AppResources.id.layout_user_action_group_music);
      mBtnAcceptGroup = (Button) baseView.findViewById(AppResources.id.btn_accept_group_music);
      mIbnGiftCrbt = (ImageButton) baseView.findViewById(AppResources.id.message_gift_crbt);
      baseView.setTag(this);
      setConvertView(baseView);
   }

   /**
    * set data for item view
    */
   @Override
   public void setElement(Object item) {
      // Stored before the helpers run, because each of them reads the field.
      message = (ReengMessage) item;
      setBaseElements(item);
      // May rewrite the music state and duration before drawHolder paints the row.
      checkAndUpdateStatus();
      drawHolder(message);
      setListener();
   }

   private void checkAndUpdateStatus() {
      Log.d("------------", "checkAndUpdateStatus: " + message.getStatus() +
              " *** " + message.isCounting());
      // Messages without a positive id are not registered, so no countdown update can reach this
      // holder for them.
      if (message.getId() > 0)
         CountDownInviteRecycleViewManager.getInstance(mApplication)
                 .addHolderMessage(this, message.getId());

      // All three panels are set in every branch so a recycled row drops the previous message's
      // layout.
      if (message.getMusicState() == 1) {
         mLayoutReinvite.setVisibility(View.GONE);
         mLayoutUserAction.setVisibility(View.GONE);
         mLayoutUserGroupAction.setVisibility(View.GONE);
      } else if (message.getMusicState()
              == 2 || message.getMusicState()
              == 3) {
         mLayoutReinvite.setVisibility(View.VISIBLE);
         mLayoutUserAction.setVisibility(View.GONE);
         mLayoutUserGroupAction.setVisibility(View.GONE);
         mBtnTryPlay.setVisibility(View.GONE);
      } else if (message.getMusicState()
              == 4) {
         mLayoutReinvite.setVisibility(View.GONE);
         mLayoutUserGroupAction.setVisibility(View.GONE);
         mLayoutUserAction.setVisibility(View.VISIBLE);
         mTvwCountDown.setVisibility(View.VISIBLE);
         // When a countdown is already running, only the stored duration is redrawn below.
         if (!message.isCounting()) {
            long timeSend = message.getTime();
            long now = mApplication.getMusicBusiness()
                    .getCurrentTimeAfterDifferenceTime();
            long delta = now - timeSend;
            // Example: a delta of 125000 is above 119000, so the state becomes 3, the duration 0
            // and the countdown stops; a delta of 19000 gives a duration of 100000 and starts it.
            if (delta > 119000) {
               message.setMusicState(3);
               message.setDuration(0);
               mApplication.getMessageBusiness()
                       .updateSendInviteMessageTimeout(message);
               CountDownInviteManager.getInstance(mApplication)
                       .stopCountDownMessage(message);
            } else {
               // The cast happens only when delta is at most 119000, so a normal delta fits an
               // int.
               int duration = 119000 - (int) delta;
               message.setDuration(duration);
               CountDownInviteManager.getInstance(mApplication)
                       .startCountDownMessage(message);
            }
            // Persists the outcome of either branch through the message business.
            ApplicationController app =
                    (ApplicationController) getContext()
                            .getApplicationContext();
            app.getMessageBusiness()
                    .updateAllFieldsOfMessage(message);
         }
         // The millisecond duration is divided by 1000 before formatting, so 100000 is passed as
         // 100 seconds.
         mTvwCountDown.setText(
                 StopWatch.convertSecondInMMSSForm(true, message.getDuration() / 1000));
      } else if (message.getMusicState()
              == 5 || message.getMusicState()
              == 7) {
         mLayoutReinvite.setVisibility(View.GONE);
         mLayoutUserAction.setVisibility(View.GONE);
         mLayoutUserGroupAction.setVisibility(View.VISIBLE);
      } else {
         mLayoutReinvite.setVisibility(View.GONE);
         mLayoutUserAction.setVisibility(View.GONE);
         mLayoutUserGroupAction.setVisibility(View.GONE);
      }
   }

   private void drawHolder(ReengMessage message) {
      // Level 5 is used for the title and song, level 4 for the other text, in raw pixel units.
      mTvwCountDown.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 4));
      mTvwTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 5));
      mTvwSong.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 5));
      mTvwSinger.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 4));
      mBtnAccept.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 4));
      mBtnReInvite.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 4));
      mBtnTryPlay.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 4));
      mBtnViaFB.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 4));
      mBtnAcceptGroup.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 4));
      String titleFile = message.getFileName();
      mTvwTitle.setText(TextHelper.fromHtml(titleFile));
      //get media Model
      mediaModel = message.getSongModel(mApplication.getMusicBusiness());
      // Without a song model, the fields are blanked and the avatar is set from an empty image so
      // no stale data remains.
      if (mediaModel != null) {
         String name = mediaModel.getName();
         String singer = mediaModel.getSinger();
         String image = mediaModel.getImage();
         Log.i(TAG, "mediaModel: " + mediaModel);
         // Blank values still overwrite the text, since the view may hold an earlier song.
         if (!TextUtils.isEmpty(name)) {
            mTvwSong.setText(name);
         } else {
            mTvwSong.setText("");
         }
         if (!TextUtils.isEmpty(singer)) {
            mTvwSinger.setText(singer);
         } else {
            mTvwSinger.setText("");
         }
         mApplication.getAvatarBusiness().setSongAvatar(mImgAvtSong, image);

         // "0" always hides the gift button; it shows only when config enables Crbt, the thread
         // type is 0 and the code is non-empty.
         if ("0".equals(mediaModel.getCrbtCode())) {
            mIbnGiftCrbt.setVisibility(View.GONE);
         } else if (mApplication.getConfigBusiness().isEnableCrbt() && getThreadType() == 0 && !TextUtils.isEmpty(mediaModel.getCrbtCode())) {
            mIbnGiftCrbt.setVisibility(View.VISIBLE);
         } else {
            mIbnGiftCrbt.setVisibility(View.GONE);
         }
      } else {
         mTvwSong.setText("");
         mTvwSinger.setText("");
         mApplication.getAvatarBusiness().setSongAvatar(mImgAvtSong, "");
         mIbnGiftCrbt.setVisibility(View.GONE);
      }
   }

   /**
    * Rebinds every handler on each setElement call; each one routes the bound message to its own
    * listener callback.
    */
   private void setListener() {
      mBtnAccept.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            getMessageInteractionListener()
                    .onAcceptInviteMusicClick(message);
         }
      });
      mBtnReInvite.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            getMessageInteractionListener()
                    .onReinviteShareMusicClick(message);
         }
      });
      mBtnTryPlay.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            getMessageInteractionListener()
                    .onTryPlayMusicClick(message);
         }
      });
      mBtnViaFB.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            getMessageInteractionListener()
                    .onInviteMusicViaFBClick(message);
         }
      });
      mBtnAcceptGroup.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            getMessageInteractionListener()
                    .onAcceptMusicGroupClick(message);
         }
      });

      mIbnGiftCrbt.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            // Sends both the message and the possibly null song model resolved during drawing.
            getMessageInteractionListener().onSendCrbtGift(message, mediaModel);
         }
      });
   }


}
