/*
 * GiftFragment with kind "coupon", so its list request asks GiftListPresenter for coupons.
 */
package com.brivivia.sdk.ui.fragment;

/**
 * The launching game's coupons, claimed like its gifts.
 */
public class CouponFragment extends GiftFragment {

    public static CouponFragment newInstance() {
        return new CouponFragment();
    }

    @Override
    protected String getKind() {
        return "coupon";
    }
}
