/*
 * Wallet screen showing the commission, frozen and withdrawable amounts. initContentView observes
 * the view model's LiveData and then calls requestCommission. On success, the result is pushed
 * into the LiveData, and the observer writes all three amounts with a "元" suffix. The click
 * handlers open BankCardActivity, WithdrawActivity and WithdrawApplyActivity.
 */
package com.dalvizo.app.ui.driver;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.dalvizo.app.R;
import com.dalvizo.app.business.retrofit.BaseObserver;
import com.dalvizo.app.business.service.dto.DriverCommissionDTO;
import com.dalvizo.app.ui.BaseToolbarActivity;
import com.dalvizo.app.ui.driver.bank.BankCardActivity;
import com.dalvizo.app.ui.driver.withdraw.WithdrawActivity;
import com.dalvizo.app.ui.driver.withdraw.WithdrawApplyActivity;

public class WalletActivity extends BaseToolbarActivity {
    private WalletViewModel mViewModel;
    private TextView commissionAmountText;
    private TextView freezeAmountText;
    private TextView withdrawAmountText;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_wallet);
        // The view model is created in this hook because onCreate calls it before initialView, and
        // initContentView uses mViewModel.
        mViewModel = new ViewModelProvider(this).get(WalletViewModel.class);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setTitleText("钱包");

        commissionAmountText = findViewById(R.id.commission_amount_text);
        freezeAmountText = findViewById(R.id.freeze_amount_text);
        withdrawAmountText = findViewById(R.id.withdraw_amount_text);

        // Observing before the request starts means the result is shown as soon as
        // updateCommissionData sets it.
        mViewModel.getCommissionData().observe(this, driverCommissionDTO -> {
            commissionAmountText.setText(driverCommissionDTO.getCommissionAmount()+"元");
            freezeAmountText.setText(driverCommissionDTO.getFreezeAmount()+"元");
            withdrawAmountText.setText(driverCommissionDTO.getWithdrawalAmount()+"元");
        });

        requestCommission();
    }

    private void requestCommission() {
        waitingShow();
        // The subscription is added to mDisposable so that onDestroy clears it.
        mDisposable.add(mViewModel.requestCommission(new BaseObserver<DriverCommissionDTO>(this) {
            @Override
            public void onHandleSuccess(DriverCommissionDTO resultDTO, String message) {
                // The dialog is dismissed only on this success path here.
                waitingDismiss();
                mViewModel.updateCommissionData(resultDTO);
            }
        }));
    }

    public void bankOnClick(View view) {
        startActivity(new Intent(this, BankCardActivity.class));
    }

    public void crashOnClick(View view) {
        startActivity(new Intent(this, WithdrawActivity.class));
    }

    public void withdrawOnClick(View view) {
        startActivity(new Intent(this, WithdrawApplyActivity.class));
    }

}
