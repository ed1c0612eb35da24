package com.brivivia.android.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.TradeInfo;
import com.brivivia.android.data.net.HttpClient;
import com.brivivia.android.ui.activity.GameDetailActivity;
import com.brivivia.framework.base.BasePresenter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.BaseListFragment;
import com.brivivia.sdk.common.base.BaseListPresenter;
import com.brivivia.sdk.common.base.ListPlaceholder;
import com.brivivia.sdk.common.entity.ListResult;
import com.google.gson.reflect.TypeToken;

/**
 * 交易 tab of a game: accounts of the game offered for sale, newest first, from the backend.
 */
public class GameTradeFragment extends BaseListFragment {

    private BaseRecyclerAdapter adapter;

    public static GameTradeFragment newInstance(String appId) {
        GameTradeFragment fragment = new GameTradeFragment();
        Bundle args = new Bundle();
        args.putString("key_app_id", appId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BasePresenter getPresenter() {
        final String appId = getArguments().getString("key_app_id");
        return new BaseListPresenter<Object, TradeInfo>(this) {
            @Override
            protected void requestPage(int page, HttpClient.Callback<ListResult<TradeInfo>> callback) {
                HttpClient.get("game/trades", new TypeToken<ListResult<TradeInfo>>() {
                }.getType(), callback, "id", appId, "page", page);
            }
        };
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        adapter = new ListPlaceholder<TradeInfo>() {
            @Override
            protected int getItemLayoutId() {
                return R.layout.app_item_game_detail_row;
            }

            @Override
            protected void bindItem(View itemView, TradeInfo item, int position) {
                ((TextView) itemView.findViewById(R.id.tv_title)).setText(item.getTitle());
                ((TextView) itemView.findViewById(R.id.tv_info)).setText(item.getServerName());
                ((TextView) itemView.findViewById(R.id.tv_extra)).setText("¥" + item.getPrice());
            }
        };
        return adapter;
    }

    @Override
    public void onLoadFinished(ListResult data, boolean isEmpty) {
        if (getActivity() != null) {
            ((GameDetailActivity) getActivity()).onTabScrolled(3, adapter.getItemCount());
        }
    }
}
