/*
 * Declares four no-argument lifecycle hooks; callers decide when each one runs.
 */
package com.sytebex.news;

public interface LifecycleCallbacks {
    void onStart();
    void onStop();
    void onCreate();
    void onDestroy();
}
