/*
 * Binds the views of the activity_lordenix_call layout to typed final fields, so callers reach
 * each call-screen control without repeated id lookups. Callers either use one of the two inflate
 * methods, which inflate the layout and pass its root to bind, or call bind directly on a root
 * that is already inflated. bind resolves all forty-one child ids in a fixed order and wraps the
 * call_fake_status_bar view in its own nested binding. Only after that does it build the instance
 * through the private constructor. A missing id stops construction with a NullPointerException
 * naming that id, so every view reference in a built instance is non-null.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.EllipsisTextView;
import com.tallaren.superapp.ui.LoadingTextView;
import com.tallaren.superapp.ui.RippleActionCall;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holds one reference per looked-up child plus the layout root. The constructor is private, so
 * instances come only from bind, and the inflate methods go through bind. The fields are final, so
 * a binding always points at the views of the single root it was built from; a new inflation needs
 * a new binding.
 */
public final class ActivityLordenixCallBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to that class; getRoot returns it
   * unchanged.
   */
  private final RelativeLayout rootView;

  public final RippleActionCall callAnswer;

  public final AppCompatImageView callAnswerAudio2Video;

  public final LinearLayout callAnswerAudio2VideoLayout;

  public final AppCompatImageView callAnswerIcon;

  public final LinearLayout callAnswerLayout;

  public final AppCompatImageView callAudioToVideoImage;

  public final LinearLayout callAudioToVideoLayout;

  public final RoundedImageView callAvatarImage;

  public final LinearLayout callChatLayout;

  public final LinearLayout callControlLayout;

  public final TextView callDuration;

  public final ImageButton callEndImage;

  /**
   * Holds a nested binding rather than a view; reach the included view itself through that
   * binding's getRoot.
   */
  public final ViewFakeStatusBarBinding callFakeStatusBar;

  public final CardView callHeaderLayout;

  public final LinearLayout callMoreActionLayout;

  public final AppCompatImageView callMuteImage;

  public final LinearLayout callMuteLayout;

  public final RelativeLayout callNameAvatarLayout;

  public final LinearLayout callOnlyAudioLayout;

  public final CardView callOutHeaderLayout;

  public final LoadingTextView callOutLabel;

  public final TextView callOutState;

  public final RippleActionCall callReject;

  public final AppCompatImageView callRejectAudio2Video;

  public final FrameLayout callRenderLocal;

  public final FrameLayout callRenderRemote;

  public final AppCompatImageView callSpeakerImage;

  public final TextView callSpeakerLabel;

  public final LinearLayout callSpeakerLayout;

  public final LoadingTextView callStateNetwork;

  public final LoadingTextView callStateText;

  public final TextView callStrangerLabel;

  public final LinearLayout callSwitchCameraLayout;

  public final EllipsisTextView callUserName;

  public final TextView callUserNumber;

  public final AppCompatImageView callVideoEnableImage;

  public final LinearLayout callVideoEnableLayout;

  public final AppCompatImageView callViewAlpha;

  /**
   * Declared as plain View, so any view class placed under call_view_black satisfies the lookup.
   */
  public final View callViewBlack;

  public final AppCompatImageView callViewBlur;

  public final AppCompatImageView ivCallReject;

  /**
   * Stores the arguments positionally. Many neighbouring parameters share a type (several
   * LinearLayout, AppCompatImageView and LoadingTextView runs), so swapping two arguments in bind
   * still compiles and silently binds the wrong view to a field; keep bind's argument order
   * aligned with this list.
   */
  private ActivityLordenixCallBinding(RelativeLayout rootView,
      RippleActionCall callAnswer, AppCompatImageView callAnswerAudio2Video,
      LinearLayout callAnswerAudio2VideoLayout,
      AppCompatImageView callAnswerIcon, LinearLayout callAnswerLayout,
      AppCompatImageView callAudioToVideoImage,
      LinearLayout callAudioToVideoLayout, RoundedImageView callAvatarImage,
      LinearLayout callChatLayout, LinearLayout callControlLayout,
      TextView callDuration, ImageButton callEndImage,
      ViewFakeStatusBarBinding callFakeStatusBar, CardView callHeaderLayout,
      LinearLayout callMoreActionLayout, AppCompatImageView callMuteImage,
      LinearLayout callMuteLayout, RelativeLayout callNameAvatarLayout,
      LinearLayout callOnlyAudioLayout, CardView callOutHeaderLayout,
      LoadingTextView callOutLabel, TextView callOutState,
      RippleActionCall callReject, AppCompatImageView callRejectAudio2Video,
      FrameLayout callRenderLocal, FrameLayout callRenderRemote,
      AppCompatImageView callSpeakerImage, TextView callSpeakerLabel,
      LinearLayout callSpeakerLayout, LoadingTextView callStateNetwork,
      LoadingTextView callStateText, TextView callStrangerLabel,
      LinearLayout callSwitchCameraLayout, EllipsisTextView callUserName,
      TextView callUserNumber, AppCompatImageView callVideoEnableImage,
      LinearLayout callVideoEnableLayout, AppCompatImageView callViewAlpha,
      View callViewBlack, AppCompatImageView callViewBlur,
      AppCompatImageView ivCallReject) {
    this.rootView = rootView;
    this.callAnswer = callAnswer;
    this.callAnswerAudio2Video = callAnswerAudio2Video;
    this.callAnswerAudio2VideoLayout = callAnswerAudio2VideoLayout;
    this.callAnswerIcon = callAnswerIcon;
    this.callAnswerLayout = callAnswerLayout;
    this.callAudioToVideoImage = callAudioToVideoImage;
    this.callAudioToVideoLayout = callAudioToVideoLayout;
    this.callAvatarImage = callAvatarImage;
    this.callChatLayout = callChatLayout;
    this.callControlLayout = callControlLayout;
    this.callDuration = callDuration;
    this.callEndImage = callEndImage;
    this.callFakeStatusBar = callFakeStatusBar;
    this.callHeaderLayout = callHeaderLayout;
    this.callMoreActionLayout = callMoreActionLayout;
    this.callMuteImage = callMuteImage;
    this.callMuteLayout = callMuteLayout;
    this.callNameAvatarLayout = callNameAvatarLayout;
    this.callOnlyAudioLayout = callOnlyAudioLayout;
    this.callOutHeaderLayout = callOutHeaderLayout;
    this.callOutLabel = callOutLabel;
    this.callOutState = callOutState;
    this.callReject = callReject;
    this.callRejectAudio2Video = callRejectAudio2Video;
    this.callRenderLocal = callRenderLocal;
    this.callRenderRemote = callRenderRemote;
    this.callSpeakerImage = callSpeakerImage;
    this.callSpeakerLabel = callSpeakerLabel;
    this.callSpeakerLayout = callSpeakerLayout;
    this.callStateNetwork = callStateNetwork;
    this.callStateText = callStateText;
    this.callStrangerLabel = callStrangerLabel;
    this.callSwitchCameraLayout = callSwitchCameraLayout;
    this.callUserName = callUserName;
    this.callUserNumber = callUserNumber;
    this.callVideoEnableImage = callVideoEnableImage;
    this.callVideoEnableLayout = callVideoEnableLayout;
    this.callViewAlpha = callViewAlpha;
    this.callViewBlack = callViewBlack;
    this.callViewBlur = callViewBlur;
    this.ivCallReject = ivCallReject;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use layout-specific
   * methods without casting.
   */
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent with no attaching. The inflated root therefore gets no LayoutParams
   * derived from a parent and is not added to any view; the caller must place it, for example with
   * setContentView(binding.getRoot()).
   */
  public static ActivityLordenixCallBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot forced to false so the inflater returns the layout root itself, not
   * the parent, while still building LayoutParams from parent when one is given. Attachment is
   * then done by hand. If attachToParent is true and parent is null, addView throws a
   * NullPointerException before any binding happens.
   */
  public static ActivityLordenixCallBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.activity_lordenix_call, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if a required view is missing, the exception is thrown
      // after the root has already been added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids one by one against the descendants of rootView. ViewBindings.findChildViewById
   * searches the children of rootView, not rootView itself. On success it returns a new binding;
   * on the first miss it leaves the labeled block and throws. It inflates nothing, so it can be
   * called on any view hierarchy that already holds these ids.
   */
  public static ActivityLordenixCallBinding bind(View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The only normal exit from this block is the return at its end, so the code after the block
    // runs solely when a break fired and id holds the failing id.
    missingId: {
      id = AppResources.id.call_answer;
      // findChildViewById is generic, and the assignment casts its result to the declared type. A
      // view of another class under this id throws a ClassCastException here rather than the
      // missing-view message.
      RippleActionCall callAnswer = ViewBindings.findChildViewById(rootView, id);
      if (callAnswer == null) {
        break missingId;
      }

      id = AppResources.id.call_answer_audio_2_video;
      AppCompatImageView callAnswerAudio2Video = ViewBindings.findChildViewById(rootView, id);
      if (callAnswerAudio2Video == null) {
        break missingId;
      }

      id = AppResources.id.call_answer_audio_2_video_layout;
      LinearLayout callAnswerAudio2VideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (callAnswerAudio2VideoLayout == null) {
        break missingId;
      }

      id = AppResources.id.call_answer_icon;
      AppCompatImageView callAnswerIcon = ViewBindings.findChildViewById(rootView, id);
      if (callAnswerIcon == null) {
        break missingId;
      }

      id = AppResources.id.call_answer_layout;
      LinearLayout callAnswerLayout = ViewBindings.findChildViewById(rootView, id);
      if (callAnswerLayout == null) {
        break missingId;
      }

      id = AppResources.id.call_audio_to_video_image;
      AppCompatImageView callAudioToVideoImage = ViewBindings.findChildViewById(rootView, id);
      if (callAudioToVideoImage == null) {
        break missingId;
      }

      id = AppResources.id.call_audio_to_video_layout;
      LinearLayout callAudioToVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (callAudioToVideoLayout == null) {
        break missingId;
      }

      id = AppResources.id.call_avatar_image;
      RoundedImageView callAvatarImage = ViewBindings.findChildViewById(rootView, id);
      if (callAvatarImage == null) {
        break missingId;
      }

      id = AppResources.id.call_chat_layout;
      LinearLayout callChatLayout = ViewBindings.findChildViewById(rootView, id);
      if (callChatLayout == null) {
        break missingId;
      }

      id = AppResources.id.call_control_layout;
      LinearLayout callControlLayout = ViewBindings.findChildViewById(rootView, id);
      if (callControlLayout == null) {
        break missingId;
      }

      id = AppResources.id.call_duration;
      TextView callDuration = ViewBindings.findChildViewById(rootView, id);
      if (callDuration == null) {
        break missingId;
      }

      id = AppResources.id.call_end_image;
      ImageButton callEndImage = ViewBindings.findChildViewById(rootView, id);
      if (callEndImage == null) {
        break missingId;
      }

      id = AppResources.id.call_fake_status_bar;
      // Looked up as a plain View because it is only handed to the nested binding, not stored
      // directly.
      View callFakeStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (callFakeStatusBar == null) {
        break missingId;
      }
      // The nested bind runs before the remaining ids are checked. Any exception it throws for its
      // own children propagates at this point, and the lookups from call_header_layout onward
      // never run.
      ViewFakeStatusBarBinding binding_callFakeStatusBar = ViewFakeStatusBarBinding.bind(callFakeStatusBar);

      id = AppResources.id.call_header_layout;
      CardView callHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (callHeaderLayout == null) {
        break missingId;
      }

      id = AppResources.id.call_more_action_layout;
      LinearLayout callMoreActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (callMoreActionLayout == null) {
        break missingId;
      }

      id = AppResources.id.call_mute_image;
      AppCompatImageView callMuteImage = ViewBindings.findChildViewById(rootView, id);
      if (callMuteImage == null) {
        break missingId;
      }

      id = AppResources.id.call_mute_layout;
      LinearLayout callMuteLayout = ViewBindings.findChildViewById(rootView, id);
      if (callMuteLayout == null) {
        break missingId;
      }

      id = AppResources.id.call_name_avatar_layout;
      RelativeLayout callNameAvatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (callNameAvatarLayout == null) {
        break missingId;
      }

      id = AppResources.id.call_only_audio_layout;
      LinearLayout callOnlyAudioLayout = ViewBindings.findChildViewById(rootView, id);
      if (callOnlyAudioLayout == null) {
        break missingId;
      }

      id = AppResources.id.call_out_header_layout;
      CardView callOutHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (callOutHeaderLayout == null) {
        break missingId;
      }

      id = AppResources.id.call_out_label;
      LoadingTextView callOutLabel = ViewBindings.findChildViewById(rootView, id);
      if (callOutLabel == null) {
        break missingId;
      }

      id = AppResources.id.call_out_state;
      TextView callOutState = ViewBindings.findChildViewById(rootView, id);
      if (callOutState == null) {
        break missingId;
      }

      id = AppResources.id.call_reject;
      RippleActionCall callReject = ViewBindings.findChildViewById(rootView, id);
      if (callReject == null) {
        break missingId;
      }

      id = AppResources.id.call_reject_audio_2_video;
      AppCompatImageView callRejectAudio2Video = ViewBindings.findChildViewById(rootView, id);
      if (callRejectAudio2Video == null) {
        break missingId;
      }

      id = AppResources.id.call_render_local;
      FrameLayout callRenderLocal = ViewBindings.findChildViewById(rootView, id);
      if (callRenderLocal == null) {
        break missingId;
      }

      id = AppResources.id.call_render_remote;
      FrameLayout callRenderRemote = ViewBindings.findChildViewById(rootView, id);
      if (callRenderRemote == null) {
        break missingId;
      }

      id = AppResources.id.call_speaker_image;
      AppCompatImageView callSpeakerImage = ViewBindings.findChildViewById(rootView, id);
      if (callSpeakerImage == null) {
        break missingId;
      }

      id = AppResources.id.call_speaker_label;
      TextView callSpeakerLabel = ViewBindings.findChildViewById(rootView, id);
      if (callSpeakerLabel == null) {
        break missingId;
      }

      id = AppResources.id.call_speaker_layout;
      LinearLayout callSpeakerLayout = ViewBindings.findChildViewById(rootView, id);
      if (callSpeakerLayout == null) {
        break missingId;
      }

      id = AppResources.id.call_state_network;
      LoadingTextView callStateNetwork = ViewBindings.findChildViewById(rootView, id);
      if (callStateNetwork == null) {
        break missingId;
      }

      id = AppResources.id.call_state_text;
      LoadingTextView callStateText = ViewBindings.findChildViewById(rootView, id);
      if (callStateText == null) {
        break missingId;
      }

      id = AppResources.id.call_stranger_label;
      TextView callStrangerLabel = ViewBindings.findChildViewById(rootView, id);
      if (callStrangerLabel == null) {
        break missingId;
      }

      id = AppResources.id.call_switch_camera_layout;
      LinearLayout callSwitchCameraLayout = ViewBindings.findChildViewById(rootView, id);
      if (callSwitchCameraLayout == null) {
        break missingId;
      }

      id = AppResources.id.call_user_name;
      EllipsisTextView callUserName = ViewBindings.findChildViewById(rootView, id);
      if (callUserName == null) {
        break missingId;
      }

      id = AppResources.id.call_user_number;
      TextView callUserNumber = ViewBindings.findChildViewById(rootView, id);
      if (callUserNumber == null) {
        break missingId;
      }

      id = AppResources.id.call_video_enable_image;
      AppCompatImageView callVideoEnableImage = ViewBindings.findChildViewById(rootView, id);
      if (callVideoEnableImage == null) {
        break missingId;
      }

      id = AppResources.id.call_video_enable_layout;
      LinearLayout callVideoEnableLayout = ViewBindings.findChildViewById(rootView, id);
      if (callVideoEnableLayout == null) {
        break missingId;
      }

      id = AppResources.id.call_view_alpha;
      AppCompatImageView callViewAlpha = ViewBindings.findChildViewById(rootView, id);
      if (callViewAlpha == null) {
        break missingId;
      }

      id = AppResources.id.call_view_black;
      View callViewBlack = ViewBindings.findChildViewById(rootView, id);
      if (callViewBlack == null) {
        break missingId;
      }

      id = AppResources.id.call_view_blur;
      AppCompatImageView callViewBlur = ViewBindings.findChildViewById(rootView, id);
      if (callViewBlur == null) {
        break missingId;
      }

      // The last check. Example: if both call_answer and ivCallReject are absent, the first check
      // breaks with call_answer's id, so only call_answer is reported and this lookup is never
      // reached.
      id = AppResources.id.ivCallReject;
      AppCompatImageView ivCallReject = ViewBindings.findChildViewById(rootView, id);
      if (ivCallReject == null) {
        break missingId;
      }

      // The cast requires the top element of activity_lordenix_call to be a RelativeLayout. Any
      // other root fails here, even when every child view is present.
      return new ActivityLordenixCallBinding((RelativeLayout) rootView, callAnswer,
          callAnswerAudio2Video, callAnswerAudio2VideoLayout, callAnswerIcon, callAnswerLayout,
          callAudioToVideoImage, callAudioToVideoLayout, callAvatarImage, callChatLayout,
          callControlLayout, callDuration, callEndImage, binding_callFakeStatusBar, callHeaderLayout,
          callMoreActionLayout, callMuteImage, callMuteLayout, callNameAvatarLayout,
          callOnlyAudioLayout, callOutHeaderLayout, callOutLabel, callOutState, callReject,
          callRejectAudio2Video, callRenderLocal, callRenderRemote, callSpeakerImage,
          callSpeakerLabel, callSpeakerLayout, callStateNetwork, callStateText, callStrangerLabel,
          callSwitchCameraLayout, callUserName, callUserNumber, callVideoEnableImage,
          callVideoEnableLayout, callViewAlpha, callViewBlack, callViewBlur, ivCallReject);
    }
    // Turns the numeric id into its full resource name in package:type/entry form, so the message
    // ends with something like id/call_answer rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a partly built binding; no
    // instance is created on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
