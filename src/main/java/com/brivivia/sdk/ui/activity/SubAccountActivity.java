package com.brivivia.sdk.ui.activity;

import android.os.Bundle;

import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.widget.SubAccountView;

import lib.core.base.view.PageTitleBar;
import lib.core.sdk.common.account.UserSession;
import lib.core.sdk.common.model.SubAccountInfo;
import lib.core.sdk.common.res.SdkResources;

import java.util.List;

public class SubAccountActivity extends BaseTitleActivity {
    public SubAccountView subAccountView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setPageTitle("小号管理");
        // Runs after the title is set.
        initView();
    }

    public final void initView() {
        this.subAccountView = (SubAccountView) findViewById(SdkResources.IdRes.sub_account_view);
        List<SubAccountInfo> subAccounts = UserSession.getInstance().getSubAccounts();
        // With a null or empty list the view is left in its initial state.
        if (subAccounts != null && subAccounts.size() > 0) {
            this.subAccountView.setSubAccounts(subAccounts);
        }
    }

    @Override
    public int getLayoutId() {
        return SdkResources.LayoutRes.activity_sub_account;
    }

    @Override
    public PageTitleBar createTitleBar() {
        return null;
    }
}
