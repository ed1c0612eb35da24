package com.brivivia.android.ui.activity;

import android.app.Activity;

/**
 * The list of all coupons; a game's detail page reached from it opens that game's coupons.
 */
public class AllCouponListActivity extends Activity {
}
