/*
 * Supplies a CircleImageView's outline. While the view's t flag is set, the standard background
 * outline is used. Otherwise the view's b bounds are rounded outward to whole pixels and set as a
 * round rect with a radius of half the width. For example, a 100 by 100 rect gets radius 50, which
 * is a full circle.
 */
package ui.outline;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CircleOutlineProvider extends ViewOutlineProvider {
    public final CircleImageView view;

    public CircleOutlineProvider(CircleImageView circleImageView) {
        this.view = circleImageView;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        if (this.view.t) {
            ViewOutlineProvider.BACKGROUND.getOutline(view, outline);
            return;
        }
        Rect rect = new Rect();
        this.view.b.roundOut(rect);
        outline.setRoundRect(rect, rect.width() / 2.0f);
    }
}
