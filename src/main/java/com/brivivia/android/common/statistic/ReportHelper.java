/*
 * Reports app-start, login, register, level, checkout and purchase events to ToutiaoReport and
 * GdtReport, with the SDK setup chosen per statistics channel. init has to run first: it keeps the
 * application context and sets both channel ids from UserManager. Each onEvent method starts its
 * own thread, which calls refreshChannelState; that reloads the SDK parameters when the statistics
 * channel differs from the applied one or neither SDK is ready. initToutiaoAndGdtSdk takes the
 * channel's config string from configCache or from fetchSdkConfig, and applySdkConfig parses it to
 * start one of the two SDKs. An event is dropped if neither SDK is ready after the refresh.
 */
package com.brivivia.android.common.statistic;

import android.content.Context;
import android.text.TextUtils;

import core.common.app.module.report.GdtReport;
import core.common.app.module.report.ToutiaoReport;
import core.common.base.log.LogUtil;
import core.common.data.local.user.UserManager;
import core.common.data.remote.api.protocol.GetSdkInfoProtocol;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 上报帮助类
 */
public class ReportHelper {

    /**
     * Application context stored by init and passed to both SDK inits; until init runs it is null,
     * and a config applied then hands null to the SDK.
     */
    public static Context appContext;
    /**
     * Channel whose config was last applied; init seeds it, and initToutiaoAndGdtSdk overwrites it
     * with statisChannelId on every run.
     */
    public static String  currentChannelId;        // 当前SDK初始化时使用的渠道号
    /**
     * Target channel; once setStatisChannelId makes it differ from currentChannelId, the next
     * event's refresh reloads the SDK parameters.
     */
    public static String  statisChannelId;         // 统计使用的渠道号
    /**
     * Read and written only inside the synchronized initToutiaoAndGdtSdk. Only a config that was
     * received is kept, so a channel is fetched over the network until a fetch returns one, and
     * that config is reused afterwards.
     */
    public static HashMap<String, String> configCache = new HashMap<>();   // sdk参数缓存，key为渠道号

    /**
     * Called at the start of every event thread before the readiness check, so each event can
     * trigger a reload.
     */
    public static void refreshChannelState() {
        reloadSdkParams();
    }

    // 渠道号发生变化时重新初始化头条和广点通
    public static synchronized void reloadSdkParams() {
        // A null statis channel always counts as a change, so every event then reruns init, which
        // only logs and applies an empty config. While neither SDK is ready, every event reruns
        // init too, so a failed fetch is tried again.
        if (statisChannelId == null || !statisChannelId.equals(currentChannelId) || !isReportInit()) {
            LogUtil.log("sdkstatis", "--☀渠道号发生变化, 重新加载sdk参数。 currentChannelId=" + currentChannelId + ", newChannelId=" + statisChannelId);
            // Both SDKs are marked uninitialized before the reload, so that isReportInit
            // afterwards reflects what applySdkConfig sets up for the new config.
            ToutiaoReport.setInitialized(false);
            GdtReport.setInitialized(false);
            initToutiaoAndGdtSdk();
        }
    }

    /**
     * Makes one request plus up to three retries, each with a new protocol object after a 500 ms
     * sleep, so at most four requests and about 1.5 s of sleep. It returns getConfig of the last
     * attempt whether or not that attempt succeeded. It runs on an event thread inside
     * synchronized initToutiaoAndGdtSdk, so other synchronized calls wait meanwhile.
     */
    public static String fetchSdkConfig() {
        GetSdkInfoProtocol getSdkInfoProtocol = new GetSdkInfoProtocol();
        getSdkInfoProtocol.request(statisChannelId);
        int maxCount = 3;   // 重试次数
        int tryCount = 0;  // 记录重试次数
        while (!getSdkInfoProtocol.isSuccess() && tryCount < maxCount) {
            tryCount++;
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            getSdkInfoProtocol = new GetSdkInfoProtocol();
            getSdkInfoProtocol.request(statisChannelId);
        }

        return getSdkInfoProtocol.getConfig();
    }

    public static String getCurrentChannelId() {
        return currentChannelId;
    }

    /**
     * Synchronized, so it cannot run while a reload holds the class lock.
     */
    public static synchronized String getToutiaoOaid() {
        return ToutiaoReport.getOaid();
    }


    /**
     * getApplicationContext keeps a process-wide context rather than the caller's. Both ids are
     * equal afterwards, so the first event reloads only because neither SDK is ready yet.
     */
    public static void init(Context appContext) {
        ReportHelper.appContext = appContext.getApplicationContext();
        statisChannelId = currentChannelId = UserManager.getChannelId();
        LogUtil.log("sdkstatis", "--✔初始化渠道号. sCurrentChannelId=" + currentChannelId + ", sStatisChannelId=" + statisChannelId);
    }

    public static synchronized void initToutiaoAndGdtSdk() {
        String configStr = "";
        // With a null or empty channel, configStr stays empty and applySdkConfig returns at once,
        // leaving both SDKs uninitialized.
        if (!TextUtils.isEmpty(statisChannelId)) {
            if (configCache.containsKey(statisChannelId)) {
                configStr = configCache.get(statisChannelId);
                LogUtil.log("sdkstatis", "--✔渠道号" + statisChannelId + "获取sdk参数(缓存)");
            } else {
                configStr = fetchSdkConfig();
                LogUtil.log("sdkstatis", "--✔渠道号" + statisChannelId + "获取sdk参数(联网)");
                if (!TextUtils.isEmpty(configStr)) {
                    configCache.put(statisChannelId, configStr);
                }
            }
        } else {
            LogUtil.log("sdkstatis", "--✔渠道号为null，无法获取sdk参数");
        }

        // Updated even when no config was found; a later reload for the same channel runs again
        // only while neither SDK is ready. It must be set before applySdkConfig, because
        // ToutiaoReport.init receives currentChannelId.
        currentChannelId = statisChannelId;
        applySdkConfig(configStr);
    }

    // 头条和广点通是否任意一个初始化完成
    public static synchronized boolean isReportInit() {
        // True when either SDK is ready, so events go on even if only one of them was set up.
        return ToutiaoReport.isInitialized() || GdtReport.isInitialized();
    }

    /**
     * Waits 3 s at most once when nothing is ready, then refreshes. Only GdtReport receives app
     * start. The lock covers only starting the thread.
     */
    public static synchronized void onEventAppStart() {
        // 未初始化时先等待一段时间再上报
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (!isReportInit()) {
                    try {
                        Thread.sleep(3000);
                    } catch (Exception e) {

                    }
                }
                refreshChannelState();
                if (!isReportInit()) {
                    return;
                }
                GdtReport.onEventAppStart();
            }
        }).start();
    }

    /**
     * ToutiaoReport gets every purchase attempt, and GdtReport gets only successful ones;
     * needReportPurchase is not consulted here.
     */
    public static void onEventPurchase(final int productId, final boolean isSuccess, final int amount) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                refreshChannelState();
                if (!isReportInit()) {
                    return;
                }
                ToutiaoReport.onEventPurchase(productId, isSuccess, amount);
                if (isSuccess) {
                    GdtReport.onEventPurchase(productId, amount);
                }
            }
        }).start();
    }

    /**
     * Waits 2 s once when nothing is ready before refreshing, giving a pending init time to
     * finish; only ToutiaoReport receives login.
     */
    public static void onEventLogin(final boolean isSuccess) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 未初始化时先等待一段时间再上报
                if (!isReportInit()) {
                    try {
                        Thread.sleep(2000);
                    } catch (Exception e) {

                    }
                }
                refreshChannelState();
                if (!isReportInit()) {
                    return;
                }
                ToutiaoReport.onEventLogin(isSuccess);
            }
        }).start();
    }

    public static void onEventRegister(final boolean isSuccess) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                refreshChannelState();
                if (!isReportInit()) {
                    return;
                }
                ToutiaoReport.onEventRegister(isSuccess);
                if (isSuccess) {
                    GdtReport.onEventRegister();
                }
            }
        }).start();
    }

    public static void onEventUpdateLevel(final int level) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                refreshChannelState();
                if (!isReportInit()) {
                    return;
                }
                ToutiaoReport.onEventUpdateLevel(level);
            }
        }).start();
    }

    public static void onEventCheckOut(final boolean isSuccess, final int orderId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                refreshChannelState();
                if (!isReportInit()) {
                    return;
                }
                ToutiaoReport.onEventCheckOut(isSuccess, orderId);
                if (isSuccess) {
                    GdtReport.onEventCheckOut();
                }
            }
        }).start();
    }


    /**
     * False for a non-positive amount or either of the two excluded product ids. For example, (5,
     * 0) gives false and (5, 600) gives true.
     */
    public static boolean needReportPurchase(int productId, int amount) {
        if (amount <= 0 || productId == 99999 || productId == 99998) {
            return false;
        }
        return true;
    }


    // 更改统计渠道号
    public static void setStatisChannelId(String channelId) {
        // Not synchronized; the new value takes effect at the next event's refresh.
        statisChannelId = channelId;
    }


    /**
     * Expects JSON with "adtype" and "params". Because optString returns a nested object's text,
     * params may be an object or a string holding JSON. For example,
     * {"adtype":"gdt","params":{"userActionSetID":"1","appSecretKey":"k"}} starts GdtReport. Any
     * other adtype or a missing field starts nothing, and parse errors are printed and swallowed.
     */
    public static void applySdkConfig(String configStr) {
        if (TextUtils.isEmpty(configStr)) {
            return;
        }
        try {
            JSONObject config = new JSONObject(configStr);
            String adType = config.optString("adtype");     // toutiao or gdt
            String params = config.optString("params");

            if ("toutiao".equals(adType)) {
                JSONObject paramObj = new JSONObject(params);
                String appId = paramObj.optString("appId");
                String appName = paramObj.optString("appName");
                if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appName)) {
                    // currentChannelId here is the statisChannelId just assigned by
                    // initToutiaoAndGdtSdk.
                    ToutiaoReport.init(appContext, appId, currentChannelId, appName);
                }
            } else if ("gdt".equals(adType)) {
                JSONObject paramObj = new JSONObject(params);
                String userActionSetID = paramObj.optString("userActionSetID");
                String secretKey = paramObj.optString("appSecretKey");
                if (!TextUtils.isEmpty(userActionSetID) && !TextUtils.isEmpty(secretKey)) {
                    GdtReport.init(appContext, userActionSetID, secretKey);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
