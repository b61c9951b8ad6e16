package com.brabelor.newslib.volley;

/**
 * Result of a raw Volley request: the response, or a message telling why there is none.
 */
public interface VolleyCallback<T> {

	public void onSuccess(T response);

	public void onFailure(String msg);
}
