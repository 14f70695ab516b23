package com.cysaro.android.content.module;

import org.json.JSONObject;

/**
 * The texts of the app store comment page (activity_share_comment), read from the getContent reply's resultDict.
 * JSON keys: header1, title1, desc1, button1, header2, title2, desc2, button2, title3, emailTitle, email.
 */
public class AppStoreComment {
    public String header1;
    public String title1;
    public String desc1;
    public String button1;
    public String header2;
    public String title2;
    public String desc2;
    public String button2;
    public String title3;
    public String emailTitle;
    public String email;

    /**
     * Every key defaults to "", so no field is null after this constructor runs.
     */
    public AppStoreComment(JSONObject jObject) {
        header1 = jObject.optString("header1", "");
        title1 = jObject.optString("title1", "");
        desc1 = jObject.optString("desc1", "");
        button1 = jObject.optString("button1", "");
        header2 = jObject.optString("header2", "");
        title2 = jObject.optString("title2", "");
        desc2 = jObject.optString("desc2", "");
        button2 = jObject.optString("button2", "");
        title3 = jObject.optString("title3", "");
        emailTitle = jObject.optString("emailTitle", "");
        email = jObject.optString("email", "");
    }
}
