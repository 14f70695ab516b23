/*
 * Keeps each conversation's messages on the device as one SharedPreferences string per signed-in
 * member and sender, holding the messages' JSON texts joined by "##". addChatDetail appends,
 * removeChatDetail drops the first entry that holds a chat's local key, and getChatsDetail splits
 * the string and rebuilds Chat objects, skipping entries that fail to parse. Every method except
 * removeAllChatDetailWithKey reads the whole list through getSharedPreferencesChatDetail and
 * rewrites it in full, and all of them depend on AppGlobal.mMember() returning the signed-in
 * member.
 */
package com.cysaro.android.content.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.module.Chat;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;

public class ChatDetailStorageHelper
{
    //-------------- Chat's History Mechanism ----------------
    public static void addChatDetail(Context context, String senderPkey, Chat chat)
    {
        // The key joins the current member's pkey and the sender's pkey, so each member on the
        // device keeps a separate history for each sender.
        String key = "AppChatDetail" + "_" + AppGlobal.mMember().mPkey + "_" + senderPkey;
        ArrayList<String> dataResult = getSharedPreferencesChatDetail(context, key);
        // Appending means messages keep insertion order; "#" is written as its JSON escape so no
        // entry contains the "##" separator.
        dataResult.add(chat.toJSONString().replace("#", "\\u0023"));
        // apply() writes to disk in the background, but a read right after it already sees the new
        // value in memory.
        SharedPreferences sharedPreferences = context.getSharedPreferences("chatMessageData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, TextUtils.join("##", dataResult));
        editor.apply();
    }

    public static void removeChatDetail(Context context, String senderPkey, Chat chat)
    {
        if (chat == null) { return; }
        String key = "AppChatDetail" + "_" + AppGlobal.mMember().mPkey + "_" + senderPkey;
        ArrayList<String> dataResult = getSharedPreferencesChatDetail(context, key);
        // Entries are matched by substring on the serialized "mLocalKey":"<key>" text, so this
        // relies on Chat.toJSONString writing that field with no space after the colon.
        String localKeyString = "mLocalKey\":\"" + chat.mLocalKey;
        for (int i = 0; i < dataResult.size(); i++) {
            String chatLocalKey = dataResult.get(i);
            // Only the first matching entry is removed, and the list is rewritten even when none
            // matched.
            if (chatLocalKey.contains(localKeyString)) {
                dataResult.remove(i);
                break;
            }
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences("chatMessageData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, TextUtils.join("##", dataResult));
        editor.apply();
    }

    public static ArrayList<Chat> getChatsDetail(Context context, String senderPkey)
    {
        String key = "AppChatDetail" + "_" + AppGlobal.mMember().mPkey + "_" + senderPkey;
        ArrayList<String> dataResult = getSharedPreferencesChatDetail(context, key);
        ArrayList<Chat> datum = new ArrayList<>();
        for (String data : dataResult) {
            // An entry that Chat cannot parse is skipped silently, so one bad entry does not hide
            // the rest of the history.
            try {
                Chat addedData = new Chat(data);
                datum.add(addedData);
            } catch (JSONException ignore) {}
        }
        return datum;
    }

    /**
     * A missing key falls back to "", and splitting that gives a one-element list holding an empty
     * string, not an empty list.
     */
    public static ArrayList<String> getSharedPreferencesChatDetail(Context context, String key)
    {
        SharedPreferences sharedPreferences = context.getSharedPreferences("chatMessageData", Context.MODE_PRIVATE);
        String dataString = sharedPreferences.getString(key, "");
        return new ArrayList<>(Arrays.asList(dataString.split("##")));
    }

    /**
     * Clears the whole stored history between the current member and this sender in one step,
     * without reading it first.
     */
    public static void removeAllChatDetailWithKey(Context context, String senderPkey)
    {
        String key = "AppChatDetail" + "_" + AppGlobal.mMember().mPkey + "_" + senderPkey;
        SharedPreferences sharedPreferences = context.getSharedPreferences("chatMessageData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(key);
        editor.apply();
    }

}
