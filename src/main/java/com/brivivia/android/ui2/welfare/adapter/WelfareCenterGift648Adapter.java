/*
 * Fills the shared gift row layout with one GiftInfo. It reads the game name from the gift's app
 * info, showing an empty name when there is none. The button's text and colour come from the
 * gift's status.
 */
package com.brivivia.android.ui2.welfare.adapter;

import android.view.View;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.sdk.common.entity.GiftInfo;

/**
 * Gift rows: game, gift title and a button (claim, "查看" once the user holds the code, "已领完"
 * when none is left) that carries the gift as its tag to the item click listener.
 */
public class WelfareCenterGift648Adapter extends WelfareGiftRowAdapter<GiftInfo> {

    @Override
    protected void bindItem(View itemView, GiftInfo item, int position) {
        ((TextView) itemView.findViewById(R.id.tv_app_name)).setText(
                item.getAppInfo() == null ? "" : item.getAppInfo().getAppName());
        ((TextView) itemView.findViewById(R.id.tv_title)).setText(item.getTitle());
        TextView button = itemView.findViewById(R.id.btn_claim);
        // Status 2 gives "查看" and status 0 gives "已领完". Any other value gives "领取". The background
        // colour below follows the same three cases.
        button.setText(item.getStatus() == 2 ? "查看" : item.getStatus() == 0 ? "已领完" : "领取");
        button.setBackgroundColor(item.getStatus() == 2 ? 0xffbe9131 : item.getStatus() == 0 ? 0xffcccccc : 0xffdab464);
        // Rows are recycled, so the tag is reset on every bind; otherwise a tap would report an
        // earlier gift.
        button.setTag(item);
        button.setOnClickListener(itemClickListener);
    }
}
