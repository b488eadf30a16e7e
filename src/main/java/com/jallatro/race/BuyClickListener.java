/*
 * Handles the buy button of the tip dialog: it clears the buy-dialog flag, creates the purchase
 * singleton on first use, requests item 6 with its price category, then closes the dialog.
 */
package com.jallatro.race;

import android.view.View;

import com.jallatro.diamondpay.DiamondPurchase;
import com.jallatro.diamondpay.PriceTable;

final class BuyClickListener implements android.view.View.OnClickListener {
    BuyClickListener() {
    }

    public final void onClick(View v) {
        com.jallatro.race.GameConfig.buyDialogShowing = false;
        if (DiamondPurchase.instance == null) {
            DiamondPurchase.instance = new DiamondPurchase();
        }
        DiamondPurchase.instance.purchaseItem("", 6, PriceTable.categories[6]);
        GameConfig.tipDialog.dismiss();
    }
}
