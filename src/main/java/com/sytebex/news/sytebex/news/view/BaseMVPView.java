package com.sytebex.news.sytebex.news.view;

import android.content.Context;

/**
 View for BasePresenter. <br>
 */

public interface BaseMVPView {

     /**
      * Lets presenters reach a Context through their view.
      */
     Context getViewContext();
}
