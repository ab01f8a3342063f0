/*
 * Gives typed access to the views of the test-station row layout and holds its two layout
 * variables: the station shown and the StationItemListener told of clicks. The static inflate and
 * bind methods pass the view_test_station_item layout id to ViewDataBinding.
 * ViewTestStationItemBindingImpl fills the view fields through the constructor and implements the
 * abstract setters.
 */
package com.dalvizo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvizo.app.business.service.dto.TestStationDTO;
import com.dalvizo.app.ui.teststation.TestStationListAdapter;

@SuppressWarnings("unchecked")
public abstract class ViewTestStationItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView addressText;

    /**
     * Found only by id. No value is bound to it.
     */
    @NonNull
    public final ImageView moreIcon;

    @NonNull
    public final TextView titleText;

    /**
     * Read when the row is clicked, so it may be null until setCallback runs.
     */
    @Bindable
    protected TestStationListAdapter.StationItemListener mCallback;

    /**
     * Supplies the title and address texts. It is null until setStationDTO is called.
     */
    @Bindable
    protected TestStationDTO mStationDTO;

    /**
     * Stores the three views in parameter order. _localFieldCount goes straight to
     * ViewDataBinding.
     */
    protected ViewTestStationItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView addressText, ImageView moreIcon, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressText = addressText;
        this.moreIcon = moreIcon;
        this.titleText = titleText;
    }

    /**
     * @return The data for the {@code stationDTO} variable.
     */
    @Nullable
    public TestStationDTO getStationDTO() {
        return mStationDTO;
    }

    /**
     * @return The data for the {@code callback} variable.
     */
    @Nullable
    public TestStationListAdapter.StationItemListener getCallback() {
        return mCallback;
    }

    /**
     * The Impl stores the value and schedules a rebind instead of touching views at once.
     */
    public abstract void setCallback(@Nullable TestStationListAdapter.StationItemListener callback);

    public abstract void setStationDTO(@Nullable TestStationDTO stationDTO);

    @NonNull
    public static ViewTestStationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Default binding component. root only supplies layout parameters when attachToRoot is
        // false.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewTestStationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ViewTestStationItemBinding>inflateInternal(inflater, com.dalvizo.app.R.layout.view_test_station_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewTestStationItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewTestStationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ViewTestStationItemBinding>inflateInternal(inflater, com.dalvizo.app.R.layout.view_test_station_item, null, false, bindingComponent);
    }

    @NonNull
    public static ViewTestStationItemBinding bind(@NonNull View view) {
        // Wraps a view already inflated from view_test_station_item.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewTestStationItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ViewTestStationItemBinding)bind(bindingComponent, view, com.dalvizo.app.R.layout.view_test_station_item);
    }
}
