/*
 * Opens SDK pages in two ways: named pages go through AppConfig.pageUrl to an address that
 * ActivityLauncher.openUrl opens. The three pay entries hand a product key to BillingService and
 * report its result in a toast.
 */
package com.brivivia.sdk.common.helper;

import com.brivivia.android.common.core.AppConfig;
import com.brivivia.android.common.helper.ActivityLauncher;
import com.brivivia.framework.utils.ToastUtil;
import com.brivivia.stub.billing.BillingService;

/**
 * The SDK's pages. A page known by name opens at the address the backend's settings give for it.
 */
public class Navigator {

    /**
     * Every to... method is this call with a fixed key; the address comes from AppConfig.pageUrl,
     * and none is written here.
     */
    private static void openPage(String name) {
        ActivityLauncher.openUrl(AppConfig.pageUrl(name));
    }

    public static void toEditNickname() {
        openPage("edit_nickname");
    }

    public static void toEditAvatar() {
        openPage("edit_avatar");
    }

    public static void toAccountManage() {
        openPage("account_manage");
    }

    public static void toRealName() {
        openPage("real_name");
    }

    public static void toFeature() {
        openPage("feature");
    }

    public static void toCallback() {
        openPage("callback");
    }

    public static void toMessageList() {
        openPage("message_list");
    }

    public static void toChangeBindPhone() {
        openPage("change_bind_phone");
    }

    public static void openChargePage() {
        pay("charge");
    }

    public static void openVipPage() {
        pay("vip");
    }

    public static void openSaveMoneyCardPage() {
        pay("save_money_card");
    }

    private static void pay(String product) {
        BillingService.pay(product, new BillingService.Callback() {
            @Override
            public void onResult(boolean paid) {
                // Shows a success toast when paid is true, otherwise a not-finished toast; nothing
                // else reacts to the result.
                ToastUtil.show(paid ? "支付成功" : "支付未完成");
            }
        });
    }
}
