package com.brivivia.android.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.sdk.common.base.ListPlaceholder;
import com.brivivia.sdk.common.entity.CouponInfo;

import java.util.List;

/**
 * A game's coupons: each one's amount, its threshold and the game it is for.
 */
public class AppCouponListDialog extends Dialog {

    public AppCouponListDialog(Context context, List<CouponInfo> couponList) {
        super(context);
        setContentView(R.layout.app_dialog_coupon_list);
        findViewById(R.id.tv_state).setVisibility(couponList == null || couponList.isEmpty() ? View.VISIBLE : View.GONE);
        findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        ListPlaceholder<CouponInfo> adapter = new ListPlaceholder<CouponInfo>() {
            @Override
            protected int getItemLayoutId() {
                return R.layout.app_item_game_detail_row;
            }

            @Override
            protected void bindItem(View itemView, CouponInfo item, int position) {
                ((TextView) itemView.findViewById(R.id.tv_title)).setText(item.getName());
                String threshold = item.getThreshold() > 0 ? "满" + item.getThreshold() + "元可用" : "无门槛";
                ((TextView) itemView.findViewById(R.id.tv_info)).setText(item.getAppInfo() == null ? threshold
                        : threshold + " · 限" + item.getAppInfo().getAppName());
                ((TextView) itemView.findViewById(R.id.tv_extra)).setText("¥" + item.getAmount());
            }
        };
        adapter.setData(couponList);
        recyclerView.setAdapter(adapter);
    }
}
