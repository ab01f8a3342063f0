/*
 * Handles JPush callbacks for the app. Tapping a notification opens AssignedOrderActivity and
 * passes the notification title and content under the JPush extra key names. Each arriving
 * notification raises a stored badge count, shows it on the launcher icon and posts a
 * BadgeCountEvent on the default EventBus. The other callbacks only log, and the alias result also
 * defers to the base class.
 */
package com.dalvizo.app.ui.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.dalvizo.app.ui.dto.BadgeCountEvent;
import com.dalvizo.app.ui.order.AssignedOrderActivity;
import com.dalvizo.app.utils.LogUtils;
import com.dalvizo.app.utils.PreferencesUtils;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.greenrobot.eventbus.EventBus;

/**
 * 自定义接收器
 */
public class PushMessageReceiver extends JPushMessageReceiver {

    private static final String TAG = "PushMessageReceiver";

    @Override
    public void onMessage(final Context context, CustomMessage customMessage) {
        LogUtils.i(TAG, "onMessage" + customMessage.message + "," + customMessage.extra);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        Log.i(TAG, "[onNotifyMessageOpened] 用户点击了通知栏按钮");

        // The receiver's context is not an activity, so FLAG_ACTIVITY_NEW_TASK is required to
        // start one from here; FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing
        // AssignedOrderActivity in that task.
        Intent i = new Intent(context, AssignedOrderActivity.class);
        Bundle bundle = new Bundle();
        // The extras use the JPush SDK's own key names for the title and the alert text.
        bundle.putString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", message.notificationTitle);
        bundle.putString("cn.jpush.android.ALERT", message.notificationContent);
        i.putExtras(bundle);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);

    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        Log.i(TAG, "[onMultiActionClicked] 用户点击了通知栏按钮");
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {


        // Badge
        int badgeCount = PreferencesUtils.addBadgeCount(context);
        Log.i(TAG, "[onNotifyMessageArrived] " + message + ",badgeCount:" + badgeCount);
        ShortcutBadger.applyCount(context, badgeCount);
        EventBus.getDefault().post(new BadgeCountEvent());

    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
        Log.e(TAG, "[onNotifyMessageDismiss] " + message);
    }

    @Override
    public void onRegister(Context context, String registrationId) {
        Log.i(TAG, "[onRegister] " + registrationId);
    }

    @Override
    public void onConnected(Context context, boolean isConnected) {
        Log.i(TAG, "[onConnected] " + isConnected);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        Log.i(TAG, "[onCommandResult] " + cmdMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        Log.w(TAG, "action - onAliasOperatorResult, sequence:" + jPushMessage.getSequence()
                + ",alias:" + jPushMessage.getAlias());
        super.onAliasOperatorResult(context, jPushMessage);
    }
}
