/*
 * Lets the user pick pass or fail with two mutually exclusive buttons and reports the choice when
 * confirm is pressed. passStatus holds the current choice, starting at pass. Each toggle button
 * sets it and moves the selected state to itself within the pair. The confirm button dismisses the
 * non-cancelable dialog and passes the final value to the listener.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dalvizo.app.R;
import com.dalvizo.app.utils.ObjectUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public class TestResultDialogFragment extends DialogFragment {

    private TestResultListener mResultListener;

    private Button passBtn;
    private Button noPassBtn;

    /**
     * Starts true to match passBtn being preselected.
     */
    private AtomicBoolean passStatus = new AtomicBoolean(true);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(false);
        View view = inflater.inflate(R.layout.fragment_dialog_test_result, container);
        //通过按钮
        passBtn = view.findViewById(R.id.pass_btn);
        // The lambda reads noPassBtn, which is assigned just below. This works because clicks
        // arrive only after onCreateView has set both fields.
        passBtn.setOnClickListener(v -> {
            passStatus.set(true);
            v.setSelected(true);
            noPassBtn.setSelected(false);
        });
        //未通过按钮
        noPassBtn = view.findViewById(R.id.no_pass_btn);
        noPassBtn.setOnClickListener(v -> {
            passStatus.set(false);
            v.setSelected(true);
            passBtn.setSelected(false);
        });
        //确定按钮
        Button confirmBtn = view.findViewById(R.id.confirm_btn);
        confirmBtn.setOnClickListener(v -> {
            dismiss();
            if (ObjectUtils.nonNull(mResultListener)) {
                // Confirming without touching either button reports true.
                mResultListener.onConfirm(passStatus.get());
            }
        });

        // Preselecting pass keeps the visible state in step with passStatus's initial true.
        passBtn.setSelected(true);

        return view;
    }

    public void setResultListener(TestResultListener resultListener) {
        this.mResultListener = resultListener;
    }

    public static TestResultDialogFragment newInstance() {
        return new TestResultDialogFragment();
    }

    public interface TestResultListener {
        void onConfirm(Boolean status);
    }

}
