/*
 * Callbacks that let fragments open or close the host's start and end drawers; MainActivity
 * implements them.
 */
package com.dalvizo.app.ui.home;

public interface DrawerLayoutListener {

    void openLeft();

    void closeLeft();

    void openRight();

    void closeRight();
}
