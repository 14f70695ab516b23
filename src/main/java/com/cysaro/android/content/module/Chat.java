package com.cysaro.android.content.module;

import android.content.Context;

import et.android.library.helper.ImagePicker.ImagePicker;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One chat message. Server JSON keys: pkey, message, type ("text", "image", "sticker", "audio"), sender (1: sent by me),
 * date, displayDate ("yyyy-MM-dd HH:mm:ss.SSS"), msgTimeText, readFlag, isHide, isSuperMsg, isNeedReply, replyTitle,
 * systemMsg, actionURL, msgFunction, audioDuration (seconds), messageType, createdDate, sendDate, remainderTime (ms),
 * datingData (DatingEvent).
 * A message typed on this device has a mLocalKey until the server confirms it; toJSONString and Chat(String) store
 * such a message with the field names as keys (mLocalKey, mMessage, ...).
 */
public class Chat {
    public String mPkey;
    public String mLocalKey;
    public String mMessage = "";
    public String mType = "text";
    public int mSender = 0;
    public String mDate = "";
    public String mDisplayDate = "";
    public String msgTimeText = "";
    public boolean mReadFlag = false;
    public boolean mReadFlagDialog = false;
    public boolean mIsHide = false;
    public boolean mIsSuperMsg = false;
    public boolean mIsNeedReply = false;
    public String mReplyTitle;
    public String mSystemMsg;
    public String mActionURL = "";
    // "" when none: ChatDetailAdapter compares it without a null check
    public String msgFunction = "";
    public String mAudioDuration = "0";
    public String createdDate;
    public String sendDate;
    public long remainderTime = 0;
    public long targetTime = 0;
    public DatingEvent mDatingEvent;
    // local sending state
    public boolean mSending = false;
    public boolean mIsNonSentMessage = false;
    public int mSendingState = 0;
    public int mSendingProgress = 0;
    public String mTempImageUrl = "";
    public String mTempImageUrlError;
    // pkeys of the sent message a local message was typed after
    public ArrayList<String> mAfterKey = new ArrayList<>();
    private int mMessageType = 0;

    public Chat() {
    }

    /**
     * A new message typed on this device, after the sent message afterPkey (may be null).
     */
    public Chat(String message, String afterPkey, String type) {
        // This random key identifies the message on this device until the server assigns mPkey.
        mLocalKey = UUID.randomUUID().toString();
        mMessage = message;
        mType = type;
        // 1 means the message was sent by me.
        mSender = 1;
        mIsNonSentMessage = true;
        // afterPkey is added even when it is null.
        mAfterKey.add(afterPkey);
        Date now = new Date();
        mDisplayDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(now);
        // Both date fields take the local time in the server's displayDate pattern.
        mDate = mDisplayDate;
        msgTimeText = new SimpleDateFormat("HH:mm").format(now);
    }

    public Chat(JSONObject jObject) {
        mPkey = jObject.optString("pkey", null);
        mMessage = jObject.optString("message", "");
        mType = jObject.optString("type", "text");
        mSender = jObject.optInt("sender", 0);
        mDate = jObject.optString("date", "");
        mDisplayDate = jObject.optString("displayDate", "");
        msgTimeText = jObject.optString("msgTimeText", "");
        mReadFlag = jObject.optBoolean("readFlag", false);
        mIsHide = jObject.optBoolean("isHide", false);
        mIsSuperMsg = jObject.optBoolean("isSuperMsg", false);
        mIsNeedReply = jObject.optBoolean("isNeedReply", false);
        mReplyTitle = jObject.optString("replyTitle", null);
        mSystemMsg = jObject.optString("systemMsg", null);
        mActionURL = jObject.optString("actionURL", "");
        msgFunction = jObject.optString("msgFunction", "");
        mAudioDuration = jObject.optString("audioDuration", "0");
        mMessageType = jObject.optInt("messageType", 0);
        createdDate = jObject.optString("createdDate", null);
        sendDate = jObject.optString("sendDate", null);
        // remainderTime is in milliseconds. targetTime is not read from JSON.
        remainderTime = jObject.optLong("remainderTime", 0);
        if (jObject.optJSONObject("datingData") != null) {
            mDatingEvent = new DatingEvent(jObject.optJSONObject("datingData"));
        }
    }

    // from toJSONString
    public Chat(String jsonString) throws JSONException {
        JSONObject object = new JSONObject(jsonString);
        // Only the fields toJSONString writes are restored. mSender defaults to 1 and
        // mIsNonSentMessage to true, matching a message typed on this device.
        mPkey = object.optString("mPkey", null);
        mLocalKey = object.optString("mLocalKey", null);
        mMessage = object.optString("mMessage", "");
        mType = object.optString("mType", "text");
        mSender = object.optInt("mSender", 1);
        mDate = object.optString("mDate", "");
        mDisplayDate = object.optString("mDisplayDate", "");
        msgTimeText = object.optString("msgTimeText", "");
        mIsSuperMsg = object.optBoolean("mIsSuperMsg", false);
        mIsNonSentMessage = object.optBoolean("mIsNonSentMessage", true);
        mTempImageUrl = object.optString("mTempImageUrl", "");
        JSONArray afterKey = object.optJSONArray("mAfterKey");
        if (afterKey != null) {
            for (int i = 0; i < afterKey.length(); i++) {
                mAfterKey.add(afterKey.optString(i, null));
            }
        }
    }

    public String toJSONString() {
        JSONObject object = new JSONObject();
        try {
            // org.json drops a key whose value is null, so a null mPkey or mLocalKey is stored as
            // absent and reads back as null.
            object.put("mPkey", mPkey);
            object.put("mLocalKey", mLocalKey);
            object.put("mMessage", mMessage);
            object.put("mType", mType);
            object.put("mSender", mSender);
            object.put("mDate", mDate);
            object.put("mDisplayDate", mDisplayDate);
            object.put("msgTimeText", msgTimeText);
            object.put("mIsSuperMsg", mIsSuperMsg);
            object.put("mIsNonSentMessage", mIsNonSentMessage);
            object.put("mTempImageUrl", mTempImageUrl);
            object.put("mAfterKey", new JSONArray(mAfterKey));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    public int getMessageType() {
        return mMessageType;
    }

    /**
     * Makes this the reply option row of chat: a copy of it with pkey "<pkey>_option" and message type 5.
     */
    public void setOptionChat(Chat chat) {
        // A null chat.mPkey gives "null_option".
        mPkey = chat.mPkey + "_option";
        // Only display fields are copied. Flags, actionURL, msgFunction and mDatingEvent keep this
        // object's own values.
        mMessage = chat.mMessage;
        mType = chat.mType;
        mSender = chat.mSender;
        mDate = chat.mDate;
        mDisplayDate = chat.mDisplayDate;
        msgTimeText = chat.msgTimeText;
        mIsHide = chat.mIsHide;
        mReplyTitle = chat.mReplyTitle;
        mAudioDuration = chat.mAudioDuration;
        // 5: the dating reply option row
        mMessageType = 5;
    }

    /**
     * The upload data of an image file: the file itself up to about 1 MB, else a resized Bitmap; null when it
     * cannot be read.
     */
    public Object getFileData(Context context, File file) {
        // The limit is 1024 * 1000 = 1,024,000 bytes.
        return ImagePicker.resizeImageWithSize(file, 1024 * 1000);
    }
}
