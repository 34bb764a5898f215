/*
 * Gives typed access to the views of the holder_invite_music_received layout, whose root is a
 * RelativeLayout. Both inflate overloads build the view tree and hand it to bind. bind looks up
 * fifteen child views by resource ID and passes them, with the root, to the private constructor.
 * The resulting object only holds those references. Instances come only from inflate or bind, and
 * if the layout lacks any expected ID, bind throws instead of returning a partial binding.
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
 * Implements ViewBinding so generic code can reach the root through getRoot. Every view field is
 * final and set once in the constructor, so a binding never switches to other views.
 */
public final class HolderInviteMusicReceivedBinding implements ViewBinding {
    /**
     * Public view fields are never null after construction, because bind checks each lookup result
     * before it calls the constructor.
     */
    public final Button btnAcceptGroupMusic;
    public final Button btnAcceptMusic;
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
    public final ImageButton messageReport;
    public final LinearLayout messageSeparatorLayout;
    public final TextView messageShareShareMusicSendTitle;
    /**
     * The root is kept private and exposed only through getRoot.
     */
    private final RelativeLayout rootView;

    /**
     * Private, so only bind creates instances. Arguments are positional and must arrive in the
     * order bind passes them. Five Buttons and three RelativeLayouts share types, so swapping two
     * of them would still compile but would wire views to the wrong fields.
     */
    private HolderInviteMusicReceivedBinding(RelativeLayout relativeLayout, Button button, Button button2, Button button3, Button button4, Button button5, TextView textView, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, RelativeLayout relativeLayout4, LinearLayout linearLayout, ImageButton imageButton, RoundLinearLayout roundLinearLayout, ImageButton imageButton2, LinearLayout linearLayout2, TextView textView2) {
        this.rootView = relativeLayout;
        this.btnAcceptGroupMusic = button;
        this.btnAcceptMusic = button2;
        this.btnReinviteMusic = button3;
        this.btnReinviteViaFb = button4;
        this.btnTryPlayMusic = button5;
        this.countDownTime = textView;
        this.layoutReinviteMusic = relativeLayout2;
        this.layoutUserActionGroupMusic = relativeLayout3;
        this.layoutUserActionMusic = relativeLayout4;
        this.messageDetailContentLayout = linearLayout;
        this.messageGiftCrbt = imageButton;
        this.messageReceivedBorderBgr = roundLinearLayout;
        this.messageReport = imageButton2;
        this.messageSeparatorLayout = linearLayout2;
        this.messageShareShareMusicSendTitle = textView2;
    }

    /**
     * The override narrows the return type to RelativeLayout, so callers get the concrete root
     * without a cast.
     */
    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root is left unattached and gets no layout params derived
     * from a container; the caller must add it somewhere itself.
     */
    public static HolderInviteMusicReceivedBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Passing viewGroup lets the inflater turn the root's layout attributes into LayoutParams for
     * that parent. attachToRoot stays false so that attaching happens explicitly below. With
     * attachToParent true, viewGroup must be non-null, or addView fails.
     */
    public static HolderInviteMusicReceivedBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(AppResources.layout.holder_invite_music_received, viewGroup, false);
        if (attachToParent) {
            // Attaching happens before bind, so the returned binding's root is already a child of
            // viewGroup.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Checks the required children one at a time in a fixed order and returns only when all
     * fifteen are found. Each result is cast to its expected widget class, so an ID placed on a
     * view of another class fails with ClassCastException rather than NullPointerException.
     */
    public static HolderInviteMusicReceivedBinding bind(View view) {
        // id always holds the ID of the lookup that just ran, so a failed null check falls through
        // to the throw with the right ID. findChildViewById searches the root's children, not the
        // root itself, and returns null for every ID if the root is not a ViewGroup.
        int id = AppResources.id.btn_accept_group_music;
        Button button = (Button) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = AppResources.id.btn_accept_music;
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
                                                    // This view must be declared in the layout as
                                                    // RoundLinearLayout or a subclass, or the cast
                                                    // fails.
                                                    id = AppResources.id.message_received_border_bgr;
                                                    RoundLinearLayout roundLinearLayout = (RoundLinearLayout) ViewBindings.findChildViewById(view, id);
                                                    if (roundLinearLayout != null) {
                                                        id = AppResources.id.message_report;
                                                        ImageButton imageButton2 = (ImageButton) ViewBindings.findChildViewById(view, id);
                                                        if (imageButton2 != null) {
                                                            id = AppResources.id.message_separator_layout;
                                                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                            if (linearLayout2 != null) {
                                                                id = AppResources.id.message_share_share_music_send_title;
                                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                if (textView2 != null) {
                                                                    // The root is cast without a check, only after every
                                                                    // lookup has succeeded. The local names are offset
                                                                    // from the constructor's: the local relativeLayout
                                                                    // (layout_reinvite_music) fills the relativeLayout2
                                                                    // slot, which becomes layoutReinviteMusic.
                                                                    return new HolderInviteMusicReceivedBinding((RelativeLayout) view, button, button2, button3, button4, button5, textView, relativeLayout, relativeLayout2, relativeLayout3, linearLayout, imageButton, roundLinearLayout, imageButton2, linearLayout2, textView2);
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
        // Reached when any lookup returns null. getResourceName turns the numeric ID into its full
        // resource name. For example, if message_report is absent, id was last set to that ID just
        // before its failed check, so the message names message_report.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
