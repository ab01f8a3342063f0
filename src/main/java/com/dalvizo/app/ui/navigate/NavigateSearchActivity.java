/*
 * Shows a map screen with one marker that can be moved to the first geocoding match for an
 * address. setup centres the camera on LocationUtils.LATLNG and creates the marker with no
 * position, then registers this activity for geocoding results. getLatLng sends an asynchronous
 * geocoding query restricted to a fixed province. onGeocodeSearched receives the answer, then
 * moves both the camera and the marker to the first match. The MapView's lifecycle methods are
 * forwarded from the activity's own.
 */
package com.dalvizo.app.ui.navigate;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.dalvizo.app.R;
import com.dalvizo.app.ui.BaseToolbarActivity;
import com.dalvizo.app.utils.AMapUtil;
import com.dalvizo.app.utils.DialogUtils;
import com.dalvizo.app.utils.LocationUtils;

public class NavigateSearchActivity extends BaseToolbarActivity  implements AMap.OnMarkerClickListener, GeocodeSearch.OnGeocodeSearchListener{

    public static final String ADDRESS = "address";

    /**
     * Same key string as NavigateActivity.END_POINT, so one NaviLatLng extra can be passed along
     * under the same name.
     */
    public static final String END_POINT = "end_point";

    private String orderId;

    private NavigateSearchViewModel mViewModel;

    private MapView mMapView;

    private AMap mAMap;

    private Marker geoMarker;

    private GeocodeSearch geocoderSearch;

    private NaviLatLng endPoint;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_navigate_search);
        mViewModel = new ViewModelProvider(this).get(NavigateSearchViewModel.class);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        orderId = intent.getStringExtra("ORDER_ID");
        // Read from the intent and kept in a field; no method here reads it back.
        endPoint = intent.getParcelableExtra(END_POINT);


        setTitleText("返程导航");
        mMapView = findViewById(R.id.map_view);
        mMapView.onCreate(savedInstanceState);
        mAMap = mMapView.getMap();

        mAMap.animateCamera(CameraUpdateFactory.newLatLngZoom(LocationUtils.LATLNG, 17));

        mAMap.setOnMarkerClickListener(this);
        // One marker is reused for every search result: only its position changes, so repeated
        // searches never add more markers.
        geoMarker = mAMap.addMarker(new MarkerOptions().
                anchor(0.5f, 0.5f).
                icon(BitmapDescriptorFactory.defaultMarker(240.0f))
        );

        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(this);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        //保存地图当前的状态
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume ()，重新绘制加载地图
        mMapView.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause ()，暂停地图的绘制
        mMapView.onPause();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，销毁地图
        mMapView.onDestroy();
    }

    /**
     * Fires and forgets the query; the result, or its failure, arrives later in onGeocodeSearched.
     */
    private void getLatLng(String keyWord) {
        // name表示地址，第二个参数表示查询城市，中文或者中文全拼，citycode、adcode
        GeocodeQuery query = new GeocodeQuery(keyWord, "福建省");
        geocoderSearch.getFromLocationNameAsyn(query);// 发起异步地理编码请求
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
        // Any result code other than 1000 is dropped silently, with no toast, unlike an empty
        // result.
        if (rCode != 1000) {
            return;
        }
        if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null &&
                geocodeResult.getGeocodeAddressList().size() > 0) {
            // Only the first match is used, even when the geocoder returns several.
            GeocodeAddress address = geocodeResult.getGeocodeAddressList().get(0);
            if (address != null) {

                mAMap.animateCamera(CameraUpdateFactory.newLatLngZoom(AMapUtil.convertToLatLng(address.getLatLonPoint()), 16));

                geoMarker.setPosition(AMapUtil.convertToLatLng(address.getLatLonPoint()));
            }
        } else {
            DialogUtils.showToast(NavigateSearchActivity.this, "对不起，没有搜索到相关数据！");
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning true consumes the click, so the map's default marker click handling does not
        // run.
        return true;
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

    }
}
