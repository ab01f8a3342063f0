/*
 * Lists the inspection test stations and starts navigation to the tapped one. It requests the
 * stations through TestStationViewModel and stores them in its LiveData, and the observer hands
 * the list to TestStationListAdapter. A row click runs mItemListener, which launches
 * NavigateActivity with the order id, station id and coordinates and then finishes. The order id
 * comes from the ORDER_ID extra of the starting intent.
 */
package com.dalvizo.app.ui.teststation;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.navi.model.NaviLatLng;
import com.dalvizo.app.R;
import com.dalvizo.app.business.retrofit.BaseObserver;
import com.dalvizo.app.business.service.dto.TestStationDTO;
import com.dalvizo.app.ui.BaseToolbarActivity;
import com.dalvizo.app.ui.navigate.NavigateActivity;
import com.dalvizo.app.utils.Actions;

import java.util.List;

public class TestStationListActivity extends BaseToolbarActivity {

    private TestStationViewModel mViewModel;
    private TestStationListAdapter mAdapter;

    private String orderId;

    /**
     * Passed into the adapter, which binds it into every row; a station with null latitude or
     * longitude throws when its coordinates are unboxed.
     */
    private TestStationListAdapter.StationItemListener mItemListener =
            testStationDTO -> {

                Intent intent = new Intent(TestStationListActivity.this,
                        NavigateActivity.class);
                intent.putExtra("pick_navigation", Actions.NAVI_TYPE_INSPECT);
                intent.putExtra("ORDER_ID", orderId);
                intent.putExtra("TEST_STATION_ID", testStationDTO.getId());
                intent.putExtra("end_point",
                        new NaviLatLng(testStationDTO.getLatitude().doubleValue(),
                                testStationDTO.getLongitude().doubleValue()));
                startActivity(intent);
                finish();

            };

    @Override
    protected void setContentView(Bundle savedInstanceState) {

        setContentView(R.layout.activity_test_station_list);

        // Created here because initContentView observes and writes through mViewModel.
        mViewModel = new ViewModelProvider(this).get(TestStationViewModel.class);

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {

        orderId = getIntent().getStringExtra("ORDER_ID");

        setTitleText("检测站导航");

        RecyclerView recyclerView = findViewById(R.id.recycler_view);

        // The adapter has to exist before the observer below, which calls into it.
        mAdapter = new TestStationListAdapter(mItemListener);
        recyclerView.setAdapter(mAdapter);

        recyclerView.addItemDecoration(new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL));

        mViewModel.getTestStationData().observe(this, testStationDTOList -> {
            mAdapter.setDataList(testStationDTOList);
            // setDataList only swaps the list reference, so a full refresh is needed for the new
            // rows to appear.
            mAdapter.notifyDataSetChanged();
        });

        waitingShow();

        mDisposable.add(mViewModel.requestTestStation(new BaseObserver<List<TestStationDTO>>() {
            @Override
            public void onHandleSuccess(List<TestStationDTO> testStationList, String info) {
                waitingDismiss();
                mViewModel.updateTestStationData(testStationList);
            }
        }));

    }


}
