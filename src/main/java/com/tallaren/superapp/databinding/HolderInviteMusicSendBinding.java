/*
 * Gives typed access to the views of the holder_invite_music_send layout, whose root is a
 * LinearLayout. Either inflate overload produces the view tree and passes it to bind. bind finds
 * fifteen required children by ID and hands them, with the root, to the private constructor. An
 * instance only stores these references and does nothing else with them. A layout missing any of
 * those IDs makes bind throw, so a returned binding always has every field filled.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.roundview.RoundLinearLayout;

/**
 * Every field is final and assigned once, so a binding stays tied to the one view tree it was
 * built from.
 */
public final class HolderInviteMusicSendBinding implements ViewBinding {
    public final Button btnAcceptGroupMusic;
    public final Button btnCancelMusic;
    public final Button btnReinviteMusic;
    public final Button btnReinviteViaFb;
    public final Button btnTryPlayMusic;
    public final TextView countDownTime;
    public final RelativeLayout layoutReinviteMusic;
    public final RelativeLayout layoutUserActionGroupMusic;
    public final RelativeLayout layoutUserActionMusic;
    public final LinearLayout messageDetailContentLayout;
    public final ImageButton messageGiftCrbt;
    public final RoundLinearLayout messageReceivedBorderBgr;
    public final LinearLayout messageSeparatorLayout;
    public final TextView messageShareShareMusicSendTitle;
    /**
     * The last view bind looks up, so it is reached only after every other required view has been
     * found.
     */
    public final TextView messageSmsNotice;
    /**
     * Typed as LinearLayout because bind casts the root to that class; getRoot returns it
     * unchanged.
     */
    private final LinearLayout rootView;

    /**
     * Only bind calls this. The constructor's parameter order defines which view lands in which
     * field, and the same-typed Buttons, RelativeLayouts and LinearLayouts make a misordered call
     * compile silently.
     */
    private HolderInviteMusicSendBinding(LinearLayout linearLayout, Button button, Button button2, Button button3, Button button4, Button button5, TextView textView, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, LinearLayout linearLayout2, ImageButton imageButton, RoundLinearLayout roundLinearLayout, LinearLayout linearLayout3, TextView textView2, TextView textView3) {
        this.rootView = linearLayout;
        this.btnAcceptGroupMusic = button;
        this.btnCancelMusic = button2;
        this.btnReinviteMusic = button3;
        this.btnReinviteViaFb = button4;
        this.btnTryPlayMusic = button5;
        this.countDownTime = textView;
        this.layoutReinviteMusic = relativeLayout;
        this.layoutUserActionGroupMusic = relativeLayout2;
        this.layoutUserActionMusic = relativeLayout3;
        this.messageDetailContentLayout = linearLayout2;
        this.messageGiftCrbt = imageButton;
        this.messageReceivedBorderBgr = roundLinearLayout;
        this.messageSeparatorLayout = linearLayout3;
        this.messageShareShareMusicSendTitle = textView2;
        this.messageSmsNotice = textView3;
    }

    /**
     * The covariant LinearLayout return lets callers use LinearLayout methods on the root
     * directly.
     */
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Shorthand for the three-argument form with no parent and no attaching, so the root starts
     * detached and gets no parent-based LayoutParams.
     */
    public static HolderInviteMusicSendBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates with attachToRoot false in every case, then adds the view manually when
     * attachToParent is set. The parent is still used to build the root's LayoutParams. A null
     * viewGroup with attachToParent true makes addView throw.
     */
    public static HolderInviteMusicSendBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(AppResources.layout.holder_invite_music_send, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs on the inflated root whether or not it was attached, so lookup failures
        // surface here as exceptions from inflate.
        return bind(inflate);
    }

    /**
     * Resolves the children in a fixed sequence and stops at the first one missing. A found view
     * of the wrong class throws ClassCastException at its cast. The root is cast to LinearLayout
     * without a check, so a different root class also fails.
     */
    public static HolderInviteMusicSendBinding bind(View view) {
        // id is updated before each lookup, so at any failure it holds the ID that was just
        // searched for.
        int id = AppResources.id.btn_accept_group_music;
        // findChildViewById looks through the descendants of view but never matches view itself.
        Button button = (Button) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = AppResources.id.btn_cancel_music;
            Button button2 = (Button) ViewBindings.findChildViewById(view, id);
            if (button2 != null) {
                id = AppResources.id.btn_reinvite_music;
                Button button3 = (Button) ViewBindings.findChildViewById(view, id);
                if (button3 != null) {
                    id = AppResources.id.btn_reinvite_via_fb;
                    Button button4 = (Button) ViewBindings.findChildViewById(view, id);
                    if (button4 != null) {
                        id = AppResources.id.btn_try_play_music;
                        Button button5 = (Button) ViewBindings.findChildViewById(view, id);
                        if (button5 != null) {
                            id = AppResources.id.count_down_time;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView != null) {
                                id = AppResources.id.layout_reinvite_music;
                                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                if (relativeLayout != null) {
                                    id = AppResources.id.layout_user_action_group_music;
                                    RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                    if (relativeLayout2 != null) {
                                        id = AppResources.id.layout_user_action_music;
                                        RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                        if (relativeLayout3 != null) {
                                            id = AppResources.id.message_detail_content_layout;
                                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                            if (linearLayout != null) {
                                                id = AppResources.id.message_gift_crbt;
                                                ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, id);
                                                if (imageButton != null) {
                                                    id = AppResources.id.message_received_border_bgr;
                                                    RoundLinearLayout roundLinearLayout = (RoundLinearLayout) ViewBindings.findChildViewById(view, id);
                                                    if (roundLinearLayout != null) {
                                                        id = AppResources.id.message_separator_layout;
                                                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                        if (linearLayout2 != null) {
                                                            id = AppResources.id.message_share_share_music_send_title;
                                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (textView2 != null) {
                                                                id = AppResources.id.message_sms_notice;
                                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                if (textView3 != null) {
                                                                    // Positional mapping matters here. The local
                                                                    // linearLayout (message_detail_content_layout) fills
                                                                    // the constructor's linearLayout2 slot, and the
                                                                    // local linearLayout2 (message_separator_layout)
                                                                    // fills linearLayout3. The cast root takes the first
                                                                    // linearLayout slot.
                                                                    return new HolderInviteMusicSendBinding((LinearLayout) view, button, button2, button3, button4, button5, textView, relativeLayout, relativeLayout2, relativeLayout3, linearLayout, imageButton, roundLinearLayout, linearLayout2, textView2, textView3);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Thrown for the first missing view, named by resource name via getResourceName. For
        // example, a layout without btn_cancel_music fails at the second check and reports that
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
