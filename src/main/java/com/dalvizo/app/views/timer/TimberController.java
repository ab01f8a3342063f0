/*
 * Runs a countdown that ticks once per second and reports each step to a weakly held listener.
 * startTimber resets the shared timeSeconds and schedules a TimerTask whose ticks post messages to
 * TimerHandler. The handler then either lowers the count and reports it, or stops the timer and
 * reports the end. onDestroy drops the handler so that later ticks are ignored.
 */
package com.dalvizo.app.views.timer;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

public class TimberController {

    private final int initSecond;

    /**
     * Held weakly so the controller never keeps the listener alive, and every callback checks it
     * for null first.
     */
    private final WeakReference<TimberListener> reference;

    private TimerHandler mHandler;

    private int timeSeconds;
    private Timer mTimer;
    private TimerTask mTimerTask;

    public TimberController(TimberListener listener) {
        this(listener, 60);
    }

    public TimberController(TimberListener listener, int initSecond) {
        this.reference = new WeakReference<>(listener);
        this.initSecond = initSecond;

        // A Handler built without a Looper binds to the calling thread's Looper, so the controller
        // must be created on a thread that has one.
        mHandler = new TimerHandler(this);
    }

    public void startTimber() {
        TimberListener listener = reference.get();
        if (listener != null) listener.startTimber();

        // With the default 60, the first tick runs at once and reports 59; the tick 59 seconds
        // later finishes. An initSecond of 1 or less finishes on the first tick.
        timeSeconds = initSecond;

        if (mTimer == null) mTimer = new Timer();
        // A running countdown is restarted: a scheduled task cannot be scheduled again.
        if (mTimerTask != null) mTimerTask.cancel();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                // onDestroy may null the handler while this tick runs on the timer thread.
                TimerHandler handler = mHandler;
                if (handler != null) handler.sendEmptyMessage(timeSeconds);
            }
        };

        mTimer.schedule(mTimerTask, 0, 1000);
    }

    public void onDestroy() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }

        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }

        mHandler = null;
    }

    private void updateTimberText() {
        timeSeconds -= 1;
        TimberListener listener = reference.get();
        if (listener != null) listener.updateTimberText(timeSeconds);
    }

    /**
     * Nulling lets startTimber build a new Timer, since a cancelled one cannot be scheduled again.
     */
    private void finishedTimber() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }

        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }

        TimberListener listener = reference.get();
        if (listener != null) listener.finishedTimber();
    }

    static class TimerHandler extends Handler {
        private WeakReference<TimberController> reference;

        public TimerHandler(TimberController controller) {
            this.reference = new WeakReference<>(controller);
        }

        @Override
        public void handleMessage(Message msg) {
            TimberController controller = reference.get();
            if (controller == null) return;

            // Reads the field rather than msg.what, so the count changes only here on the handler
            // thread.
            if (controller.timeSeconds > 1) {
                controller.updateTimberText();
            } else {
                controller.finishedTimber();
            }
        }
    }
}
