/*
 * An empty ViewModel for the search screen, with no state.
 */
package com.dalvizo.app.ui.navigate;

import androidx.lifecycle.ViewModel;

public class NavigateSearchViewModel extends ViewModel {

    public NavigateSearchViewModel() {
    }
}
