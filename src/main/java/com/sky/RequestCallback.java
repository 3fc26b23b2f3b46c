package com.sky;

/**
 * Receives the answer of {@link HttpRequester#post}: its text, or null when the request failed.
 */
public interface RequestCallback {

    void onResult(String result);
}
