/*
 * RecyclerView adapter that renders LeftItemDTO rows through data binding and routes clicks to one
 * shared LeftItemListener. The listener is bound once when a holder is created, and the item is
 * rebound on each onBindViewHolder, so recycled rows show the new item with the same callback. The
 * list is stored as passed in and never copied, so its size at call time drives getItemCount.
 */
package com.dalvizo.app.ui.home;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvizo.app.R;
import com.dalvizo.app.databinding.ViewLeftItemBinding;
import com.dalvizo.app.ui.dto.LeftItemDTO;

import java.util.List;

public class LeftListAdapter extends RecyclerView.Adapter<LeftListAdapter.LeftItemViewHolder> {

    private final List<LeftItemDTO> dataList;

    private final LeftItemListener mItemListener;

    public LeftListAdapter(List<LeftItemDTO> dataList, LeftItemListener leftItemListener) {
        this.dataList = dataList;
        this.mItemListener = leftItemListener;
    }

    @NonNull
    @Override
    public LeftItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated with attachToRoot false, because RecyclerView attaches the row view itself.
        ViewLeftItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext())
                , R.layout.view_left_item, parent, false);

        // Set once per holder because every row shares the same listener; the layout passes the
        // bound item to onClick.
        binding.setCallback(mItemListener);

        return new LeftItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull LeftItemViewHolder holder, int position) {

        holder.mItemBinding.setItem(dataList.get(position));
        // Applies the binding at once, so a recycled row does not show the previous item until the
        // next frame.
        holder.mItemBinding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }



    /**
     * Implemented by LeftFragment, which switches on the item's index.
     */
    public interface LeftItemListener {

        void onClick(LeftItemDTO item);
    }


    static class LeftItemViewHolder extends RecyclerView.ViewHolder {

        ViewLeftItemBinding mItemBinding;

        public LeftItemViewHolder(ViewLeftItemBinding binding) {
            super(binding.getRoot());
            this.mItemBinding = binding;
        }
    }
}
