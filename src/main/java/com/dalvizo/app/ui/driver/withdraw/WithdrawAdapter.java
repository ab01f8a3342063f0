/*
 * Binds withdrawal records to RecyclerView rows through data binding, one row per record. Rows
 * change only through updateWithdrawList: the first list is inserted whole, and each later list is
 * diffed against the current one so only changed rows are redrawn.
 */
package com.dalvizo.app.ui.driver.withdraw;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvizo.app.R;
import com.dalvizo.app.business.service.dto.DriverWithdrawApplyDTO;
import com.dalvizo.app.databinding.ViewWithdrawItemBinding;
import com.dalvizo.app.utils.Collections3;
import com.dalvizo.app.utils.ObjectUtils;

import java.util.List;
import java.util.Objects;

public class WithdrawAdapter extends RecyclerView.Adapter<WithdrawAdapter.WithdrawViewHolder> {

    /**
     * Null until the first update; getItemCount treats null or empty as zero rows.
     */
    private List<DriverWithdrawApplyDTO> dataList;

    @NonNull
    @Override
    public WithdrawViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewWithdrawItemBinding itemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), 
                R.layout.view_withdraw_item, 
                parent, 
                false);
        return new WithdrawViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull WithdrawViewHolder holder, int position) {
        holder.mItemBinding.setWithdrawDTO(dataList.get(position));
        // Applies the binding now rather than on the next frame, so a recycled row does not show
        // its previous record while being laid out.
        holder.mItemBinding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return Collections3.isNotEmpty(dataList) ? dataList.size() : 0;
    }

    public void updateWithdrawList(List<DriverWithdrawApplyDTO> newItems) {
        if (Objects.isNull(dataList)) {
            dataList = newItems;
            // The first list has nothing to diff against, so all of its rows are announced as
            // inserted from position 0.
            this.notifyItemRangeInserted(0, newItems.size());
        } else {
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
                    DriverWithdrawApplyDTO driverWithdrawApplyDTO = dataList.get(oldItemPosition);
                    DriverWithdrawApplyDTO newDriverWithdrawApplyDTO = newItems.get(newItemPosition);
                    // Rows are matched by id: old [id 1, id 2] against new [id 1, id 2, id 3]
                    // yields one insertion at position 2.
                    return ObjectUtils.equals(driverWithdrawApplyDTO.getId(), newDriverWithdrawApplyDTO.getId());
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    DriverWithdrawApplyDTO driverWithdrawApplyDTO = dataList.get(oldItemPosition);
                    DriverWithdrawApplyDTO newDriverWithdrawApplyDTO = newItems.get(newItemPosition);
                    // Only status decides whether a matched row is redrawn; a record keeping its
                    // id and status does not rebind, whatever else changed.
                    return ObjectUtils.equals(driverWithdrawApplyDTO.getStatus(), newDriverWithdrawApplyDTO.getStatus());
                }
            };
            // calculateDiff reads dataList through the callback, so dataList must still hold the
            // old list here and is replaced only after the updates are dispatched.
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback);
            diffResult.dispatchUpdatesTo(this);
            dataList = newItems;
        }
    }

    static class WithdrawViewHolder extends RecyclerView.ViewHolder {

        ViewWithdrawItemBinding mItemBinding;

        WithdrawViewHolder(ViewWithdrawItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.mItemBinding = itemBinding;
        }
    }
}
