/*
 * Adapts a list of TestStationDTO to data-bound rows for a RecyclerView. Each row's binding gets
 * the shared StationItemListener once when the holder is created, and gets the station for its
 * position on every bind. The list is held by reference and replaced through setDataList, which
 * does not notify, so callers refresh the adapter afterwards.
 */
package com.dalvizo.app.ui.teststation;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvizo.app.R;
import com.dalvizo.app.business.service.dto.TestStationDTO;
import com.dalvizo.app.databinding.ViewTestStationItemBinding;

import java.util.List;

public class TestStationListAdapter extends RecyclerView.Adapter<TestStationListAdapter.StationViewHolder> {

    private final StationItemListener mItemListener;

    private List<TestStationDTO> dataList;

    public TestStationListAdapter(StationItemListener mItemListener) {
        this.mItemListener = mItemListener;
    }

    @NonNull
    @Override
    public StationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        ViewTestStationItemBinding binding =
                DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.view_test_station_item,
                        parent,
                        false);

        // The listener is the same for every row, so it is set once per holder rather than on each
        // bind.
        binding.setCallback(mItemListener);

        return new StationViewHolder(binding);

    }

    @Override
    public void onBindViewHolder(@NonNull StationViewHolder holder, int position) {

        holder.mItemBinding.setStationDTO(dataList.get(position));

        // Applies the new station immediately, so a recycled row does not show the previous
        // station until the next frame.
        holder.mItemBinding.executePendingBindings();

    }

    @Override
    public int getItemCount() {
        // Reports zero rows until the first list is set.
        return dataList != null ? dataList.size() : 0;
    }

    public void setDataList(List<TestStationDTO> dataList) {
        this.dataList = dataList;
    }

    static class StationViewHolder extends RecyclerView.ViewHolder {

        ViewTestStationItemBinding mItemBinding;

        public StationViewHolder(ViewTestStationItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.mItemBinding = itemBinding;
        }
    }


    public interface StationItemListener {
        void itemOnClick(TestStationDTO testStationDTO);
    }

}
