// Stand-in for the Facebook SDK's ShareDialog. The app only constructs it (its Facebook share goes
// through an ACTION_SEND Intent), so it holds nothing else.
package com.facebook.share.widget;

import android.app.Activity;

public class ShareDialog {

    public ShareDialog(Activity activity) {
    }
}
