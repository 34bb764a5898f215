/*
 * Gives typed access to the activity_comment_music_answer layout. It has every field of
 * ActivityCommentMusicAllBinding, plus a group of views whose names end in Lvl1, a second
 * ConstraintLayout, two extra LinearLayouts, a ScrollView and a RoundLinearLayout. bind resolves
 * twenty-two required descendants one after another, reusing a single id variable, and aborts on
 * the first null with a NullPointerException from missing. The root ConstraintLayout is cast
 * rather than searched for and fills both rootView and main. inflate creates the tree, attaches it
 * to a parent only on request, and hands it to bind; getRoot returns the cast root.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.module.selfcare.widget.LoadingViewSC;
import com.tallaren.superapp.ui.roundview.RoundLinearLayout;

public final class ActivityCommentMusicAnswerBinding implements ViewBinding {
    /**
     * rootView and main always refer to the same ConstraintLayout, since the only caller of the
     * constructor passes one object for both.
     */
    private final ConstraintLayout rootView;
    /**
     * Fields, constructor parameters and the lookups in bind all follow alphabetical order of the
     * field names. main is slotted in by name even though it is never searched for.
     */
    public final ConstraintLayout constraintLayout4;
    public final ConstraintLayout constraintLayout5;
    public final AppCompatEditText edtComment;
    public final RoundedImageView imgAvatar;
    public final RoundedImageView imgAvatarLvl1;
    public final AppCompatImageView imgBack;
    public final AppCompatImageView imgSend;
    public final LinearLayout linearLayout3;
    public final LinearLayout linearLayout5;
    public final LinearLayout linerEdt;
    public final LinearLayout linerLikeLvl1;
    public final LoadingViewSC loadingView;
    public final ConstraintLayout main;
    public final RecyclerView rcvComment;
    public final RoundLinearLayout roundLinearLayout;
    public final ScrollView scrollView;
    public final AppCompatTextView tvAnswerLvl1;
    public final AppCompatTextView tvContentLvl1;
    public final AppCompatTextView tvLikeLvl1;
    public final AppCompatTextView tvLikeQuantityLvl1;
    public final AppCompatTextView tvTimeLvl1;
    public final TextView tvTitle;
    public final AppCompatTextView tvUsernameLvl1;

    /**
     * The parameter order matches the field order, so bind must pass its twenty-four arguments in
     * exactly that sequence. Many share a type, so swapping two of them would still compile.
     */
    private ActivityCommentMusicAnswerBinding(ConstraintLayout rootView, ConstraintLayout constraintLayout4,
                                              ConstraintLayout constraintLayout5, AppCompatEditText edtComment,
                                              RoundedImageView imgAvatar, RoundedImageView imgAvatarLvl1,
                                              AppCompatImageView imgBack, AppCompatImageView imgSend,
                                              LinearLayout linearLayout3, LinearLayout linearLayout5,
                                              LinearLayout linerEdt, LinearLayout linerLikeLvl1,
                                              LoadingViewSC loadingView, ConstraintLayout main,
                                              RecyclerView rcvComment, RoundLinearLayout roundLinearLayout,
                                              ScrollView scrollView, AppCompatTextView tvAnswerLvl1,
                                              AppCompatTextView tvContentLvl1, AppCompatTextView tvLikeLvl1,
                                              AppCompatTextView tvLikeQuantityLvl1, AppCompatTextView tvTimeLvl1,
                                              TextView tvTitle, AppCompatTextView tvUsernameLvl1) {
        this.rootView = rootView;
        this.constraintLayout4 = constraintLayout4;
        this.constraintLayout5 = constraintLayout5;
        this.edtComment = edtComment;
        this.imgAvatar = imgAvatar;
        this.imgAvatarLvl1 = imgAvatarLvl1;
        this.imgBack = imgBack;
        this.imgSend = imgSend;
        this.linearLayout3 = linearLayout3;
        this.linearLayout5 = linearLayout5;
        this.linerEdt = linerEdt;
        this.linerLikeLvl1 = linerLikeLvl1;
        this.loadingView = loadingView;
        this.main = main;
        this.rcvComment = rcvComment;
        this.roundLinearLayout = roundLinearLayout;
        this.scrollView = scrollView;
        this.tvAnswerLvl1 = tvAnswerLvl1;
        this.tvContentLvl1 = tvContentLvl1;
        this.tvLikeLvl1 = tvLikeLvl1;
        this.tvLikeQuantityLvl1 = tvLikeQuantityLvl1;
        this.tvTimeLvl1 = tvTimeLvl1;
        this.tvTitle = tvTitle;
        this.tvUsernameLvl1 = tvUsernameLvl1;
    }

    /**
     * Every lookup goes through findChildViewById, which calls findViewById on each child of the
     * root, so a required view may sit at any depth below it.
     */
    public static ActivityCommentMusicAnswerBinding bind(View view) {
        // One id variable is reassigned before each lookup, so the id that failed, not a stale
        // one, reaches missing.
        int id = AppResources.id.constraintLayout4;
        ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(view, id);
        // A null here stops the method before any later view is looked up, and the message names
        // only this id.
        if (constraintLayout4 == null) throw missing(view, id);
        id = AppResources.id.constraintLayout5;
        ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(view, id);
        if (constraintLayout5 == null) throw missing(view, id);
        id = AppResources.id.edt_comment;
        AppCompatEditText edtComment = ViewBindings.findChildViewById(view, id);
        if (edtComment == null) throw missing(view, id);
        id = AppResources.id.img_avatar;
        RoundedImageView imgAvatar = ViewBindings.findChildViewById(view, id);
        if (imgAvatar == null) throw missing(view, id);
        id = AppResources.id.img_avatar_lvl_1;
        RoundedImageView imgAvatarLvl1 = ViewBindings.findChildViewById(view, id);
        if (imgAvatarLvl1 == null) throw missing(view, id);
        id = AppResources.id.img_back;
        AppCompatImageView imgBack = ViewBindings.findChildViewById(view, id);
        if (imgBack == null) throw missing(view, id);
        id = AppResources.id.img_send;
        AppCompatImageView imgSend = ViewBindings.findChildViewById(view, id);
        if (imgSend == null) throw missing(view, id);
        id = AppResources.id.linearLayout3;
        LinearLayout linearLayout3 = ViewBindings.findChildViewById(view, id);
        if (linearLayout3 == null) throw missing(view, id);
        id = AppResources.id.linearLayout5;
        LinearLayout linearLayout5 = ViewBindings.findChildViewById(view, id);
        if (linearLayout5 == null) throw missing(view, id);
        id = AppResources.id.liner_edt;
        LinearLayout linerEdt = ViewBindings.findChildViewById(view, id);
        if (linerEdt == null) throw missing(view, id);
        id = AppResources.id.liner_like_lvl_1;
        LinearLayout linerLikeLvl1 = ViewBindings.findChildViewById(view, id);
        if (linerLikeLvl1 == null) throw missing(view, id);
        id = AppResources.id.loading_view;
        LoadingViewSC loadingView = ViewBindings.findChildViewById(view, id);
        if (loadingView == null) throw missing(view, id);
        // A root that is not a ConstraintLayout throws ClassCastException here, after the first
        // twelve lookups have already succeeded.
        ConstraintLayout main = (ConstraintLayout) view;
        id = AppResources.id.rcv_comment;
        RecyclerView rcvComment = ViewBindings.findChildViewById(view, id);
        if (rcvComment == null) throw missing(view, id);
        id = AppResources.id.roundLinearLayout;
        RoundLinearLayout roundLinearLayout = ViewBindings.findChildViewById(view, id);
        if (roundLinearLayout == null) throw missing(view, id);
        id = AppResources.id.scrollView;
        ScrollView scrollView = ViewBindings.findChildViewById(view, id);
        if (scrollView == null) throw missing(view, id);
        id = AppResources.id.tv_answer_lvl_1;
        AppCompatTextView tvAnswerLvl1 = ViewBindings.findChildViewById(view, id);
        if (tvAnswerLvl1 == null) throw missing(view, id);
        id = AppResources.id.tv_content_lvl_1;
        AppCompatTextView tvContentLvl1 = ViewBindings.findChildViewById(view, id);
        if (tvContentLvl1 == null) throw missing(view, id);
        id = AppResources.id.tv_like_lvl_1;
        AppCompatTextView tvLikeLvl1 = ViewBindings.findChildViewById(view, id);
        if (tvLikeLvl1 == null) throw missing(view, id);
        id = AppResources.id.tv_like_quantity_lvl_1;
        AppCompatTextView tvLikeQuantityLvl1 = ViewBindings.findChildViewById(view, id);
        if (tvLikeQuantityLvl1 == null) throw missing(view, id);
        id = AppResources.id.tv_time_lvl_1;
        AppCompatTextView tvTimeLvl1 = ViewBindings.findChildViewById(view, id);
        if (tvTimeLvl1 == null) throw missing(view, id);
        id = AppResources.id.tv_title;
        TextView tvTitle = ViewBindings.findChildViewById(view, id);
        if (tvTitle == null) throw missing(view, id);
        id = AppResources.id.tv_username_lvl_1;
        AppCompatTextView tvUsernameLvl1 = ViewBindings.findChildViewById(view, id);
        if (tvUsernameLvl1 == null) throw missing(view, id);
        // main appears twice in this call, first as rootView and again as the main field. The
        // remaining twenty-two arguments are the located views in field order.
        return new ActivityCommentMusicAnswerBinding(main, constraintLayout4,
                constraintLayout5, edtComment, imgAvatar, imgAvatarLvl1, imgBack, imgSend,
                linearLayout3, linearLayout5, linerEdt, linerLikeLvl1, loadingView, main,
                rcvComment, roundLinearLayout, scrollView, tvAnswerLvl1, tvContentLvl1, tvLikeLvl1,
                tvLikeQuantityLvl1, tvTimeLvl1, tvTitle, tvUsernameLvl1);
    }

    /**
     * A helper keeps each of the twenty-two checks to one line. getResourceName supplies the id's
     * full resource name and would itself throw Resources.NotFoundException for an id these
     * resources do not know.
     */
    private static RuntimeException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    /**
     * Calls the three-argument form with no parent, so the root gets no layout params from a
     * parent and is never attached.
     */
    public static ActivityCommentMusicAnswerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCommentMusicAnswerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Because the inflater returns the inflated view and not parent, bind receives the
        // ConstraintLayout root. Inflating straight into parent would return parent instead.
        View view = inflater.inflate(AppResources.layout.activity_comment_music_answer, parent, false);
        // Attaching happens after inflation and before binding, so bind may run on a view already
        // in the parent's hierarchy. A null parent with attachToParent true throws
        // NullPointerException here.
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
