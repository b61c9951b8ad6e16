package com.sytebex.news.patrika.parser;

import com.android.volley.VolleyError;

import unnamed.az;

class MyTag_Helper$2 implements az {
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
