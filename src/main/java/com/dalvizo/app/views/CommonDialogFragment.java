/*
 * Shows a two-button confirmation dialog whose message, optional title and button labels come from
 * arguments set in newInstance. onCreateView reads those arguments back, fills the inflated layout
 * and wires both buttons to dismiss and then report to the listener given by setOnDialogListener.
 * Back press and outside touches cannot dismiss the dialog, so one of the two buttons is the only
 * way out.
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
import com.dalvizo.app.utils.StringUtils;

public class CommonDialogFragment extends DialogFragment {

    /**
     * Set by setOnDialogListener and not kept in arguments, so it is not restored when the
     * framework recreates the fragment.
     */
    private OnDialogListener mOnDialogListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Dropping the title bar and making the window background transparent lets the inflated
        // layout draw its own frame.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(false);

        View view = inflater.inflate(R.layout.fragment_dialog_common, container);

        // Arguments exist only when the fragment is built through newInstance; the plain
        // constructor leaves them null.
        Bundle bundle = getArguments();
        //提示文字
        boolean showTitle = bundle.getBoolean("showTitle", false);
        String title = bundle.getString("title");
        String content = bundle.getString("content");
        String confirm = bundle.getString("confirm");
        String cancel = bundle.getString("cancel");

        //标题
        TextView titleText = view.findViewById(R.id.title_text);
        // The title keeps the visibility the layout gives it unless showTitle is true and the text
        // is non-blank.
        if (showTitle && StringUtils.isNotBlank(title)) {
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(title);
        }

        TextView contentText = view.findViewById(R.id.content_text);
        contentText.setText(content);

        //确定按钮
        Button confirmBtn = view.findViewById(R.id.confirm_btn);
        // A blank or null label keeps the layout's default button text.
        if (StringUtils.isNotBlank(confirm)) {
            confirmBtn.setText(confirm);
        }
        // The listener is called without a null check, so setOnDialogListener must run before the
        // dialog is shown.
        confirmBtn.setOnClickListener(v -> {
            dismiss();
            mOnDialogListener.onConfirm();
        });
        //取消按钮
        Button cancelBtn = view.findViewById(R.id.cancel_btn);
        if (StringUtils.isNotBlank(cancel)) {
            cancelBtn.setText(cancel);
        }
        cancelBtn.setOnClickListener(v -> {
            dismiss();
            mOnDialogListener.onRefuse();
        });

        return view;
    }

    public void setOnDialogListener(OnDialogListener onDialogListener) {
        this.mOnDialogListener = onDialogListener;
    }

    /**
     * 获取实例
     *
     * @param content     提示内容
     */
    public static CommonDialogFragment newInstance(String content) {
        // Content-only variant with no title and the default button labels.
        return newInstance(false, null, content, null, null);
    }

    public static CommonDialogFragment newInstance(boolean showTitle, String title,
                                                   String content) {
        return newInstance(showTitle, title, content, null, null);
    }

    /**
     * Packing the values into arguments lets the framework recreate the fragment with the same
     * text. Null strings are stored as they are and treated as blank when read.
     */
    public static CommonDialogFragment newInstance(boolean showTitle, String title,
                                                   String content, String confirm, String cancel) {
        CommonDialogFragment dialogFragment = new CommonDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("showTitle", showTitle);
        bundle.putString("title", title);
        bundle.putString("content", content);
        bundle.putString("confirm", confirm);
        bundle.putString("cancel", cancel);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    /**
     * 对话框按钮回调接口
     */
    public interface OnDialogListener {
        //点击确定
        void onConfirm();

        //点击取消
        void onRefuse();
    }

}
