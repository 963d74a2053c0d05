/*
 * Lets a CoordinatorLayout slide a bottom bar out of view and back as nested scrolls and flings
 * report a direction, fading the first child of an inner container along with it. The base class
 * reports directions through onDirectionNestedPreScroll, onNestedVerticalOverScroll and
 * onNestedDirectionFling. All three end in handleScroll and the shared animator. Snackbars are
 * declared as dependencies: a strategy chosen by API level keeps them clear of the bar, and while
 * one is moving, handleSnackbar turns scroll hiding off. The hidden flag tracks the target state,
 * so repeated scroll events start no new animation.
 */
package com.pelretec.app.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v4.view.animation.LinearOutSlowInInterpolator;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

@SuppressWarnings("unused")
public final class BottomNavigationBehavior<V extends View> extends VerticalScrollingBehavior<V> {

    /**
     * Padding on Lollipop and above, margin below it. Each constructor chooses it once.
     */
    private final DependentStrategy strategy;
    private ViewPropertyAnimatorCompat animator;
    private boolean hidden = false;
    private boolean ignoreSnackbar;
    /**
     * -1 means not measured yet. The first snackbar's height is cached and reused for later ones.
     */
    private int snackbarHeight = -1;
    private boolean scrollingEnabled = true;
    /**
     * Set once the bar has been snapped back for a snackbar. Nothing in this class sets it back to
     * false.
     */
    private boolean translated = false;
    private ViewGroup childContainer;
    private View firstChild;
    /**
     * Single-attribute array read in the XML constructor, so index 0 of the TypedArray is
     * android:id.
     */
    int[] styleAttrs = {android.R.attr.id};

    private static final Interpolator interpolator = new LinearOutSlowInInterpolator();
    /**
     * Id of the container whose first child fades. It is View.NO_ID when the layout gives none.
     */
    private int resId;

    public BottomNavigationBehavior() {
        strategy = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? new PaddingStrategy() : new MarginStrategy();
    }

    public BottomNavigationBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        strategy = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? new PaddingStrategy() : new MarginStrategy();
        // Reads android:id from the behavior's own XML attributes. The TypedArray is recycled
        // right after reading, as the platform requires.
        TypedArray a = context.obtainStyledAttributes(attrs, styleAttrs);
        resId = a.getResourceId(0, View.NO_ID);
        a.recycle();
    }

    /**
     * Returns the behavior attached to view. Throws IllegalArgumentException if the view has no
     * CoordinatorLayout params or carries another behavior.
     */
    public static <V extends View> BottomNavigationBehavior<V> from(@NonNull V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
        if (!(behavior instanceof BottomNavigationBehavior)) {
            throw new IllegalArgumentException("The view is not associated with BottomNavigationBehavior");
        }
        return (BottomNavigationBehavior<V>) behavior;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, V child, View dependency) {
        // adjust runs for every sibling that CoordinatorLayout asks about, and each strategy
        // ignores non-snackbar views. Only a SnackbarLayout is reported as a dependency.
        strategy.adjust(parent, dependency, child);
        return dependency instanceof Snackbar.SnackbarLayout;
    }

    @Override
    public void onDependentViewRemoved(CoordinatorLayout parent, V child, View dependency) {
        // Removal passes true, so hiding on scroll resumes once the snackbar is gone.
        handleSnackbar(dependency, child, true);
        super.onDependentViewRemoved(parent, child, dependency);
    }

    private void handleSnackbar(View dependency, V child, boolean scrollingEnabled) {
        if (ignoreSnackbar) {
            return;
        }

        if (dependency instanceof Snackbar.SnackbarLayout) {
            this.scrollingEnabled = scrollingEnabled;
            // On the first snackbar event with the bar moved off, it snaps back to 0 without
            // animation, so the snackbar sits above a visible bar.
            if (!translated && ViewCompat.getTranslationY(child) != 0) {
                ViewCompat.setTranslationY(child, 0f);
                hidden = false;
                translated = true;
                return;
            }

            if (translated) {
                hidden = true;
                animateTranslation(child, -child.getHeight());
            }
        }
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, V child, View dependency) {
        // While a snackbar changes, scroll hiding is turned off.
        handleSnackbar(dependency, child, false);
        return super.onDependentViewChanged(parent, child, dependency);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        boolean layout = super.onLayoutChild(parent, child, layoutDirection);
        // The container is looked up once. If it is not found, the lookup repeats on later layouts
        // until it succeeds.
        if (childContainer == null && resId != View.NO_ID) {
            childContainer = findContainer(child);
            resolveFirstChild();
        }
        return layout;
    }

    @Nullable
    private ViewGroup findContainer(@NonNull View child) {
        // Searches within the bar itself, so the container must be child or one of its
        // descendants.
        return resId == 0 ? null : (ViewGroup) child.findViewById(resId);
    }

    @Override
    public void onNestedVerticalOverScroll(CoordinatorLayout coordinatorLayout, V child, int direction, int currentOverScroll, int totalOverScroll) {
        handleScroll(child, direction);
    }

    @Override
    public void onDirectionNestedPreScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dx, int dy, int[] consumed, int scrollDirection) {
        handleScroll(child, scrollDirection);
    }

    /**
     * hidden guards each branch, so an animation starts only when the state changes. For example,
     * two SCROLL_DIRECTION_UP events in a row start one hide animation, and the second finds
     * hidden true and does nothing.
     */
    private void handleScroll(V child, int scrollDirection) {
        if (!scrollingEnabled) {
            return;
        }

        // Show bottom navigation bar
        if (scrollDirection == SCROLL_DIRECTION_DOWN && hidden) {
            hidden = false;
            animateTranslation(child, 0);

            // Hide bottom navigation bar
        } else if (scrollDirection == SCROLL_DIRECTION_UP && !hidden) {
            hidden = true;
            animateTranslation(child, child.getHeight());
        } else if (scrollDirection == SCROLL_NONE && !hidden) {
            hidden = true;
            animateTranslation(child, child.getHeight());
        }
    }

    @Override
    protected boolean onNestedDirectionFling(CoordinatorLayout coordinatorLayout, V child, View target, float velocityX, float velocityY, int scrollDirection) {
        handleScroll(child, scrollDirection);
        // Returns true for every fling, reporting it as consumed.
        return true;
    }

    /**
     * A positive offset equal to the bar's height moves it out of view, and 0 brings it back.
     */
    private void animateTranslation(V child, int translation) {
        prepareAnimator(child);
        animator
                .translationY(translation)
                .start();

        animateAlpha(translation);
    }

    private void animateAlpha(int translation) {
        if (firstChild != null) {
            // Fades the first child out for any positive offset and in for 0 or a negative one,
            // over 200 ms.
            int alpha = translation > 0 ? 0 : 1;
            ViewCompat.animate(firstChild).alpha(alpha).setDuration(200).start();
        }
    }

    /**
     * Creates one animator per behavior on first use, with 200 ms and the shared interpolator.
     * Later calls cancel the running animation, so the new target starts from the current
     * position.
     */
    private void prepareAnimator(V child) {
        if (animator == null) {
            animator = ViewCompat.animate(child);
            animator.setDuration(200);
            animator.setInterpolator(interpolator);
        } else {
            animator.cancel();
        }
    }

    private void resolveFirstChild() {
        if (childContainer != null) {
            firstChild = childContainer.getChildAt(0);
        }
    }

    public boolean isScrollingEnabled() {
        return scrollingEnabled;
    }

    /**
     * handleSnackbar overwrites this value on every snackbar change or removal.
     */
    public void setScrollingEnabled(boolean scrollingEnabled) {
        this.scrollingEnabled = scrollingEnabled;
    }

    /**
     * Animates only on a real change, but stores the new value either way.
     */
    public void setHidden(V child, boolean hidden) {
        if (!hidden && this.hidden) {
            animateTranslation(child, 0);
        } else if (hidden && !this.hidden) {
            animateTranslation(child, child.getHeight());
        }
        this.hidden = hidden;
    }

    class PaddingStrategy implements DependentStrategy {
        @Override
        public void adjust(CoordinatorLayout parent, View dependency, View child) {
            if (ignoreSnackbar) {
                return;
            }

            if (dependency instanceof Snackbar.SnackbarLayout) {
                if (snackbarHeight == -1) {
                    snackbarHeight = dependency.getHeight();
                }

                // For example, a 48 px snackbar over a 56 px bar gets 104 px of bottom padding,
                // which lifts its content above the bar.
                int bottomPadding = snackbarHeight + child.getMeasuredHeight();
                dependency.setPadding(
                        dependency.getPaddingLeft(),
                        dependency.getPaddingTop(),
                        dependency.getPaddingRight(),
                        bottomPadding
                );
            }
        }
    }

    class MarginStrategy implements DependentStrategy {
        @Override
        public void adjust(CoordinatorLayout parent, View dependency, View child) {
            if (ignoreSnackbar) {
                return;
            }

            if (dependency instanceof Snackbar.SnackbarLayout) {
                if (snackbarHeight == -1) {
                    snackbarHeight = dependency.getHeight();
                }

                int childTargetMargin = child.getMeasuredHeight();
                int childElevation = (int) ViewCompat.getElevation(child);
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) dependency.getLayoutParams();
                // For example, a 56 px bar with 8 px elevation puts the snackbar 48 px above the
                // bottom. bringToFront keeps the bar drawn over it.
                lp.bottomMargin = childTargetMargin - childElevation;
                child.bringToFront();

                // Before KitKat, the parent is asked to lay out and redraw so the changed margin
                // and order show.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    child.getParent().requestLayout();
                    ((View) child.getParent()).invalidate();
                }
            }
        }
    }

    /**
     * Single hook that moves a snackbar clear of the bar, called from layoutDependsOn.
     */
    interface DependentStrategy {
        void adjust(CoordinatorLayout parent, View dependency, View child);
    }
}
