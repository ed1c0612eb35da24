/*
 * Lists a game's gift packs followed by its coupon packs in one row list, labelling each row by
 * the group it came from. setData records where the gifts end. showCount sends the total to the
 * detail activity's tab at index 1 whenever data arrives or the view is created.
 */
package com.brivivia.android.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.brivivia.android.ui.activity.GameDetailActivity;
import com.brivivia.android.ui.adapter.GameDetailRowAdapter;
import com.brivivia.framework.base.BaseFragment;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.GiftInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼包 tab of a game: its gift packs, then its coupon packs, with the user's code of each one claimed;
 * the tab shows how many there are.
 */
public class GameGiftFragment extends BaseFragment {

    /**
     * Index of the first coupon row, fixed by setData before the adapter receives its rows.
     */
    private int giftCount;

    private final GameDetailRowAdapter<GiftInfo> adapter = new GameDetailRowAdapter<GiftInfo>() {
        @Override
        protected String[] texts(GiftInfo item, int position) {
            // Status 2 shows the user's code, and other statuses leave the middle text empty. With
            // 2 gifts and 3 coupons, positions 0 and 1 read "礼包" and positions 2 to 4 read "券包".
            return new String[]{item.getTitle(), item.getStatus() == 2 ? "礼包码：" + item.getCode() : "",
                    position < giftCount ? "礼包" : "券包"};
        }
    };

    public static GameGiftFragment newInstance() {
        return new GameGiftFragment();
    }

    @Override
    public View createView() {
        return adapter.createList(getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showCount();
    }

    public void setData(AppInfo detail, List<GiftInfo> gifts, List<GiftInfo> coupons) {
        List<GiftInfo> rows = new ArrayList<>();
        if (gifts != null) {
            rows.addAll(gifts);
        }
        // Taken before the coupons are added, so it counts gifts only; when gifts is null it is 0.
        giftCount = rows.size();
        if (coupons != null) {
            rows.addAll(coupons);
        }
        adapter.setData(rows);
        showCount();
    }

    /** The count goes to the tab once the page is in its activity. */
    private void showCount() {
        if (getActivity() != null) {
            ((GameDetailActivity) getActivity()).setTabCount(1, adapter.getItemCount());
        }
    }
}
