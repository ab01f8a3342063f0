/*
 * Left drawer menu for the driver: shows the name, a five-entry menu and a toggle for whether the
 * driver accepts orders. The toggle's state lives in LeftViewModel's LiveData, is seeded from
 * preferences, and changes only after the server accepts an update through
 * LeftViewModel.updateReceiveStatus. On success the state is persisted and the host's
 * OrderStatusListener starts or stops location reporting. The host must call
 * setOrderStatusListener before the toggle is used, because the success callback calls that
 * listener without checking it.
 */
package com.dalvizo.app.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvizo.app.R;
import com.dalvizo.app.business.retrofit.BaseObserver;
import com.dalvizo.app.ui.BaseFragment;
import com.dalvizo.app.ui.driver.WalletActivity;
import com.dalvizo.app.ui.dto.LeftItemDTO;
import com.dalvizo.app.ui.login.WebViewActivity;
import com.dalvizo.app.ui.order.OrderListActivity;
import com.dalvizo.app.utils.DialogUtils;
import com.dalvizo.app.utils.ObjectUtils;
import com.dalvizo.app.utils.PreferencesUtils;
import com.dalvizo.app.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class LeftFragment extends BaseFragment {

    private static final String TAG = "LeftFragment";

    private Button receiveStatusBtn;

    private LeftViewModel mViewModel;

    private DrawerLayoutListener mLayoutListener;

    /**
     * Set by the host; it is called from the update success callback.
     */
    private OrderStatusListener mOrderStatusListener;

    public LeftFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_main_left, container, false);

        // Scoped to this fragment, so the status survives configuration changes while the fragment
        // is retained.
        mViewModel = new ViewModelProvider(this).get(LeftViewModel.class);


        initialView(view);

        return view;
    }

    public void setLayoutListener(DrawerLayoutListener layoutListener) {
        this.mLayoutListener = layoutListener;
    }

    public void setOrderStatusListener(OrderStatusListener listener) {
        this.mOrderStatusListener = listener;
    }

    private void initialView(View view) {

        // The saved status may be null when nothing was stored; the LiveData then stays empty.
        Boolean receiveStatus = PreferencesUtils.getReceiveStatus(getContext());
        if (ObjectUtils.nonNull(receiveStatus)) {
            mViewModel.getReceiveStatus().setValue(receiveStatus);
        }

        TextView driverName = view.findViewById(R.id.driver_name_text);
        driverName.setText(PreferencesUtils.getName(getActivity()));


        // The indices 0 to 4 are what mItemListener switches on, so adding or reordering rows
        // needs matching changes there.
        List<LeftItemDTO> itemList = new ArrayList<>();
        itemList.add(new LeftItemDTO(0, R.mipmap.icon_tab_order, R.string.item_order));
        itemList.add(new LeftItemDTO(1, R.mipmap.icon_tab_wallet, R.string.item_wallet));
        itemList.add(new LeftItemDTO(2, R.mipmap.icon_tab_service, R.string.item_service));
        itemList.add(new LeftItemDTO(3, R.mipmap.icon_tab_privacy, R.string.item_privacy));
        itemList.add(new LeftItemDTO(4, R.mipmap.icon_tab_exit, R.string.item_logout));

        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setAdapter(new LeftListAdapter(itemList, mItemListener));

        receiveStatusBtn = view.findViewById(R.id.receive_status_btn);
        receiveStatusBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requests the opposite of the current state, e.g. current true sends false; the
                // LiveData is not changed here but only after the server confirms.
                Boolean receiveStatus = !StringUtils.toBoolean(mViewModel.getReceiveStatus().getValue());
                updateReceiveStatus(receiveStatus);
            }
        });

        // The button's selected state mirrors the LiveData and is tied to the view lifecycle, so
        // no updates reach a destroyed view.
        mViewModel.getReceiveStatus().observe(getViewLifecycleOwner(), receiveStatusBtn::setSelected);

        if (ObjectUtils.nonNull(receiveStatus)) {
            mViewModel.getReceiveStatus().setValue(receiveStatus);
        }
    }

    private void updateReceiveStatus(Boolean receiveStatus) {
        // The subscription is added to the fragment's mDisposable container rather than left
        // unmanaged.
        mDisposable.add(mViewModel.updateReceiveStatus(receiveStatus, new BaseObserver<Void>() {
            @Override
            public void onHandleSuccess(Void data, String message) {
                // The state and preference change only on success, so a failed request leaves the
                // button as it was.
                mViewModel.getReceiveStatus().setValue(receiveStatus);
                PreferencesUtils.saveReceiveStatus(getActivity(), receiveStatus);

                // True starts location reporting through the host and false stops it.
                if (receiveStatus) {
                    mOrderStatusListener.openStatus();
                } else {
                    mOrderStatusListener.closeStatus();
                }

                DialogUtils.showToast(getActivity(), message);
            }
        }));
    }

    /**
     * Recycle listener
     */
    private LeftListAdapter.LeftItemListener mItemListener = new LeftListAdapter.LeftItemListener() {
        @Override
        public void onClick(LeftItemDTO item) {
            // Dispatches on LeftItemDTO.index, not on adapter position.
            switch (item.getIndex()) {
                case 0:
                    gotoActivity(OrderListActivity.class);
                    break;
                case 1:
                    gotoActivity(WalletActivity.class);
                    break;
                case 2:
                    // Opens the dialer with a fixed tel: number; ACTION_DIAL only pre-fills it and
                    // does not place the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+ "0000-00000000"));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    break;
                case 3:
                    Intent policyIntent = new Intent(getActivity(), WebViewActivity.class);
                    startActivity(policyIntent);
                    break;
                case 4:
                    // Logout clears stored user data, finishes the activity and then ends the
                    // whole process.
                    PreferencesUtils.clearUserData(getActivity());
                    getActivity().finish();
                    System.exit(0);
                    break;
            }
        }
    };

    private void gotoActivity(Class<? extends Activity> activityClass) {
        startActivity(new Intent(getActivity(), activityClass));
    }
}
