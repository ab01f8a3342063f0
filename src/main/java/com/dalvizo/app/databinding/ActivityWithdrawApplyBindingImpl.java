/*
 * Concrete binding for the withdraw-apply layout: mapBindings collects the layout's views into a
 * 15-slot array, where slots 0 to 4 are the views that carry binding expressions and slots 5 to 14
 * are found by id through sViewsWithIds. Each setter stores its value, sets one dirty bit,
 * notifies property listeners and requests a rebind. executeBindings later takes and clears the
 * dirty bits under a lock and pushes only the affected values into the views. cardShow toggles
 * addCardBtn against cardSelectLayout, and bankCardDTO fills the bank name and card number texts.
 * Bit 0x4, set by invalidateAll, is included in both masks, so a full invalidation refreshes
 * everything.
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
import com.dalvizo.app.views.BindingAdapters;

public class ActivityWithdrawApplyBindingImpl extends ActivityWithdrawApplyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id-only view to its slot in the bindings array; slots 0 to 4 are absent
        // because those views are located through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_layout, 5);
        sViewsWithIds.put(R.id.bank_card_view, 6);
        sViewsWithIds.put(R.id.bank_icon, 7);
        sViewsWithIds.put(R.id.more_icon, 8);
        sViewsWithIds.put(R.id.withdraw_layout, 9);
        sViewsWithIds.put(R.id.withdraw_label, 10);
        sViewsWithIds.put(R.id.withdraw_amount_edit, 11);
        sViewsWithIds.put(R.id.withdraw_amount_label, 12);
        sViewsWithIds.put(R.id.commission_amount_label, 13);
        sViewsWithIds.put(R.id.commission_amount_text, 14);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityWithdrawApplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the slot count, covering indices 0 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityWithdrawApplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.EditText) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[9]
            );
        // Clears the tags mapBindings used to locate the bound views.
        this.addCardBtn.setTag(null);
        this.bankCardText.setTag(null);
        this.bankNameText.setTag(null);
        this.cardSelectLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Associates this binding with the root view.
        setRootTag(root);
        // Forces the first binding pass to run every block in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, but because 0x4 appears in both masks 0x5 and 0x6,
                // every view is still refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The method returns false for any other id, so callers can tell the variable is not in
        // this layout.
        if (BR.cardShow == variableId) {
            setCardShow((Boolean) variable);
        }
        else if (BR.bankCardDTO == variableId) {
            setBankCardDTO((BankCardDTO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCardShow(@Nullable Boolean CardShow) {
        this.mCardShow = CardShow;
        synchronized(this) {
            // Bit 0x1 selects the visibility block in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.cardShow);
        super.requestRebind();
    }
    @Override
    public void setBankCardDTO(@Nullable BankCardDTO BankCardDTO) {
        this.mBankCardDTO = BankCardDTO;
        synchronized(this) {
            // Bit 0x2 selects the text block in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bankCardDTO);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing in one locked step means a setter that runs during this pass sets
        // its bit for the next pass, so no update is lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean cardShow = mCardShow;
        boolean androidxDatabindingViewDataBindingSafeUnboxCardShow = false;
        com.dalvizo.app.business.service.dto.BankCardDTO bankCardDTO = mBankCardDTO;
        java.lang.String bankCardDTOCardNo = null;
        java.lang.String bankCardDTOBankName = null;
        boolean noCard = false;
        boolean cardShow1 = false;

        // Mask 0x6 matches a bankCardDTO change (0x2) or a full invalidation (0x4).
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null DTO both strings stay null and the texts are set to null.
                if (bankCardDTO != null) {
                    // read bankCardDTO.cardNo
                    bankCardDTOCardNo = bankCardDTO.getCardNo();
                    // read bankCardDTO.bankName
                    bankCardDTOBankName = bankCardDTO.getBankName();
                }
        }

        // Mask 0x5 matches a cardShow change (0x1) or a full invalidation (0x4). For example,
        // setCardShow(null) gives safeUnbox false, so noCard is true and cardShow1 is false.
        if ((dirtyFlags & 0x5L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(cardShow)
                androidxDatabindingViewDataBindingSafeUnboxCardShow = androidx.databinding.ViewDataBinding.safeUnbox(cardShow);
                // read !androidx.databinding.ViewDataBinding.safeUnbox(cardShow)
                noCard = !androidxDatabindingViewDataBindingSafeUnboxCardShow;
                // read androidx.databinding.ViewDataBinding.safeUnbox(cardShow) ? androidx.databinding.ViewDataBinding.safeUnbox(cardShow) : androidx.databinding.ViewDataBinding.safeUnbox(cardShow)
                cardShow1 = androidxDatabindingViewDataBindingSafeUnboxCardShow ? androidxDatabindingViewDataBindingSafeUnboxCardShow : androidxDatabindingViewDataBindingSafeUnboxCardShow;

            // The two views always receive opposite flags.
            BindingAdapters.showHide(this.addCardBtn, noCard);
            BindingAdapters.showHide(this.cardSelectLayout, cardShow1);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bankCardText, bankCardDTOCardNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bankNameText, bankCardDTOBankName);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 before
     * any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): cardShow
        flag 1 (0x2L): bankCardDTO
        flag 2 (0x4L): null
    flag mapping end*/
}
