/*
 * Form screen that adds a new bank card or edits an existing one, chosen by whether a non-blank
 * card id arrives in the intent. The form is bound to the view model's BankCardSave, which in edit
 * mode is replaced by the card fetched from the server. Saving checks the three required fields,
 * then the view model either creates or updates the card. In select mode the saved card goes back
 * to the caller; otherwise the screen shows the server message and closes.
 */
package com.dalvizo.app.ui.driver.bank;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.dalvizo.app.R;
import com.dalvizo.app.business.retrofit.BaseObserver;
import com.dalvizo.app.business.service.dto.BankCardDTO;
import com.dalvizo.app.business.service.dto.BankCardSave;
import com.dalvizo.app.databinding.ActivityBankCardEditBinding;
import com.dalvizo.app.ui.BaseToolbarActivity;
import com.dalvizo.app.utils.Actions;
import com.dalvizo.app.utils.DialogUtils;
import com.dalvizo.app.utils.StringUtils;

public class BankCardEditActivity extends BaseToolbarActivity {

    /**
     * Intent extra key for the id of the card to edit; BankCardActivity sets it when a row is
     * tapped.
     */
    public static final String ACTION_CARD_ID = "card_id";

    private ActivityBankCardEditBinding mBinding;
    private BankCardEditViewModel mViewModel;

    /**
     * BankCardActivity starts this screen without the "selectCard" extra, so from there it stays
     * false.
     */
    private Boolean selectCard = false;

    @Override
    protected void setContentView(final Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_bank_card_edit);
        mViewModel = new ViewModelProvider(this).get(BankCardEditViewModel.class);
    }

    @Override
    protected void initContentView(final Bundle savedInstanceState) {
        Intent intent = getIntent();
        String cardId = intent.getStringExtra(ACTION_CARD_ID);
        selectCard = intent.getBooleanExtra("selectCard", false);
        if (StringUtils.isNotBlank(cardId)) {
            // The id must reach the view model before getBankCard, which sends it, and before a
            // save, where it selects update over create.
            mViewModel.setCardId(cardId);
            setTitleText("编辑银行卡");
        }else {
            setTitleText("新增银行卡");
        }

        // Rebinds the form whenever the view model posts a card, including the empty one it starts
        // with.
        mViewModel.getCardData().observe(this, bankCardSave -> mBinding.setBankCard(bankCardSave));
        if (StringUtils.isNotBlank(cardId)) {
            mDisposable.add(mViewModel.getBankCard(this));
        }
    }

    /**
     * Fields are checked in the order bank name, card number, account holder. Only the first blank
     * one is reported, and no request is sent.
     */
    public void saveOnClick(final View v) {
        BankCardSave cardInput = mViewModel.getCardData().getValue();

        if (StringUtils.isBlank(cardInput.getBankName())) {
            DialogUtils.showToast(this, "请填写银行名称");
        }else if (StringUtils.isBlank(cardInput.getCardNo())) {
            DialogUtils.showToast(this, "请填写卡号");
        }else if (StringUtils.isBlank(cardInput.getAccount())) {
            DialogUtils.showToast(this, "请填写开户人");
        }else {
            mDisposable.add(mViewModel.updateBankCard(new BaseObserver<String>(this) {
                @Override
                public void onHandleSuccess(final String ret, final String message) {
                    if (selectCard){
                        Intent i = getIntent();
                        // Builds the returned card from the id the save call yields and the values
                        // typed into the form, without reloading it.
                        BankCardDTO bankCard = new BankCardDTO();
                        bankCard.setId(ret);
                        bankCard.setBankName(cardInput.getBankName());
                        bankCard.setCardNo(cardInput.getCardNo());
                        bankCard.setAccount(cardInput.getAccount());
                        i.putExtra("bank_card", bankCard);
                        setResult(Actions.RESULT_CODE, i);
                        finish();
                    }else {
                        DialogUtils.showToast(BankCardEditActivity.this, message);
                        finish();
                    }
                }
            }));
        }
    }
}
