/*
 * Shows a paged list of withdrawal records: WithdrawViewModel fetches pages into LiveData, and
 * each list it emits is handed to a WithdrawAdapter. The first page is requested once the views
 * are set up, and more pages are requested as scrolling nears the end, until the view model
 * reports the last page.
 */
package com.dalvizo.app.ui.driver.withdraw;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvizo.app.R;
import com.dalvizo.app.ui.BaseToolbarActivity;
import com.dalvizo.app.views.OnLoadMoreListener;

public class WithdrawActivity extends BaseToolbarActivity {

    private WithdrawViewModel mViewModel;
    private WithdrawAdapter mAdapter;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        this.setContentView(R.layout.activity_withdraw);
        // initContentView uses mViewModel, so it relies on this assignment having run first.
        mViewModel = new ViewModelProvider(this).get(WithdrawViewModel.class);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        this.setTitleText("资金明细");
        RecyclerView recyclerView = this.findViewById(R.id.recycler_view);
        recyclerView.setAdapter(mAdapter = new WithdrawAdapter());
        recyclerView.addOnScrollListener(new OnLoadMoreListener() {
            @Override
            protected void onLoadMore() {
                if (!mViewModel.isLastPage()) requestData(false);
            }
        });
        mViewModel.getWithdrawData().observe(this, withdrawList -> mAdapter.updateWithdrawList(withdrawList));
        requestData(true);
    }

    private void requestData(boolean isInit) {
        // The spinner is hidden by the view model's success callback, not here.
        waitingShow();
        mDisposable.add(mViewModel.requestData(isInit, this));
    }
}
