/*
 * Carries the member details and flags that a payment popup is opened with. Nothing is parsed: the
 * fields are set through a chain of constructors.
 */
package com.cysaro.android.content.module;

public class PopupPaymentData {
    public String memberName  = "";
    public String memberPhoto = "";
    public int    comeFrom    = 2;
    public String uploadPhotoRightRedirectMessage = "";
    public String uploadPhotoRightRedirectDefaultPlan = "";
    public boolean isUploadPhoto = false;

    public PopupPaymentData() {}

    /**
     * The shorter constructors delegate to the six-argument one, defaulting isUploadPhoto to false
     * and both redirect strings to "". Only the no-argument form keeps comeFrom at its default of
     * 2.
     */
    public PopupPaymentData(String name, String photo, int from) {
        this(name, photo, from, false);
    }
    public PopupPaymentData(String name, String photo, int from, boolean isUploadPhoto) {
        this(name, photo, from, isUploadPhoto, "", "");
    }
    public PopupPaymentData(String name, String photo, int from, boolean isUploadPhoto, String uploadPhotoRightRedirectMessage, String uploadPhotoRightRedirectDefaultPlan) {
        memberName  = name;
        memberPhoto = photo;
        comeFrom    = from;
        this.isUploadPhoto = isUploadPhoto;
        this.uploadPhotoRightRedirectMessage = uploadPhotoRightRedirectMessage;
        this.uploadPhotoRightRedirectDefaultPlan = uploadPhotoRightRedirectDefaultPlan;
    }
}
