/*
 * A Volley request that sends an optional JSONObject as its JSON body and hands the raw response
 * body to the listener as a String, without parsing it as JSON.
 */
package com.sytebex.news.sytebex.news.presenter;

import com.android.volley.ParseError;

import java.io.UnsupportedEncodingException;

import org.json.JSONObject;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;

public class CustomStringRequest extends JsonRequest<String> {
    public CustomStringRequest(int method, String url, JSONObject jsonRequest, Listener<String> listener, ErrorListener errorListener) {
        // A null JSONObject is sent as a request with no body.
        super(method, url, (jsonRequest == null) ? null : jsonRequest.toString(), listener, errorListener);
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        Response<String> result = null;
        try {
            // The body is decoded with the charset named in the response headers.
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            result = Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            // An unsupported charset becomes a ParseError, which Volley routes to the error
            // listener.
            result = Response.error(new ParseError(e));
        }
        return result;
    }
}
