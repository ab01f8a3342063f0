/*
 * Loads withdrawal records page by page and publishes the accumulated list through LiveData.
 * requestData resets or advances pageNo and total, and isLastPage reads them when the activity
 * asks for more.
 */
package com.dalvizo.app.ui.driver.withdraw;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dalvizo.app.business.retrofit.BaseObserver;
import com.dalvizo.app.business.retrofit.Constants;
import com.dalvizo.app.business.retrofit.Page;
import com.dalvizo.app.business.service.dto.DriverWithdrawApplyDTO;
import com.dalvizo.app.repository.ApiRepository;
import com.dalvizo.app.ui.BaseActivity;
import com.dalvizo.app.utils.ObjectUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class WithdrawViewModel extends ViewModel {

    /**
     * Zero-based index of the page last requested; total is the record count from the latest
     * response.
     */
    private int pageNo = 0;
    private int total = 0;

    private MutableLiveData<List<DriverWithdrawApplyDTO>> withdrawData = new MutableLiveData<>();


    public LiveData<List<DriverWithdrawApplyDTO>> getWithdrawData() {
        return withdrawData;
    }

    /**
     * total counts records and pages hold 10, so the last page is reached once the pages loaded
     * cover total. Right after a reset, and before any response arrives, total is 0 and this
     * returns true, which blocks load-more.
     */
    public boolean isLastPage() {
        // For example, with a page size of 10 and total 25: pageNo 1 gives 25 <= 20, false, so
        // page 2 is loaded; pageNo 2 gives 25 <= 30, true.
        return total <= (pageNo + 1) * Constants.PAGE_SIZE;
    }

    public Disposable requestData(boolean isInit, final BaseActivity activity) {
        if (isInit) {
            pageNo = 0;
            total = 0;
        }else {
            // pageNo advances before the request is sent, so it already names the page being
            // fetched when the response arrives.
            pageNo += 1;
        }
        return ApiRepository.getInstance().queryWithdraw(pageNo, Constants.PAGE_SIZE, new BaseObserver<Page<DriverWithdrawApplyDTO>>(activity) {
            @Override
            public void onHandleSuccess(Page<DriverWithdrawApplyDTO> page, String message) {
                if (ObjectUtils.nonNull(activity)) activity.waitingDismiss();
                total = page.getTotal();
                if (pageNo == 0) {
                    withdrawData.setValue(page.getList());
                } else {
                    // A new list is built instead of adding to the current one, because the
                    // adapter keeps the previous list and diffs it against this one.
                    List<DriverWithdrawApplyDTO> withdrawList = new ArrayList<>();
                    withdrawList.addAll(withdrawData.getValue());
                    withdrawList.addAll(page.getList());
                    withdrawData.setValue(withdrawList);
                }
            }
        });
    }

}
