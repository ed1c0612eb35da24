/*
 * Shows the sub-account management screen: onCreate sets the title, then fills a SubAccountView
 * with the sub-accounts held by the UserManager singleton.
 */
package com.brivivia.sdk.ui.activity;

import android.os.Bundle;

import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.widget.SubAccountView;

import com.brivivia.sdk.common.base.PageTitleBar;
import com.brivivia.sdk.common.utils.UserManager;
import com.brivivia.sdk.common.entity.SubAccountInfo;
import com.brivivia.sdk.common.utils.ResIds;

import java.util.List;

public class SubAccountActivity extends BaseTitleActivity {
    public SubAccountView subAccountView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setTitleText("小号管理");
        initView();
    }

    public final void initView() {
        this.subAccountView = findViewById(ResIds.id.sub_account_view);
        List<SubAccountInfo> subAccounts = UserManager.getInstance().getSubAccounts();
        // A null or empty list leaves the view as the layout created it.
        if (subAccounts != null && subAccounts.size() > 0) {
            this.subAccountView.setSubAccounts(subAccounts);
        }
    }

    @Override
    public int getLayoutId() {
        // This layout must contain sub_account_view for initView to find it.
        return ResIds.layout.activity_sub_account;
    }

    @Override
    public PageTitleBar createTitleBar() {
        return null;
    }
}
