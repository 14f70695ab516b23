// Stand-in for the Facebook SDK's LoginButton: only what this app calls. Not the vendor's code.
package com.facebook.login.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginResult;

import java.util.ArrayList;
import java.util.List;

/** A plain button; a tap is a login attempt, which is always reported as cancelled. */
public class LoginButton extends Button {
    private final List<String> readPermissions = new ArrayList<>();
    private FacebookCallback<LoginResult> callback;

    public LoginButton(Context context) { this(context, null); }
    public LoginButton(Context context, AttributeSet attrs) { this(context, attrs, android.R.attr.buttonStyle); }
    public LoginButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A tap never opens a login screen, unlike the real LoginButton; it posts onCancel to the
        // registered callback, or does nothing if none is registered.
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final FacebookCallback<LoginResult> target = callback;
                if (target != null) {
                    post(new Runnable() {
                        @Override
                        public void run() { target.onCancel(); }
                    });
                }
            }
        });
    }

    public void setReadPermissions(List<String> permissions) {
        readPermissions.clear();
        if (permissions != null) readPermissions.addAll(permissions);
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }
}
