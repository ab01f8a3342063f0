/*
 * Callbacks that LeftFragment uses after the accept-orders status changes on the server;
 * MainActivity starts or stops location reporting through them.
 */
package com.dalvizo.app.ui.home;

public interface OrderStatusListener {

    void openStatus();

    void closeStatus();
}
