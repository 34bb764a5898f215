/*
 * A Material transient bottom bar that shows an inflated CustomSnackBarView instead of the stock
 * snackbar layout. make() finds a host ViewGroup and inflates the content. It then builds the bar
 * together with a CustomViewCallback, and hands that callback a weak reference back to the bar.
 * The chainable setters write into the content view or into the bar's layout params. show() and
 * dismiss() tell an optional OnSnackBarListener about showing and dismissing, gated by
 * enableListener. The callback's content-out hook calls dismiss() once, and dismiss() reports to
 * the listener only on its first call.
 */
package com.tallaren.superapp.ui.snackbar;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.util.Log;

import java.lang.ref.WeakReference;

public class CustomSnackBar extends BaseTransientBottomBar {

    /**
     * The creation time is appended so log lines from different instances can be told apart.
     */
    private final String TAG = "CustomSnackBar" + "-" + System.currentTimeMillis();

    private OnSnackBarListener onSnackBarListener;

    private CustomSnackBarView customView;

    /**
     * When false, neither listener callback fires, but dismiss() still uses up its first-call
     * flag.
     */
    private boolean enableListener = true;

    /**
     * Makes onDismissSnack fire at most once per instance, even when dismiss() is reached both
     * from client code and from the callback's animateContentOut.
     */
    private boolean isFirstDismiss;

    public CustomSnackBar(@NonNull ViewGroup parent, @NonNull CustomSnackBarView content, @NonNull ContentViewCallback contentViewCallback) {
        super(parent, content, contentViewCallback);
        this.customView = content;
        this.isFirstDismiss = true;

        // Transparent background and zero padding, so only the inflated content's own styling is
        // visible.
        getView().setBackgroundColor(ContextCompat.getColor(parent.getContext(), android.R.color.transparent));
        // Remove the padding around the SnackBar
        getView().setPaddingRelative(0, 0, 0, 0);
    }

    /**
     * Content callback for the bar. It keeps the content view for the in-animation and a weak
     * back-reference to its bar for the out-animation.
     */
    private static class CustomViewCallback implements ContentViewCallback {

        private final String TAG = "CustomViewCallback" + "-" + System.currentTimeMillis();

        private CustomSnackBarView customView;

        /**
         * Set by make() after construction, because the bar's constructor needs this callback
         * before the bar exists. It stays null until then.
         */
        private WeakReference<CustomSnackBar> snackBar;

        private boolean isFirst;

        public CustomViewCallback(CustomSnackBarView view) {
            this.customView = view;
            this.isFirst = true;
        }

        @Override
        public void animateContentIn(int delay, int duration) {
            Log.d(TAG, "animateContentIn delay: " + delay + ", duration: " + duration);

            if (customView != null) {

                View grid = customView.getConstraintView();
                if (grid != null) {
                    // Builds a scale-from-zero animator set on the constraint view, with an
                    // overshoot interpolator and the delay and duration given by the base bar.
                    final ObjectAnimator scaleX = ObjectAnimator.ofFloat(grid, View.SCALE_X, 0f, 1f);
                    final ObjectAnimator scaleY = ObjectAnimator.ofFloat(grid, View.SCALE_Y, 0f, 1f);
                    final AnimatorSet scaleUp = new AnimatorSet();
                    scaleUp.setDuration(duration);
                    scaleUp.setInterpolator(new OvershootInterpolator());
                    scaleUp.playTogether(scaleX, scaleY);
                    scaleUp.setStartDelay(delay);
                }
            }
        }

        @Override
        public void animateContentOut(int delay, int duration) {
            Log.d(TAG, "animateContentOut delay: " + delay + ", duration: " + duration);
            // Only the first out-animation call acts. It turns the out-animation into a dismiss()
            // call while the bar is still shown, so the listener hears of the dismissal; later
            // calls only log.
            if (isFirst) {
                isFirst = false;
                if (snackBar != null && snackBar.get() != null && snackBar.get().isShown()) {
                    snackBar.get().dismiss();
                }
            }
        }

        public void setSnackBar(WeakReference<CustomSnackBar> snackBar) {
            this.snackBar = snackBar;
        }
    }


    /**
     * A ViewGroup argument is returned as is, so the upward walk runs only for leaf views. The
     * walk prefers the first CoordinatorLayout, then the window content FrameLayout. Failing those
     * it returns the highest other FrameLayout it saw, or null.
     */
    @Nullable
    private static ViewGroup findSuitableParent(View view) {
        // A ViewGroup passed in is used directly as the parent
        if (view instanceof ViewGroup) {
            return (ViewGroup) view;
        }
        ViewGroup fallback = null;
        do {
            if (view instanceof CoordinatorLayout) {
                // We've found a CoordinatorLayout, use it
                return (ViewGroup) view;
            } else if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    // If we've hit the decor content view, then we didn't find a CoL in the
                    // hierarchy, so use it.
                    return (ViewGroup) view;
                } else {
                    // It's not the content view but we'll use it as our fallback
                    fallback = (ViewGroup) view;
                }
            }

            if (view != null) {
                // Else, we will loop and crawl up the view hierarchy and try to find a parent
                final ViewParent parent = view.getParent();
                view = parent instanceof View ? (View) parent : null;
            }
        } while (view != null);

        // If we reach here then we didn't find a CoL or a suitable content view so we'll fallback
        return fallback;
    }

    @NonNull
    public static CustomSnackBar make(@NonNull View view) {
        // The host is resolved before inflating, so that the content gets layout params matching
        // the host.
        final ViewGroup parent = findSuitableParent(view);
        if (parent == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. " +
                    "Please provide a valid view.");
        }

        final LayoutInflater inflater = LayoutInflater.from(view.getContext());
        // The layout's root must be a CustomSnackBarView or this cast throws. Passing false keeps
        // it detached, because the base bar attaches it itself.
        final CustomSnackBarView content = (CustomSnackBarView) inflater.inflate(AppResources.layout.layout_custom_snackbar, parent, false);

        CustomViewCallback customViewCallback = new CustomViewCallback(content);

        final CustomSnackBar customSnackBar = new CustomSnackBar(parent, content, customViewCallback);

        // Wires the back-reference last, once the bar exists.
        customViewCallback.setSnackBar(new WeakReference<>(customSnackBar));

        return customSnackBar;
    }

    public CustomSnackBar setText(String text) {
        if (customView != null) {
            customView.setTitle(text);
        }
        return this;
    }

    public CustomSnackBar setText(@StringRes int resId) {
        if (customView != null) {
            customView.setTitle(resId);
        }
        return this;
    }

    /**
     * Positions the bar's own view within its parent, according to the parent's LayoutParams type.
     * For a RelativeLayout a rule is added and earlier ones are kept, so TOP followed by BOTTOM
     * leaves both. Frame and Linear gravity is replaced. Any other params type, such as a
     * CoordinatorLayout's, is left unchanged. Exceptions are printed and swallowed, and the bar is
     * always returned.
     */
    public CustomSnackBar setGravity(@NonNull Gravity gravity) {
        switch (gravity) {
            case TOP:
                try {
                    final View view = getView();
                    ViewGroup.LayoutParams params = view.getLayoutParams();
                    if (params instanceof RelativeLayout.LayoutParams) {
                        RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) params;
                        p.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                        view.setLayoutParams(p);
                    } else if (params instanceof FrameLayout.LayoutParams) {
                        FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) params;
                        p.gravity = android.view.Gravity.TOP;
                        view.setLayoutParams(p);
                    } else if (params instanceof LinearLayout.LayoutParams) {
                        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) params;
                        p.gravity = android.view.Gravity.TOP;
                        view.setLayoutParams(p);
                    }
                } catch (ClassCastException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case BOTTOM:
                try {
                    final View view = getView();
                    ViewGroup.LayoutParams params = view.getLayoutParams();
                    if (params instanceof RelativeLayout.LayoutParams) {
                        RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) params;
                        p.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        view.setLayoutParams(p);
                    } else if (params instanceof FrameLayout.LayoutParams) {
                        FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) params;
                        p.gravity = android.view.Gravity.BOTTOM;
                        view.setLayoutParams(p);
                    } else if (params instanceof LinearLayout.LayoutParams) {
                        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) params;
                        p.gravity = android.view.Gravity.BOTTOM;
                        view.setLayoutParams(p);
                    }
                } catch (ClassCastException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case CENTER:
                try {
                    final View view = getView();
                    ViewGroup.LayoutParams params = view.getLayoutParams();
                    if (params instanceof RelativeLayout.LayoutParams) {
                        RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) params;
                        p.addRule(RelativeLayout.CENTER_IN_PARENT);
                        view.setLayoutParams(p);
                    } else if (params instanceof FrameLayout.LayoutParams) {
                        FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) params;
                        p.gravity = android.view.Gravity.CENTER;
                        view.setLayoutParams(p);
                    } else if (params instanceof LinearLayout.LayoutParams) {
                        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) params;
                        p.gravity = android.view.Gravity.CENTER;
                        view.setLayoutParams(p);
                    }
                } catch (ClassCastException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
        return this;
    }

    public CustomSnackBar setAction(String text) {
        if (customView != null) {
            customView.setButtonAction(text);
        }
        return this;
    }

    public CustomSnackBar setAction(@StringRes int resId) {
        if (customView != null) {
            customView.setButtonAction(resId);
        }
        return this;
    }

    /**
     * This overload attaches the listener to the whole content view, whereas the two-argument
     * overloads attach it to the action button.
     */
    public CustomSnackBar setAction(View.OnClickListener listener) {
        if (customView != null) {
            customView.setOnClickListener(listener);
        }
        return this;
    }

    /**
     * An empty text hides the button, but the listener is still attached to it.
     */
    public CustomSnackBar setAction(String text, View.OnClickListener listener) {
        if (customView != null) {
            customView.setButtonAction(text);
            customView.setButtonActionListener(listener);
        }
        return this;
    }

    public CustomSnackBar setAction(@StringRes int resId, View.OnClickListener listener) {
        if (customView != null) {
            customView.setButtonAction(resId);
            customView.setButtonActionListener(listener);
        }
        return this;
    }

    /**
     * Callbacks for show and dismiss. They fire only when enableListener is true.
     */
    public interface OnSnackBarListener {
        void onShowSnack();

        void onDismissSnack();
    }

    public CustomSnackBar setOnSnackBarListener(OnSnackBarListener onSnackBarListener) {
        this.onSnackBarListener = onSnackBarListener;
        return this;
    }

    public CustomSnackBar setEnableListener(boolean enable) {
        this.enableListener = enable;
        return this;
    }

    @Override
    public void show() {
        // The listener is called after the base show, and again on each later show() call.
        super.show();
        Log.d(TAG, "show");

        if(enableListener) {
            if(onSnackBarListener != null) {
                onSnackBarListener.onShowSnack();
            }
        }
    }

    @Override
    public void dismiss() {
        Log.d(TAG, "dismiss");

        // The listener is notified before the base dismissal begins.
        if (isFirstDismiss) {
            isFirstDismiss = false;
            if(enableListener) {
                if(onSnackBarListener != null) {
                    onSnackBarListener.onDismissSnack();
                }
            }
        }
        super.dismiss();
    }
}
