/*
 * Lets a driver request a withdrawal to a bank card. On start it asks WithdrawApplyViewModel for a
 * default card and the available commission, and shows each as its LiveData emits; another card
 * can be picked or added through a screen that returns a result. The submit handler checks that a
 * card is chosen and that the amount is above zero and within the commission, then sends the
 * application and closes the screen on success.
 */
package com.dalvizo.app.ui.driver.withdraw;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.dalvizo.app.R;
import com.dalvizo.app.business.retrofit.BaseObserver;
import com.dalvizo.app.business.service.dto.BankCardDTO;
import com.dalvizo.app.business.service.dto.DriverCommissionDTO;
import com.dalvizo.app.business.service.dto.DriverWithdrawApplySave;
import com.dalvizo.app.databinding.ActivityWithdrawApplyBinding;
import com.dalvizo.app.ui.BaseToolbarActivity;
import com.dalvizo.app.ui.driver.bank.BankCardActivity;
import com.dalvizo.app.ui.driver.bank.BankCardEditActivity;
import com.dalvizo.app.utils.DialogUtils;
import com.dalvizo.app.utils.ObjectUtils;
import com.dalvizo.app.utils.StringUtils;

public class WithdrawApplyActivity extends BaseToolbarActivity {

    /**
     * Request code shared by the select and add screens, so a card coming back from either is
     * handled the same way in onActivityResult.
     */
    private static final int SELECT_BANK_CARD = 600;

    private ActivityWithdrawApplyBinding mBinding;
    private WithdrawApplyViewModel mViewModel;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_withdraw_apply);
        mViewModel = new ViewModelProvider(this).get(WithdrawApplyViewModel.class);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        this.setTitleText("提现");
        mViewModel.getBankCardData().observe(this, bankCardDTO -> {
            mBinding.setBankCardDTO(bankCardDTO);
            // cardShow is set only here, so the card area switches on once the first card arrives.
            mBinding.setCardShow(true);
        });
        mViewModel.getCommissionData().observe(this, driverCommissionDTO -> {
            mBinding.commissionAmountText.setText(driverCommissionDTO.getCommissionAmount().toPlainString() + " 元");
        });
        mDisposable.add(mViewModel.queryBankCard());
        mDisposable.add(mViewModel.queryCommission());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is null when the selection screen is left without a result
        if (SELECT_BANK_CARD == requestCode && data != null) {
            BankCardDTO selectBankCard = (BankCardDTO) data.getSerializableExtra("bank_card");
            if (ObjectUtils.nonNull(selectBankCard)) mViewModel.updateBankCard(selectBankCard);
        }
    }

    public void selectBankCard(View view) {
        Intent intent = new Intent(this, BankCardActivity.class);
        intent.putExtra("selectCard", true);
        this.startActivityForResult(intent, SELECT_BANK_CARD);
    }

    public void addBankCard(View view) {
        Intent intent = new Intent(this, BankCardEditActivity.class);
        // Uses the same request code as selectBankCard, so a card returned by the add screen is
        // taken as the selection.
        intent.putExtra("selectCard", true);
        this.startActivityForResult(intent, SELECT_BANK_CARD);
    }

    public void commissionOnClick(View view) {
        BankCardDTO bankCardDTO = mViewModel.getBankCardData().getValue();
        // Checks run in order: card, positive amount, then upper limit; each failure shows a toast
        // and stops.
        if (ObjectUtils.isNull(bankCardDTO)) {
            DialogUtils.showToast(this, "请选择银行卡");
            return;
        }
        Double withdrawAmount = StringUtils.toDouble(mBinding.withdrawAmountEdit.getText());
        DriverCommissionDTO commissionDTO = mViewModel.getCommissionData().getValue();
        if (withdrawAmount <= 0) {
            DialogUtils.showToast(this, "提现金额不能为0");
            return;
        }
        // The amount is compared as a double. An amount exactly equal to the available commission
        // is allowed; while the commission is unknown, nothing is.
        if (ObjectUtils.isNull(commissionDTO) || withdrawAmount > commissionDTO.getCommissionAmount().doubleValue())  {
            DialogUtils.showToast(this, "不能超过可提现金额");
            return;
        }

        DriverWithdrawApplySave withdrawApplySave = new DriverWithdrawApplySave();
        withdrawApplySave.setBankCardId(bankCardDTO.getId());
        withdrawApplySave.setWithdrawAmount(withdrawAmount);

        waitingShow();
        // The spinner shown above is hidden in onHandleSuccess, which also shows the server's
        // message and finishes, returning to the previous screen.
        mDisposable.add(mViewModel.saveApply(withdrawApplySave, new BaseObserver<Void>(this) {
            @Override
            public void onHandleSuccess(Void tData, String message) {
                waitingDismiss();
                DialogUtils.showToast(WithdrawApplyActivity.this, message);
                WithdrawApplyActivity.this.finish();
            }
        }));
    }
}
