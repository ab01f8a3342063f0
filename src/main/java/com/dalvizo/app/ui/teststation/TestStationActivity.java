/*
 * Shows inspection test stations as markers on an AMap map and starts navigation to the one the
 * user picks. A request through TestStationViewModel fills its LiveData, and the observer redraws
 * one marker per station, each carrying its DTO. A marker tap opens TestStationDialogFragment for
 * that station. Confirming the dialog launches NavigateActivity with the order id, station id and
 * coordinates, then closes this screen, and the MapView is forwarded create, resume, pause, save
 * and destroy calls.
 */
package com.dalvizo.app.ui.teststation;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.navi.model.NaviLatLng;
import com.dalvizo.app.R;
import com.dalvizo.app.business.retrofit.BaseObserver;
import com.dalvizo.app.business.service.dto.TestStationDTO;
import com.dalvizo.app.ui.BaseToolbarActivity;
import com.dalvizo.app.ui.navigate.NavigateActivity;
import com.dalvizo.app.utils.Actions;
import com.dalvizo.app.utils.LocationUtils;
import com.dalvizo.app.views.TestStationDialogFragment;

import java.util.List;

public class TestStationActivity extends BaseToolbarActivity implements AMap.OnMarkerClickListener {

    private MapView mMapView;
    private AMap mAMap;

    private TestStationViewModel mViewModel;

    private String orderId;

    /**
     * Set on each attached TestStationDialogFragment in onAttachFragment, so a dialog restored
     * after recreation still reports back to this activity.
     */
    private TestStationDialogFragment.OnDialogListener mTestStationListener = new
            TestStationDialogFragment.OnDialogListener() {
                @Override
                public void onConfirm(TestStationDTO testStationDTO) {

                    Intent intent = new Intent(TestStationActivity.this, NavigateActivity.class);
                    intent.putExtra("pick_navigation", Actions.NAVI_TYPE_INSPECT);
                    intent.putExtra("ORDER_ID", orderId);
                    // Coordinates are unboxed with doubleValue, so a station without latitude or
                    // longitude throws here.
                    intent.putExtra("TEST_STATION_ID", testStationDTO.getId());
                    intent.putExtra("end_point",
                            new NaviLatLng(testStationDTO.getLatitude().doubleValue(),
                                    testStationDTO.getLongitude().doubleValue()));
                    startActivity(intent);
                    // Finishing removes the map screen, so returning from navigation does not come
                    // back to it.
                    finish();
                }
            };

    @Override
    protected void setContentView(Bundle savedInstanceState) {

        setContentView(R.layout.activity_test_station);

        // initContentView reads mViewModel, so this step has to run before it.
        mViewModel = new ViewModelProvider(this).get(TestStationViewModel.class);

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {

        orderId = getIntent().getStringExtra("ORDER_ID");

        setTitleText("检测站导航");

        mMapView = findViewById(R.id.map_view);
        // MapView needs onCreate with the saved state before getMap is used.
        mMapView.onCreate(savedInstanceState);
        mAMap = mMapView.getMap();

        // Centres the camera on LocationUtils.LATLNG at zoom level 17 before any station arrives.
        mAMap.animateCamera(CameraUpdateFactory.newLatLngZoom(LocationUtils.LATLNG, 17));

        mAMap.setOnMarkerClickListener(this);

        // Each list replaces the markers, so a list delivered again after recreation adds no
        // station twice.
        mViewModel.getTestStationData().observe(this, testStationDTOList -> {
            mAMap.clear();
            for (TestStationDTO testStationDTO : testStationDTOList) {
                addMarkerToMap(testStationDTO);
            }
        });

        requestTestStation();

    }

    @Override
    public void onAttachFragment(Fragment fragment) {

        // Listeners are not saved with fragment state, so attaching here also covers a dialog that
        // the fragment manager recreates.
        if (fragment instanceof TestStationDialogFragment) {
            ((TestStationDialogFragment) fragment).setOnDialogListener(mTestStationListener);
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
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
        mMapView.onDestroy();
    }

    /**
     * The subscription is kept in mDisposable from the base activity, and the result is stored in
     * the ViewModel rather than drawn here, so the LiveData observer does the redraw.
     */
    private void requestTestStation() {

        waitingShow();

        mDisposable.add(mViewModel.requestTestStation(new BaseObserver<List<TestStationDTO>>(this) {
            @Override
            public void onHandleSuccess(List<TestStationDTO> testStationList, String info) {
                waitingDismiss();
                mViewModel.updateTestStationData(testStationList);
            }
        }));

    }

    private void addMarkerToMap(TestStationDTO testStationDTO) {

        MarkerOptions markerOptions = new MarkerOptions()
                .icon(BitmapDescriptorFactory.defaultMarker(30))
                .position(new LatLng(testStationDTO.getLatitude().doubleValue(),
                        testStationDTO.getLongitude().doubleValue()))
                .title(testStationDTO.getName());

        Marker marker = mAMap.addMarker(markerOptions);
        // onMarkerClick casts this attached object back, so every marker added to this map must
        // carry a TestStationDTO.
        marker.setObject(testStationDTO);

    }

    @Override
    public boolean onMarkerClick(Marker marker) {

        TestStationDialogFragment.newInstance((TestStationDTO) marker.getObject())
                .show(getSupportFragmentManager(), "DialogFragment:testStation");

        // Returning true marks the tap as handled, so AMap skips its default marker behaviour,
        // such as showing the title's info window.
        return true;
    }

}
