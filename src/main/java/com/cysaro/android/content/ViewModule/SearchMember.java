/*
 * Models one row of a member search form, which is a section header, a free-text choice or a
 * numeric range picked from a list of options. Range rows build two index-aligned lists: idList
 * holds the option values and displayValues holds their labels. The options come from a build-in
 * type map or from a min..max sequence, and the row keeps its starting selection so reset can
 * restore it. A selection round-trips through SharedPreferences via getValueForSaveToSP and
 * setValueFromSP. The static helpers turn those saved entries into request parameters, or delete
 * them.
 */
package com.cysaro.android.content.ViewModule;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.cysaro.android.R;
import com.cysaro.android.content.global.AppBuildInType;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.global.Constant;

import et.android.library.connection.ETKeyValuePairList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Map;

public class SearchMember {
    /**
     * Row kind stored in type; each constructor sets one of these, and the save, load and display
     * logic branch on it.
     */
    public final static int Type_Header = 0;
    public final static int Type_Text = 1;
    public final static int Type_Range = 2;

    public final static int Level_Normal = 1;
    public final static int Level_VIP = 2;

    private String key;
    private String title;
    /**
     * Labels for each option of a range row, aligned by index with idList; both lists stay null
     * for header and text rows.
     */
    private ArrayList<String> displayValues;
    private ArrayList<Integer> idList;
    private int type;
    /**
     * Option value that means no choice. A negative value disables the blank option and makes
     * getValueForSaveToSP always save the pair.
     */
    private int emptyValue;
    private String txtValue;
    private String txtValueKey;
    private int rangeMin;
    private int rangeMax;
    private int rangeValueFrom;
    private int rangeValueTo;
    private int level;

    // for reset
    private int oriRangeValueFrom;
    private int oriRangeValueTo;

    // header
    public SearchMember(String title, int level) {
        this.title = title;
        this.level = level;
        this.type = Type_Header;
    }

    // txt
    public SearchMember(String key,  String title, String value,  String valueKey, int level) {
        this.key = key;
        this.title = title;
        this.type = Type_Text;
        this.txtValue = value;
        this.txtValueKey = valueKey;
        this.level = level;
    }

    // range
    public SearchMember(Context context, String key, String title, int rangeMax, int rangeMin, int rangeValueFrom,  int rangeValueTo, int emptyValue, int level) {
        this.key = key;
        this.title = title;
        this.type = Type_Range;
        this.rangeValueFrom = rangeValueFrom;
        this.rangeValueTo = rangeValueTo;
        this.rangeMin = rangeMin;
        this.rangeMax = rangeMax;
        this.emptyValue = emptyValue;
        this.level = level;
        displayValues = new ArrayList<>();
        this.idList = new ArrayList<>();

        // A type map for this key, when present, supplies the options; otherwise the options are
        // the plain integers from rangeMin to rangeMax.
        Map<String, String> map = AppBuildInType.SharedBuildType().getMapValue(key, null);

        if(map != null) {
            for (Object idKey : map.keySet()) {
                try {
                    // Strips every character except digits and dots before parsing, so the key
                    // "a12" becomes 12. A key that still fails to parse, such as "1.5", is logged
                    // and skipped.
                    idList.add(Integer.parseInt(idKey.toString().replaceAll("[^\\d.]", "")));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            Collections.sort(idList, new Comparator<Integer>() {
                @Override
                public int compare(Integer integer1, Integer integer2) {
                    /*For ascending order*/
                    return integer1 - integer2;

                }
            });

            if(idList.size() > 0) {
                for (Integer id : idList) {
                    // Looks each label up by the id's plain decimal text; for example, id 12 reads
                    // map.get("12").
                    displayValues.add(map.get(id + ""));
                }
            }

            // Inserting the blank option at index 0 in both lists keeps the lists aligned and puts
            // "no choice" first.
            if(emptyValue >= 0) {
                idList.add(0, emptyValue);
                displayValues.add(0, context.getResources().getString(R.string.search_member_blank));
            }
        } else {
            // Builds one entry per integer from rangeMin to rangeMax inclusive. With rangeMin 18,
            // rangeMax 20 and emptyValue 18, the ids are 18, 19 and 20, and the labels are the
            // blank label, "19" and "20".
            for(int i = 0 ; i < rangeMax - rangeMin + 1 ; i++ ) {
                int count = rangeMin + i;

                if (count == emptyValue) {
                    displayValues.add(context.getResources().getString(R.string.search_member_blank));
                    idList.add(emptyValue);
                } else {
                    displayValues.add(count + "");
                    idList.add(count);
                }
            }
        }

        if(rangeValueFrom >= rangeMin && rangeValueFrom >= 0) {
            this.rangeValueFrom = rangeValueFrom;
        }

        if(rangeValueTo <= rangeMax && rangeValueTo >= 0) {
            this.rangeValueTo = rangeValueTo;
        }

        // Taken after the bounds checks, so reset returns to the values this constructor settled
        // on.
        oriRangeValueFrom = this.rangeValueFrom;
        oriRangeValueTo = this.rangeValueTo;

    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getKey() {return key;}

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public int getEmptyValue() {
        return emptyValue;
    }

    public ArrayList<String> getDisplayValues() {
        return displayValues;
    }

    public ArrayList<Integer> getIdList() {
        return idList;
    }

    public String getTxtValue() {
        return txtValue;
    }

    public String getTxtValueKey() {
        return txtValueKey;
    }

    public int getRangeMax() {
        return rangeMax;
    }

    public int getRangeMin() {
        return rangeMin;
    }

    public int getRangeValueFrom() {
        return rangeValueFrom;
    }

    public String getRangeValueFromDisplayValue() {
        // Finds the label by a linear search of idList and returns "" when no option matches; only
        // range rows have these lists.
        for(int i = 0 ; i < idList.size() ; i++) {
            if (idList.get(i) == rangeValueFrom) {
                return displayValues.get(i);
            }
        }

        return "";
    }

    public int getRangeValueTo() {
        return rangeValueTo;
    }

    public String getRangeValueToDisplayValue() {
        for(int i = 0 ; i < idList.size() ; i++) {
            if (idList.get(i) == rangeValueTo) {
                return displayValues.get(i);
            }
        }

        return "";
    }

    public String getRangeFromToValue() {
        // Joins both ends with the "#//-//#" token; for example, 18 and 30 give "18#//-//#30".
        // setSliderFromToValue and getSharedSearchCriteria split on the same token.
        return rangeValueFrom + "#//-//#" + rangeValueTo;
    }

    public String getValueForSaveToSP() {
        // Text rows save their value key, range rows save the joined pair, and header rows save
        // the empty string.
        String valueForSave = "";
        if (type == Type_Text) {
            valueForSave = this.txtValueKey;
        } else if (type == Type_Range) {
            if(emptyValue < 0) {
                valueForSave = getRangeFromToValue();
            } else {
                // When a blank option exists and both ends sit on it, the saved value is empty.
                if (rangeValueFrom == emptyValue && rangeValueTo == emptyValue) {
                    valueForSave = "";
                } else {
                    valueForSave = getRangeFromToValue();
                }
            }
        }

        return valueForSave;
    }

    public String getFormattedSliderValue(Context context) {
        String displayValue = "";
        // A span covering rangeMin to rangeMax shows the blank label, and equal ends show the same
        // label on both sides of " - ". A span touching one bound shows "<to" or ">from". For
        // example, with min 18, max 60, from 18 and to 30, the text is "<" plus the label of 30.
        if(getRangeMin() == getRangeValueFrom() && getRangeMax() == getRangeValueTo()) {
            displayValue =  context.getResources().getString(R.string.search_member_blank);
        } else if (getRangeValueFrom() == getRangeValueTo()) {
            displayValue = String.format("%s %s %s", getRangeValueFromDisplayValue(), " - ", getRangeValueToDisplayValue());
        } else {
            if(getRangeMin() == getRangeValueFrom()) {
                displayValue = "<" + getRangeValueToDisplayValue();
            } else if(getRangeMax() == getRangeValueTo()) {
                displayValue = ">" + getRangeValueFromDisplayValue();
            } else {
                displayValue = String.format("%s %s %s", getRangeValueFromDisplayValue(), " - ", getRangeValueToDisplayValue());
            }
        }

        return displayValue;
    }

    public void setTxtValue(String txtValue) {
        this.txtValue = txtValue;
    }

    public void setTxtValueKey(String txtValueKey) {
        this.txtValueKey = txtValueKey;
    }

    public void setRangeValueFrom(int rangeValueFrom) {
        this.rangeValueFrom = rangeValueFrom;
    }

    public void setRangeValueTo(int rangeValueTo) {
        this.rangeValueTo = rangeValueTo;
    }

    public void setSliderFromToValue(String valueKey) {
        // Accepts only strings that split into exactly two parts; anything else leaves the
        // selection unchanged. If the first part parses but the second does not, rangeValueFrom is
        // already updated while rangeValueTo keeps its old value.
        String[] values = valueKey.split("#//-//#");
        if(values.length == 2) {
            try {
                rangeValueFrom = Integer.parseInt(values[0]);
                rangeValueTo = Integer.parseInt(values[1]);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    public void setValueFromSP(String valueKey) {
        if (type == Type_Text) {
            // Resolves the saved key to its label through the build-in type map. When no label is
            // found, the key is cleared too, so the row is not left holding a key without text.
            String valueName = AppBuildInType.SharedBuildType().getValueByTypeAndKey(this.key, valueKey, "");
            setTxtValueKey(valueName.length() == 0 ? "": valueKey);
            setTxtValue(valueName);
        } else if (type == Type_Range) {
            setSliderFromToValue(valueKey);
        }
    }

    public void reset() {
        this.txtValue = "";
        this.txtValueKey = "";
        this.rangeValueFrom = oriRangeValueFrom;
        this.rangeValueTo = oriRangeValueTo;
    }

    public static ETKeyValuePairList getSharedSearchCriteria(Context context) {
        ETKeyValuePairList sharedSearchCriteria = new ETKeyValuePairList();

        // A null context returns an empty list.
        if(context != null) {
            // Saved criteria live in the "MyApp" preferences under "YesNoSearch_" plus each search
            // key, which are the same names clearSearchCriteria removes.
            SharedPreferences myPrefs = context.getSharedPreferences("MyApp", Context.MODE_PRIVATE);
            for (int i = 0; i < Constant.SEARCH_MEMBER_KEY.length; i++) {
                String searchKey = Constant.SEARCH_MEMBER_KEY[i];
                // Age and location are always read; every other key is read only when
                // AppGlobal.mMember().isVip() is true.
                if(searchKey.equals("age") || searchKey.equals("location") || AppGlobal.mMember().isVip()) {
                    String optionKey = "YesNoSearch_" + searchKey;
                    String optionValue = myPrefs.getString(optionKey, "");
                    if (!TextUtils.isEmpty(optionValue)) {
//                        Range slider value has join by separator which symbol is "#//-//#", the optionKey should change in advance
                        if(optionValue.contains("#//-//#")) {
                            String[] newOptionArr = optionValue.split("#//-//#");
                            if(newOptionArr.length == 2) {
                                int insert_1 = 0;
                                // Capitalises the first letter of the key to form the parameter
                                // names, so "age" with "18#//-//#30" adds fromAge=18 and toAge=30.
                                // A value holding the token that does not split into two parts is
                                // dropped.
                                String firstCode = searchKey.substring(insert_1,insert_1+1).toUpperCase() + searchKey.substring(insert_1+1);
                                sharedSearchCriteria.add("from" + firstCode, newOptionArr[0]);
                                sharedSearchCriteria.add("to" + firstCode, newOptionArr[1]);
                            }
                        } else {
                            sharedSearchCriteria.add(searchKey, optionValue);
                        }
                    }
                }
            }
        }

        return sharedSearchCriteria;
    }

    public static void clearSearchCriteria(Context context) {
        // Removes every search key regardless of membership level, using a separate editor and
        // apply call per key. The context is dereferenced without a null check here.
        SharedPreferences myPrefs = context.getSharedPreferences("MyApp", Context.MODE_PRIVATE);
        for(int i = 0 ; i < Constant.SEARCH_MEMBER_KEY.length ; i++ ) {
            String searchKey = Constant.SEARCH_MEMBER_KEY[i];

            String optionKey = "YesNoSearch_" + searchKey;
            myPrefs.edit().remove(optionKey).apply();
        }
    }
}
