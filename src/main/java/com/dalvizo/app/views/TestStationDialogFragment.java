/*
 * Asks the user to confirm a test station passed in through newInstance, showing its name with
 * confirm and cancel buttons. The station travels as a serializable argument, is read back in
 * onCreateView, and is handed to the listener on confirm. Cancel only dismisses and sends no
 * callback.
 */
package com.dalvizo.app.views;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dalvizo.app.R;
import com.dalvizo.app.business.service.dto.TestStationDTO;
import com.dalvizo.app.utils.ObjectUtils;

import java.io.Serializable;

public class TestStationDialogFragment extends DialogFragment {

    private OnDialogListener mOnDialogListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(false);
        View view = inflater.inflate(R.layout.fragment_dialog_test_station, container);
        // The key matches newInstance; creating the fragment any other way leaves arguments null.
        TestStationDTO testStationDTO = (TestStationDTO) getArguments().getSerializable("testStation");

        TextView testStationText = view.findViewById(R.id.test_station_text);
        // testStationDTO must be non-null, since its name is read at once.
        testStationText.setText(testStationDTO.getName());

        //确定按钮
        Button confirmBtn = view.findViewById(R.id.confirm_btn);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (ObjectUtils.nonNull(mOnDialogListener)) {
                    // The listener receives the station as read from the arguments.
                    mOnDialogListener.onConfirm(testStationDTO);
                }
            }
        });
        //取消按钮
        Button cancelBtn = view.findViewById(R.id.cancel_btn);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel sends nothing to the listener.
                dismiss();
            }
        });
        return view;
    }

    public void setOnDialogListener(OnDialogListener onDialogListener) {
        this.mOnDialogListener = onDialogListener;
    }

    public static TestStationDialogFragment newInstance(TestStationDTO testStationDTO) {
        TestStationDialogFragment dialogFragment = new TestStationDialogFragment();
        Bundle bundle = new Bundle();
        // Storing the station in arguments lets the framework restore it when the fragment is
        // recreated, which is why putSerializable requires TestStationDTO to be Serializable.
        bundle.putSerializable("testStation", testStationDTO);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    public interface OnDialogListener extends Serializable {
        void onConfirm(TestStationDTO testStationDTO);
    }

}
