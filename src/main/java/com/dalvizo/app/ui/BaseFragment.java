/*
 * Fragment base that forwards progress-dialog calls to the host BaseActivity's single dialog and
 * clears its own disposables on destroy.
 */
package com.dalvizo.app.ui;

import androidx.fragment.app.Fragment;

import com.dalvizo.app.views.ProgressDialogFragment;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseFragment extends Fragment {
    protected CompositeDisposable mDisposable = new CompositeDisposable();

    public ProgressDialogFragment getWaitingDialog() {
        // The host must be a BaseActivity. If the fragment is detached, getActivity returns null
        // and this throws.
        return ((BaseActivity)getActivity()).getWaitingDialog();
    }

    public void waitingShow() {
        ((BaseActivity)getActivity()).waitingShow();
    }

    public void waitingDismiss() {
        ((BaseActivity)getActivity()).waitingDismiss();
    }

    @Override
    public void onDestroy() {
        mDisposable.clear();
        mDisposable = null;
        super.onDestroy();
    }
}
