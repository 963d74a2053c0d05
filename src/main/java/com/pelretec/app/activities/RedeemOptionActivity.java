/*
 * Only inflates the redeem option layout and holds no state.
 */
package com.pelretec.app.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.pelretec.app.R;

public class RedeemOptionActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redeem_option);
    }
}
