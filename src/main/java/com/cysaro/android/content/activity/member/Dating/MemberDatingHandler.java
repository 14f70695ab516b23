package com.cysaro.android.content.activity.member.Dating;

import androidx.appcompat.app.AppCompatActivity;

import com.cysaro.android.content.module.DatingEvent;

import java.util.ArrayList;

/**
 * 會員的認識活動：個人頁只顯示最新的一筆。The list returned by getDatingDatas is the one the
 * MemberDatingRecyclerView shows, so setting or clearing the event changes what it draws on its
 * next reload.
 */
public class MemberDatingHandler {

    public AppCompatActivity activity;
    private final ArrayList<DatingEvent> datingDatas = new ArrayList<>();

    public MemberDatingHandler(AppCompatActivity act) {
        activity = act;
    }

    public ArrayList<DatingEvent> getDatingDatas() {
        return datingDatas;
    }

    public void setDatingEvent(DatingEvent datingEvent) {
        datingDatas.clear();
        datingDatas.add(datingEvent);
    }

    public void clearDatingEvent() {
        datingDatas.clear();
    }

    /**
     * The event shown, or null when the member has none.
     */
    public DatingEvent getDatingEvent() {
        return datingDatas.isEmpty() ? null : datingDatas.get(0);
    }
}
