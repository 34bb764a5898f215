/*
 * Clips a header container to a shape whose bottom edge sits bottomPadding pixels above the view's
 * bottom, with curved corners that sweep down to the full height at the left and right edges. Each
 * constructor reads two dimension resources and then installs a path creator with the ShapeOfView
 * clip manager, which requests the path for the current width and height.
 */
package com.tallaren.superapp.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Path;
import android.util.AttributeSet;

import io.github.florent37.shapeofview.ShapeOfView;
import com.tallaren.superapp.R;

import io.github.florent37.shapeofview.manager.ClipPathManager;

public class HeaderFrameLayout extends ShapeOfView {
    private int bottomPadding = 0;
    private int cornerRadius = 0;

    public HeaderFrameLayout(final Context context) {
        super(context);
        setupClipPath();
    }

    public HeaderFrameLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setupClipPath();
    }

    public HeaderFrameLayout(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupClipPath();
    }

    private void setupClipPath() {
        Resources resources = this.getResources();
        // If resources are unavailable, both sizes stay 0, the curves collapse onto the bottom
        // edge, and the clip becomes a plain rectangle.
        if (resources != null) {
            bottomPadding = resources.getDimensionPixelSize(R.dimen.ab_home_padding_bottom);
            cornerRadius = resources.getDimensionPixelSize(R.dimen.ab_home_conner);
        }
        super.setClipPathCreator(new ClipPathManager.ClipPathCreator() {
            @Override
            public boolean requiresBitmap() {
                // Returning false means the clip is applied from the path alone, with no bitmap
                // mask.
                return false;
            }

            @Override
            public Path createClipPath(int width, int height) {
                // Example with width 1000, height 300, padding 20 and radius 40: the path runs
                // down the left side to (0,300), curves to (40,280), goes straight to (960,280),
                // curves to (1000,300), goes up to (1000,0) and closes. It reads the fields on
                // each call, so it uses the sizes loaded in setupClipPath.
                Path path = new Path();
                path.moveTo(0, 0);
                path.lineTo(0, height);

                path.quadTo(0, height - bottomPadding, cornerRadius, height - bottomPadding);
                path.lineTo(width - cornerRadius, height - bottomPadding);
                path.quadTo(width, height - bottomPadding, width, height);

                path.lineTo(width, 0);

                path.close();
                return path;
            }
        });
    }
}
