// Stand-in for the Facebook SDK's FacebookCallback: only what this app calls. Not the vendor's code.
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);
    void onCancel();
    void onError(FacebookException error);
}
