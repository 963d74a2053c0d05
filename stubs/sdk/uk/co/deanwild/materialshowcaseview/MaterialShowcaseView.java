// Stand-in for MaterialShowcaseView: a full-screen dimmed overlay on the activity's window with a
// hole over the target (circle, or rectangle), found again before each frame, and the content text
// beside it; a touch dismisses it when setDismissOnTouch(true).
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MaterialShowcaseView extends FrameLayout implements ViewTreeObserver.OnPreDrawListener {

    private final TextView contentTextView;
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect targetRect = new Rect();
    private View target;
    private boolean rectangleShape;
    private boolean dismissOnTouch;

    public MaterialShowcaseView(Context context) {
        super(context);
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        contentTextView = new TextView(context);
        contentTextView.setTextColor(Color.WHITE);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        contentTextView.setPadding(padding, padding, padding, padding);
        addView(contentTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * The overlay goes at once, with no fade-out, unlike the real view, which animates by default.
     */
    private void hide() {
        ((ViewGroup) getParent()).removeView(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnPreDrawListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnPreDrawListener(this);
        super.onDetachedFromWindow();
    }

    /** Before each frame, once every layout and scroll is done: finds the target's real place. */
    @Override
    public boolean onPreDraw() {
        // The part of the target that shows (a scrolled target is cut by its scrolling parent).
        int[] own = new int[2];
        getLocationInWindow(own);
        Rect place = new Rect();
        if (target.getGlobalVisibleRect(place)) {
            place.offset(-own[0], -own[1]);
        } else {
            place.setEmpty();
        }
        if (!place.equals(targetRect)) {
            targetRect.set(place);
            invalidate();
        }
        // The text goes below a target in the upper half, above one in the lower half.
        contentTextView.setY(targetRect.centerY() < getHeight() / 2 ? targetRect.bottom : targetRect.top - contentTextView.getHeight());
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(0xDD335075);
        if (rectangleShape) {
            canvas.drawRect(targetRect, clearPaint);
        } else {
            canvas.drawCircle(targetRect.exactCenterX(), targetRect.exactCenterY(),
                    Math.max(targetRect.width(), targetRect.height()) / 2f, clearPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dismissOnTouch && event.getAction() == MotionEvent.ACTION_DOWN) {
            hide();
        }
        return true;
    }

    public static class Builder {
        private final Activity activity;
        private final MaterialShowcaseView showcaseView;

        public Builder(Activity activity) {
            this.activity = activity;
            showcaseView = new MaterialShowcaseView(activity);
        }

        public Builder setTarget(View target) {
            showcaseView.target = target;
            return this;
        }

        public Builder setContentText(CharSequence text) {
            showcaseView.contentTextView.setText(text);
            return this;
        }

        public Builder setContentTextColor(int color) {
            showcaseView.contentTextView.setTextColor(color);
            return this;
        }

        public Builder setDismissOnTouch(boolean dismissOnTouch) {
            showcaseView.dismissOnTouch = dismissOnTouch;
            return this;
        }

        public Builder withRectangleShape() {
            showcaseView.rectangleShape = true;
            return this;
        }

        public MaterialShowcaseView show() {
            ((ViewGroup) activity.getWindow().getDecorView()).addView(showcaseView,
                    new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            return showcaseView;
        }
    }
}
