/*
 * Screen where the user writes a picking remark for one order and submits it. The order id comes
 * from the ORDER_ID intent extra and is stored in the view model, whose remark LiveData feeds the
 * layout. Since the view model seeds that LiveData with an empty PickRemarkDTO, confirmOnClick
 * reads the typed text from that same object. Submission is blocked on blank text; otherwise a
 * waiting indicator is shown and a successful update shows the server message and closes the
 * screen.
 */
package com.dalvizo.app.ui.order.picking;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.dalvizo.app.R;
import com.dalvizo.app.business.retrofit.BaseObserver;
import com.dalvizo.app.databinding.ActivityPickingRemarkBinding;
import com.dalvizo.app.ui.BaseToolbarActivity;
import com.dalvizo.app.utils.DialogUtils;
import com.dalvizo.app.utils.StringUtils;

/**
 * Description: 备注留言
 **/
public class PickingRemarkActivity extends BaseToolbarActivity {

    private ActivityPickingRemarkBinding mBinding;

    private PickingRemarkViewModel mViewModel;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        this.mBinding = DataBindingUtil.setContentView(this, R.layout.activity_picking_remark);
        // An activity-scoped view model outlives configuration changes, so the remark being edited
        // is kept on rotation.
        mViewModel = new ViewModelProvider(this).get(PickingRemarkViewModel.class);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setTitleText("备注留言");
        Intent intent = getIntent();
        mViewModel.setOrderId(intent.getStringExtra("ORDER_ID"));
        // Hands the DTO to the layout whenever the LiveData emits; in the shown code it only holds
        // its initial value, so this effectively runs once.
        mViewModel.getRemarkData().observe(this, pickRemarkDTO -> mBinding.setRemarkDTO(pickRemarkDTO));
    }

    public void confirmOnClick(View view) {
        // getValue() is non-null here because the view model initialises the LiveData with a new
        // DTO and never replaces it.
        if (StringUtils.isBlank(mViewModel.getRemarkData().getValue().getPickRemark())) {
            DialogUtils.showToast(this, "请输入备注信息");
            return;
        }
        // The waiting indicator is dismissed only in the success path below.
        waitingShow();
        // The returned Disposable is collected in the base activity's mDisposable container.
        mDisposable.add(mViewModel.updatePickingRemark(new BaseObserver<Void>(this) {
            @Override
            public void onHandleSuccess(Void data, String message) {
                waitingDismiss();
                DialogUtils.showToast(PickingRemarkActivity.this, message);
                finish();
            }
        }));
    }
}
