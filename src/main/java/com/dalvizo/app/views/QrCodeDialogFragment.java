/*
 * Shows a fixed QR code layout in a non-cancelable, transparent dialog. Its single confirm button
 * dismisses the dialog and then calls the listener if one has been set. It takes no arguments, so
 * newInstance only constructs it and all content comes from the layout.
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

/**
 * 二维码弹窗
 */
public class QrCodeDialogFragment extends DialogFragment {

    /**
     * Not saved in arguments, so a fragment recreated by the framework has no listener until one
     * is set again.
     */
    private OnDialogListener mOnDialogListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // With cancel disabled, the confirm button is the only way to close the dialog.
        setCancelable(false);
        View view = inflater.inflate(R.layout.fragment_dialog_qrcode, container);
        //确定按钮
        Button confirmBtn = view.findViewById(R.id.confirm_btn);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Dismissal happens first, so the dialog closes even when no listener is set.
                if (ObjectUtils.nonNull(mOnDialogListener)) {
                    mOnDialogListener.confirm();
                }
            }
        });
        return view;
    }

    public void setOnDialogListener(OnDialogListener onDialogListener) {
        this.mOnDialogListener = onDialogListener;
    }

    public static QrCodeDialogFragment newInstance() {
        return new QrCodeDialogFragment();
    }

    public interface OnDialogListener {
        //点击确定
        void confirm();
    }

}
