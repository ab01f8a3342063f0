/*
 * initialView finds the back button, the title and the right menu button, then calls
 * initContentView. Because of that order, subclass content setup can rely on the toolbar views.
 */
package com.dalvizo.app.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dalvizo.app.R;

public abstract class BaseToolbarActivity extends BaseActivity {

    private Button backBtn;
    private TextView titleText;
    protected Button menuBtn;

    @Override
    protected void initialView(Bundle savedInstanceState) {
        backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The hook runs before finish, so subclasses can act on a back press, but they
                // cannot stop the finish.
                customBackOnClick(view);
                finish();
            }
        });
        titleText = findViewById(R.id.toolbar_title);
        menuBtn = findViewById(R.id.right_btn);
        initContentView(savedInstanceState);
    }

    protected void setTitleText(int resourceId) {
        // titleText is only set once initialView has run, so calling this earlier throws a
        // NullPointerException.
        titleText.setText(resourceId);
    }

    protected void setTitleText(String text) {
        titleText.setText(text);
    }

    protected void customBackOnClick(View view) {

    }

    protected abstract void initContentView(Bundle savedInstanceState);
}
