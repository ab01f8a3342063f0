/*
 * Implements two-way binding between a BankCardSave and three EditText fields. setBankCard stores
 * the model, sets dirty bit 0x1 and requests a rebind; executeBindings then copies the account,
 * bank name and card number into the fields. On a full invalidation (bit 0x2) it also attaches
 * text watchers. Each watcher writes the edited text back into the current model, so typing
 * updates the object, and a later setBankCard overwrites the fields. Each method here that touches
 * mDirtyFlags does so under the object lock.
 */
package com.dalvizo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalvizo.app.BR;
import com.dalvizo.app.R;
import com.dalvizo.app.business.service.dto.BankCardSave;

public class ActivityBankCardEditBindingImpl extends ActivityBankCardEditBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    // Maps the ids of the views not bound to any expression to slots in the bindings array: 4
    // header, 5 bank label, 6 card number label, 7 account label. Slots 0 to 3, the root and the
    // three edit fields, are not listed here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.header_layout, 4);
    sViewsWithIds.put(R.id.bank_text, 5);
    sViewsWithIds.put(R.id.card_no_text, 6);
    sViewsWithIds.put(R.id.account_text, 7);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Stores the account field's current text in the model. With no model set, the text is dropped,
   * so a model bound later does not see earlier typing.
   */
  private InverseBindingListener accountEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mBankCard.account
            String accountEdittextAndroidTextId = TextViewBindingAdapter.getTextString(accountEdit);
            // mBankCard
            BankCardSave bankCard = mBankCard;

            if ((bankCard != null)) {

                bankCard.setAccount(accountEdittextAndroidTextId);
            }
        }
    };
  private InverseBindingListener bankEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mBankCard.bankName
            String bankEdittextAndroidTextId = TextViewBindingAdapter.getTextString(bankEdit);
            // mBankCard
            BankCardSave bankCard = mBankCard;

            if ((bankCard != null)) {

                bankCard.setBankName(bankEdittextAndroidTextId);
            }
        }
    };
  private InverseBindingListener cardNoEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mBankCard.cardNo
            String cardNoEdittextAndroidTextId = TextViewBindingAdapter.getTextString(cardNoEdit);
            // mBankCard
            BankCardSave bankCard = mBankCard;

            if ((bankCard != null)) {

                bankCard.setCardNo(cardNoEdittextAndroidTextId);
            }
        }
    };

  /**
   * Starts at -1 with every bit set, so bindings count as pending even before the constructor's
   * invalidateAll narrows the value to 0x2.
   */
  private long mDirtyFlags = -1L;

  public ActivityBankCardEditBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Asks for 8 views, matching slots 0 to 7 read by the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ActivityBankCardEditBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero observable fields are tracked, which is why onFieldChange returns false.
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[3]
        , (android.widget.TextView) bindings[7]
        , (android.widget.EditText) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.EditText) bindings[2]
        , (android.widget.TextView) bindings[6]
        , (android.view.View) bindings[4]
        );
    this.accountEdit.setTag(null);
    this.bankEdit.setTag(null);
    this.cardNoEdit.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Makes the first executeBindings pass install the text watchers even if setBankCard is never
    // called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment, not OR: a pending 0x1 is dropped, yet 0x2 alone still runs both the text
        // update and the watcher setup, because executeBindings tests 0x3 and 0x2.
        mDirtyFlags = 0x2L;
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
    // Accepts only BR.bankCard, and any other id returns false; an object of the wrong type for
    // bankCard throws ClassCastException.
    boolean variableSet = true;
    // variable id of bankCard
    if (BR.bankCard == variableId) {
      setBankCard((BankCardSave) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setBankCard(@Nullable BankCardSave BankCard) {
    this.mBankCard = BankCard;
    synchronized(this) {
      // OR keeps a pending 0x2, so setting the model before the first pass does not cancel the
      // watcher setup.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.bankCard);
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
      // Takes a snapshot of the flags and clears them under the lock, so a change made during this
      // pass sets bits again and triggers another run instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String bankCardCardNo = null;
    String bankCardBankName = null;
    String bankCardAccount = null;
    BankCardSave bankCard = mBankCard;

    // 0x3 covers a new model (0x1) or a full invalidation (0x2). With a null model the three
    // strings stay null and the fields are cleared. For example, dirtyFlags 0x1 sets the text but
    // skips the watcher block below.
    if ((dirtyFlags & 0x3L) != 0) {



                if (bankCard != null) {
                    // read bankCard.cardNo
                    bankCardCardNo = bankCard.getCardNo();
                    // read bankCard.bankName
                    bankCardBankName = bankCard.getBankName();
                    // read bankCard.account
                    bankCardAccount = bankCard.getAccount();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountEdit, bankCardAccount);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bankEdit, bankCardBankName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardNoEdit, bankCardCardNo);
    }
    // Watchers are attached only on a full invalidation; after a plain setBankCard (0x1), the ones
    // installed earlier stay in place.
    if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.accountEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, accountEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.bankEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, bankEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cardNoEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cardNoEditandroidTextAttrChanged);
        }
  }
}
