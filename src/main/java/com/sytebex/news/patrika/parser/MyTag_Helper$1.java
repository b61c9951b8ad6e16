package com.sytebex.news.patrika.parser;

import com.android.volley.Response.Listener;

class MyTag_Helper$1 implements Listener<String> {
	final MyTag_Helper owner;

	MyTag_Helper$1(MyTag_Helper paramMyTag_Helper) {
		owner = paramMyTag_Helper;
	}

	@Override
	public void onResponse(String response) {
		if (response.contains("Success") || response.contains("success"))
			owner.returnType = true;
		else
			owner.returnType = false;
		if (owner.mParseListener != null) {
			owner.mParseListener.onHomeParsingCompleted(owner.returnType);
		}
	}
}
