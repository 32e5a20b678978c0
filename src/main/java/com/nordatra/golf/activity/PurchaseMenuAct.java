/*
 * Shows a purchase menu with three items and routes a tap to that item's detail screen. Each item
 * needs a network connection and then records a Repro event. A guest user gets a sign-in dialog
 * whose action opens the login screen for a result under REQUEST_SIGN_IN. A signed-in user gets
 * PurchaseItemDetail with the item's billing id in KEY_BILLING_ITEM.
 */
package com.nordatra.golf.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.nordatra.golf.Dialog.DialogCustomRequestSignIn;
import com.nordatra.golf.R;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.GuestUser;

import io.repro.android.Repro;

public class PurchaseMenuAct extends GolfActivity implements View.OnClickListener {

    /**
     * Request code for the login screen started from the sign-in dialog in any of the three item
     * cases.
     */
    private final int REQUEST_SIGN_IN = 1008;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_purchase_menu);

        // set header
        Distance.SetHeader(this, true, false, getString(R.string.purchase_menu_screen_title));

        // Add listener
        findViewById(R.id.btMenu).setOnClickListener(this);
        // All three purchase items and the header menu button share this activity's onClick, which
        // tells them apart by view id.
        findViewById(R.id.purchase_item_1).setOnClickListener(this);
        findViewById(R.id.purchase_item_2).setOnClickListener(this);
        findViewById(R.id.purchase_item_3).setOnClickListener(this);

        //Display Purchase screen.
        Repro.track("Display_PurchaseSelect_Screen");
    }

    @Override
    public void onBackPressed() {
        // Only delegates to the default behaviour; the header menu button also reaches this
        // through onClick, so that button acts as back.
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        Intent i;

        switch (v.getId()) {
            case R.id.btMenu:
                onBackPressed();
                break;
            case R.id.purchase_item_1:
                // Without a network the tap only shows an error message; no event is tracked and
                // no screen is opened.
                if (isNetworkAvailable()) {
                    Repro.track("Tap_PurchaseSelect_Score");

                    // Guests cannot open the detail screen directly and must sign in first through
                    // the dialog.
                    if (GuestUser.isUserGuest(this)) {
                        new DialogCustomRequestSignIn(this, new DialogCustomRequestSignIn.ListenerRequestDialog() {
                            @Override
                            public void signInRequest() {
                                // Inside the anonymous listener, PurchaseMenuAct.this is needed to
                                // name the activity, and this local i shadows the outer variable.
                                Intent i = DialogCustomRequestSignIn.createNewIntentStartLoginScreen(PurchaseMenuAct.this);
                                startActivityForResult(i, REQUEST_SIGN_IN);
                            }
                        }).show();
                    } else {
                        i = new Intent(this, PurchaseItemDetail.class);
                        i.putExtra("KEY_BILLING_ITEM", "com.gnp.production.purchase.gn002");
                        startActivity(i);
                    }
                } else
                    notifyMessage(R.string.network_erro_or_not_connet);

                break;
            case R.id.purchase_item_2:
                if (isNetworkAvailable()) {
                    Repro.track("Tap_PurchaseSelect_TV");

                    if (GuestUser.isUserGuest(this)) {
                        new DialogCustomRequestSignIn(this, new DialogCustomRequestSignIn.ListenerRequestDialog() {
                            @Override
                            public void signInRequest() {
                                Intent i = DialogCustomRequestSignIn.createNewIntentStartLoginScreen(PurchaseMenuAct.this);
                                startActivityForResult(i, REQUEST_SIGN_IN);
                            }
                        }).show();
                    } else {
                        i = new Intent(this, PurchaseItemDetail.class);
                        // Same flow as the first item, differing only in the event name and
                        // billing id.
                        i.putExtra("KEY_BILLING_ITEM", "com.gnp.production.purchase.gn999");
                        startActivity(i);
                    }
                } else
                    notifyMessage(R.string.network_erro_or_not_connet);

                break;
            case R.id.purchase_item_3:
                if (isNetworkAvailable()) {
                    Repro.track("Tap_PurchaseSelect_Annual");

                    if (GuestUser.isUserGuest(this)) {
                        new DialogCustomRequestSignIn(this, new DialogCustomRequestSignIn.ListenerRequestDialog() {
                            @Override
                            public void signInRequest() {
                                Intent i = DialogCustomRequestSignIn.createNewIntentStartLoginScreen(PurchaseMenuAct.this);
                                startActivityForResult(i, REQUEST_SIGN_IN);
                            }
                        }).show();
                    } else {
                        i = new Intent(this, PurchaseItemDetail.class);
                        // The three cases differ only in event name and billing id, so changing an
                        // item means editing both in its own case.
                        i.putExtra("KEY_BILLING_ITEM", "com.gnp.production.purchase.gn005");
                        startActivity(i);
                    }
                } else
                    notifyMessage(R.string.network_erro_or_not_connet);
                break;
            default:
                break;
        }
    }
}
