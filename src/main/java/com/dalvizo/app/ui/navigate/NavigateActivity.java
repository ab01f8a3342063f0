/*
 * Runs a turn-by-turn drive to one destination and records the route the driver takes, then
 * reports that track to the server for the order. initialView reads the start point from the
 * cached location and the end point from the intent, and starts the navigation engine and a
 * separate location client. When the engine reports that it is ready, onInitNaviSuccess computes
 * the route and turns on tracking. The location listener then appends fixes to trackList.
 * arriveOnClick stops tracking and sends trackList through NavigateViewModel; the call it uses is
 * chosen by naviType. The engine callbacks and the location listener share the startTracking flag,
 * prePoint and trackList.
 */
package com.dalvizo.app.ui.navigate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.lifecycle.ViewModelProvider;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.autonavi.tbt.TrafficFacilityInfo;
import com.dalvizo.app.R;
import com.dalvizo.app.business.retrofit.BaseObserver;
import com.dalvizo.app.ui.BaseActivity;
import com.dalvizo.app.ui.dto.LatLngDTO;
import com.dalvizo.app.ui.dto.OrderRefreshEvent;
import com.dalvizo.app.ui.order.OrderDetailActivity;
import com.dalvizo.app.utils.Actions;
import com.dalvizo.app.utils.DialogUtils;
import com.dalvizo.app.utils.LogUtils;
import com.dalvizo.app.utils.ObjectUtils;
import com.dalvizo.app.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;

public class NavigateActivity extends BaseActivity implements AMapNaviViewListener, AMapNaviListener {

    /**
     * Intent extra key for the navigation type; its value picks which server call arriveOnClick
     * makes.
     */
    public final static String ACTION_TYPE = "pick_navigation";
    public final static String END_POINT = "end_point";
    /**
     * Minimum straight-line distance, in metres, between two recorded track points.
     */
    private final static int DISTANCE_LIMIT = 10;

    private final static String TAG = "NavigateActivity";

    /**
     * One of the Actions.NAVI_TYPE_* values; it is read once in initialView and switched on in
     * arriveOnClick.
     */
    private int naviType;

    private NavigateViewModel mViewModel;

    private AMapNavi mAMapNavi;
    private AMapNaviView mAMapNaviView;
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;

    /**
     * Each list holds at most one point, added in initialView; wayPointList is never filled, so
     * the route has no stops in between.
     */
    private List<NaviLatLng> startList = new ArrayList<>();
    private List<NaviLatLng> endList = new ArrayList<>();
    private List<NaviLatLng> wayPointList = new ArrayList<>();

    /**
     * The last fix added to trackList, used as the reference point for the distance filter. It
     * starts as null, so the first accepted fix is always recorded.
     */
    private DPoint prePoint;
    /**
     * Set once the remaining route distance falls below 80; nothing in this class ever clears it.
     */
    private AtomicBoolean isArrive = new AtomicBoolean(false);
    /**
     * Gates the location listener. It is set after route calculation starts and cleared when
     * arrival is submitted, so fixes outside that window are dropped.
     */
    private AtomicBoolean startTracking = new AtomicBoolean(false);

    /**
     * The points sent to the server. The first entry is the cached location from initialView, and
     * later entries are fixes at least DISTANCE_LIMIT apart.
     */
    private List<LatLngDTO> trackList = new ArrayList<>();

    private AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // The listener ignores fixes while tracking is off, null fixes and fixes with a
            // non-zero error code.
            if(startTracking.get() && ObjectUtils.nonNull(aMapLocation) && aMapLocation.getErrorCode() == 0) {
                DPoint point = new DPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                // Example: with prePoint set, a fix 8 m away is skipped and one 12 m away is
                // recorded and becomes the new prePoint.
                if(ObjectUtils.isNull(prePoint) || meetTrackCondition(point)) {
                    prePoint = point;
                    trackList.add(new LatLngDTO(aMapLocation.getLatitude(), aMapLocation.getLongitude()));
                }
            }
        }
    };

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_navigate);
        mViewModel = new ViewModelProvider(this).get(NavigateViewModel.class);
    }

    @Override
    protected void initialView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Defaults to the pick flow when the caller passes no type.
        naviType = intent.getIntExtra(ACTION_TYPE, Actions.NAVI_TYPE_PICK);

        LatLngDTO latLng = PreferencesUtils.getLatLng(this);

        // Without a cached position there is no route start, so the screen closes before any
        // navigation or location objects are created.
        if(ObjectUtils.isNull(latLng)) {
            DialogUtils.showToast(this, "获取不到当前位置");
            finish();
        } else {
            mViewModel.setOrderId(intent.getStringExtra("ORDER_ID"));
            mViewModel.setTestStationId(intent.getStringExtra("TEST_STATION_ID"));

            // The start point comes from the location cached in preferences, not from a fresh fix.
            NaviLatLng startPoint = new NaviLatLng(latLng.getLatitude(), latLng.getLongitude());
            NaviLatLng endPoint = intent.getParcelableExtra(END_POINT);

            startList.add(startPoint);
            endList.add(endPoint);

            // Seeds the track with the start point. prePoint stays null, so the first live fix is
            // still recorded even if it is close to this point.
            trackList.add(latLng);

            mAMapNaviView = findViewById(R.id.navi_view);
            mAMapNaviView.onCreate(savedInstanceState);
            mAMapNaviView.setAMapNaviViewListener(this);

            mAMapNavi = AMapNavi.getInstance(this.getApplicationContext());
            // Registers this activity for engine callbacks; onDestroy removes the listener before
            // destroying the engine.
            mAMapNavi.addAMapNaviListener(this);
            mAMapNavi.setUseInnerVoice(true);

            mAMapNavi.startNavi(AMapNavi.GPSNaviMode);


            locationClient = new AMapLocationClient(getApplicationContext());
            locationOption = getDefaultOption();

            // The option must be set before startLocation, so the client runs with the default
            // settings from getDefaultOption.
            locationClient.setLocationOption(locationOption);

            locationClient.setLocationListener(locationListener);

            locationClient.startLocation();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        mAMapNaviView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mAMapNaviView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 未获取到位置时页面已直接关闭，相关对象未创建
        if (locationClient != null) {
            locationClient.stopLocation();//停止定位
            locationClient.onDestroy();//销毁定位客户端。
        }
        if (mAMapNaviView != null) {
            mAMapNaviView.onDestroy();
        }
        if (mAMapNavi != null) {
            mAMapNavi.stopNavi();
            mAMapNavi.removeAMapNaviListener(this);
            mAMapNavi.destroy();
        }
    }

    /**
     * Returns true when the new fix is more than DISTANCE_LIMIT metres in a straight line from
     * prePoint; prePoint must be non-null here.
     */
    private boolean meetTrackCondition(DPoint destination) {
        float distance = CoordinateConverter.calculateLineDistance(destination, prePoint);
        return distance > DISTANCE_LIMIT;
    }

    private AMapLocationClientOption getDefaultOption() {
       return new AMapLocationClientOption();
    }

    /**
     * Bound to a view click. It stops tracking first so trackList no longer grows while its points
     * are being uploaded.
     */
    public void arriveOnClick(View view) {
        waitingShow();
        startTracking.set(false);
        switch (naviType) {
            case Actions.NAVI_TYPE_PICK:
                // On success, other screens are told to refresh through EventBus, the order detail
                // screen opens for the same order, and this screen closes.
                mDisposable.add(mViewModel.convertToPicking(trackList, new BaseObserver<Void>(this) {
                    @Override
                    public void onHandleSuccess(Void unused, String message) {
                        waitingDismiss();
                        EventBus.getDefault().post(new OrderRefreshEvent());
                        Intent intent = new Intent(NavigateActivity.this, OrderDetailActivity.class);
                        intent.putExtra("ORDER_ID", mViewModel.getOrderId());
                        startActivity(intent);
                        finish();
                    }
                }));


                break;
            case Actions.NAVI_TYPE_INSPECT:
                mDisposable.add(mViewModel.convertToInspecting(trackList, new BaseObserver<Void>(this) {
                    @Override
                    public void onHandleSuccess(Void unused, String message) {
                        waitingDismiss();
                        EventBus.getDefault().post(new OrderRefreshEvent());
                        Intent intent = new Intent(NavigateActivity.this, OrderDetailActivity.class);
                        intent.putExtra("ORDER_ID", mViewModel.getOrderId());
                        startActivity(intent);
                        finish();
                    }
                }));

                break;
            case Actions.NAVI_TYPE_RETURN:
                mDisposable.add(mViewModel.returningActive(trackList, new BaseObserver<Void>(this) {
                    @Override
                    public void onHandleSuccess(Void unused, String message) {
                        waitingDismiss();
                        // The return flow opens no new screen; it hands Actions.RESULT_CODE back
                        // to the activity that started this one.
                        setResult(Actions.RESULT_CODE);
                        finish();
                    }
                }));

                break;
        }
    }

    @Override
    public void onInitNaviFailure() {
        DialogUtils.showToast(this, "初始化导航失败");
    }

    /**
     * Called once the engine is ready. Route calculation happens here because it needs an
     * initialised engine.
     */
    @Override
    public void onInitNaviSuccess() {
        try {
            int strategy = mAMapNavi.strategyConvert(true, false, false, false, false);
            if (!startList.isEmpty() && !endList.isEmpty()) {

                boolean res = mAMapNavi.calculateDriveRoute(startList, endList, wayPointList, strategy);
                // Tracking starts as soon as the calculation request is issued, whatever
                // calculateDriveRoute returns.
                startTracking.set(true); // 开始记录行走路线
                LogUtils.e(TAG, "navi result:" + res);
            } else {
                DialogUtils.showToast(NavigateActivity.this, "请选择起点与终点");
                finish();
            }
        }catch(Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onStartNavi(int i) {

    }

    @Override
    public void onTrafficStatusUpdate() {

    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    @Override
    public void onGetNavigationText(int i, String s) {

    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onEndEmulatorNavi() {

    }

    @Override
    public void onArriveDestination() {
        DialogUtils.showToast(NavigateActivity.this, "已到达目的地");
    }

    /**
     * A successful route calculation is what starts GPS guidance on the computed route.
     */
    @Override
    public void onCalculateRouteSuccess(int[] ints) {
        mAMapNavi.startNavi(AMapNavi.GPSNaviMode);
    }

    @Override
    public void onCalculateRouteFailure(int i) {

    }

    @Override
    public void onReCalculateRouteForYaw() {

    }

    @Override
    public void onReCalculateRouteForTrafficJam() {

    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onGpsOpenStatus(boolean b) {

    }

    /**
     * Logs the remaining path distance on every update and raises isArrive when it drops below 80.
     */
    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {
        int distance = naviInfo.getPathRetainDistance();
        LogUtils.e(TAG, "received distance:" + distance);
        if(distance < 80) {
            isArrive.set(true);
        }
    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {

    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {

    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {

    }

    @Override
    public void hideCross() {

    }

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {

    }

    @Override
    public void hideModeCross() {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {

    }

    @Override
    public void hideLaneInfo() {

    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {

    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {

    }

    @Override
    public void notifyParallelRoad(int i) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {

    }

    @Override
    public void OnUpdateTrafficFacility(TrafficFacilityInfo trafficFacilityInfo) {

    }

    @Override
    public void onNaviInfoUpdated(AMapNaviInfo arg0) {

    }

    @Override
    public void onNaviMapMode(int arg0) {

    }

    @Override
    public void onNaviViewLoaded() {

    }

    @Override
    public void onLockMap(boolean arg0) {

    }

    @Override
    public boolean onNaviBackClick() {
        // Returns false, so the back-button event is not consumed here.
        return false;
    }

    @Override
    public void onNaviCancel() {
        // Cancelling navigation closes the screen without submitting the track.
        finish();
    }

    @Override
    public void onNaviSetting() {

    }

    @Override
    public void onNaviTurnClick() {

    }

    @Override
    public void onNextRoadClick() {

    }

    @Override
    public void onPlayRing(int i) {

    }

    @Override
    public void onScanViewButtonClick() {

    }

    @Override
    public void onNaviViewShowMode(int arg0) {

    }

    @Override
    public void onMapTypeChanged(int i) {

    }
}
