/*
 * Shows the user's bank cards as a paged list. Tapping a card opens it for editing or, when the
 * screen is launched with the "selectCard" flag, hands the card back to the caller. Each resume
 * reloads from the first page, so cards added or changed in BankCardEditActivity appear on return.
 * Scrolling to the end asks for the next page until the view model reports the last one.
 */
package com.dalvizo.app.ui.driver.bank;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvizo.app.R;
import com.dalvizo.app.business.service.dto.BankCardDTO;
import com.dalvizo.app.ui.BaseToolbarActivity;
import com.dalvizo.app.utils.Actions;
import com.dalvizo.app.views.OnLoadMoreListener;

/**
 * 我的银行卡
 */
public class BankCardActivity extends BaseToolbarActivity {

    private BankCardViewModel mViewModel;
    private BankCardAdapter mAdapter;

    /**
     * Read from the launching intent; true turns a row tap from opening the editor into returning
     * the card as a result.
     */
    private Boolean selectCard = false;

    @Override
    protected void setContentView(final Bundle savedInstanceState) {
        setContentView(R.layout.activity_bank_card);
        mViewModel = new ViewModelProvider(this).get(BankCardViewModel.class);
    }

    @Override
    protected void initContentView(final Bundle savedInstanceState) {
        setTitleText("银行卡");
        Intent intent = getIntent();
        selectCard = intent.getBooleanExtra("selectCard", false);
        menuBtn.setText("新增");
        menuBtn.setVisibility(View.VISIBLE);
        menuBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // No card id extra is set, so the editor opens in add mode.
                Intent i = new Intent(BankCardActivity.this, BankCardEditActivity.class);
                startActivity(i);
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setAdapter(mAdapter = new BankCardAdapter(mCardItemListener));
        recyclerView.addOnScrollListener(new OnLoadMoreListener() {
            @Override
            protected void onLoadMore() {
                if (!mViewModel.isLastPage()) {
                    requestData(false);
                }
            }
        });
        // Each posted list holds every card loaded so far, not only the newest page, so the
        // adapter can diff it against what is on screen.
        mViewModel.getCardData().observe(this, dtoList -> mAdapter.updateBankCardList(dtoList));
    }

    @Override
    protected void onResume() {
        super.onResume();
        requestData(true);
    }

    /**
     * Shows the waiting indicator before the call, and the view model dismisses it when the call
     * succeeds. True restarts at page 0; false asks for the next page.
     */
    private void requestData(final boolean isRefresh) {
        waitingShow();
        mDisposable.add(mViewModel.requestData(isRefresh, this));
    }

    private BankCardAdapter.BankCardListener mCardItemListener = new BankCardAdapter.BankCardListener() {
        @Override
        public void itemOnClick(final BankCardDTO bankCard) {
            if (selectCard){
                // Reuses the launching intent as the result data, so its extras go back together
                // with the card under "bank_card".
                Intent i = getIntent();
                i.putExtra("bank_card", bankCard);
                setResult(Actions.RESULT_CODE, i);
                finish();
            }else {
                Intent i = new Intent(BankCardActivity.this, BankCardEditActivity.class);
                i.putExtra(BankCardEditActivity.ACTION_CARD_ID, bankCard.getId());
                startActivity(i);
            }
        }
    };
}
