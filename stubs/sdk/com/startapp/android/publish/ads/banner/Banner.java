// Stand-in for the StartApp SDK's Banner: no ad service is reached; once the main looper turns it shows a placeholder creative.
package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.widget.FrameLayout;

import com.pelretec.stubs.ads.Placeholder;

public class Banner extends FrameLayout {
    public Banner(Context context) {
        super(context);
        Placeholder.post(() -> addView(Placeholder.view(context, null),
                new LayoutParams(LayoutParams.MATCH_PARENT, Math.round(50 * getResources().getDisplayMetrics().density))));
    }
}
