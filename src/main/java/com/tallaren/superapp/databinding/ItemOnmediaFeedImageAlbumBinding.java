/*
 * Binds item_onmedia_feed_image_album, rooted at a CardView, to typed references for four image
 * groups: a double row, triple and quadruple groups in SquareLinearLayout containers, and a
 * quintuple-and-more group with a FrameLayout and a TextView. All groups are bound at once, so all
 * twenty child ids must resolve before any binding is made. Both inflate overloads end in bind,
 * which casts the root, then resolves the children in alphabetical order of their id names. If a
 * child is absent, bind throws a NullPointerException naming the first one missing. The
 * constructor only stores references, and bind is its only caller.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.SquareLinearLayout;
import com.tallaren.superapp.ui.imageview.SquareImageView;

public final class ItemOnmediaFeedImageAlbumBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same CardView as rootView and getRoot. bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final CardView feedContent;

  /**
   * The double and quintuple groups are typed as SquareImageView. The triple and quadruple groups
   * use AppCompatImageView and sit under SquareLinearLayout containers.
   */
  @NonNull
  public final SquareImageView imgDoubleFirst;

  @NonNull
  public final SquareImageView imgDoubleSecond;

  /**
   * The quadruple and quintuple suffixes are ordered alphabetically (First, Four, Second, Third),
   * not by position. Match fields to views by name, not by where they are declared.
   */
  @NonNull
  public final AppCompatImageView imgQuadrupleFirst;

  @NonNull
  public final AppCompatImageView imgQuadrupleFour;

  @NonNull
  public final AppCompatImageView imgQuadrupleSecond;

  @NonNull
  public final AppCompatImageView imgQuadrupleThird;

  /**
   * Five views for the quintuple group, all required, even though the group's last image shares
   * its layout with layoutImgMore and tvwImgFiveMore.
   */
  @NonNull
  public final SquareImageView imgQuintupleFirst;

  @NonNull
  public final SquareImageView imgQuintupleFive;

  @NonNull
  public final SquareImageView imgQuintupleFour;

  @NonNull
  public final SquareImageView imgQuintupleSecond;

  @NonNull
  public final SquareImageView imgQuintupleThird;

  @NonNull
  public final AppCompatImageView imgTripleFirst;

  @NonNull
  public final AppCompatImageView imgTripleSecond;

  @NonNull
  public final AppCompatImageView imgTripleThird;

  /**
   * The group containers are kept separately from their images, so callers can address a whole
   * group through one reference.
   */
  @NonNull
  public final LinearLayout layoutImgDouble;

  /**
   * A FrameLayout that is distinct from tvwImgFiveMore. Both are required and are looked up
   * independently by bind.
   */
  @NonNull
  public final FrameLayout layoutImgMore;

  @NonNull
  public final SquareLinearLayout layoutImgQuadruple;

  @NonNull
  public final LinearLayout layoutImgQuintupleAndMore;

  @NonNull
  public final SquareLinearLayout layoutImgTriple;

  @NonNull
  public final TextView tvwImgFiveMore;

  /**
   * Twenty-two parameters, with many sharing a type: seven SquareImageView, seven
   * AppCompatImageView, two CardView, two LinearLayout and two SquareLinearLayout. Swapping two
   * same-typed arguments in bind compiles silently but binds views to the wrong fields.
   */
  private ItemOnmediaFeedImageAlbumBinding(@NonNull CardView rootView,
      @NonNull CardView feedContent, @NonNull SquareImageView imgDoubleFirst,
      @NonNull SquareImageView imgDoubleSecond, @NonNull AppCompatImageView imgQuadrupleFirst,
      @NonNull AppCompatImageView imgQuadrupleFour, @NonNull AppCompatImageView imgQuadrupleSecond,
      @NonNull AppCompatImageView imgQuadrupleThird, @NonNull SquareImageView imgQuintupleFirst,
      @NonNull SquareImageView imgQuintupleFive, @NonNull SquareImageView imgQuintupleFour,
      @NonNull SquareImageView imgQuintupleSecond, @NonNull SquareImageView imgQuintupleThird,
      @NonNull AppCompatImageView imgTripleFirst, @NonNull AppCompatImageView imgTripleSecond,
      @NonNull AppCompatImageView imgTripleThird, @NonNull LinearLayout layoutImgDouble,
      @NonNull FrameLayout layoutImgMore, @NonNull SquareLinearLayout layoutImgQuadruple,
      @NonNull LinearLayout layoutImgQuintupleAndMore,
      @NonNull SquareLinearLayout layoutImgTriple, @NonNull TextView tvwImgFiveMore) {
    this.rootView = rootView;
    this.feedContent = feedContent;
    this.imgDoubleFirst = imgDoubleFirst;
    this.imgDoubleSecond = imgDoubleSecond;
    this.imgQuadrupleFirst = imgQuadrupleFirst;
    this.imgQuadrupleFour = imgQuadrupleFour;
    this.imgQuadrupleSecond = imgQuadrupleSecond;
    this.imgQuadrupleThird = imgQuadrupleThird;
    this.imgQuintupleFirst = imgQuintupleFirst;
    this.imgQuintupleFive = imgQuintupleFive;
    this.imgQuintupleFour = imgQuintupleFour;
    this.imgQuintupleSecond = imgQuintupleSecond;
    this.imgQuintupleThird = imgQuintupleThird;
    this.imgTripleFirst = imgTripleFirst;
    this.imgTripleSecond = imgTripleSecond;
    this.imgTripleThird = imgTripleThird;
    this.layoutImgDouble = layoutImgDouble;
    this.layoutImgMore = layoutImgMore;
    this.layoutImgQuadruple = layoutImgQuadruple;
    this.layoutImgQuintupleAndMore = layoutImgQuintupleAndMore;
    this.layoutImgTriple = layoutImgTriple;
    this.tvwImgFiveMore = tvwImgFiveMore;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnmediaFeedImageAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are derived for the CardView root, and the root is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnmediaFeedImageAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the root is added at most once, by the addView below.
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(AppResources.layout.item_onmedia_feed_image_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnmediaFeedImageAlbumBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup. After a break, it names exactly the view that was missing.
    missingId: {
      // The cast runs before any lookup, so a root that is not a CardView fails with
      // ClassCastException even if children are also missing.
      CardView feedContent = (CardView) rootView;

      id = AppResources.id.img_double_first;
      SquareImageView imgDoubleFirst = ViewBindings.findChildViewById(rootView, id);
      if (imgDoubleFirst == null) {
        break missingId;
      }

      id = AppResources.id.img_double_second;
      SquareImageView imgDoubleSecond = ViewBindings.findChildViewById(rootView, id);
      if (imgDoubleSecond == null) {
        break missingId;
      }

      // The four quadruple ids are checked in the order first, four, second, third. This follows
      // alphabetical name order, not image position.
      id = AppResources.id.img_quadruple_first;
      AppCompatImageView imgQuadrupleFirst = ViewBindings.findChildViewById(rootView, id);
      if (imgQuadrupleFirst == null) {
        break missingId;
      }

      id = AppResources.id.img_quadruple_four;
      AppCompatImageView imgQuadrupleFour = ViewBindings.findChildViewById(rootView, id);
      if (imgQuadrupleFour == null) {
        break missingId;
      }

      id = AppResources.id.img_quadruple_second;
      AppCompatImageView imgQuadrupleSecond = ViewBindings.findChildViewById(rootView, id);
      if (imgQuadrupleSecond == null) {
        break missingId;
      }

      id = AppResources.id.img_quadruple_third;
      AppCompatImageView imgQuadrupleThird = ViewBindings.findChildViewById(rootView, id);
      if (imgQuadrupleThird == null) {
        break missingId;
      }

      id = AppResources.id.img_quintuple_first;
      SquareImageView imgQuintupleFirst = ViewBindings.findChildViewById(rootView, id);
      if (imgQuintupleFirst == null) {
        break missingId;
      }

      id = AppResources.id.img_quintuple_five;
      SquareImageView imgQuintupleFive = ViewBindings.findChildViewById(rootView, id);
      if (imgQuintupleFive == null) {
        break missingId;
      }

      id = AppResources.id.img_quintuple_four;
      SquareImageView imgQuintupleFour = ViewBindings.findChildViewById(rootView, id);
      if (imgQuintupleFour == null) {
        break missingId;
      }

      id = AppResources.id.img_quintuple_second;
      SquareImageView imgQuintupleSecond = ViewBindings.findChildViewById(rootView, id);
      if (imgQuintupleSecond == null) {
        break missingId;
      }

      id = AppResources.id.img_quintuple_third;
      SquareImageView imgQuintupleThird = ViewBindings.findChildViewById(rootView, id);
      if (imgQuintupleThird == null) {
        break missingId;
      }

      // The triple images come after the quintuple ones in this order. A layout missing both a
      // quintuple and a triple image reports the quintuple id.
      id = AppResources.id.img_triple_first;
      AppCompatImageView imgTripleFirst = ViewBindings.findChildViewById(rootView, id);
      if (imgTripleFirst == null) {
        break missingId;
      }

      id = AppResources.id.img_triple_second;
      AppCompatImageView imgTripleSecond = ViewBindings.findChildViewById(rootView, id);
      if (imgTripleSecond == null) {
        break missingId;
      }

      id = AppResources.id.img_triple_third;
      AppCompatImageView imgTripleThird = ViewBindings.findChildViewById(rootView, id);
      if (imgTripleThird == null) {
        break missingId;
      }

      // Containers are checked only after all fourteen images. If a whole group container is
      // absent together with its images, the message names an image id rather than the container.
      id = AppResources.id.layout_img_double;
      LinearLayout layoutImgDouble = ViewBindings.findChildViewById(rootView, id);
      if (layoutImgDouble == null) {
        break missingId;
      }

      id = AppResources.id.layout_img_more;
      FrameLayout layoutImgMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutImgMore == null) {
        break missingId;
      }

      id = AppResources.id.layout_img_quadruple;
      SquareLinearLayout layoutImgQuadruple = ViewBindings.findChildViewById(rootView, id);
      if (layoutImgQuadruple == null) {
        break missingId;
      }

      id = AppResources.id.layout_img_quintuple_and_more;
      LinearLayout layoutImgQuintupleAndMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutImgQuintupleAndMore == null) {
        break missingId;
      }

      id = AppResources.id.layout_img_triple;
      SquareLinearLayout layoutImgTriple = ViewBindings.findChildViewById(rootView, id);
      if (layoutImgTriple == null) {
        break missingId;
      }

      // This is the last of the twenty lookups. It is reached only when the nineteen views before
      // it were all found.
      id = AppResources.id.tvw_img_five_more;
      TextView tvwImgFiveMore = ViewBindings.findChildViewById(rootView, id);
      if (tvwImgFiveMore == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly. Any new view must be added
      // in the same position in both places.
      return new ItemOnmediaFeedImageAlbumBinding((CardView) rootView, feedContent, imgDoubleFirst,
          imgDoubleSecond, imgQuadrupleFirst, imgQuadrupleFour, imgQuadrupleSecond,
          imgQuadrupleThird, imgQuintupleFirst, imgQuintupleFive, imgQuintupleFour,
          imgQuintupleSecond, imgQuintupleThird, imgTripleFirst, imgTripleSecond, imgTripleThird,
          layoutImgDouble, layoutImgMore, layoutImgQuadruple, layoutImgQuintupleAndMore,
          layoutImgTriple, tvwImgFiveMore);
    }
    // Reached only through a break. For example, if only tvw_img_five_more is absent, the nineteen
    // earlier lookups succeed, and the message ends with the full resource name of
    // tvw_img_five_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
