/*
 * Shows a progress layout in a borderless, transparent dialog and reports cancellation to an
 * optional listener. Outside taps are ignored, but the dialog otherwise stays cancelable, so a
 * back press cancels it and reaches onCancel.
 */
package com.dalvizo.app.views;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dalvizo.app.R;
import com.dalvizo.app.utils.ObjectUtils;

/**
 * 进度条对话框
 */
public class ProgressDialogFragment extends DialogFragment {

    private OnDialogCancelListener mCancelListener;

    public void setCancelListener(OnDialogCancelListener cancelListener) {
        this.mCancelListener = cancelListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Only outside touches are blocked; setCancelable is left on, so back-press cancel still
        // works.
        getDialog().setCanceledOnTouchOutside(false);
        return inflater.inflate(R.layout.fragment_progress_dialog, container);
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        // onCancel runs for a user cancel and not for a programmatic dismiss, so the listener
        // hears only when the user backs out.
        super.onCancel(dialog);
        if (ObjectUtils.nonNull(mCancelListener)) {
            mCancelListener.onCancel();
        }
    }

    public static ProgressDialogFragment newInstance() {
        return new ProgressDialogFragment();
    }

    /**
     * 取消dialog
     */
    public interface OnDialogCancelListener {
        void onCancel();
    }

}
