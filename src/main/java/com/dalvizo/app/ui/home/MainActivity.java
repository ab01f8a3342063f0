/*
 * Home screen: a map that follows the device location, a left drawer hosting LeftFragment, a badge
 * counter and control of LocationForegroundService. setContentView builds the view model and
 * service intent that initialView later uses. initialView wires the drawer, map and location
 * client, registers for BadgeCountEvent and starts the service if the saved status is accepting.
 * The activity is also the fragment's OrderStatusListener, so toggling the status in the drawer
 * starts or stops the service. MapView lifecycle calls are forwarded from each matching activity
 * callback, and onDestroy releases the location client, the EventBus registration and the service.
 */
package com.dalvizo.app.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProvider;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.dalvizo.app.R;
import com.dalvizo.app.ui.BaseActivity;
import com.dalvizo.app.ui.dto.BadgeCountEvent;
import com.dalvizo.app.ui.dto.LatLngDTO;
import com.dalvizo.app.ui.order.AssignedOrderActivity;
import com.dalvizo.app.ui.service.LocationForegroundService;
import com.dalvizo.app.utils.LocationUtils;
import com.dalvizo.app.utils.ObjectUtils;
import com.dalvizo.app.utils.PreferencesUtils;

import org.apache.commons.lang3.BooleanUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements DrawerLayoutListener, OrderStatusListener {

    private MainViewModel mViewModel;

    private DrawerLayout mDrawerLayout;

    private LeftFragment leftFragment;

    private MapView mMapView;

    private AMap mAMap;

    private AMapLocationClient locationClient = null;

    private AMapLocationClientOption locationOption = null;

    private Marker mMarker;

    /**
     * Time of the last back press that showed the exit prompt; -1 ensures the first press only
     * prompts.
     */
    private long logoutTime = -1;

    /**
     * Created in setContentView and reused for every start and stop, so the same service component
     * is targeted.
     */
    private Intent serviceIntent = null;

    private TextView mBadgeCountText;


    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main);

        mViewModel = new ViewModelProvider(this).get(MainViewModel.class);

        // initialView and the status callbacks depend on this intent, so it must exist before they
        // run.
        serviceIntent = new Intent();
        serviceIntent.setClass(this, LocationForegroundService.class);
    }

    @Override
    protected void initialView(Bundle savedInstanceState) {

        mDrawerLayout = findViewById(R.id.drawer_layout);
        // Locked closed, so a swipe cannot open the drawer; only openLeft, via leftOnClick, opens
        // it.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                // Unlocking while open lets the user swipe or tap outside to close it.
                mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                // Relocks, so the swipe-to-open gesture stays disabled again.
                mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        leftFragment = (LeftFragment) getSupportFragmentManager().findFragmentById(R.id.left_fragment);
        // The fragment comes from the layout, so it already exists once setContentView has
        // inflated it.
        leftFragment.setLayoutListener(this);
        leftFragment.setOrderStatusListener(this);

        mMapView = findViewById(R.id.map_view);
        // MapView needs its own onCreate call with the saved state before getMap is used.
        mMapView.onCreate(savedInstanceState);

        mAMap = mMapView.getMap();
        // Starts at a fixed default point at zoom 17 until the first location fix moves the
        // camera.
        mAMap.animateCamera(CameraUpdateFactory.newLatLngZoom(LocationUtils.LATLNG, 17));


        locationClient = new AMapLocationClient(getApplicationContext());
        locationOption = LocationUtils.getDefaultOption();
        locationClient.setLocationOption(locationOption);
        // Fixes are delivered to locationListener, which saves them and moves the camera and
        // marker.
        locationClient.setLocationListener(locationListener);

        locationClient.startLocation();

        mBadgeCountText = findViewById(R.id.badge_count_text);
        // Shows the stored count right away; later changes arrive as BadgeCountEvent.
        refreshBadgeCount();


        Boolean receiveStatus = PreferencesUtils.getReceiveStatus(MainActivity.this);
        // isTrue treats null as false, so the service starts only when true was saved.
        if (BooleanUtils.isTrue(receiveStatus)) {
            startService(serviceIntent);
        }

        // Registered here and unregistered in onDestroy.
        EventBus.getDefault().register(this);

    }

    /**
     * 监听消息通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BadgeCountEvent event) {

        // Delivered on the main thread, so it can update the TextView.
        refreshBadgeCount();
    }

    private void refreshBadgeCount() {
        int badgeCount = PreferencesUtils.getBadgeCount(this);
        // For example, 5 shows "5"; 0 or any negative count hides the badge entirely.
        if (badgeCount > 0) {
            mBadgeCountText.setText(badgeCount + "");
            mBadgeCountText.setVisibility(View.VISIBLE);
        } else {
            mBadgeCountText.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Lets the map keep its state across recreation.
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();

        mMapView.onResume();


    }

    @Override
    protected void onPause() {
        super.onPause();

        mMapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases the map's resources along with the activity.
        mMapView.onDestroy();

        EventBus.getDefault().unregister(this);

        // The location client is stopped, destroyed and cleared, so no further fixes reach this
        // activity.
        locationClient.stopLocation();
        locationClient.onDestroy();
        locationClient = null;
        locationOption = null;

        // The service is stopped with the activity, so location reporting does not outlive the
        // home screen.
        if (ObjectUtils.nonNull(serviceIntent)) {
            stopService(serviceIntent);
        }
    }


    @Override
    public void onBackPressed() {

        long currentTime = System.currentTimeMillis();
        // Exits only on a second press within 3000 ms: a press at 10000 prompts and records 10000;
        // a press at 11500 (gap 1500) exits; a press at 14000 (gap 4000) prompts again and resets
        // the time.
        if (currentTime - logoutTime > 3000) {
            logoutTime = currentTime;
            Toast.makeText(this, R.string.prompt_logout, Toast.LENGTH_SHORT).show();
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public void openLeft() {
        mDrawerLayout.openDrawer(Gravity.START);
    }

    @Override
    public void closeLeft() {
        mDrawerLayout.closeDrawer(Gravity.START);
    }

    @Override
    public void openRight() {
        mDrawerLayout.openDrawer(Gravity.END);
    }

    @Override
    public void closeRight() {
        mDrawerLayout.closeDrawer(Gravity.END);
    }


    /**
     * 左侧菜单
     */
    public void leftOnClick(View view) {

        openLeft();
    }

    /**
     * 打开指派订单页面
     */
    public void rightOnClick(View view) {
        startActivity(new Intent(this, AssignedOrderActivity.class));
    }

    @Override
    public void openStatus() {

        if (ObjectUtils.nonNull(serviceIntent)) {
            startService(serviceIntent);
        }
    }

    @Override
    public void closeStatus() {
        stopService(serviceIntent);
    }

    /**
     * 地图定位监控
     */
    private AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {

            // Only fixes with error code 0 are used, and failed fixes leave the map and saved
            // position unchanged.
            if (ObjectUtils.nonNull(location)) {

                if (location.getErrorCode() == 0) {

                    LatLngDTO latLngDTO = new LatLngDTO(location.getLatitude(), location.getLongitude());
                    // Each good fix is stored, so other screens can read the latest coordinates.
                    PreferencesUtils.saveLatLng(MainActivity.this, latLngDTO);

                    //更新位置
                    CameraPosition position = CameraPosition.builder()
                            .target(new LatLng(location.getLatitude(), location.getLongitude()))
                            .zoom(17).build();

                    // Moves the camera without animation at zoom 17 on every fix, so the view
                    // keeps recentring on the driver.
                    mAMap.moveCamera(CameraUpdateFactory.newCameraPosition(position));

                    addMarker(new LatLng(location.getLatitude(), location.getLongitude()));

                }
            }
        }
    };

    /**
     * 添加地图标记
     */
    private void addMarker(LatLng latLng) {

        if (ObjectUtils.isNull(mMarker)) {
            MarkerOptions options = new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_location))
                    .position(latLng)
                    .title("我的位置")
                    .draggable(true);// 设置Marker可拖动
            mMarker = mAMap.addMarker(options);
        } else {
            mMarker.setPosition(latLng);
        }
    }
}
