/*
 * View model for MainActivity; it holds no state or logic.
 */
package com.dalvizo.app.ui.home;

import androidx.lifecycle.ViewModel;

public class MainViewModel extends ViewModel {

    public MainViewModel() {

    }
}
