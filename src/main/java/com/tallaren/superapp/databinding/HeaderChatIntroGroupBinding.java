/*
 * Wraps the inflated header_chat_intro_group layout and keeps direct references to its views, so
 * callers make no findViewById calls of their own. Either inflate overload inflates the layout and
 * hands the new root to bind. bind looks up twelve descendants by id in a fixed order, casts the
 * root itself to RoundLinearLayout, and passes everything to the private constructor. The first id
 * that cannot be found stops the chain and raises a NullPointerException naming it, so a returned
 * binding has every field set. getRoot returns the same root object that layoutIntroGroup holds.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import de.hdodenhof.circleimageview.CircleImageView;
import com.tallaren.superapp.ui.roundview.RoundLinearLayout;

public final class HeaderChatIntroGroupBinding implements ViewBinding {
    /**
     * Root of the bound hierarchy; bind stores this same object here and in layoutIntroGroup.
     */
    @androidx.annotation.NonNull
    private final RoundLinearLayout rootView;

    /**
     * Found by id img_bg_first_intro. The three imgBg fields must be CircleImageView in the
     * layout, otherwise the implicit cast of the generic lookup result in bind throws
     * ClassCastException.
     */
    @androidx.annotation.NonNull
    public final CircleImageView imgBgFirstIntro;

    @androidx.annotation.NonNull
    public final CircleImageView imgBgSecondIntro;

    @androidx.annotation.NonNull
    public final CircleImageView imgBgThirdIntro;

    /**
     * The imgFirst, imgSecond and imgThird fields are AppCompatImageView, a different type from
     * the imgBg fields. They come from ids img_first_intro, img_second_intro and img_third_intro.
     */
    @androidx.annotation.NonNull
    public final AppCompatImageView imgFirstIntro;

    @androidx.annotation.NonNull
    public final AppCompatImageView imgSecondIntro;

    @androidx.annotation.NonNull
    public final AppCompatImageView imgThirdIntro;

    /**
     * The three layout*Intro RelativeLayout fields are descendants found by id, unlike
     * layoutIntroGroup.
     */
    @androidx.annotation.NonNull
    public final RelativeLayout layoutFirstIntro;

    /**
     * Not looked up by id: bind casts the view passed in, so this is the root itself.
     */
    @androidx.annotation.NonNull
    public final RoundLinearLayout layoutIntroGroup;

    @androidx.annotation.NonNull
    public final RelativeLayout layoutSecondIntro;

    @androidx.annotation.NonNull
    public final RelativeLayout layoutThirdIntro;

    @androidx.annotation.NonNull
    public final TextView tvwFirstIntro;

    @androidx.annotation.NonNull
    public final TextView tvwSecondIntro;

    @androidx.annotation.NonNull
    public final TextView tvwThirdIntro;

    /**
     * Private, so bind is the only path to an instance, and its null checks are what make the
     * NonNull annotations hold. Several parameters share a type, so the argument order must match
     * the call in bind.
     */
    private HeaderChatIntroGroupBinding(@androidx.annotation.NonNull RoundLinearLayout rootView,
                                        @androidx.annotation.NonNull CircleImageView imgBgFirstIntro,
                                        @androidx.annotation.NonNull CircleImageView imgBgSecondIntro,
                                        @androidx.annotation.NonNull CircleImageView imgBgThirdIntro,
                                        @androidx.annotation.NonNull AppCompatImageView imgFirstIntro,
                                        @androidx.annotation.NonNull AppCompatImageView imgSecondIntro,
                                        @androidx.annotation.NonNull AppCompatImageView imgThirdIntro,
                                        @androidx.annotation.NonNull RelativeLayout layoutFirstIntro,
                                        @androidx.annotation.NonNull RoundLinearLayout layoutIntroGroup,
                                        @androidx.annotation.NonNull RelativeLayout layoutSecondIntro,
                                        @androidx.annotation.NonNull RelativeLayout layoutThirdIntro,
                                        @androidx.annotation.NonNull TextView tvwFirstIntro,
                                        @androidx.annotation.NonNull TextView tvwSecondIntro,
                                        @androidx.annotation.NonNull TextView tvwThirdIntro) {
        this.rootView = rootView;
        this.imgBgFirstIntro = imgBgFirstIntro;
        this.imgBgSecondIntro = imgBgSecondIntro;
        this.imgBgThirdIntro = imgBgThirdIntro;
        this.imgFirstIntro = imgFirstIntro;
        this.imgSecondIntro = imgSecondIntro;
        this.imgThirdIntro = imgThirdIntro;
        this.layoutFirstIntro = layoutFirstIntro;
        this.layoutIntroGroup = layoutIntroGroup;
        this.layoutSecondIntro = layoutSecondIntro;
        this.layoutThirdIntro = layoutThirdIntro;
        this.tvwFirstIntro = tvwFirstIntro;
        this.tvwSecondIntro = tvwSecondIntro;
        this.tvwThirdIntro = tvwThirdIntro;
    }

    @androidx.annotation.NonNull
    public static HeaderChatIntroGroupBinding bind(@androidx.annotation.NonNull View view) {
        // i always holds the id of the lookup in progress. When a lookup returns null, the nested
        // ifs fall through to the throw with i unchanged, so the message names that view. For
        // example, if img_bg_first_intro and img_bg_second_intro are found but img_bg_third_intro
        // is not, i is img_bg_third_intro at the throw and no later id is tried.
        int i = AppResources.id.img_bg_first_intro;
        CircleImageView imgBgFirstIntro = ViewBindings.findChildViewById(view, i);
        if (imgBgFirstIntro != null) {
            i = AppResources.id.img_bg_second_intro;
            CircleImageView imgBgSecondIntro = ViewBindings.findChildViewById(view, i);
            if (imgBgSecondIntro != null) {
                i = AppResources.id.img_bg_third_intro;
                CircleImageView imgBgThirdIntro = ViewBindings.findChildViewById(view, i);
                if (imgBgThirdIntro != null) {
                    i = AppResources.id.img_first_intro;
                    AppCompatImageView imgFirstIntro = ViewBindings.findChildViewById(view, i);
                    if (imgFirstIntro != null) {
                        i = AppResources.id.img_second_intro;
                        AppCompatImageView imgSecondIntro = ViewBindings.findChildViewById(view, i);
                        if (imgSecondIntro != null) {
                            i = AppResources.id.img_third_intro;
                            AppCompatImageView imgThirdIntro = ViewBindings.findChildViewById(view, i);
                            if (imgThirdIntro != null) {
                                i = AppResources.id.layout_first_intro;
                                RelativeLayout layoutFirstIntro = ViewBindings.findChildViewById(view, i);
                                if (layoutFirstIntro != null) {
                                    // The root cast sits between lookups but does not touch i. A
                                    // root that is not a RoundLinearLayout throws
                                    // ClassCastException here, after the first seven lookups have
                                    // succeeded.
                                    RoundLinearLayout layoutIntroGroup = (RoundLinearLayout) view;
                                    i = AppResources.id.layout_second_intro;
                                    RelativeLayout layoutSecondIntro = ViewBindings.findChildViewById(view, i);
                                    if (layoutSecondIntro != null) {
                                        i = AppResources.id.layout_third_intro;
                                        RelativeLayout layoutThirdIntro = ViewBindings.findChildViewById(view, i);
                                        if (layoutThirdIntro != null) {
                                            i = AppResources.id.tvw_first_intro;
                                            TextView tvwFirstIntro = ViewBindings.findChildViewById(view, i);
                                            if (tvwFirstIntro != null) {
                                                i = AppResources.id.tvw_second_intro;
                                                TextView tvwSecondIntro = ViewBindings.findChildViewById(view, i);
                                                if (tvwSecondIntro != null) {
                                                    i = AppResources.id.tvw_third_intro;
                                                    TextView tvwThirdIntro = ViewBindings.findChildViewById(view, i);
                                                    if (tvwThirdIntro != null) {
                                                        // layoutIntroGroup is passed twice, once as rootView
                                                        // and once as the public field.
                                                        return new HeaderChatIntroGroupBinding(layoutIntroGroup, imgBgFirstIntro, imgBgSecondIntro, imgBgThirdIntro, imgFirstIntro, imgSecondIntro, imgThirdIntro, layoutFirstIntro, layoutIntroGroup, layoutSecondIntro, layoutThirdIntro, tvwFirstIntro, tvwSecondIntro, tvwThirdIntro);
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
        // getResourceName turns the numeric id into its package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @androidx.annotation.NonNull
    public static HeaderChatIntroGroupBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        // Passes no parent and false, so the view is never attached and the layout_ attributes on
        // the layout's root element are not turned into LayoutParams.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @androidx.annotation.NonNull
    public static HeaderChatIntroGroupBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean z) {
        // Inflates with attachToRoot false even when z is true, so viewGroup only supplies
        // LayoutParams here. Attaching is done by addView below, which needs a non-null viewGroup
        // whenever z is true.
        View inflate = layoutInflater.inflate(AppResources.layout.header_chat_intro_group, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        // bind runs after the optional addView, so a missing id throws only after the view has
        // already joined viewGroup.
        return bind(inflate);
    }

    @Override
    @androidx.annotation.NonNull
    public RoundLinearLayout getRoot() {
        // Same object as layoutIntroGroup, typed as the layout's root class.
        return rootView;
    }
}
