/*
 * Groups stickers under one category parsed from JSON, with a key, title, order, image, point and
 * type. Each object in the "content" array becomes a Sticker through the JSON constructor that
 * leaves its index at 0. getStickerCategories turns a whole array of category objects into a list,
 * in array order.
 */
package com.cysaro.android.content.module;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StickerCategory {

    public String pkey;
    public String title;
    public Integer seq;
    public String image;
    public String point;
    public int 	  type;
    public boolean isSelected = false;
    public ArrayList<Sticker> content;

    public StickerCategory(JSONObject stickerCategoryObj) {
        // Missing string keys become null here, unlike Sticker's "" defaults; seq and type default
        // to 0.
        pkey = stickerCategoryObj.optString("pkey", null);
        title = stickerCategoryObj.optString("title", null);
        seq = stickerCategoryObj.optInt("seq", 0);
        image = stickerCategoryObj.optString("image", null);
        point = stickerCategoryObj.optString("point", null);
        type = stickerCategoryObj.optInt("type", 0);

        // content is never null. A missing or non-array "content" leaves it empty.
        content = new ArrayList<>();
        JSONArray stickerArray = stickerCategoryObj.optJSONArray("content");
        if (stickerArray != null) {
            for (int i = 0; i < stickerArray.length(); i++) {
                // An element that is not a JSON object makes getJSONObject throw. The exception is
                // caught and printed, so that element is skipped while the rest are still read.
                try {
                    JSONObject stickerObj = stickerArray.getJSONObject(i);
                    if (stickerObj != null) {
                        content.add(new Sticker(stickerObj));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * A null array gives an empty list rather than null.
     */
    public static ArrayList<StickerCategory> getStickerCategories(JSONArray stickerCategoryArray) {
        ArrayList<StickerCategory> stickerCategories = new ArrayList<>();
        if (stickerCategoryArray != null) {
            for (int i = 0; i < stickerCategoryArray.length(); i++) {
                StickerCategory stickerCategory = new StickerCategory(stickerCategoryArray.optJSONObject(i));
                stickerCategories.add(stickerCategory);
            }
        }

        return stickerCategories;
    }

    @Override
    public String toString() {
        return "(" + pkey + " : " + title + " : " + seq  + " : " + image + " : " + point + " : " + type + ")";
    }

}
