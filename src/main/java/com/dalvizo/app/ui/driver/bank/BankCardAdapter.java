/*
 * Feeds bank card rows to a RecyclerView, binding each BankCardDTO into a data-bound row layout
 * and giving every row the same click listener. The first list it receives is inserted whole. Each
 * later list is compared with the current one through DiffUtil, which matches rows by card id and
 * treats a row as changed only when its shown fields differ, so only those rows are redrawn. Until
 * a list arrives the adapter reports no items.
 */
package com.dalvizo.app.ui.driver.bank;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvizo.app.R;
import com.dalvizo.app.business.service.dto.BankCardDTO;
import com.dalvizo.app.databinding.ViewBankCardItemBinding;
import com.dalvizo.app.utils.Collections3;
import com.dalvizo.app.utils.ObjectUtils;

import java.util.List;

public class BankCardAdapter extends RecyclerView.Adapter<BankCardAdapter.BankCardViewHolder> {

    /**
     * Receives the card of the tapped row; the activity implements it and chooses between
     * returning the card and opening the editor.
     */
    public interface BankCardListener {
        void itemOnClick(BankCardDTO bankCard);
    }

    /**
     * Null until the first updateBankCardList call; after that it holds, by reference, the most
     * recent list passed in.
     */
    private List<BankCardDTO> dataList;
    private final BankCardAdapter.BankCardListener mItemListener;

    public BankCardAdapter(BankCardAdapter.BankCardListener itemListener) {
        mItemListener = itemListener;
    }

    @Override
    public BankCardAdapter.BankCardViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        ViewBankCardItemBinding mItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.view_bank_card_item, parent, false);
        // Every row binding gets the same listener, so the row layout can report a tap together
        // with its own card.
        mItemBinding.setCallback(mItemListener);
        return new BankCardAdapter.BankCardViewHolder(mItemBinding);
    }

    @Override
    public void onBindViewHolder(final BankCardAdapter.BankCardViewHolder holder, final int position) {
        holder.mItemBinding.setBankCard(dataList.get(position));
        // Applies the new card to the views right away, so a recycled row does not show the
        // previous card's values for a frame.
        holder.mItemBinding.executePendingBindings();
    }

    static class BankCardViewHolder extends RecyclerView.ViewHolder {
        ViewBankCardItemBinding mItemBinding;
        BankCardViewHolder(final ViewBankCardItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.mItemBinding = itemBinding;
        }
    }

    @Override
    public int getItemCount() {
        // Covers the time before the first update, when dataList is still null.
        return Collections3.isNotEmpty(dataList) ? dataList.size() : 0;
    }

    public void updateBankCardList(final List<BankCardDTO> newItems) {
        // First load: there is nothing to diff against, so all rows are announced as inserted.
        // newItems must be non-null here because its size is read.
        if (dataList == null){
            dataList = newItems;
            notifyItemRangeInserted(0, newItems.size());
        }else {
            DiffUtil.Callback diffCallback = new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    return dataList.size();
                }
                @Override
                public int getNewListSize() {
                    return newItems.size();
                }
                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    // Equal ids mean the same card even if its fields changed; such a pair is then
                    // checked by areContentsTheSame.
                    return ObjectUtils.equals(dataList.get(oldItemPosition).getId(), newItems.get(newItemPosition).getId());
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    BankCardDTO oldCard = dataList.get(oldItemPosition);
                    BankCardDTO newCard = newItems.get(newItemPosition);
                    // Rows count as unchanged when what a row shows matches: bank, card number
                    // and account holder.
                    return ObjectUtils.equals(oldCard.getBankName(), newCard.getBankName())
                            && ObjectUtils.equals(oldCard.getCardNo(), newCard.getCardNo())
                            && ObjectUtils.equals(oldCard.getAccount(), newCard.getAccount());
                }
            };
            // dataList must still hold the old list here, because the callback reads it as the old
            // side. It is swapped for newItems only after the diff has been computed and
            // dispatched.
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback);
            diffResult.dispatchUpdatesTo(this);
            dataList = newItems;
        }
    }
}
