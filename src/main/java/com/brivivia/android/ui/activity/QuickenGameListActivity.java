package com.brivivia.android.ui.activity;

import android.os.Bundle;

import com.brivivia.android.R;
import com.brivivia.android.ui.fragment.ClassifyGameListFragment;
import com.brivivia.framework.base.BasePresenter;
import com.brivivia.sdk.common.base.BaseTitleActivity;

// 加速游戏
public class QuickenGameListActivity extends BaseTitleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("加速游戏");
        // Shows one category list fragment in the shared container; this screen differs from the
        // GM games screen only in its title and the -101 argument.
        // A recreated screen gets its fragment back from the saved state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.layout_container, ClassifyGameListFragment.newInstance(-101))
                    .commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_activity_common_container;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

}
