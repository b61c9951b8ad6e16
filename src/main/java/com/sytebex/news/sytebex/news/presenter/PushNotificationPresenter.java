/*
 * Sends a push-notification payload to a remote endpoint and reports the result to a
 * PushNotificationView. start shows progress and calls sendPushNotification. When online, that
 * method serializes the PushNotificationPostCls with Gson into a JSONObject and queues a POST
 * through CustomStringRequest, so the reply arrives as raw text. A non-null reply goes to
 * onReceivedPushNotificationResponse as the status. A null reply, a Volley error, a JSON
 * conversion failure or no network each become a MessageCls tagged with requestId and go to
 * onFailure.
 */
package com.sytebex.news.sytebex.news.presenter;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.sytebex.news.sytebex.news.template.MessageCls;
import com.sytebex.news.sytebex.news.template.PushNotificationPostCls;
import com.sytebex.news.sytebex.news.view.PushNotificationView;
import com.brabelor.newslib.NewsApplication;
import com.brabelor.newslib.utilities.Utilities;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;

public class PushNotificationPresenter implements IPushNotificationPresenter {
    PushNotificationView pushNotificationView;
    int requestId;
    final String FETCH_ERROR = "Unable to send Push Notification";
    final String NETWORK_ERROR = "Internet connection is not available";
    Utilities utilities;
    /**
     * The payload is serialized afresh on each start, so changes made to it before that call are
     * sent.
     */
    PushNotificationPostCls pushNotificationPostCls;

    public PushNotificationPresenter(PushNotificationView pushNotificationView, int requestId, PushNotificationPostCls pushNotificationPostCls) {
        this.pushNotificationView = pushNotificationView;
        this.requestId = requestId;
        this.pushNotificationPostCls = pushNotificationPostCls;
        utilities = new Utilities(pushNotificationView.getViewContext());
    }

    @Override
    public void onReceivedPushNotificationResponse(String status) {
        pushNotificationView.hideProgress();
        pushNotificationView.setPushNotificationStatus(status);
    }

    @Override
    public void onFailure(MessageCls error) {
        // Only failures tagged with this presenter's own requestId hide progress and reach the
        // view.
        if(error.getRequestId() == requestId) {
            pushNotificationView.hideProgress();
            pushNotificationView.showMessage(error.getMessage());
        }
    }

    @Override
    public void start() {
        pushNotificationView.showProgress();
        try {
            sendPushNotification();
        } catch (JSONException e) {
            e.printStackTrace();
            MessageCls messageCls = new MessageCls(requestId);
            messageCls.setMessage(FETCH_ERROR);
            onFailure(messageCls);
        }
    }

    private void sendPushNotification() throws JSONException {
        if(utilities.isOnline()) {
            // Gson writes the payload's fields as JSON text, which is then parsed into the
            // JSONObject used as the request body.
            JSONObject jsonObject = new JSONObject(new Gson().toJson(pushNotificationPostCls));
            String url = "http://api.example:82/api/Wine/SendNotification";
            CustomStringRequest pushNotificationRequest = new CustomStringRequest(
                    Request.Method.POST,
                    url,
                    jsonObject,
                    new Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // Only a null reply fails, so an empty string still counts as a
                            // successful status.
                            if(response != null) {
                                onReceivedPushNotificationResponse(response);
                            } else {
                                MessageCls messageCls = new MessageCls(requestId);
                                messageCls.setMessage(FETCH_ERROR);
                                onFailure(messageCls);
                            }
                        }
                    },
                    new ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            MessageCls messageCls = new MessageCls(requestId);
                            messageCls.setMessage(FETCH_ERROR);
                            onFailure(messageCls);
                        }
                    });

            // The request runs asynchronously, so the listeners fire after start has returned.
            NewsApplication.getInstance().addToRequestQueue(pushNotificationRequest);
        } else {
            MessageCls messageCls = new MessageCls(requestId);
            messageCls.setMessage(NETWORK_ERROR);
            onFailure(messageCls);
        }
    }


    @Override
    public void stop() {
        // Only hides progress; the queued request is not cancelled, so its callbacks can still
        // reach the view.
        pushNotificationView.hideProgress();
    }

    @Override
    public Context getContext() {
        return pushNotificationView.getViewContext();
    }

}
