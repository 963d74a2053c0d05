/*
 * Checks that the redeem options screen shows exactly its title, a prompt and the three payout
 * methods, in that order, as the texts under its content view.
 */
package com.pelretec.app.activities;

import static org.junit.Assert.assertEquals;

import com.pelretec.app.AppRun;

import java.util.Arrays;

import org.junit.Test;

public class RedeemOptionActivityTest extends AppRun {

    @Test
    public void redeemOptionsShowTheThreeMethods() {
        RedeemOptionActivity options = start(RedeemOptionActivity.class);
        assertEquals(Arrays.asList("Redeem Options", "Choose how to receive your coins:", "Paytm", "PayPal", "Bitcoin"),
                texts(options.findViewById(android.R.id.content)));
    }
}
