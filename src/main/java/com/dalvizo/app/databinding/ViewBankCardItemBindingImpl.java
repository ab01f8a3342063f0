/*
 * Concrete binding for a bank card row: mapBindings fills 6 slots, where slots 0 to 4 come from
 * binding tags and slot 5, moreImage, comes from its id. Setters store a value, set a dirty bit,
 * notify listeners and request a rebind. executeBindings then writes the three texts from bankCard
 * and, on a full invalidation only, installs mCallback5 on the inner layout. That listener reports
 * back through _internalCallbackOnClick, which reads mCallback and mBankCard at click time, so
 * replacing either one needs no new listener.
 */
package com.dalvizo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvizo.app.BR;
import com.dalvizo.app.R;
import com.dalvizo.app.business.service.dto.BankCardDTO;
import com.dalvizo.app.ui.driver.bank.BankCardAdapter;

public class ViewBankCardItemBindingImpl extends ViewBankCardItemBinding implements com.dalvizo.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only more_image is found by id; every other view is found through its binding tag.
        sViewsWithIds.put(R.id.more_image, 5);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * The inner layout that receives the row's click listener.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Created once per binding. It passes source id 1 back to _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public ViewBankCardItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count, covering indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewBankCardItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            );
        this.accountText.setTag(null);
        this.bankText.setTag(null);
        this.cardNoText.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Must exist before invalidateAll, because the first pass installs it on mboundView1.
        mCallback5 = new com.dalvizo.app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits. Both masks 0x5 and 0x4 include this bit, so texts and
                // listener are all refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.bankCard == variableId) {
            setBankCard((BankCardDTO) variable);
        }
        else if (BR.callback == variableId) {
            setCallback((BankCardAdapter.BankCardListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBankCard(@Nullable BankCardDTO BankCard) {
        this.mBankCard = BankCard;
        synchronized(this) {
            // Bit 0x1 selects the text block.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bankCard);
        super.requestRebind();
    }
    @Override
    public void setCallback(@Nullable BankCardAdapter.BankCardListener Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // No block tests bit 0x2, so the pass this triggers changes no view; the click handler
            // reads mCallback directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalvizo.app.business.service.dto.BankCardDTO bankCard = mBankCard;
        java.lang.String bankCardBankName = null;
        java.lang.String bankCardAccount = null;
        com.dalvizo.app.ui.driver.bank.BankCardAdapter.BankCardListener callback = mCallback;
        java.lang.String bankCardCardNo = null;

        // Mask 0x5 matches a bankCard change (0x1) or a full invalidation (0x4); a null bankCard
        // leaves all three strings null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (bankCard != null) {
                    // read bankCard.bankName
                    bankCardBankName = bankCard.getBankName();
                    // read bankCard.account
                    bankCardAccount = bankCard.getAccount();
                    // read bankCard.cardNo
                    bankCardCardNo = bankCard.getCardNo();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountText, bankCardAccount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bankText, bankCardBankName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardNoText, bankCardCardNo);
        }
        // Runs only on a full invalidation, installing the same listener object each time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback5);
        }
    }
    /**
     * sourceId is not checked, because mCallback5, with id 1, is this binding's only listener.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // bankCard
        com.dalvizo.app.business.service.dto.BankCardDTO bankCard = mBankCard;
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // callback
        com.dalvizo.app.ui.driver.bank.BankCardAdapter.BankCardListener callback = mCallback;



        callbackJavaLangObjectNull = (callback) != (null);
        // A null callback makes the click do nothing. A null bankCard is still passed on to
        // itemOnClick.
        if (callbackJavaLangObjectNull) {




            callback.itemOnClick(bankCard);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): bankCard
        flag 1 (0x2L): callback
        flag 2 (0x4L): null
    flag mapping end*/
}
