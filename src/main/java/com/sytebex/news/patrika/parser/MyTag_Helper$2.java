package com.sytebex.news.patrika.parser;

import com.android.volley.VolleyError;

import com.android.volley.Response.ErrorListener;

class MyTag_Helper$2 implements ErrorListener {
	final MyTag_Helper owner;

	MyTag_Helper$2(MyTag_Helper paramMyTag_Helper) {
		owner = paramMyTag_Helper;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		owner.returnType = false;
		if (owner.mParseListener != null)
			owner.mParseListener.onHomeParsingCompleted(owner.returnType);
	}
}
