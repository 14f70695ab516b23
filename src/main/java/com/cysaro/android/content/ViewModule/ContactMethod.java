package com.cysaro.android.content.ViewModule;

/**
 * A contact method row of the old profile screen (MemberProfileActivityTemp only declares a list of it); it has no
 * members the code uses.
 */
public class ContactMethod {
}
