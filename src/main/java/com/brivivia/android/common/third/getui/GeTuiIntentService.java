/*
 * A push-service subclass for the Getui SDK that receives its callbacks. Passthrough payloads are
 * parsed into PushMessage objects, filtered by target user and passed to PushMessageHandler. The
 * client id is stored statically and announced with a local broadcast. Command results with the
 * set-tag or feedback action codes are logged; the other callbacks only log or do nothing.
 */
package com.brivivia.android.common.third.getui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.FeedbackCmdMessage;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.igexin.sdk.message.SetTagCmdMessage;

import com.brivivia.android.common.app.module.constant.Actions;
import com.brivivia.android.common.app.module.push.message.PushMessage;
import com.brivivia.android.common.app.module.push.message.handler.PushMessageHandler;
import com.brivivia.framework.utils.LocalBroadcast;
import com.brivivia.sdk.common.entity.UserInfo;
import com.brivivia.sdk.common.utils.UserManager;

/**
 * 继承 GTIntentService 接收来自个推的消息<br>
 * <p>
 * onReceiveMessageData 处理透传消息<br>
 * onReceiveClientId 接收 cid <br>
 * onReceiveOnlineState cid 离线上线通知 <br>
 * onReceiveCommandResult 各种事件处理回执 <br>
 */
public class GeTuiIntentService extends GTIntentService {

    public static final String TAG = GeTuiIntentService.class.getSimpleName();

    /**
     * Extra key carrying the client id in the ACTION_RECEIVE_CLIENT_ID broadcast; receivers must
     * read the same key.
     */
    public static String CLIENT_ID_KEY = "client_id";

    public static int transmitTestCount;

    /**
     * Last client id delivered by the SDK, stored even when empty, so other code can read it
     * without the broadcast.
     */
    public static String clientId;

    public GeTuiIntentService() {

    }

    /**
     * Logs the service pid only.
     */
    @Override
    public void onReceiveServicePid(Context context, int pid) {
        Log.d(TAG, "onReceiveServicePid -> " + pid);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        byte[] payload = msg.getPayload();
        String pkg = msg.getPkgName();
        String cid = msg.getClientId();

        // Sends the receipt feedback with the fixed action id 90001 before the payload is looked
        // at, so it goes out even for messages later dropped or unparsable.
        boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
        Log.d(TAG, "call sendFeedbackMessage = " + (result ? "success" : "failed"));

        Log.d(TAG, "onReceiveMessageData -> " + "appid = " + appid + "\ntaskid = "
                + taskid + "\nmessageid = " + messageid + "\npkg = "
                + pkg + "\ncid = " + cid);

        if (payload == null) {
            Log.e(TAG, "receiver payload = null");
        } else {
            // Decoded with the platform default charset.
            String data = new String(payload);
            Log.d(TAG, "receiver payload = " + data);

            try {
                PushMessage newMsg = PushMessage.parse(data);
                newMsg.setMessageId(messageid);
                UserInfo loginUser = UserManager.getLoginUser();
                // 未登录时不处理指定用户的消息
                if (!UserManager.isLogin() && !TextUtils.isEmpty(newMsg.getUserId())) {
                    return;
                }
                // 消息指定的用户不是当前登录用户时不处理
                if (loginUser != null) {
                    if (!TextUtils.isEmpty(newMsg.getUserId()) && !loginUser.getUserId().equals(newMsg.getUserId())) {
                        return;
                    }
                }
                // Exceptions from parsing or handling are swallowed, so the callback always
                // finishes and still logs the separator.
                PushMessageHandler.getInstance().handle(context, newMsg);
            } catch (Exception e) {

            }

            if (data.equals("收到一条透传测试消息")) {
                data = data + "-" + transmitTestCount;
                transmitTestCount++;
            }
        }

        Log.d(TAG, "----------------------------------------------------------------------------------------------");
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Log.e(TAG, "onReceiveClientId -> " + "clientid = " + clientid);
        // Assigned even for an empty id, but the broadcast is sent only for a non-empty one.
        GeTuiIntentService.clientId = clientid;
        if (!TextUtils.isEmpty(clientid)) {
            Intent intent = new Intent(Actions.ACTION_RECEIVE_CLIENT_ID);
            intent.putExtra(CLIENT_ID_KEY, clientid);
            LocalBroadcast.send(intent);
        }
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        Log.d(TAG, "onReceiveOnlineState -> " + (online ? "online" : "offline"));
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        Log.d(TAG, "onReceiveCommandResult -> " + cmdMessage);

        // Casts by action code: 10009 is treated as SetTagCmdMessage and 10006 as
        // FeedbackCmdMessage. Other codes are only logged above.
        int action = cmdMessage.getAction();

        if (action == 10009) {
            handleSetTagResult((SetTagCmdMessage) cmdMessage);
        } else if (action == 10006) {
            handleFeedbackResult((FeedbackCmdMessage) cmdMessage);
        }
    }

    /**
     * Arrival and click of notification messages are ignored; nothing is handled.
     */
    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {

    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {

    }

    /**
     * Turns the set-tag result code into log text only; any code without its own case gets the
     * generic failure text.
     */
    public final void handleSetTagResult(SetTagCmdMessage setTagCmdMsg) {
        String result;
        String sn = setTagCmdMsg.getSn();
        String code = setTagCmdMsg.getCode();

        switch (Integer.valueOf(code)) {
            case 0:
                result = "设置标签成功";
                break;

            case 20001:
                result = "设置标签失败, tag数量过大, 最大不能超过200个";
                break;

            case 20002:
                result = "设置标签失败, 频率过快, 两次间隔应大于1s且一天只能成功调用一次";
                break;

            case 20003:
                result = "设置标签失败, 标签重复";
                break;

            case 20004:
                result = "设置标签失败, 服务未初始化成功";
                break;

            case 20005:
                result = "设置标签失败, 未知异常";
                break;

            case 20006:
                result = "设置标签失败, tag 为空";
                break;

            case 20008:
                result = "还未登陆成功";
                break;

            case 20009:
                result = "该应用已经在黑名单中,请联系售后支持!";
                break;

            case 20010:
                result = "已存 tag 超过限制";
                break;

            default:
                result = "设置标签失败, 未知异常";
                break;
        }

        Log.d(TAG, "settag result sn = " + sn + ", code = " + code + ", text = " + result);
    }

    /**
     * Only logs the fields of the feedback receipt; nothing else acts on it.
     */
    public final void handleFeedbackResult(FeedbackCmdMessage feedbackCmdMsg) {
        String appid = feedbackCmdMsg.getAppid();
        String taskid = feedbackCmdMsg.getTaskId();
        String actionid = feedbackCmdMsg.getActionId();
        String result = feedbackCmdMsg.getResult();
        long timestamp = feedbackCmdMsg.getTimeStamp();
        String cid = feedbackCmdMsg.getClientId();

        Log.d(TAG, "onReceiveCommandResult -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nactionid = " + actionid
                + "\nresult = " + result + "\ncid = " + cid + "\ntimestamp = " + timestamp);
    }
}
