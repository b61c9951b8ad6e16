/*
 * Runs an admin credential check against a remote endpoint and reports the outcome to an
 * AdminLoginView. start shows progress and calls doLogin. doLogin either reports a no-network
 * message at once or queues a Volley POST whose JSON body holds the username and password. A reply
 * with a nonzero userid becomes a UserIdCls passed to onReceivedLoginResponse. Any other reply, or
 * a transport error, becomes a MessageCls tagged with this presenter's requestId and goes to
 * onFailure, and each shown path ends by hiding the progress.
 */
package com.sytebex.news.sytebex.news.presenter;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.sytebex.news.sytebex.news.template.MessageCls;
import com.sytebex.news.sytebex.news.template.UserIdCls;
import com.sytebex.news.sytebex.news.view.AdminLoginView;
import com.brabelor.newslib.NewsApplication;
import com.brabelor.newslib.utilities.Utilities;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.JsonObjectRequest;

public class AdminLoginPresenter implements IAdminLoginPresenter {
    AdminLoginView adminLoginView;
    /**
     * Tags every failure this presenter raises; onFailure ignores messages carrying a different
     * id.
     */
    int requestId;
    String username;
    String password;
    final String FETCH_ERROR = "Unable to fetch Login Info";
    final String NETWORK_ERROR = "Internet connection is not available";
    Utilities utilities;

    public AdminLoginPresenter(AdminLoginView adminLoginView, int requestId, String username, String password) {
        this.adminLoginView = adminLoginView;
        this.requestId = requestId;
        this.username = username;
        this.password = password;
        // Built from the view's context for the online check, so the view must already have a
        // context at construction.
        utilities = new Utilities(adminLoginView.getViewContext());
    }

    @Override
    public void onReceivedLoginResponse(UserIdCls userIdCls) {
        adminLoginView.hideProgress();
        adminLoginView.setLoginStatus(userIdCls);
    }

    @Override
    public void onFailure(MessageCls error) {
        // Only failures tagged with this presenter's own requestId hide progress and reach the
        // view.
        if(error.getRequestId() == requestId) {
            adminLoginView.hideProgress();
            adminLoginView.showMessage(error.getMessage());
        }
    }

    @Override
    public void start() {
        adminLoginView.showProgress();
        doLogin();
    }

    private void doLogin() {
        if(utilities.isOnline()) {
            String url = "http://api.example:82/api/Wine/ValidateLoginUser";
            // The credentials go in the request body, so they stay out of the URL and its logs.
            JSONObject credentials = new JSONObject();
            try {
                credentials.put("username", username);
                credentials.put("password", password);
            } catch (JSONException e) {
                // A failed put is only logged, and the request is still sent with whatever fields
                // were set.
                e.printStackTrace();
            }
            JsonObjectRequest jsonLoginObjectRequest = new JsonObjectRequest(
                    Request.Method.POST,
                    url,
                    credentials,
                    new Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            // userId starts at 0, so a null reply, a missing field or an
                            // unreadable value all end up in the failure branch. A reply of
                            // {"userid":0} fails the same way.
                            int userId = 0;
                            if(response != null && response.has("userid")) {
                                try {
                                    userId = response.getInt("userid");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            if(userId != 0) {
                                UserIdCls userIdCls = new UserIdCls();
                                userIdCls.setiUserId(userId);
                                onReceivedLoginResponse(userIdCls);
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
                            // Any Volley error is reported with the same fetch-error text as a bad
                            // reply.
                            MessageCls messageCls = new MessageCls(requestId);
                            messageCls.setMessage(FETCH_ERROR);
                            onFailure(messageCls);
                        }
                    });

            // The request runs asynchronously on the application-wide queue, so the listeners fire
            // after start has returned.
            NewsApplication.getInstance().addToRequestQueue(jsonLoginObjectRequest);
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
        adminLoginView.hideProgress();
    }

    @Override
    public Context getContext() {
        return adminLoginView.getViewContext();
    }
}
