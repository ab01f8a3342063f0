/*
 * Base for the app's activities. onCreate calls the subclass's setContentView hook, then
 * initialView, then registers the activity with ActivityManager. The class owns a
 * CompositeDisposable that is cleared and nulled in onDestroy. It also owns one lazily created
 * progress dialog that waitingShow and waitingDismiss share. finish goes through ActivityManager,
 * while stackRemoveFinish does not.
 */
package com.dalvizo.app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import com.dalvizo.app.utils.ActivityManager;
import com.dalvizo.app.views.ProgressDialogFragment;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseActivity extends AppCompatActivity {
    protected CompositeDisposable mDisposable = new CompositeDisposable();

    private ProgressDialogFragment mDialogFragment;

    /**
     * This Bundle overload is a separate abstract hook. Subclasses normally call the inherited
     * setContentView(int) from inside it.
     */
    protected abstract void setContentView(Bundle savedInstanceState);

    protected void initialView(Bundle savedInstanceState) {}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(savedInstanceState);
        initialView(savedInstanceState);

        ActivityManager.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        mDisposable.clear();
        // Once this runs, any further use of mDisposable throws a NullPointerException, so
        // subscriptions must be added before onDestroy.
        mDisposable = null;
        super.onDestroy();
    }

    @Override
    public void finish() {
        ActivityManager.getInstance().finishActivity(this);
        super.finish();
    }

    /**
     * finish for stack remove finish
     */
    public void stackRemoveFinish() {
        // Calls the platform finish directly and skips the ActivityManager call made in finish
        // above.
        super.finish();
    }

    public ProgressDialogFragment getWaitingDialog() {
        return mDialogFragment;
    }

    public void waitingShow() {
        if (mDialogFragment == null) {
            mDialogFragment = ProgressDialogFragment.newInstance();
        }
        // The tag is set when show is committed and cleared once the dialog is removed, so a
        // dialog that is up, or about to be, is not added a second time.
        if (mDialogFragment.getTag() == null) {
            mDialogFragment.show(getSupportFragmentManager(), "progress_dialog");
        }
    }

    public void waitingDismiss() {
        if (mDialogFragment != null) {
            mDialogFragment.dismiss();
            // Nulled so that the next waitingShow builds a new fragment instead of reusing the
            // dismissed one.
            mDialogFragment = null;
        }
    }

    protected void hideKeyboardPanel(View view) {
        InputMethodManager methodManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        if (methodManager != null) {
            methodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    protected void toggleKeyboardPanel() {
        InputMethodManager methodManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        if (methodManager != null) {
            // HIDE_NOT_ALWAYS lets the toggle hide a keyboard that was not forced open.
            methodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
