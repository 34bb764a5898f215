/*
 * Gives typed access to the views of the activity_comment_music_all layout, including an edit
 * text, a RecyclerView, a LoadingViewSC and several image and layout views. bind looks up nine
 * required descendants in field order and stops at the first absent one with a
 * NullPointerException built by missing. The ConstraintLayout root is cast directly and serves as
 * both rootView and main. inflate creates the tree, attaches it to a parent if asked, and defers
 * to bind.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.module.selfcare.widget.LoadingViewSC;

public final class ActivityCommentMusicAllBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ConstraintLayout constraintLayout4;
    public final AppCompatEditText edtComment;
    public final RoundedImageView imgAvatar;
    public final AppCompatImageView imgBack;
    public final AppCompatImageView imgSend;
    public final LinearLayout linerEdt;
    public final LoadingViewSC loadingView;
    public final ConstraintLayout main;
    public final RecyclerView rcvComment;
    public final TextView tvTitle;

    /**
     * Only bind calls this private constructor, and it passes the same root object for rootView
     * and main.
     */
    private ActivityCommentMusicAllBinding(ConstraintLayout rootView, ConstraintLayout constraintLayout4,
                                           AppCompatEditText edtComment, RoundedImageView imgAvatar, AppCompatImageView imgBack,
                                           AppCompatImageView imgSend, LinearLayout linerEdt, LoadingViewSC loadingView,
                                           ConstraintLayout main, RecyclerView rcvComment, TextView tvTitle) {
        this.rootView = rootView;
        this.constraintLayout4 = constraintLayout4;
        this.edtComment = edtComment;
        this.imgAvatar = imgAvatar;
        this.imgBack = imgBack;
        this.imgSend = imgSend;
        this.linerEdt = linerEdt;
        this.loadingView = loadingView;
        this.main = main;
        this.rcvComment = rcvComment;
        this.tvTitle = tvTitle;
    }

    /**
     * Each id is checked in turn, so if several views are absent, only the first in this order
     * appears in the error.
     */
    public static ActivityCommentMusicAllBinding bind(View view) {
        int id = AppResources.id.constraintLayout4;
        ConstraintLayout cl4 = ViewBindings.findChildViewById(view, id);
        // A lookup result of the wrong class would surface as ClassCastException at the assignment
        // above, not as the missing-view error.
        if (cl4 == null) throw missing(view, id);
        id = AppResources.id.edt_comment;
        AppCompatEditText edt = ViewBindings.findChildViewById(view, id);
        if (edt == null) throw missing(view, id);
        id = AppResources.id.img_avatar;
        RoundedImageView avatar = ViewBindings.findChildViewById(view, id);
        if (avatar == null) throw missing(view, id);
        id = AppResources.id.img_back;
        AppCompatImageView back = ViewBindings.findChildViewById(view, id);
        if (back == null) throw missing(view, id);
        id = AppResources.id.img_send;
        AppCompatImageView send = ViewBindings.findChildViewById(view, id);
        if (send == null) throw missing(view, id);
        id = AppResources.id.liner_edt;
        LinearLayout linerEdt = ViewBindings.findChildViewById(view, id);
        if (linerEdt == null) throw missing(view, id);
        id = AppResources.id.loading_view;
        LoadingViewSC loading = ViewBindings.findChildViewById(view, id);
        if (loading == null) throw missing(view, id);
        // main is taken from the root itself rather than looked up, because findChildViewById
        // searches only descendants.
        ConstraintLayout main = (ConstraintLayout) view;
        id = AppResources.id.rcv_comment;
        RecyclerView rcv = ViewBindings.findChildViewById(view, id);
        if (rcv == null) throw missing(view, id);
        id = AppResources.id.tv_title;
        TextView title = ViewBindings.findChildViewById(view, id);
        if (title == null) throw missing(view, id);
        return new ActivityCommentMusicAllBinding(main, cl4, edt, avatar,
                back, send, linerEdt, loading, main, rcv, title);
    }

    /**
     * Returns the exception instead of throwing it, so call sites can write throw missing(...).
     * That tells the compiler control stops there and keeps each local definitely assigned
     * afterwards.
     */
    private static RuntimeException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " +
                view.getResources().getResourceName(id));
    }

    public static ActivityCommentMusicAllBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCommentMusicAllBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                         boolean attachToParent) {
        // attachToParent is forced to false so the inflater returns the new view rather than the
        // parent, while parent still supplies layout params.
        View view = inflater.inflate(AppResources.layout.activity_comment_music_all, parent, false);
        // Adding the view by hand keeps that return value; a null parent with attachToParent true
        // throws here.
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
