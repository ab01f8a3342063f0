/*
 * Shows one vehicle order and drives its workflow. The order id from the launching intent is
 * fetched, and the result is pushed into the view model's LiveData. The observer turns that order
 * into a typed row list for a three-column grid and sets the label of the single action button. A
 * click on that button runs operateOnClick, which reads the same LiveData value and dispatches on
 * order status to one of the listener actions: either opening another screen or showing a QR-code
 * or test-result dialog. Screens started for result with Actions.REQUEST_CODE cause a full reload
 * on return, while screens started plainly finish this activity.
 */
package com.dalvizo.app.ui.order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.navi.model.NaviLatLng;
import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.MultiTypeAdapter;
import com.dalvizo.app.R;
import com.dalvizo.app.business.retrofit.BaseObserver;
import com.dalvizo.app.business.service.dto.OrderDetailDTO;
import com.dalvizo.app.business.service.dto.OrderPictureDTO;
import com.dalvizo.app.business.service.dto.VehicleOrderStatusEnum;
import com.dalvizo.app.ui.BaseToolbarActivity;
import com.dalvizo.app.ui.diffutil.MultiData;
import com.dalvizo.app.ui.diffutil.MultiDataDiffCallback;
import com.dalvizo.app.ui.dto.OrderPicHeader;
import com.dalvizo.app.ui.navigate.NavigateActivity;
import com.dalvizo.app.ui.order.inspecting.InspectingPhotoActivity;
import com.dalvizo.app.ui.order.picking.OrderPickingPhotoActivity;
import com.dalvizo.app.ui.order.signature.OrderSignatureActivity;
import com.dalvizo.app.ui.teststation.TestStationListActivity;
import com.dalvizo.app.utils.Actions;
import com.dalvizo.app.utils.Collections3;
import com.dalvizo.app.utils.DialogUtils;
import com.dalvizo.app.utils.ObjectUtils;
import com.dalvizo.app.utils.StringUtils;
import com.dalvizo.app.views.QrCodeDialogFragment;
import com.dalvizo.app.views.TestResultDialogFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;

import org.apache.commons.lang3.BooleanUtils;

/**
 * 订单详情
 */
public class OrderDetailActivity extends BaseToolbarActivity implements OrderDetailListener {

    /**
     * Scoped to this activity; its LiveData holds the order that every click handler and listener
     * below reads.
     */
    private OrderDetailViewModel mViewModel;

    /**
     * Read once from the ORDER_ID extra. It is used for the reload, receipt, test-result and
     * test-photo requests, while the other actions send the id carried by the order itself.
     */
    private String orderId;

    /**
     * The single action button; refreshOrderData sets its text and visibility from the status, and
     * operateOnClick performs the matching action.
     */
    private Button operateBtn;

    /**
     * This is the same list instance handed to the adapter through setItems, so refreshOrderData
     * refills it in place instead of assigning a new list.
     */
    private List<MultiData> mDataList; // 视图列表

    private MultiTypeAdapter mTypeAdapter; // 视图适配器

    /**
     * Dials the order's contact phone. ACTION_DIAL opens the dialer with the number filled in but
     * does not place the call. It requires the order to have loaded, because it dereferences the
     * current LiveData value.
     */
    private OrderBasicDataViewBinder.OrderBasicListener mBasicListener = new OrderBasicDataViewBinder.OrderBasicListener() {
        @Override
        public void contactOwner() {
            OrderDetailDTO dto = mViewModel.getOrderData().getValue();
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + dto.getContactPhone()));
            startActivity(intent);
        }
    };

    /**
     * Opens the picking-photo screen with the modify extra unless the order status is FINISHED. It
     * is started for result, so onActivityResult reloads the order and shows the edited pictures.
     */
    private OrderPicHeaderDataViewBinder.OrderPicHeaderListener mPicHeaderListener = new OrderPicHeaderDataViewBinder.OrderPicHeaderListener() {
        @Override
        public void modifyOnClick(OrderPicHeader header) {
            OrderDetailDTO dto = mViewModel.getOrderData().getValue();
            if (ObjectUtils.equals(dto.getStatus(), VehicleOrderStatusEnum.FINISHED)) {
                // 已完成订单，不允许修改图片
                DialogUtils.showToast(OrderDetailActivity.this, "该订单已完成，不能修改图片");
                return;
            }
            Intent intent = new Intent(OrderDetailActivity.this, OrderPickingPhotoActivity.class);
            intent.putExtra("ORDER_ID", orderId);
            intent.putExtra("modify", true);
            startActivityForResult(intent, Actions.REQUEST_CODE);
        }
    };

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_detail);
        // Obtained through ViewModelProvider, so the same instance and its loaded order survive a
        // configuration change of this activity.
        mViewModel = new ViewModelProvider(this).get(OrderDetailViewModel.class);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {

        // This is the same key the launching screens use, for example OrderFinishedFragment when a
        // row is tapped.
        orderId = getIntent().getStringExtra("ORDER_ID");
        if (StringUtils.isBlank(orderId)) {
            DialogUtils.showToast(this, "订单 id 有误");
            finish();
        }

        operateBtn = findViewById(R.id.operate_btn);

        mDataList = new ArrayList<>();
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        mTypeAdapter = new MultiTypeAdapter();
        recyclerView.setAdapter(mTypeAdapter);
        // The adapter keeps a reference to mDataList, which is why the list is created first and
        // later only mutated.
        mTypeAdapter.setItems(mDataList);

        // The grid has three spans per row. Picture rows take one span, so three pictures share a
        // row, and every other row type takes all three. For example, 4 picking photos appear as
        // one row of three and a second row of one.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                MultiData data = mDataList.get(position);
                if (ObjectUtils.equals(data.getType(), OrderDetailViewModel.TYPE_PIC_CONTENT)) {
                    return 1;
                }
                return 3;
            }
        });
        recyclerView.setLayoutManager(layoutManager);

        // The linker returns the row's type as an index into this binder array, so the array order
        // must match TYPE_BASIC (0) through TYPE_SIGNATURE (5). For example, type 2 selects
        // OrderPicContentDataViewBinder.
        mTypeAdapter.register(MultiData.class)
                .to(new ItemViewBinder[]{
                        new OrderBasicDataViewBinder(mBasicListener),
                        new OrderPicHeaderDataViewBinder(mPicHeaderListener),
                        new OrderPicContentDataViewBinder(),
                        new OrderTestStationDataViewBinder(),
                        new OrderTestResultViewBinder(),
                        new OrderSignatureViewBinder()
                }).withLinker((Function2<Integer, MultiData, Integer>) (position, multiData) -> multiData.getType());

        // Every updateOrderData call lands here and rebuilds the rows and the button, whether it
        // comes from the initial load, a dialog confirmation or a reload.
        mViewModel.getOrderData().observe(this, this::refreshOrderData);

        requestData(true);
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        // This runs whenever a fragment attaches, including dialogs the fragment manager restores
        // after recreation. The listeners are plain fields and are not saved with the fragment, so
        // they are set here rather than where makeQrCode or testResultUpload create the dialog.
        if (fragment instanceof QrCodeDialogFragment) {
            QrCodeDialogFragment qrcodeDialogFragment = (QrCodeDialogFragment) fragment;
            qrcodeDialogFragment.setOnDialogListener(mQrcodeDialogListener);
        }else if(fragment instanceof TestResultDialogFragment) {
            TestResultDialogFragment testResultDialogFragment = (TestResultDialogFragment) fragment;
            testResultDialogFragment.setResultListener(mTestResultListener);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads whenever a screen started with Actions.REQUEST_CODE returns, whatever the result
        // code, including a cancelled one.
        if (ObjectUtils.equals(Actions.REQUEST_CODE, requestCode)) {
            requestData(true);
        }
    }

    @Override
    public void pickNavigation(OrderDetailDTO order) {
        Intent intent = new Intent(this, NavigateActivity.class);
        intent.putExtra("pick_navigation", Actions.NAVI_TYPE_PICK); // 去接车
        NaviLatLng latLng = new NaviLatLng(order.getLatitude(), order.getLongitude());
        intent.putExtra("end_point", latLng);
        intent.putExtra("ORDER_ID", order.getId());
        startActivity(intent);

        finish();
    }

    @Override
    public void pickUploadPhoto(OrderDetailDTO order) {
        Intent intent = new Intent(this, OrderPickingPhotoActivity.class);
        intent.putExtra("ORDER_ID", order.getId());
        startActivity(intent);

        finish();
    }

    @Override
    public void makeQrCode(OrderDetailDTO order) {

        // The dialog receives mQrcodeDialogListener through onAttachFragment, not through the
        // instance created here.
        QrCodeDialogFragment fragment = QrCodeDialogFragment.newInstance();
        fragment.show(getSupportFragmentManager(), "DialogFragment:qrcode");
    }

    private QrCodeDialogFragment.OnDialogListener mQrcodeDialogListener = new QrCodeDialogFragment.OnDialogListener() {
        @Override
        public void confirm() {
            // Confirms the receipt on the server. The returned order updates the title and then
            // the LiveData, which rebuilds the rows and the button.
            waitingShow();
            // 服务器确认支付
            mDisposable.add(mViewModel.requestReceipting(orderId, new BaseObserver<OrderDetailDTO>(OrderDetailActivity.this) {
                @Override
                public void onHandleSuccess(OrderDetailDTO result, @Nullable String message) {
                    waitingDismiss();
                    // 大抵更新标题
                    setTitleText(result.getStatusName());
                    mViewModel.updateOrderData(result);
                }
            }));
        }
    };

    @Override
    public void testNavigation(OrderDetailDTO order) {

        Intent intent = new Intent(this, TestStationListActivity.class);
        intent.putExtra("ORDER_ID", order.getId());
        startActivity(intent);

        finish();
    }

    @Override
    public void testResultUpload(OrderDetailDTO order) {

        // As with the QR dialog, the result listener is attached in onAttachFragment.
        TestResultDialogFragment fragment = TestResultDialogFragment.newInstance();
        fragment.show(getSupportFragmentManager(), "DialogFragment:test_result");
    }

    private TestResultDialogFragment.TestResultListener mTestResultListener = new TestResultDialogFragment.TestResultListener() {
        @Override
        public void onConfirm(Boolean pass) {
            waitingShow();
            // BooleanUtils.isTrue is false for null, so only Boolean.TRUE sends pass; both false
            // and null send no_pass.
            mViewModel.updateTestStatus(orderId, BooleanUtils.isTrue(pass) ? "pass" : "no_pass", new BaseObserver<OrderDetailDTO>(OrderDetailActivity.this) {
                @Override
                public void onHandleSuccess(OrderDetailDTO result, @Nullable String message) {
                    waitingDismiss();
                    // 大抵更新标题
                    setTitleText(result.getStatusName());
                    mViewModel.updateOrderData(result);
                }
            });
        }
    };

    @Override
    public void testUploadPhoto(OrderDetailDTO order) {
        // Uses the orderId field rather than order.getId(). It is started for result so that
        // returning reloads the order with the new test pictures.
        Intent intent = new Intent(this, InspectingPhotoActivity.class);
        intent.putExtra("ORDER_ID", orderId);
        startActivityForResult(intent, Actions.REQUEST_CODE);
    }

    @Override
    public void returnNavigation(OrderDetailDTO order) {
        // Unlike pick-up navigation, return navigation keeps this screen and is started for
        // result, so the order reloads when navigation returns.
        Intent intent = new Intent(this, NavigateActivity.class);
        intent.putExtra("pick_navigation", Actions.NAVI_TYPE_RETURN); // 去还车
        NaviLatLng endPoint = new NaviLatLng(order.getLatitude(), order.getLongitude());
        intent.putExtra("end_point", endPoint);
        intent.putExtra("ORDER_ID", order.getId());
        startActivityForResult(intent, Actions.REQUEST_CODE);
    }

    @Override
    public void returnSignature(OrderDetailDTO order) {
        // Passes the order's coordinates and id to the signature screen, then finishes this one.
        Intent intent = new Intent(this, OrderSignatureActivity.class);
        NaviLatLng latLng = new NaviLatLng(order.getLatitude(), order.getLongitude());
        intent.putExtra("end_point", latLng);
        intent.putExtra("ORDER_ID", order.getId());
        startActivity(intent);

        finish();
    }

    /**
     * 订单详情信息
     */
    private void requestData(boolean showWaiting) {
        // The flag pairs showing the indicator with dismissing it, so a silent reload would not
        // hide an indicator it never showed. Both calls in this class pass true.
        if (showWaiting) {
            waitingShow();
        }
        mDisposable.add(mViewModel.getOrderDetail(orderId, new BaseObserver<OrderDetailDTO>(OrderDetailActivity.this) {
            @Override
            public void onHandleSuccess(OrderDetailDTO result, @Nullable String message) {
                if (showWaiting) {
                    waitingDismiss();
                }
                // 大抵更新标题
                setTitleText(result.getStatusName());
                // The title is set before updateOrderData because, while the activity is started,
                // setValue runs the observer at once. refreshOrderData may then replace the title
                // for the QR-payment state; in the reverse order the status name would overwrite
                // it.
                mViewModel.updateOrderData(result);
            }
        }));
    }

    private void refreshOrderData(OrderDetailDTO order) {
        menuBtn.setVisibility(View.GONE);

        // Rows are built in a fixed order: basic info, the picking header with its pictures, test
        // station, test result, test pictures (which have no header), then the signature. For
        // example, 2 picking photos and a station give basic, header, picture, picture, station.
        List<MultiData> dataList = new ArrayList<>();

        // 基本信息
        dataList.add(new MultiData(OrderDetailViewModel.TYPE_BASIC, order));
        // 接车照片
        if (Collections3.isNotEmpty(order.getPickingPhotoList())) {
            dataList.add(new MultiData(OrderDetailViewModel.TYPE_PIC_HEADER, new OrderPicHeader(Actions.PIC_TYPE_PICK, "检车图片信息")));
            for (OrderPictureDTO picture: order.getPickingPhotoList()) {
                dataList.add(new MultiData(OrderDetailViewModel.TYPE_PIC_CONTENT, picture));
            }
        }
        // 检测站
        if (StringUtils.isNotBlank(order.getTestStationId())) {
            dataList.add(new MultiData(OrderDetailViewModel.TYPE_TEST_STATION, order));
        }
        // 检测结果
        if (StringUtils.isNotBlank(order.getTestStatus())) {
            dataList.add(new MultiData(OrderDetailViewModel.TYPE_TEST_RESULT, order.getTestStatusName()));
        }
        // 检测照片
        if (Collections3.isNotEmpty(order.getTestPhotoList())) {
            for (OrderPictureDTO picture : order.getTestPhotoList()) {
                dataList.add(new MultiData(OrderDetailViewModel.TYPE_PIC_CONTENT, picture));
            }
        }
        // 电子签名
        if (StringUtils.isNotBlank(order.getSignPath())) {
            dataList.add(new MultiData(OrderDetailViewModel.TYPE_SIGNATURE, order.getSignPath()));
        }

        // The diff reads the old rows, so it must be computed before mDataList is cleared.
        // Dispatching afterwards lets the adapter, which shares mDataList, apply item-level
        // changes against the new contents.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new MultiDataDiffCallback(mDataList, dataList));
        mDataList.clear();
        mDataList.addAll(dataList);
        result.dispatchUpdatesTo(mTypeAdapter);

        // The conditions in each case must mirror those in operateOnClick so the button text names
        // the action a click performs. A null status throws NullPointerException at this switch.
        switch (order.getStatus()) {
            case ACCEPTED: // 接单
                operateBtn.setText("接车导航");
                operateBtn.setVisibility(View.VISIBLE);
                break;
            case PICKING: // 司机接车上传照片
                // Once hasReceipt is true the step is station navigation. Upload is offered only
                // when the photo flag is not true and the picking list is empty. Otherwise the
                // button offers QR payment and the title changes to the fixed confirmation text.
                if (BooleanUtils.isTrue(order.getHasReceipt())) {
                    operateBtn.setText("检测站导航");
                }else if (!BooleanUtils.isTrue(order.getPickingPhotoUpload()) && Collections3.isEmpty(order.getPickingPhotoList())) {
                    operateBtn.setText("上传图片");
                } else {
                    setTitleText("订单信息确认");
                    operateBtn.setText("二维码支付");
                }
                operateBtn.setVisibility(View.VISIBLE);
                break;
            case INSPECTING: // 检测站检测入库
                // With no test status yet, the result must be entered first; once it is set, the
                // button uploads test pictures.
                if (StringUtils.isBlank(order.getTestStatus())) {
                    operateBtn.setText("上传检测结果");
                }else {
                    operateBtn.setText("上传检测图片");
                }
                operateBtn.setVisibility(View.VISIBLE);
                break;
            case RETURNING: // 送车还车出库
                // A returnActive value of null or false leads to return navigation; only true
                // switches to the customer signature.
                if (!BooleanUtils.isTrue(order.getReturnActive())) {
                    operateBtn.setText("还车导航");
                    operateBtn.setVisibility(View.VISIBLE);
                }else {
                    operateBtn.setText("客户签名");
                    operateBtn.setVisibility(View.VISIBLE);
                }
                break;
            default:
                operateBtn.setVisibility(View.GONE);
                break;
        }
    }

    public void operateOnClick(View view) {
        // Requires a loaded order, since getStatus is called on the current value directly.
        OrderDetailDTO order = mViewModel.getOrderData().getValue();
        switch (order.getStatus()) {
            case ACCEPTED: // 接车
                pickNavigation(order);
                break;
            case PICKING: // 送车检
                if (BooleanUtils.isTrue(order.getHasReceipt())) {
                    testNavigation(order);
                    break;
                }else if (!BooleanUtils.isTrue(order.getPickingPhotoUpload()) && Collections3.isEmpty(order.getPickingPhotoList())) {
                    pickUploadPhoto(order);
                    break;
                }
                makeQrCode(order);
                break;
            case INSPECTING: // 入库
                // Only an explicit false blocks the click with a toast; null passes, because
                // BooleanUtils.isFalse(null) is false. refreshOrderData shows the button label
                // regardless of this flag.
                if (BooleanUtils.isFalse(order.getPickingPhotoUpload())) {
                    DialogUtils.showToast(this, "请完整上传接车照片");
                    return;
                }
                if (StringUtils.isBlank(order.getTestStatus())) {
                    testResultUpload(order);
                }else {
                    testUploadPhoto(order);
                }
                break;
            case RETURNING: // 出库
                if (!BooleanUtils.isTrue(order.getReturnActive())) {
                    returnNavigation(order);
                }else {
                    returnSignature(order);
                }
                break;
            // For every other status the button is hidden, so there is nothing to do.
            default:
                break;
        }
    }


}
