package com.sytebex.news.sytebex.news.presenter;

import com.android.volley.ParseError;

import java.io.UnsupportedEncodingException;

import org.json.JSONObject;

import unnamed.as;
import unnamed.ay;
import unnamed.az;
import unnamed.ba;
import unnamed.br;
import unnamed.ch;

public class CustomStringRequest extends ch<String> {
    public CustomStringRequest(int method, String url, JSONObject jsonRequest, ba<String> listener, az errorListener) {
        super(method, url, (jsonRequest == null) ? null : jsonRequest.toString(), listener, errorListener);
    }

    @Override
    protected ay<String> parseNetworkResponse(as response) {
        String parsed;
        ay<String> result = null;
        try {
            parsed = new String(response.b, br.a(response.c));
            result = ay.a(parsed, br.a(response));
        } catch (UnsupportedEncodingException e) {
            result = ay.a(new ParseError(e));
        }
        return result;
    }
}
