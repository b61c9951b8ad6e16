/*
 * Lifecycle contract for presenters: start, stop and access to an Android Context.
 */
package com.sytebex.news.sytebex.news.presenter;

import android.content.Context;

public interface IBasePresenter {
    void start();

    void stop();

    Context getContext();
}
