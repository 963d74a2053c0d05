/*
 * Shows a thank-you screen and closes itself four seconds after it is created.
 */
package com.pelretec.app.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.pelretec.app.R;
import com.pelretec.app.databinding.ActivityThankYouBinding;

public class ThankYouActivity extends AppCompatActivity {

    ActivityThankYouBinding binding;
    Handler handler;
    Runnable runnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_thank_you);
        handler=new Handler();
        runnable=new Runnable() {
            @Override
            public void run() {
                ThankYouActivity.this.finish();
            }
        };
        // The delay is 4000 ms on the main thread; the runnable only finishes the activity.
        handler.postDelayed(runnable,4000);
    }

    @Override
    protected void onDestroy() {
        // Removes the pending close so it does not run after the activity has already been
        // destroyed, for example when the user presses Back within the four seconds.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }
}
