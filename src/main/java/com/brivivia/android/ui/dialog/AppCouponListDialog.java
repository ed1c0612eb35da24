/*
 * Builds a dialog whose content is either a plain empty-state text or a row list of coupons. Each
 * row shows the coupon's name, then a usage line built from its threshold and optional game, then
 * its amount.
 */
package com.brivivia.android.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.brivivia.android.ui.adapter.GameDetailRowAdapter;
import com.brivivia.sdk.common.entity.CouponInfo;

import java.util.List;

/**
 * A game's coupons: each one's amount, its threshold and the game it is for.
 */
public class AppCouponListDialog extends Dialog {

    public AppCouponListDialog(Context context, List<CouponInfo> couponList) {
        super(context);
        setTitle("代金券");
        // A null list and an empty list both end here with the empty text, and no list is built.
        if (couponList == null || couponList.isEmpty()) {
            TextView empty = new TextView(context);
            empty.setText("暂无可用代金券");
            empty.setPadding(48, 48, 48, 48);
            setContentView(empty);
            return;
        }
        GameDetailRowAdapter<CouponInfo> adapter = new GameDetailRowAdapter<CouponInfo>() {
            @Override
            protected String[] texts(CouponInfo item, int position) {
                // A threshold of 50 gives "满50元可用", while 0 or below gives "无门槛".
                String threshold = item.getThreshold() > 0 ? "满" + item.getThreshold() + "元可用" : "无门槛";
                // When the coupon names a game, that game's name is appended after " · 限", for
                // example "满50元可用 · 限" followed by the game name.
                return new String[]{item.getName(), item.getAppInfo() == null ? threshold
                        : threshold + " · 限" + item.getAppInfo().getAppName(), "¥" + item.getAmount()};
            }
        };
        adapter.setData(couponList);
        setContentView(adapter.createList(context));
    }
}
