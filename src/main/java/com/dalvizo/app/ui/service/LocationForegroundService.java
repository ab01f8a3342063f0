/*
 * Runs as a foreground service that tracks the device with an AMap location client and reports
 * position changes to the server through ApiRepository.updateGeo. Each start command first posts a
 * non-clearable notification and enters the foreground. It then builds a client with the default
 * options from LocationUtils and attaches the shared listener, which uploads a fix only when it
 * moves more than 10 from the last uploaded point. onDestroy stops and releases the client, and
 * bound callers reach this same instance through LocalBinder.
 */
package com.dalvizo.app.ui.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.dalvizo.app.R;
import com.dalvizo.app.business.retrofit.BaseObserver;
import com.dalvizo.app.repository.ApiRepository;
import com.dalvizo.app.ui.dto.LatLngDTO;
import com.dalvizo.app.ui.home.MainActivity;
import com.dalvizo.app.utils.LocationUtils;
import com.dalvizo.app.utils.ObjectUtils;

/**
 * 接单后定位上传服务
 */
public class LocationForegroundService extends Service {

    private static final String TAG = "LocationService";
    private static final String CHANNEL_ID = "001";

    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;

    /**
     * Point of the last uploaded fix, not the last received one; it is null until the first
     * successful fix, which forces that fix to be uploaded.
     */
    private DPoint lastPoint = null;

    private AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // Null fixes and fixes with a nonzero AMap error code are dropped without touching
            // lastPoint.
            if (ObjectUtils.nonNull(aMapLocation) && aMapLocation.getErrorCode() == 0) {

                DPoint currPoint = new DPoint(aMapLocation.getLatitude(),
                        aMapLocation.getLongitude());

                // 计算当前位置和上一位置的距离，如果距离大于阈值，则上传位置变更；第一次定位没有上一位置，直接上传
                if (ObjectUtils.isNull(lastPoint) || CoordinateConverter.calculateLineDistance(currPoint, lastPoint) > 10) {

                    // Because lastPoint only moves on upload, small steps add up: fixes 6 and then
                    // 12 away from the last upload along a straight line skip the first and upload
                    // the second, which becomes the new reference.
                    lastPoint = currPoint;

                    LatLngDTO latLngDTO = new LatLngDTO(aMapLocation.getLatitude(),
                            aMapLocation.getLongitude());
                    ApiRepository.getInstance().updateGeo(latLngDTO, new BaseObserver<Void>() {
                        @Override
                        public void onHandleSuccess(Void aVoid, String message) {

                        }
                    });

                }

            }
        }
    };

    /**
     * 绑定Binder
     */
    private final IBinder mBinder = new LocalBinder();

    /**
     * Lets a component bound in the same process reach this service instance directly.
     */
    public class LocalBinder extends Binder {
        LocationForegroundService getService() {
            return LocationForegroundService.this;
        }
    }

    public LocationForegroundService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The notification is posted and the service enters the foreground before tracking begins,
        // so it runs at foreground priority the whole time updates arrive.
        showNotify();
        startLocation();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The guard covers a destroy that arrives before any start command created the client;
        // clearing both fields afterwards leaves no reference to the released client.
        if (ObjectUtils.nonNull(locationClient)) {
            locationClient.stopLocation();//停止定位
            locationClient.onDestroy();//销毁定位客户端。
            locationClient = null;
            locationOption = null;
        }
    }

    /**
     * Replaces both client fields on each call and registers the shared listener, so every fix
     * from the client passes through the distance filter.
     */
    private void startLocation() {
        // 初始化定位
        locationClient = new AMapLocationClient(getApplicationContext());
        // 获取默认定位选项
        locationOption = LocationUtils.getDefaultOption();
        // 设置定位参数
        locationClient.setLocationOption(locationOption);
        // 设置定位监听
        locationClient.setLocationListener(locationListener);
        // 启动定位
        locationClient.startLocation();
    }

    private void showNotify() {

        // Notification channels exist only from Android 8.0 (API 26); on older versions
        // NotificationCompat ignores the channel id given to the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "Test Notification",
                    NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.setShowBadge(true);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            NotificationManager manager = (NotificationManager) getSystemService(
                    Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(channel);
        }
        Intent nfIntent = new Intent(this, MainActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, nfIntent, 0);

        // 1. 创建一个通知(必须设置channelId)
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setLargeIcon(
                        BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher))
                .setSmallIcon(R.mipmap.ic_launcher)//设置通知图标
                .setTicker("定位通知")
                .setContentTitle("正在后台定位")//设置通知标题
                .setContentText("接单进行中...")//设置通知内容
                .setContentIntent(pendingIntent) //设置PendingIntent
                .build();

        // FLAG_NO_CLEAR keeps the notification from being removed by clear-all, so it stays while
        // the service is in the foreground.
        notification.flags |= Notification.FLAG_NO_CLEAR;//通知不可被清除
        // 2. 启动前台服务
        startForeground(300, notification);
    }
}
