/*
 * Holds the texts and image references for a photo-verification screen, copied field by field from
 * a JSON object.
 */
package com.cysaro.android.content.module;

import org.json.JSONObject;

public class PhotoVerification {

    public String title;
    public String desc;
    public String reminder;
    public String icon;
    public String photo;
    public String button;
    public String instruction;
    public String instructionPhoto;
    public String innerInstruction;
    public String innerIcon;
    public String verifiedIcon;

    /**
     * Each of the eleven fields reads the key of the same name, with "" when the key is missing,
     * so no field is null after construction.
     */
    public PhotoVerification(JSONObject pvObject) {
        title = pvObject.optString("title", "");
        desc = pvObject.optString("desc", "");
        reminder = pvObject.optString("reminder", "");
        icon = pvObject.optString("icon", "");
        photo = pvObject.optString("photo", "");
        button = pvObject.optString("button", "");
        instruction = pvObject.optString("instruction", "");
        instructionPhoto = pvObject.optString("instructionPhoto", "");
        innerInstruction = pvObject.optString("innerInstruction", "");
        innerIcon = pvObject.optString("innerIcon", "");
        verifiedIcon = pvObject.optString("verifiedIcon", "");
    }
}
