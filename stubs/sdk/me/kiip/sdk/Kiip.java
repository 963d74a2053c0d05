// Stand-in for the Kiip SDK: no Kiip server is reached. A saved moment is answered on the main
// thread with a Poptart for that moment (none for an unnamed moment); sessions only report back.
package me.kiip.sdk;

import android.os.Handler;
import android.os.Looper;

public class Kiip {

    public interface Callback {
        void onFinished(Kiip kiip, Poptart poptart);

        void onFailed(Kiip kiip, Exception exception);
    }

    public interface OnContentListener {
        void onContent(String momentId, int quantity, String transactionId, String signature);
    }

    private static Kiip instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String userId;

    public static Kiip getInstance() {
        // Made on first use with no app key or secret, while the real getInstance gives only the
        // instance stored after Kiip.init.
        if (instance == null) {
            instance = new Kiip();
        }
        return instance;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void startSession(Callback callback) {
        answer(callback, null);
    }

    public void endSession(Callback callback) {
        answer(callback, null);
    }

    public void saveMoment(String momentId, Callback callback) {
        saveMoment(momentId, 1, callback);
    }

    public void saveMoment(String momentId, double value, Callback callback) {
        answer(callback, momentId == null || momentId.isEmpty() ? null : new Poptart(momentId, value));
    }

    private void answer(final Callback callback, final Poptart poptart) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFinished(Kiip.this, poptart);
            }
        });
    }
}
