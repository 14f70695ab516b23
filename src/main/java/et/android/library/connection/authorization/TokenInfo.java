/*
 * Holds one access token with its refresh token, type, lifetime in seconds and creation time,
 * built from a token JSON response or from its own saved JSON. isExpire adds the lifetime to the
 * creation time to decide expiry, and treats an unparsable lifetime as expired. The static helpers
 * store and read one token per phone number in private SharedPreferences. They save with
 * toJSONString and load with the String constructor, so the creation time survives a round trip
 * through the CreateDate key.
 */
package et.android.library.connection.authorization;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TokenInfo {

    //constant
    public static final String TOKEN_PREFS_NAME = "AccessTokenPrefs";
    public static final String TOKEN_KEY = "SavedAccessToken_";
    //instance variables
    public String mAccessToken;
    public String mRefreshToken;
    /**
     * Kept as the raw expires_in string; it is parsed as a whole number of seconds only when
     * expiry is checked.
     */
    public String mAccessToken_expires;
    public String mTokenType;
    /**
     * Never null after construction, because every constructor starts by setting it to the current
     * time.
     */
    private Calendar mCreateDate;


    public TokenInfo(){
        updateCreateDate();
    };

    public TokenInfo(JSONObject tokenJSONObject) throws JSONException {
        this();
        setTokenInfo(tokenJSONObject);
    }

    public TokenInfo(String JSONString) throws JSONException {
        this();
        setTokenInfo(JSONString);
    };

    public void updateCreateDate()
    {
        mCreateDate = Calendar.getInstance();
    }

    public boolean isExpire()
    {
        return isExpire(0);
    }

    /**
     * Example: created at 10:00:00 with expires_in "3600" and a buffer of 60, expiry falls at
     * 10:59:00, so a check at 10:59:30 returns true. A null or non-numeric lifetime makes parseInt
     * throw, which is caught and reported as expired.
     */
    public boolean isExpire(Integer bufferTimeSecond){
        boolean result;
        try{
            Calendar expireCal = Calendar.getInstance();
            Long current = Calendar.getInstance().getTimeInMillis();
            expireCal.setTimeInMillis(mCreateDate.getTimeInMillis());
            expireCal.add(Calendar.SECOND,Integer.parseInt(mAccessToken_expires) - bufferTimeSecond);
            Long expire = expireCal.getTimeInMillis();
            result = expire < current;
        } catch (Exception ex){
            Log.e("TokenInfo","Can't convert expire time"+":"+ex);
            Log.e("TokenInfo","Current Info"+":"+this.toMap());
            result = true;
        }

        return result;
    }

    public String authorizationString(){
        // With a null type or token, string concatenation puts the word null in that place.
        return mTokenType + " " + mAccessToken;
    }

    public void setTokenInfo(String JSONString) throws JSONException {
        setTokenInfo(new JSONObject(JSONString));
    }

    public void setTokenInfo(JSONObject tokenJSONObject) throws JSONException {
        if(tokenJSONObject != null){
            mTokenType = tokenJSONObject.optString("token_type",null);
            mAccessToken = tokenJSONObject.optString("access_token",null);
            mRefreshToken = tokenJSONObject.optString("refresh_token",null);
            mAccessToken_expires = tokenJSONObject.optString("expires_in",null);
            mCreateDate = Calendar.getInstance();
            // A missing or "0" CreateDate keeps the current time set just above; any other value
            // must be a millisecond count, or Long.parseLong throws an unchecked
            // NumberFormatException.
            if(!tokenJSONObject.optString("CreateDate","0").equals("0")){
                mCreateDate.setTimeInMillis(Long.parseLong(tokenJSONObject.optString("CreateDate","0")));
            }

        }
    }

    public Map<String,String> toMap(){
        Map<String,String> infoMap= new HashMap<String, String>();
        infoMap.put("token_type",mTokenType);
        infoMap.put("access_token",mAccessToken);
        infoMap.put("refresh_token",mRefreshToken);
        infoMap.put("expires_in",mAccessToken_expires);
        infoMap.put("CreateDate",mCreateDate.getTimeInMillis() +"");
        return infoMap;
    }

    public String toJSONString(){
        JSONObject object = new JSONObject(this.toMap());
        return object.toString();
    }

    public static void ClearToken(Context context, String userPhoneNumber)
    {
        SharedPreferences savedInfoPrefs =
                context.getSharedPreferences(TOKEN_PREFS_NAME, context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = savedInfoPrefs.edit();
        prefsEditor.remove(TOKEN_KEY + userPhoneNumber);
        prefsEditor.apply();
    }

    public static void SaveToken(Context context, String userPhoneNumber, TokenInfo tokenInfo)
    {
        SharedPreferences savedInfoPrefs =
                context.getSharedPreferences(TOKEN_PREFS_NAME, context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = savedInfoPrefs.edit();
        prefsEditor.putString(TOKEN_KEY + userPhoneNumber, tokenInfo.toJSONString()); // Storing string
        prefsEditor.apply();
    }

    public static TokenInfo LoadToken(Context context, String userPhoneNumber)
    {
        SharedPreferences savedInfoPrefs =
                context.getSharedPreferences(TOKEN_PREFS_NAME, context.MODE_PRIVATE);
        // When nothing is saved under this number, the default is returned; it is not valid JSON,
        // so the constructor throws and the method returns null, as it does for any other parse
        // failure.
        String tokenJSON = savedInfoPrefs.getString(TOKEN_KEY + userPhoneNumber, "");
        TokenInfo resultInfo = null;
        try {
            resultInfo = new TokenInfo(tokenJSON);
        } catch (Exception ex)
        {
            Log.e("MemberProfile","LoadProfileError"+":"+ex);
        }
        return resultInfo;
    }
}
