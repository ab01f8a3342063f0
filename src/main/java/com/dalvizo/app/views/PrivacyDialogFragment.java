/*
 * Shows the privacy text from a string resource as HTML in a non-cancelable dialog with agree and
 * refuse buttons. getClickableHtml parses that HTML and uses setLinkClickable to swap every link
 * span for a ClickableSpan that hands the link's URL to the listener, so the host decides what
 * opening a link means. A button click dismisses the dialog first and then notifies the listener
 * if one is set.
 */
package com.dalvizo.app.views;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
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
import com.dalvizo.app.utils.ObjectUtils;

public class PrivacyDialogFragment extends DialogFragment {

    private OnDialogListener mOnDialogListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(false);

        View view = inflater.inflate(R.layout.fragment_dialog_privacy, container);
        TextView contentText = view.findViewById(R.id.content_text);
        // LinkMovementMethod routes taps to the clickable spans; without it the links show but do
        // nothing.
        contentText.setMovementMethod(LinkMovementMethod.getInstance());
        contentText.setText(getClickableHtml(getString(R.string.privacy_text)));

        //确定按钮
        Button confirmBtn = view.findViewById(R.id.confirm_btn);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // A missing listener is tolerated here, and the dialog just closes.
                if (ObjectUtils.nonNull(mOnDialogListener)) {
                    mOnDialogListener.onConfirm();
                }
            }
        });
        //取消按钮
        Button cancelBtn = view.findViewById(R.id.cancel_btn);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (ObjectUtils.nonNull(mOnDialogListener)) {
                    mOnDialogListener.onRefuse();
                }
            }
        });

        return view;
    }

    /**
     * 在TextView中设置超链接
     */
    private CharSequence getClickableHtml(String html) {
        Spanned spannedHtml = Html.fromHtml(html);

        SpannableStringBuilder clickableHtmlBuilder;
        // fromHtml may already return a mutable builder; otherwise a copy is made so the spans can
        // be replaced.
        if (spannedHtml instanceof SpannableStringBuilder) {
            clickableHtmlBuilder = (SpannableStringBuilder) spannedHtml;
        } else {
            clickableHtmlBuilder = new SpannableStringBuilder(spannedHtml);
        }
        // The spans are collected first, because setLinkClickable edits the builder during the
        // loop.
        URLSpan[] urls = clickableHtmlBuilder.getSpans(0, spannedHtml.length(), URLSpan.class);
        for (final URLSpan span : urls) {
            setLinkClickable(clickableHtmlBuilder, span);
        }
        return clickableHtmlBuilder;
    }

    private void setLinkClickable(final SpannableStringBuilder clickableHtmlBuilder,
                                  final URLSpan urlSpan) {

        // Start, end and flags are copied so the replacement covers exactly the same characters
        // with the same span behaviour.
        int start = clickableHtmlBuilder.getSpanStart(urlSpan);
        int end = clickableHtmlBuilder.getSpanEnd(urlSpan);
        int flags = clickableHtmlBuilder.getSpanFlags(urlSpan);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                if (ObjectUtils.nonNull(mOnDialogListener)) {
                    // urlSpan is captured, so its URL can still be read after the span itself is
                    // removed from the text.
                    mOnDialogListener.onClickLink(urlSpan.getURL());
                }
            }
        };
        clickableHtmlBuilder.setSpan(clickableSpan, start, end, flags);
        // Removing the URLSpan stops its default click from opening the URL itself, which leaves
        // the listener as the only handler.
        clickableHtmlBuilder.removeSpan(urlSpan);
    }

    public void setOnDialogListener(OnDialogListener onDialogListener) {
        this.mOnDialogListener = onDialogListener;
    }

    public static PrivacyDialogFragment newInstance() {
        return new PrivacyDialogFragment();
    }

    /**
     * 隐私协议调用接口
     */
    public interface OnDialogListener {
        //用户同意
        void onConfirm();

        //用户拒绝
        void onRefuse();

        //点击链接
        void onClickLink(String url);
    }

}
