package com.brivivia.android.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.ui.activity.GameDetailActivity;
import com.brivivia.framework.base.BaseFragment;
import com.brivivia.sdk.common.base.ListPlaceholder;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.GiftInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼包 tab of a game: its gift packs, then its coupon packs; the tab shows how many there are.
 */
public class GameGiftFragment extends BaseFragment {

    private final List<GiftInfo> items = new ArrayList<>();
    private int giftCount;
    private boolean loaded;

    public static GameGiftFragment newInstance() {
        return new GameGiftFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_fragment_game_gift;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bind();
    }

    /** Kept until the view exists when it comes first. */
    public void setData(AppInfo detail, List<GiftInfo> gifts, List<GiftInfo> coupons) {
        items.clear();
        if (gifts != null) {
            items.addAll(gifts);
        }
        giftCount = items.size();
        if (coupons != null) {
            items.addAll(coupons);
        }
        loaded = true;
        bind();
    }

    private void bind() {
        View view = getView();
        if (view == null || !loaded) {
            return;
        }
        ((GameDetailActivity) getActivity()).onTabScrolled(1, items.size());
        view.findViewById(R.id.tv_state).setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ListPlaceholder<GiftInfo> adapter = new ListPlaceholder<GiftInfo>() {
            @Override
            protected int getItemLayoutId() {
                return R.layout.app_item_game_detail_row;
            }

            @Override
            protected void bindItem(View itemView, GiftInfo item, int position) {
                ((TextView) itemView.findViewById(R.id.tv_title)).setText(item.getName());
                ((TextView) itemView.findViewById(R.id.tv_info)).setText(item.getContent());
                ((TextView) itemView.findViewById(R.id.tv_extra)).setText(position < giftCount ? "礼包" : "券包");
            }
        };
        adapter.setData(items);
        recyclerView.setAdapter(adapter);
    }
}
