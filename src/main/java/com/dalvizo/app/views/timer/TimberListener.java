/*
 * Receives a countdown's start, each remaining-seconds value, and its end.
 */
package com.dalvizo.app.views.timer;

public interface TimberListener {

    void startTimber();

    void updateTimberText(int timeSeconds);

    void finishedTimber();
}
