package com.cysaro.android.content.global;

/**
 * Sign-in details kept for the current session's logs.
 */
public class LogInfo {
    private static String sExternalAccessToken = "";

    /**
     * The access token from the last social sign-in.
     */
    public static void SetExternalAccessToken(String accessToken) {
        sExternalAccessToken = accessToken;
    }
}
