/*
 * Models one member's profile, contact handles, chat-list state and notification settings as
 * public mutable fields. Server JSON enters through two JSONObject constructors: one fills
 * human-readable display fields, the other fills the matching "Key" code fields used when editing.
 * setProfileInfo merges a freshly parsed Member into an existing one, choosing which groups of
 * fields to copy from an action code. The logged-in member is saved to the application cache and
 * to SharedPreferences as JSON built by toMapV2, then restored by loadProfile through the private
 * String constructor. A reduced copy crosses Android Parcels, and a set of helpers formats name,
 * age, gender, photo URLs and contact handles for display.
 */
package com.cysaro.android.content.module;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.cysaro.android.R;
import com.cysaro.android.content.MyApplication;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.global.Constant;
import com.cysaro.android.content.helper.GeneralHelper;

import et.android.library.connection.authorization.TokenInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Member implements Parcelable {
	//key of the saved member profile
	public final static String MEMBER_PROFILE = "MemberProfile";
	
	/**
	 * Profile section identifiers; several of these values (birthday, bloodType, bodyType,
	 * occupation, horoscope and others) equal keys that the JSONObject constructors read from
	 * server data.
	 */
	public static final String kProfileType_Birthday = "birthday";
	public static final String kProfileType_BloodType = "bloodType";
	public static final String kProfileType_BodyType = "bodyType";
	public static final String kProfileType_CanView = "canViewChat";
	public static final String kProfileType_DisplayLocation = "displayLocation";
	public static final String kProfileType_EducationLevel = "educationLevel";
	public static final String kProfileType_Email = "email";
	public static final String kProfileType_Gender = "gender";
	public static final String kProfileType_Height = "height";
	public static final String kProfileType_Horoscope = "horoscope";
	public static final String kProfileType_Interest = "interest";
	public static final String kProfileType_Invite = "isInvited";
	public static final String kProfileType_Location = "location";
	public static final String kProfileType_Name = "name";
	public static final String kProfileType_Occupation = "occupation";
	public static final String kProfileType_Personality = "personality";
	public static final String kProfileType_Profile = "profile";
	public static final String kProfileType_Race = "race";
	public static final String kProfileType_Relationship = "relationship";
	public static final String kProfileType_Religion = "religion";
	public static final String kProfileType_Smoke = "smoke";
	public static final String kProfileType_VipExpireDate = "vipExpireDate";
	
	/**
	 * Filled from "lockInEditProfile" in server JSON and copied onto an existing member only by a
	 * login merge in setProfileInfo.
	 */
	public boolean mLockInEditProfile= false;
	public String mPkey;
	public String mVipExpireDate;
	public String mEmail;
	public String mPassword;
	public String mName;
	public String mBirthday;
	public String mGender;
	public String mLocation;
	/**
	 * Many profile attributes come in pairs: the plain field holds display text from the first
	 * JSONObject constructor, and the "Key" field holds the code from the editMode constructor;
	 * setProfileInfo copies display text on view merges and codes on edit merges.
	 */
	public String mLocationKey;
	public String mAge;
	public String mHeight;
	public String mHeightKey;
	public String mWeibo;
	public String mBodyType;
	public String mBodyTypeKey;
	public String mBloodType;
	public String mBloodTypeKey;
	public String mSalary;
	public String mSalaryKey;
	/**
	 * Starts as "", but both JSONObject constructors overwrite it with null when "horoscope" is
	 * missing.
	 */
	public String mStar = "";
	public String mStarKey;
	public String mInfo;
	public String mRandomKey;
	public String mPhoto = "";
	public String mCountry;
	public Boolean mIsReplyCase = false;
	public Boolean mPhotoShowToPublic = false;
	public Boolean mSubscribeEDM = false;
	public Boolean mAccActive = false;
	
	/**
	 * Returns mCountryCode only when GeneralHelper accepts it as a valid string, otherwise the
	 * caller's fallback text.
	 */
	public String getmCountryCode(String defaultTxt) {
		if(GeneralHelper.isValidString(mCountryCode))
			return mCountryCode;
		else
			return defaultTxt;
	}

	/**
	 * Default true here and also as the fallback when the server JSON omits these keys, unlike
	 * most flags, which default to false.
	 */
	public Boolean mEnableNotificationSound = true;
	public Boolean mEnableNotificationVibrate = true;
	public Boolean mEmailConfirmed = false;
	/**
	 * Kept as the fallback in the JSONObject constructor, so a record without "type" is treated as
	 * "text".
	 */
	public String mChatMessageType = "text";
	public Boolean mIsLiked = false;
	public Boolean mIsLikedMe = false;
	public Boolean mIsUnreadRecord = false;
	public Boolean mIsUnreadRecordSent = false;
	public Boolean mIsInvited = false;
	public Boolean mIsBookmarked = false;
	public Boolean mIsBlackListed = false;
	public Boolean mCanEditCountryCode = false;
	public Boolean mCanEditPhone = false;
	public Boolean isHideLatestMessage = false;

	public String mFaceBook;
	public String mWhatsApp;
	public String mWeChat;
	public String mLine;

	public String mInstagram;
	public String mPhone;
	public String mCountryCode;
	
	public String mIndustry;//职业
	public String mIndustryKey;
	
	public String mEducationLevel;//学历
	public String mEducationLevelKey;

	public String mPersonality;//性格
	public String mPersonalityKey;
	
	public String mInterest;//兴趣\爱好
	public String mInterestKey;
	
	public String mRelationship;//交友目的
	public String mRelationshipKey;
	
	public String mSmoke;//吸烟喝酒
	public String mSmokeKey;
	
	public String mReligion;//宗教
	public String mReligionKey;
	
	public String mRace;//种族
	public String mRaceKey;
	
	public String mLoverCriteria;//择偶条件
	public String mLoverCriteriaKey;
	
	public String mAgeFrom;//年龄从
	public String mAgeFromKey;
	
	public String mAgeTo;//年龄到
	public String mAgeToKey;
	
	public String mHeightFrom;
	public String mHeightFromKey;
	
	public String mHeightTo;
	public String mHeightToKey;
	
	public String mProfileApproved;
	public String mNameApproved;
	public String mTempProfile;
	public String mTempName;
	/**
	 * Notification intervals; isDisableNotification treats -1 as switched off.
	 */
	public int mReceiveEmailNotifyInterval;
	public int mReceiveNotifyMsgInterval;// 收到你的聊天通知
	public int mReceiveBrowseNotifyInterval;// 收到你的访问通知
	public int mReceiveYNNotifyInterval;
	public int mReceiveBlogLikeNotifyInterval;//收到你部落格的点赞通知
	public int mReceivePhotoLikeNotifyInterval;//收到你相片的点赞通知
	public int unreadEmailNum;
	public String mBlog;//自我介绍
	public String mFindRelationship;//寻找对像
	public String mYesNoText;
	public String mYesNoIcon;
	public String mYesNoLongText;
	public String mBlogLikePkey;
	public String mPhotoLikePkey;
	public boolean isBlur;
	
	public Boolean mIsbothLikeUnread = false;//是否是双向关注未读消息
	public String latestMessage;
	public String msgDateText;
	public String msgTimeText;
	public String msgDateTimeText;
	public String showAtTop;
	public String topMsgIcon;
	public Boolean mIsBlocked = false;
	public Boolean mIsAskedUploadPic = false;
	public JSONArray mArDisplayContact;
	public String mDisplayInfo;
	public boolean mPhotoUpdated = false;
	public boolean mIsSuperMsg = false;
	public boolean isSelected = false;
	public boolean mIsOnline = false;
	public boolean hasReadSuperMsg = false;// 是否能看搭讪的資訊
	/**
	 * Held as text and defaults to "0" both here and in the server JSON fallback.
	 */
	public String remainingPoint="0";//剩餘積分值
	public boolean hasPointPurchase=false;
	public boolean enableSearch = false;
	public boolean isRead = false;//是否已读
	public boolean isProfileDataLoaded = false;
	public boolean canViewChat;
	/**
	 * setProfileInfo copies this only when the source value is not -1; an int field left unset is
	 * 0, so 0 is copied.
	 */
	public int RateShowPopUpType;
	public String mShareCode = "";
	public boolean isShowDatingNow = false;
	/**
	 * Photo URLs from the server "photos" array; null when the array is absent. getPhotoS2 prefers
	 * its first entry over mPhoto.
	 */
	public ArrayList<String>photos;
	public String RatingMsg;
	public String messageKey;//用于新的消息数据传递
	public String mRatingDec = "";
	public ArrayList<Photo> ratingPhotoList;
	
	/**
	 * Empty member with field defaults; used when a profile is built up by direct field writes.
	 */
	public Member() {
	}
	
	/**
	 * Reads exactly what writeToParcel writes, in the same order: an 8-slot string array, the
	 * photos list, then the contact map. Any change to one side must be mirrored on the other.
	 */
	@SuppressWarnings("unchecked")
	public Member(Parcel parcel) {
		// readStringArray fills a caller-supplied array, so its length must equal the 8 slots
		// written by writeToParcel.
		String[] strArr=new String[8];
		parcel.readStringArray(strArr);
		mPkey=strArr[0];
		mName=strArr[1];
		mAge=strArr[2];
		mPhoto=strArr[3];
		mRandomKey = strArr[4];
		mIndustry = strArr[5];
		mLocation = strArr[6];
		// Slots 3 and 7 both carry mPhoto; slot 7 is assigned last and sets the final value.
		mPhoto = strArr[7];
		
		photos = parcel.readArrayList(null);
		
		HashMap<String, String> map = parcel.readHashMap(HashMap.class.getClassLoader());
		
		// Contact handles come back through the same type names that getContactDataMap produced;
		// fields not carried by the Parcel keep their defaults.
		setContactDataWithMap(map);
	}
	
	//从保存的JSON字符串恢复
	private Member(String jsonString) {
		// Restores the saved login profile from the JSON that SaveProfile writes via
		// toJSONStringV2, reading most fields under their "m"-prefixed field names.
		try {
			JSONObject object = new JSONObject(jsonString);
			mPkey = object.optString("mPkey", null);
			mPkey = object.optString("mPkey", null);
			mEmail = object.optString("mEmail", null);
			mPassword = object.optString("mPassword", null);
			mName = object.optString("mName", null);
			mGender = object.optString("mGender", null);
			mLocation = object.optString("mLocation", null);
			mLocationKey = object.optString("mLocationKey", null);
			mAge = object.optString("mAge", null);
			mHeight = object.optString("mHeight", null);
			mHeightKey = object.optString("mHeightKey", null);
			mBodyType = object.optString("mBodyType", null);
			mBodyTypeKey = object.optString("mBodyTypeKey", null);
			mBloodType = object.optString("mBloodType", null);
			mBloodTypeKey = object.optString("mBloodTypeKey", null);
			mSalary = object.optString("mSalary", null);
			mSalaryKey = object.optString("mSalaryKey", null);
			mStar = object.optString("mStar", null);
			mStarKey = object.optString("mStarKey", null);
			mInfo = object.optString("mInfo", null);
			mPhoto = object.optString("mPhoto", null);
			mCountry = object.optString("mCountry", null);
			mVipExpireDate = object.optString("mVipExpireDate", null);
			mIndustry = object.optString("mIndustry", null);
			mIndustryKey = object.optString("mIndustryKey", null);
			mEducationLevel = object.optString("mEducationLevel", null);
			mEducationLevelKey = object.optString("mEducationLevelKey", null);
			mPersonality = object.optString("mPersonality", null);
			mInterest = object.optString("mInterest", null);
			mRelationship = object.optString("mRelationship", null);
			mPersonalityKey = object.optString("mPersonalityKey", null);
			mInterestKey = object.optString("mInterestKey", null);
			mRelationshipKey = object.optString("mRelationshipKey", null);
			mSmoke = object.optString("mSmoke", null);
			mSmokeKey = object.optString("mSmokeKey", null);
			mReligion = object.optString("mReligion", null);
			mReligionKey = object.optString("mReligionKey", null);
			mRace = object.optString("mRace", null);
			mRaceKey = object.optString("mRaceKey", null);
			mLoverCriteria = object.optString("mLoverCriteria", null);
			mLoverCriteriaKey = object.optString("mLoverCriteriaKey", null);
			mAgeFrom = object.optString("mAgeFrom", null);
			mAgeFromKey = object.optString("mAgeFromKey", null);
			mAgeTo = object.optString("mAgeTo", null);
			mAgeToKey = object.optString("mAgeToKey", null);
			mHeightFrom = object.optString("mHeightFrom", null);
			mHeightFromKey = object.optString("mHeightFromKey", null);
			mHeightTo = object.optString("mHeightTo", null);
			mHeightToKey = object.optString("mHeightToKey", null);
			mBirthday = object.optString("mBirthday", null);
			mProfileApproved = object.optString("mProfileApproved", null);
			mNameApproved = object.optString("mNameApproved", null);
			mTempProfile = object.optString("mTempProfile", null);
			mTempName = object.optString("mTempName", null);
			mFaceBook = object.optString("mFaceBook", null);
			mWhatsApp = object.optString("mWhatsApp", null);
			mWeChat = object.optString("mWeChat", null);
			mLine = object.optString("mLine", null);
			mWeibo = object.optString("mWeibo", null);
			mInstagram = object.optString("mInstagram", null);
			mPhone = object.optString("mPhone", null);
			mCountryCode = object.optString("mCountryCode", null);
			// Booleans were stored as the strings "true"/"false"; only an exact "true" sets the
			// flag, so a missing key or any other text gives false.
			mCanEditCountryCode = "true".equals(object.optString("mCanEditCountryCode", "false"));
			// Stored under "canEditPhone" without the "m" prefix, matching the key toMapV2 writes.
			mCanEditPhone = "true".equals(object.optString("canEditPhone", "false"));
			latestMessage = object.optString("latestMessage", null);
			showAtTop = object.optString("showAtTop", null);
			msgDateText = object.optString("msgDateText", null);
			msgTimeText = object.optString("msgTimeText", null);
			msgDateTimeText = object.optString("msgDateTimeText", null);
			mRandomKey = object.optString("randomKey", null);
			// toMapV2 stores this flag as a string; org.json's optBoolean also accepts the strings
			// "true" and "false".
			mIsSuperMsg = object.optBoolean("isSuperMsg", false);
			mDisplayInfo = object.optString("displayInfo", null);
			mLockInEditProfile = "true".equals(object.optString("mLockInEditProfile", "false"));
			mEmailConfirmed = "true".equals(object.optString("mEmailConfirmed", "false"));
			mIsReplyCase = "true".equals(object.optString("mIsReplyCase", "false"));
			mPhotoShowToPublic = "true".equals(object.optString("mPhotoShowToPublic", "false"));
			mSubscribeEDM = "true".equals(object.optString("mSubscribeEDM", "false"));
			mAccActive = "true".equals(object.optString("mAccActive", "false"));
			canViewChat = "true".equals(object.optString("canViewChat", "false"));
			mIsLiked = "true".equals(object.optString("mIsLiked", "false"));
			mIsLikedMe = "true".equals(object.optString("mIsLikedMe", "false"));
			mIsInvited = "true".equals(object.optString("isInvited", "false"));
			mIsUnreadRecord = "true".equals(object.optString("mIsUnreadRecord", "false"));
			mIsUnreadRecordSent = "true".equals(object.optString("mIsUnreadRecordSent", "false"));
			mIsBookmarked = "true".equals(object.optString("mIsBookmarked", "false"));
			mIsBlackListed = "true".equals(object.optString("mIsBlackListed", "false"));
			mIsBlocked = "true".equals(object.optString("mIsBlocked", "false"));
			mIsAskedUploadPic = "true".equals(object.optString("mIsAskedUploadPic", "false"));
			mIsbothLikeUnread = "true".equals(object.optString("mIsbothLikeUnread", "false"));
			// Intervals were stored as decimal strings; a missing key falls back to "0", which
			// parses to 0.
			mReceiveEmailNotifyInterval = Integer.parseInt(object.optString("mReceiveEmailNotifyInterval", "0"));
			mReceiveNotifyMsgInterval = Integer.parseInt(object.optString("mReceiveNotifyMsgInterval", "0"));
			mReceiveBrowseNotifyInterval = Integer.parseInt(object.optString("mReceiveBrowseNotifyInterval", "0"));
			mReceiveYNNotifyInterval = Integer.parseInt(object.optString("mReceiveYNNotifyInterval", "0"));
			unreadEmailNum = Integer.parseInt(object.optString("unreadEmailNum", "0"));
		} catch (JSONException e) {
			// On malformed JSON the exception is only logged, so the returned member keeps
			// whatever fields were read before the failure and defaults for the rest.
			e.printStackTrace();
		}
	}
	
	/**
	 * Only toMap reads this; it becomes the "Token" entry of that map.
	 */
	public TokenInfo mTokenInfo;
	
	/**
	 * Builds a lightweight card entry holding just name, age, location, photo, blog and
	 * relationship goal.
	 */
	public Member(String mName, String mAge, String mLocation, String mPhoto, String mBlog, String mFindRelationship) {
		this.mName = mName;
		this.mAge = mAge;
		this.mLocation = mLocation;
		this.mPhoto = mPhoto;
		this.mBlog = mBlog;
		this.mFindRelationship = mFindRelationship;
	}

	/**
	 * Note the parameter order differs from the other six-argument constructor: location comes
	 * before age here.
	 */
	public Member(String mName, String mLocation, String mAge, String mHeight, String mIndustry, String mStar, String mInfo, String mPhoto) {
		this.mName = mName;
		this.mLocation = mLocation;
		this.mAge = mAge;
		this.mHeight = mHeight;
		this.mIndustry = mIndustry;
		this.mStar = mStar;
		this.mInfo = mInfo;
		this.mPhoto = mPhoto;
	}
	
	/**
	 * Returns the primitive flag boxed as a Boolean.
	 */
	public Boolean getIsLockInEditProfile(){
		try {
			return mLockInEditProfile;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Parses a server member record into display fields and chat-list fields; a null object leaves
	 * every field at its default. Absent string keys give null, absent flags false, with the
	 * exceptions noted below.
	 */
	public Member(JSONObject jObject) throws JSONException {
		super();
		if(jObject != null)
		{
			mName = jObject.optString("name", null);
			mEmail = jObject.optString("email", null);
			mPkey = jObject.optString("pkey", null);
			mGender = jObject.optString("gender", null);
			mLocation = jObject.optString("displayLocation", null);
			mAge = jObject.optString("age", null);
			mHeight = jObject.optString("height", null);
			mBodyType = jObject.optString("bodyType", null);
			mBloodType = jObject.optString("bloodType", null);
			mIndustry = jObject.optString("occupation", null);//职业
			mStar = jObject.optString("horoscope", null);
			mInfo = jObject.optString("profile", null);
			mPhoto = jObject.optString("photo", null);
			mIsReplyCase = jObject.optBoolean("isReplyCase", false);
			canViewChat = jObject.optBoolean("canViewChat", false);//是否可聊天
			mIsLiked = jObject.optBoolean("islikedRecord", false);
			mIsLikedMe = jObject.optBoolean("islikedMe", false);
			mIsInvited = jObject.optBoolean("isInvited", false);
			mIsUnreadRecord = jObject.optBoolean("isUnreadRecord", false);
			mDisplayInfo = jObject.optString("displayInfo", null);
			mBlog = jObject.optString("blog", null);
			mFindRelationship = jObject.optString("findRelationship", null);
			mYesNoText = jObject.optString("text", null);
			mYesNoIcon = jObject.optString("icon", null);
			mYesNoLongText = jObject.optString("longText", null);
			isBlur = jObject.optBoolean("blur", false);
			// Unlike the other flags, a missing "readflag" means the message counts as read.
			isRead = jObject.optBoolean("readflag", true);
			mBlogLikePkey = jObject.optString("blogLikePkey", "");
			mPhotoLikePkey = jObject.optString("photoLikePkey", "");
			mVipExpireDate = jObject.optString("vipExpireDate", null);
			mSalary = jObject.optString("salary", null);
			mEducationLevel = jObject.optString("educationLevel", null);//学历
			mPersonality = jObject.optString("personality", null);//性格
			mInterest = jObject.optString("interest", null);//爱好
			mStar = jObject.optString("horoscope", null);//星座
			mRelationship = jObject.optString("relationship", null);//交友目的
			mSmoke = jObject.optString("smoke", null);//吸烟喝酒
			mReligion = jObject.optString("religion", null);//宗教
			mRace = jObject.optString("race", null);//种族
			mLoverCriteria = jObject.optString("loverCriteria", null);//择偶条件
			mAgeFrom = jObject.optString("ageFrom", null);//交友年龄从
			mAgeTo = jObject.optString("ageTo", null);//交友年龄到
			mHeightFrom = jObject.optString("heightFrom", null);//交友身高从
			mHeightTo = jObject.optString("heightTo", null);//交友身高到
			mBirthday = jObject.optString("birthday", null);//生日
			// Drops a trailing " 00:00:00" time part, so a value "Y-M-D 00:00:00" becomes "Y-M-D",
			// the form getBirthdayDMY splits.
			if(mBirthday != null && !mBirthday.isEmpty()){
				mBirthday = mBirthday.replace(" 00:00:00", "");
			}
			mIsBookmarked = jObject.optBoolean("isBookmarkedRecord", false);//是否加入出游清单
			mIsBlackListed = jObject.optBoolean("isBlackListedRecord", false);//是否在黑名单中
			mProfileApproved = jObject.optString("profileApproved", null);
			mNameApproved = jObject.optString("nameApproved", null);
			mTempProfile = jObject.optString("tempProfile", null);
			mTempName = jObject.optString("tempName", null);
			mPhotoShowToPublic = jObject.optBoolean("photoShowToPublic", false);//相册公开显示
			mSubscribeEDM = jObject.optBoolean("subscribeEDM", false);
			mAccActive = jObject.optBoolean("accActive", false);
			mReceiveEmailNotifyInterval = jObject.optInt("receiveEmailNotifyInterval", 0);
			mReceiveNotifyMsgInterval = jObject.optInt("receiveNotifyMsgInterval", 0);
			mReceiveBrowseNotifyInterval = jObject.optInt("receiveBrowseNotifyInterval", 0);
			mReceiveYNNotifyInterval = jObject.optInt("receiveYNNotifyInterval", 0);
			mReceiveBlogLikeNotifyInterval = jObject.optInt("receiveBlogLikeNotifyInterval", 0);
			mReceivePhotoLikeNotifyInterval = jObject.optInt("receivePhotoLikeNotifyInterval", 0);
			mEnableNotificationSound = jObject.optBoolean("enableNotificationSound", true);
			mEnableNotificationVibrate = jObject.optBoolean("enableNotificationVibrate", true);
			mCountry = jObject.optString("country", null);
			mEmailConfirmed = jObject.optBoolean("emailConfirmed", false);//电子邮箱是否通过验证
			mRandomKey = jObject.optString("randomKey", "");
			mIsSuperMsg = jObject.optBoolean("isSuperMsg", false);//是否是搭讪
			unreadEmailNum = jObject.optInt("unReadEmail", 0);
			latestMessage = jObject.optString("message", null);
			// Defaults to the string "0", not null, when the record is not marked as pinned.
			showAtTop = jObject.optString("isTopMsg", "0");
			topMsgIcon = jObject.optString("topMsgIcon", "");
			mIsBlocked = jObject.optBoolean("isBlocked", false);
			mIsAskedUploadPic = jObject.optBoolean("isAskedUploadPic", false);
			msgDateText = jObject.optString("dateText", null);
			msgTimeText = jObject.optString("timeText", null);
			msgDateTimeText = jObject.optString("date", null);
			mFaceBook = jObject.optString("facebook", null);
			mWhatsApp = jObject.optString("whatsApp", null);
			mLine = jObject.optString("line", null);
			mWeChat = jObject.optString("weChat", null);
			mWeibo = jObject.optString("weibo", null);
			mInstagram = jObject.optString("instagram", null);
			mPhone = jObject.optString("phone", null);
			mArDisplayContact = jObject.optJSONArray("arDisplayContact");
			// No fallback is passed, so org.json's optString returns "" rather than null when
			// "countryCode" is missing.
			mCountryCode = jObject.optString("countryCode");
			mCanEditCountryCode = jObject.optBoolean("canEditCountryCode", false);//是否能修改国码
			mCanEditPhone = jObject.optBoolean("canEditPhone", false);//是否能修改手机号
			mIsbothLikeUnread = jObject.optBoolean("isbothLikeUnread", false);
			mLockInEditProfile = jObject.optBoolean("lockInEditProfile",false);//是否不能编辑资料
			mChatMessageType = jObject.optString("type",mChatMessageType);//聊天类型
			mIsOnline = jObject.optBoolean("active",false);//今日上线
			remainingPoint=jObject.optString("remainingPoint","0");//剩余积分值
			hasPointPurchase = jObject.optBoolean("hasPointPurchase", false);
			enableSearch = jObject.optBoolean("enableSearch", false);
			messageKey = jObject.optString("messageKey",null);
			// Each array element is read with getString, so the list holds strings; photos stays
			// null when the key is missing and becomes an empty list for an empty array.
			JSONArray getjsonlist=jObject.optJSONArray("photos");
			ArrayList<String> getstrList=new ArrayList<String>();
			if(getjsonlist!=null){
				for(int i=0;i<getjsonlist.length();i++){
					getstrList.add(getjsonlist.getString(i));
				}
				photos=getstrList;
			}
		}
	}
	
	/**
	 * Parses the same server record shape, but stores the attribute values into the "Key" code
	 * fields instead of display fields. A null object returns a member with all defaults.
	 */
	public Member(JSONObject jObject,boolean editMode) throws JSONException {
		super();
		if(jObject==null){
			return;
		}
		mPkey = jObject.optString("pkey", null);
		mVipExpireDate = jObject.optString("vipExpireDate", null);//会员到期时间
		mName = jObject.optString("name", null);
		mAge = jObject.optString("age", null);
		mBirthday = jObject.optString("birthday", null);
		if(mBirthday != null && !mBirthday.isEmpty()){
			mBirthday = mBirthday.replace(" 00:00:00", "");
		}
		
		
		mStar = jObject.optString("horoscope", null);
		mGender = jObject.optString("gender", null);
		mDisplayInfo = jObject.optString("displayInfo", null);
		mProfileApproved = jObject.optString("profileApproved", null);
		mNameApproved = jObject.optString("nameApproved", null);
		mTempProfile = jObject.optString("tempProfile", null);
		mTempName = jObject.optString("tempName", null);
		// Server "displayLocation" becomes the location code here, while the other JSONObject
		// constructor stores it as display text in mLocation.
		mLocationKey = jObject.optString("displayLocation", null);
		mHeightKey = jObject.optString("height", null);//code key
		mBodyTypeKey = jObject.optString("bodyType", null);//code key
		mBloodTypeKey = jObject.optString("bloodType", null);//code key
		mIndustryKey = jObject.optString("occupation", null);//code key
		mSalaryKey = jObject.optString("salary", null);//code key
		mEducationLevelKey = jObject.optString("educationLevel", null);//code key
		mReligionKey = jObject.optString("religion", null);//code key
		mRaceKey = jObject.optString("race", null);//code key
		mSmokeKey = jObject.optString("smoke", null);//code key
		mPersonalityKey = jObject.optString("personality", null);//code key
		mInterestKey = jObject.optString("interest", null);//code key
		mRelationshipKey = jObject.optString("relationship", null);//code key
		mLoverCriteriaKey = jObject.optString("loverCriteria", null);//code key
		mAgeFromKey = jObject.optString("ageFrom", null);//code key
		mAgeToKey = jObject.optString("ageTo", null);//code key
		mHeightFromKey = jObject.optString("heightFrom", null);//code key
		mHeightToKey = jObject.optString("heightTo", null);//code key
		mRandomKey = jObject.optString("randomKey", null);
		mIsSuperMsg = jObject.optBoolean("isSuperMsg", false);
		messageKey = jObject.optString("messageKey", null);
		enableSearch = jObject.optBoolean("enableSearch", false);
	}
	/**
	 * True only when all four of the browse, email, message and yes/no intervals are -1; for
	 * example three at -1 and one at 0 gives false. Blog-like and photo-like intervals are not
	 * considered.
	 */
	public boolean isDisableNotification(){
		return (mReceiveBrowseNotifyInterval == -1&&mReceiveEmailNotifyInterval == -1&&mReceiveNotifyMsgInterval == -1&&
				mReceiveYNNotifyInterval == -1);
	}
	
	/**
	 * Merges a parsed member into this one. Most string fields are copied only when the source is
	 * non-null, so missing data never erases existing values. A group of fields is always copied,
	 * then extra groups depend on action: login, view-profile or edit-profile. Any other action
	 * value copies only the always-copied group. A null source does nothing.
	 */
	public void setProfileInfo(Member mem,int action){
		if(mem != null){
			if(mem.mPkey != null)
				this.mPkey = mem.mPkey;
			
			if(mem.mVipExpireDate != null)
				this.mVipExpireDate = mem.mVipExpireDate;
		
			if(mem.mName != null)
			this.mName = mem.mName;
			if(mem.mAge != null)
			this.mAge = mem.mAge;
			
			// The birthday is normalised the same way as in the JSON constructors before it is
			// stored.
			if(mem.mBirthday != null)
				this.mBirthday = mem.mBirthday.replace(" 00:00:00", "");
			
			if(mem.mStar != null)
			this.mStar = mem.mStar;
			if(mem.mRandomKey != null)
			this.mRandomKey = mem.mRandomKey;
			if(mem.remainingPoint != null)
			this.remainingPoint = mem.remainingPoint;
			// These three are copied unconditionally, so the source's values (false by default)
			// always replace the current ones.
			this.isShowDatingNow = mem.isShowDatingNow;
			
			this.hasPointPurchase = mem.hasPointPurchase;
			this.mIsSuperMsg = mem.mIsSuperMsg;
			// Gender is taken on login and edit merges but not on view merges.
			if(action == SET_PROFILE_ACTION_LOGIN||action == SET_PROFILE_ACTION_EDIT_PROFILE){
				if(mem.mGender != null)
				this.mGender = mem.mGender;
			}
			// Summary display fields and the search flag are refreshed on login and view merges.
			if(action == SET_PROFILE_ACTION_LOGIN||action == SET_PROFILE_ACTION_VIEW_PROFILE){
				if(mem.mLocation != null)
				this.mLocation = mem.mLocation;
				if(mem.mIndustry != null)
				this.mIndustry = mem.mIndustry;
				if(mem.mHeight != null)
				this.mHeight = mem.mHeight;
				if(mem.mInfo != null)
				this.mInfo = mem.mInfo;
				
				this.enableSearch  = mem.enableSearch;
			}
			// Login merges bring in account data: credentials, email, country, photo, confirmation
			// and privacy flags, all notification intervals and sound/vibrate settings, and the
			// edit lock.
			if(action == SET_PROFILE_ACTION_LOGIN){
				if(mem.mPassword != null)
				this.mPassword = mem.mPassword;
				if(mem.mEmail != null)
				this.mEmail = mem.mEmail;
				if(mem.mCountry != null)
				this.mCountry = mem.mCountry;
				if(mem.mPhoto != null)
					this.mPhoto = mem.mPhoto;
				// Boxed Booleans can be null only if a caller assigned null, since every
				// declaration gives them a value.
				if(mem.mEmailConfirmed != null)
				this.mEmailConfirmed = mem.mEmailConfirmed;
				if(mem.mPhotoShowToPublic != null)
				this.mPhotoShowToPublic = mem.mPhotoShowToPublic;
				if(mem.mSubscribeEDM != null)
				this.mSubscribeEDM = mem.mSubscribeEDM;
				if(mem.mAccActive != null)
				this.mAccActive = mem.mAccActive;
				this.mReceiveEmailNotifyInterval = mem.mReceiveEmailNotifyInterval;
				this.mReceiveNotifyMsgInterval = mem.mReceiveNotifyMsgInterval;
				this.mReceiveBrowseNotifyInterval = mem.mReceiveBrowseNotifyInterval;
				this.mReceiveYNNotifyInterval = mem.mReceiveYNNotifyInterval;
				this.mReceiveBlogLikeNotifyInterval = mem.mReceiveBlogLikeNotifyInterval;
				this.mReceivePhotoLikeNotifyInterval = mem.mReceivePhotoLikeNotifyInterval;
				this.mEnableNotificationSound = mem.mEnableNotificationSound;
				this.mEnableNotificationVibrate = mem.mEnableNotificationVibrate;
				this.mLockInEditProfile = mem.mLockInEditProfile;
				
				if(mem.mStar != null)
					this.mStar = mem.mStar;
			}
			// View merges copy the display-text attributes, relationship flags and rating data of
			// another member's profile.
			if(action == SET_PROFILE_ACTION_VIEW_PROFILE){
				if(mem.mBloodType != null)
				this.mBloodType = mem.mBloodType;
				if(mem.mBodyType != null)
				this.mBodyType = mem.mBodyType;
				if(mem.mSalary != null)
				this.mSalary = mem.mSalary;
				if(mem.mEducationLevel != null)
				this.mEducationLevel = mem.mEducationLevel;
				if(mem.mPersonality != null)
				this.mPersonality = mem.mPersonality;
				if(mem.mInterest != null)
				this.mInterest = mem.mInterest;
				if(mem.mRelationship != null)
				this.mRelationship = mem.mRelationship;
				if(mem.mReligion != null)
				this.mReligion = mem.mReligion;
				if(mem.mRace != null)
				this.mRace = mem.mRace;
				if(mem.mSmoke != null)
				this.mSmoke = mem.mSmoke;
				if(mem.mLoverCriteria != null)
				this.mLoverCriteria = mem.mLoverCriteria;
				if(mem.mAgeFrom != null)
				this.mAgeFrom = mem.mAgeFrom;
				if(mem.mAgeTo != null)
				this.mAgeTo = mem.mAgeTo;
				if(mem.mHeightFrom != null)
				this.mHeightFrom = mem.mHeightFrom;
				if(mem.mHeightTo != null)
				this.mHeightTo = mem.mHeightTo;
				
				if(mem.mStar != null)
				this.mStar = mem.mStar;
				
				this.mIsBlocked= mem.mIsBlocked;
				
				this.mIsLiked = mem.mIsLiked;
				this.mIsInvited = mem.mIsInvited;
				if(mem.mRatingDec!=null) {
					this.mRatingDec = mem.mRatingDec;
				}
				
				if(mem.ratingPhotoList!=null) {
					this.ratingPhotoList = mem.ratingPhotoList;
				}
				
				// -1 marks "no rating popup type" in the source, keeping this member's current
				// value.
				if(mem.RateShowPopUpType != -1)
				{
					this.RateShowPopUpType = mem.RateShowPopUpType;
				}
				if(mem.RatingMsg != null)
				{
					this.RatingMsg = mem.RatingMsg;
				}
			}
			// Edit merges copy the code keys needed to preselect choices, plus the approval status
			// and pending temporary name and profile.
			if(action == SET_PROFILE_ACTION_EDIT_PROFILE){
				if(mem.mBloodTypeKey != null)
				this.mBloodTypeKey = mem.mBloodTypeKey;
				if(mem.mBodyTypeKey != null)
				this.mBodyTypeKey = mem.mBodyTypeKey;
				if(mem.mLocationKey != null)
				this.mLocationKey = mem.mLocationKey;
				if(mem.mIndustryKey != null)
				this.mIndustryKey = mem.mIndustryKey;
				if(mem.mHeightKey != null)
				this.mHeightKey = mem.mHeightKey;
				if(mem.mSalaryKey != null)
				this.mSalaryKey = mem.mSalaryKey;
				if(mem.mStarKey != null)
				this.mStarKey = mem.mStarKey;
				if(mem.mEducationLevelKey != null)
				this.mEducationLevelKey = mem.mEducationLevelKey;
				if(mem.mPersonalityKey != null)
				this.mPersonalityKey = mem.mPersonalityKey;
				if(mem.mInterestKey != null)
				this.mInterestKey = mem.mInterestKey;
				if(mem.mRelationshipKey != null)
				this.mRelationshipKey = mem.mRelationshipKey;
				if(mem.mReligionKey != null)
				this.mReligionKey = mem.mReligionKey;
				if(mem.mRaceKey != null)
				this.mRaceKey = mem.mRaceKey;
				if(mem.mSmokeKey != null)
				this.mSmokeKey = mem.mSmokeKey;
				if(mem.mLoverCriteriaKey != null)
				this.mLoverCriteriaKey = mem.mLoverCriteriaKey;
				if(mem.mAgeFromKey != null)
				this.mAgeFromKey = mem.mAgeFromKey;
				if(mem.mAgeToKey != null)
				this.mAgeToKey = mem.mAgeToKey;
				if(mem.mHeightFromKey != null)
				this.mHeightFromKey = mem.mHeightFromKey;
				if(mem.mHeightToKey != null)
				this.mHeightToKey = mem.mHeightToKey;
				if(mem.mProfileApproved != null)
				this.mProfileApproved = mem.mProfileApproved;
				if(mem.mNameApproved != null)
				this.mNameApproved = mem.mNameApproved;
				if(mem.mTempProfile != null)
				this.mTempProfile = mem.mTempProfile;
				if(mem.mTempName != null)
				this.mTempName = mem.mTempName;
			}
			
		
		}
	}
	
	/**
	 * Action codes passed to setProfileInfo; each chooses which field groups are merged.
	 */
	public static final int SET_PROFILE_ACTION_LOGIN = 1;
	public static final int SET_PROFILE_ACTION_EDIT_PROFILE = 3;
	public static final int SET_PROFILE_ACTION_VIEW_PROFILE = 2;
	//保存登录信息至手机中
	public static void SaveProfile(Context context, Member member) {
		// A null member is ignored entirely and saves nothing.
		if (member!=null) {
			// The in-memory copy is saved even when context is null; only the preferences write
			// needs a context.
			MyApplication.getApplication().saveObject("Flag_ApplicationMember", member);
			if(context != null){
				// Mode 0 is Context.MODE_PRIVATE.
				SharedPreferences appPreferences = context.getSharedPreferences("MyApp", 0);
				SharedPreferences.Editor mPreferencesEditor = appPreferences.edit();
				// Uses the V2 map, which holds far more fields than toMap, so loadProfile can
				// rebuild the profile.
				String json = member.toJSONStringV2();
				mPreferencesEditor.putString(MEMBER_PROFILE, json);
				// apply() writes to disk asynchronously and does not report failure.
				mPreferencesEditor.apply();
			}//if context not null
		}//if member not null
	}
	//从手机中获取登录信息
	public static Member loadProfile(Context context) {
		// Context must be non-null here. Returns null when nothing has been saved; otherwise the
		// restored member, which may be only partly filled if the stored JSON is damaged.
		SharedPreferences appPreferences = context.getSharedPreferences("MyApp", 0);
			if (appPreferences.contains(MEMBER_PROFILE)) 
			{
				String json = appPreferences.getString(MEMBER_PROFILE, null);
				if (json!=null) 
				{
					return new Member(json);
				}//if json not null
			}//if MEMBER_PROFILE exist
		return null;
	}
	public static void clearProfile(Context context) {
		// Removes only the stored JSON; the copy saved through MyApplication.saveObject is not
		// touched here.
		SharedPreferences appPreferences = context.getSharedPreferences("MyApp", 0);
		if (appPreferences.contains(MEMBER_PROFILE)) 
		{
				SharedPreferences.Editor mPreferencesEditor = appPreferences.edit();
				mPreferencesEditor.remove(MEMBER_PROFILE);
				mPreferencesEditor.apply();
		}
	}
	
	//保存登录信息
		public Map<String, String> toMapV2(){
			// Flattens the persisted fields to strings for toJSONStringV2; key names must match
			// what the private String constructor reads. Flags become "true"/"false" and ints
			// become decimal strings; the Boolean fields are unboxed here, so each must be
			// non-null.
			Map<String, String> map = new HashMap<String, String>();
			
			map.put("mPkey",mPkey);
			map.put("mEmail",mEmail);
			map.put("mPassword",mPassword);
			map.put("mName",mName);
			map.put("mGender",mGender);
			map.put("mLocation",mLocation);
			map.put("mLocationKey",mLocationKey);
			map.put("mAge",mAge);
			map.put("mHeight",mHeight);
			map.put("mHeightKey",mHeightKey);
			map.put("mBloodType",mBloodType);
			map.put("mBloodTypeKey",mBloodTypeKey);
			map.put("mBodyType",mBodyType);
			map.put("mBodyTypeKey",mBodyTypeKey);
			map.put("mSalary",mSalary);
			map.put("mSalaryKey",mSalaryKey);
			map.put("mStar",mStar);
			map.put("mStarKey",mStarKey);
			map.put("mInfo",mInfo);
			map.put("mPhoto",mPhoto);
			map.put("mCountry",mCountry);
			map.put("mVipExpireDate",mVipExpireDate);
			
			map.put("mIndustry",mIndustry);
			map.put("mIndustryKey",mIndustryKey);
			
			map.put("mEducationLevel",mEducationLevel);
			map.put("mEducationLevelKey",mEducationLevelKey);

			map.put("mPersonality",mPersonality);
			map.put("mInterest",mInterest);
			map.put("mRelationship",mRelationship);

			map.put("mPersonalityKey",mPersonalityKey);
			map.put("mInterestKey",mInterestKey);
			map.put("mRelationshipKey",mRelationshipKey);
			
			map.put("mSmoke",mSmoke);
			map.put("mSmokeKey",mSmokeKey);
			
			map.put("mReligion",mReligion);
			map.put("mReligionKey",mReligionKey);
			
			map.put("mLoverCriteria",mLoverCriteria);
			map.put("mLoverCriteriaKey",mLoverCriteriaKey);
			
			map.put("mAgeFrom",mAgeFrom);
			map.put("mAgeFromKey",mAgeFromKey);
			
			map.put("mAgeTo",mAgeTo);
			map.put("mAgeToKey",mAgeToKey);

			map.put("mHeightFrom",mHeightFrom);
			map.put("mHeightFromKey",mHeightFromKey);
			
			map.put("mHeightTo",mHeightTo);
			map.put("mHeightToKey",mHeightToKey);
			
			map.put("mBirthday",mBirthday);
			
			
			map.put("mProfileApproved",mProfileApproved);
			map.put("mNameApproved",mNameApproved);
			map.put("mTempProfile",mTempProfile);
			map.put("mTempName",mTempName);
			
			map.put("mFaceBook",mFaceBook);
			map.put("mWhatsApp",mWhatsApp);
			map.put("mWeChat",mWeChat);			
			map.put("mLine",mLine);
			map.put("mWeibo",mWeibo);
			map.put("mInstagram",mInstagram);
			map.put("mPhone",mPhone);
			map.put("mCountryCode",mCountryCode);
			map.put("mCanEditCountryCode",mCanEditCountryCode? "true": "false");
			map.put("canEditPhone",mCanEditPhone? "true": "false");
			map.put("latestMessage", latestMessage);
			map.put("showAtTop",showAtTop);
			map.put("msgDateText",msgDateText);
			map.put("msgTimeText",msgTimeText);
			map.put("msgDateTimeText",msgDateTimeText);
			
			
			map.put("mDisplayInfo",mDisplayInfo);
			map.put("mLockInEditProfile", mLockInEditProfile? "true": "false");
			map.put("mEmailConfirmed",mEmailConfirmed?"true": "false");
			map.put("mIsReplyCase",mIsReplyCase? "true": "false");
			map.put("mPhotoShowToPublic",mPhotoShowToPublic? "true": "false");
			map.put("mSubscribeEDM",mSubscribeEDM? "true": "false");
			map.put("mAccActive",mAccActive? "true": "false");
			map.put("canViewChat",canViewChat? "true": "false");
			
			map.put("mIsLiked",mIsLiked? "true": "false");
			map.put("mIsLikedMe",mIsLikedMe? "true": "false");
			map.put("isInvited",mIsInvited? "true": "false");
			map.put("mIsUnreadRecord",mIsUnreadRecord? "true": "false");
			map.put("mIsUnreadRecordSent",mIsUnreadRecordSent ? "true": "false");;
			map.put("mIsBookmarked",mIsBookmarked? "true": "false");
			map.put("mIsBlackListed",mIsBlackListed? "true": "false");
			map.put("mIsBlocked",mIsBlocked? "true": "false");
			map.put("mIsAskedUploadPic",mIsAskedUploadPic? "true": "false");
			map.put("mIsbothLikeUnread",mIsbothLikeUnread? "true":"false");
			map.put("mReceiveEmailNotifyInterval",String.valueOf(mReceiveEmailNotifyInterval));
			map.put("mReceiveNotifyMsgInterval",String.valueOf(mReceiveNotifyMsgInterval));
			map.put("mReceiveBrowseNotifyInterval",String.valueOf(mReceiveBrowseNotifyInterval));
			map.put("mReceiveYNNotifyInterval",String.valueOf(mReceiveYNNotifyInterval));
			map.put("unreadEmailNum",String.valueOf(unreadEmailNum));
			// String.valueOf gives "true" or "false" for this primitive flag.
			map.put("isSuperMsg", String.valueOf(mIsSuperMsg));
			
			return map;
		}
	
	
	/**
	 * Minimal account map of identity, credentials, gender and location plus the token, used by
	 * toJSONString.
	 */
	public Map<String, String> toMap(){
		Map<String, String> map = new HashMap<String, String>();
		
		map.put("pkey",mPkey);
		map.put("email",mEmail);
		map.put("password",mPassword);
		map.put("name",mName);
		map.put("gender",mGender);
		map.put("displayLocation",mLocation);
		// Without a token the entry holds the literal text "null", so the key is always present.
		if(mTokenInfo == null){
			map.put("Token", "null");
		}else{
			// The token is nested as a JSON string value, not as a JSON object.
			map.put("Token", mTokenInfo.toJSONString());
		}
		return map;
	}
	/**
	 * JSON text of the minimal toMap fields; it cannot be read back by the private String
	 * constructor, which expects the V2 keys.
	 */
	public String toJSONString() {
		return new JSONObject(toMap()).toString();
	}
	public String toJSONStringV2() {
		return new JSONObject(toMapV2()).toString();
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes only identity, card fields, photos and contact handles; the rest of the profile
		// does not cross the Parcel.
		String[] strArr=new String[8];
		strArr[0]=mPkey;
		strArr[1]=mName;
		strArr[2]=mAge;
		strArr[3]=mPhoto;
		strArr[4]=mRandomKey;
		strArr[5]=mIndustry;
		strArr[6]=mLocation;
		strArr[7]=mPhoto;
		dest.writeStringArray(strArr);
		// writeList accepts a null list, and the read side then gets null back.
		dest.writeList(photos);
		// Contact handles travel as a type-to-value map built from Constant.contactArr.
		HashMap<String, String> contactMap = getContactDataMap();
		dest.writeMap(contactMap);
	}
	/**
	 * Required by Parcelable; delegates to the Parcel constructor.
	 */
	public static final Parcelable.Creator<Member> CREATOR
		= new Parcelable.Creator<Member>() {
		@Override
		public Member createFromParcel(Parcel in) {
			return new Member(in);
		}
	
		@Override
		public Member[] newArray(int size) {
			return new Member[size];
		}
	};
	
	/**
	 * Each of these checks returns true only when the code key is non-null and not blank after
	 * trimming, for example " " gives false.
	 */
	public boolean isLocationKeyExist(){
		return (mLocationKey!=null&&!mLocationKey.trim().isEmpty());
	}
	public boolean isHeightKeyExist(){
		return (mHeightKey!=null&&!mHeightKey.trim().isEmpty());
	}
	public boolean isBodyTypeKeyExist(){
		return (mBodyTypeKey!=null&&!mBodyTypeKey.trim().isEmpty());
	}
	public boolean isBloodTypeKeyExist(){
		return (mBloodTypeKey!=null&&!mBloodTypeKey.trim().isEmpty());
	}
	public boolean isSalaryKeyExist(){
		return (mSalaryKey!=null&&!mSalaryKey.trim().isEmpty());
	}
	public boolean isIndustryKeyExist(){
		return (mIndustryKey!=null&&!mIndustryKey.trim().isEmpty());
	}
	public boolean isEducationLevelKeyExist(){
		return (mEducationLevelKey!=null&&!mEducationLevelKey.trim().isEmpty());
	}
	public boolean isPersonalityKeyExist(){
		return (mPersonalityKey!=null&&!mPersonalityKey.trim().isEmpty());
	}
	
	public boolean isRelationshipKeyExist(){
		return (mRelationshipKey!=null&&!mRelationshipKey.trim().isEmpty());
	}
	
	public boolean isSmokeKeyExist(){
		return (mSmokeKey!=null&&!mSmokeKey.trim().isEmpty());
	}
	
	public boolean isReligionKeyExist(){
		return (mReligionKey!=null&&!mReligionKey.trim().isEmpty());
	}
	
	public boolean isLoverCriteriaKeyExist(){
		return (mLoverCriteriaKey!=null&&!mLoverCriteriaKey.trim().isEmpty());
	}
	
	public boolean isAgeFromKeyExist(){
		return (mAgeFromKey!=null&&!mAgeFromKey.trim().isEmpty());
	}
	
	public boolean isAgeToKeyExist(){
		return (mAgeToKey!=null&&!mAgeToKey.trim().isEmpty());
	}
	public boolean isHeightFromKeyExist(){
		return (mHeightFromKey!=null&&!mHeightFromKey.trim().isEmpty());
	}
	
	public boolean isHeightToKeyExist(){
		return (mHeightToKey!=null&&!mHeightToKey.trim().isEmpty());
	}
	
	
	public boolean isInterestKeyExist(){
		return (mInterestKey!=null&&!mInterestKey.trim().isEmpty());
	}
	/**
	 * Same non-null, non-blank rule, applied to the pending temporary profile text.
	 */
	public boolean isTempProfileExist(){
		return (mTempProfile!=null&&!mTempProfile.trim().isEmpty());
	}
	/**
	 * VIP means the expiry, read as "yyyy-MM-dd HH:mm" in GMT+8, is strictly after the current
	 * minute. Null, blank or unparsable expiry text gives false.
	 */
	public boolean isVip() {
		String dateStr = mVipExpireDate;
		if(dateStr == null)
			return false;
		if(!dateStr.trim().isEmpty()){
			try {
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
				sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
				Date dateExpired = sdf.parse(mVipExpireDate.trim());
				// Formatting and reparsing now drops seconds and milliseconds, so an expiry equal
				// to the current minute already counts as expired.
				String nos = sdf.format(new Date());
				Date dateNow = sdf.parse(nos);
				if (dateNow.before(dateExpired)) {
					return true;
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		return false;
	}
	
	
	/**
	 * Uses the annotated age string from getFormattedAge.
	 */
	public String getFormattedNameAndAge(Context context){
		return getFormattedNameAndAge(context, true);
	}
	/**
	 * Builds "name, age", "name" alone, or the age alone, depending on which parts are valid.
	 */
	public String getFormattedNameAndAge(Context context, boolean isNeedAnnotation){
		String age = "";
		if(GeneralHelper.isValidString(mAge)) {
			// A numeric age of 0 or less is dropped, for example "0" yields just the name;
			// non-numeric age text is kept as is.
			if(!GeneralHelper.isNumeric(mAge) || Integer.parseInt(mAge) >0) {
				if(isNeedAnnotation)
					age = getFormattedAge(context);
				else
					age = mAge;
			}
		}
		if (GeneralHelper.isValidString(mName) && GeneralHelper.isValidString(age)) {
			return mName + ", " + age;
		} else if (GeneralHelper.isValidString(mName)) {
			return mName;
		} else {
			return age;
		}
	}
	/**
	 * Like getFormattedNameAndAge, but appends the general_age resource after the age.
	 */
	public String getMemberProfileFormattedNameAndAge(Context context, boolean isNeedAnnotation) {
		String age = "";
		
		if(GeneralHelper.isValidString(mAge)) {
			if(!GeneralHelper.isNumeric(mAge) || Integer.parseInt(mAge) >0) {
				if(isNeedAnnotation) {
					age = getFormattedAge(context);
				} else {
					age = mAge;
				}
			}//if int if mAge > 0
		}
		if (GeneralHelper.isValidString(mName) && GeneralHelper.isValidString(age)) {
			return mName + ", " + age + context.getResources().getString(R.string.general_age);
		} else if (GeneralHelper.isValidString(mName)) {
			return mName;
		} else {
			// With no valid name, a placeholder name resource is used; if age is also empty, the
			// result is the placeholder, a comma and the suffix alone.
			return context.getString(R.string.member_profile_name_blank) + ", " + age + context.getResources().getString(R.string.general_age);
		}
	}
	/**
	 * Fills the general_x_age resource template with mAge; empty when the age is not valid.
	 */
	public String getFormattedAge(Context context) {
		if (GeneralHelper.isValidString(mAge)) {
			return String.format(context.getResources().getString(R.string.general_x_age), mAge);
		} else {
			return "";
		}
	}
	
	/**
	 * Returns the real name when valid, otherwise a pronoun resource. The pronoun is chosen from
	 * the logged-in member in AppGlobal, not from this member: a female current user gets
	 * general_he, anyone else general_she.
	 */
	public String getNameNoBlank(Context c) {
		if (GeneralHelper.isValidString(mName)) return mName;
		//female
		if(AppGlobal.mMember().mGender != null && AppGlobal.mMember().mGender.trim().toLowerCase().equals("female")) {
			return c.getResources().getString(R.string.general_he);
		} else {
			return c.getResources().getString(R.string.general_she);
		}
	}
	/**
	 * Female and male map to localized resources; any other value is returned trimmed as it
	 * stands.
	 */
	public String getGenderName(Context c) {
		if (isFemale()) {
			return c.getResources().getString(R.string.general_female);
		} else if (isMale()) {
			return c.getResources().getString(R.string.general_male);
		} else {
			return mGender.trim();
		}
	}
	/**
	 * Joins the non-empty parts with ", ", for example only an occupation gives just the
	 * occupation, and neither gives "".
	 */
	public String getLocationAndOccupation(){
		if(!TextUtils.isEmpty(mLocation)&&!TextUtils.isEmpty(mIndustry))
			return mLocation+", "+mIndustry;
		else if(!TextUtils.isEmpty(mLocation))
			return mLocation;
		else if(!TextUtils.isEmpty(mIndustry))
			return mIndustry;
		else
			return "";
	}
	
	/**
	 * Compares case-insensitively but without trimming, so " female" does not match.
	 */
	public boolean isFemale() {
		return (mGender != null && mGender.toLowerCase().equals("female"));
	}
	public boolean isMale() {
		return (mGender != null && mGender.toLowerCase().equals("male"));
	}
	/**
	 * Each of these display getters returns the stored handle when GeneralHelper accepts it as
	 * valid, otherwise the caller's placeholder text.
	 */
	public String getmFaceBookDisplay(String defTxt){
		if(GeneralHelper.isValidString(mFaceBook))
			return mFaceBook;
		else
			return defTxt;
	}
	public String getmWhatsAppDisplay(String defTxt){
		if(GeneralHelper.isValidString(mWhatsApp))
			return mWhatsApp;
		else
			return defTxt;
	}
	public String getmWeChatDisplay(String defTxt){
		if(GeneralHelper.isValidString(mWeChat))
			return mWeChat;
		else
			return defTxt;
	}
	public String getmLineDisplay(String defTxt){
		if(GeneralHelper.isValidString(mLine))
			return mLine;
		else
			return defTxt;
	}

	public String getmWeiboDisplay(String defTxt){
		if(GeneralHelper.isValidString(mWeibo))
			return mWeibo;
		else
			return defTxt;
	}

	public String getmInstagramDisplay(String defTxt){
		if(GeneralHelper.isValidString(mInstagram))
			return mInstagram;
		else
			return defTxt;
	}

	public String getmPhoneDisplay(String defTxt){
		if(GeneralHelper.isValidString(mPhone))
			return mPhone;
		else
			return defTxt;
	}
	
	
	/**
	 * Splits a "Y-M-D" birthday on "-" and reorders it as "M/D/Y", for example "a-b-c" becomes
	 * "b/c/a". Null, the text "null" or text without "-" is returned unchanged.
	 */
	public String getBirthdayDMY(){
		if (mBirthday != null && !mBirthday.equals("null") && mBirthday.contains("-")) {
			String[] tmpStr = mBirthday.split("-");
			return tmpStr[1] + "/" + tmpStr[2] + "/" + tmpStr[0];
		} else {
			return mBirthday;
		}
	}
	
	/**
	 * Never returns null, so callers can apply string operations to the result directly.
	 */
	public String getPhoto() {
		if (mPhoto == null) return "";
		return mPhoto;
	}
	/**
	 * Marks the photo as changed so other code can tell a new photo was set.
	 */
	public void setPhoto(String photo) {
		this.mPhotoUpdated = true;
		this.mPhoto = photo;
	}
	/**
	 * The s2 variant URL is derived by replacing "_s1" with "_s2", taken from the first gallery
	 * photo when one exists and otherwise from mPhoto.
	 */
	public String getPhotoS2() {
		if (photos != null && photos.size() > 0) {
			return photos.get(0).replace("_s1", "_s2");
		}
		return getPhoto().replace("_s1", "_s2");
	}

	/**
	 * Reverse of getPhotoS2's rewrite, applied to mPhoto only.
	 */
	public String getPhotoS1() {
		return getPhoto().replace("_s2", "_s1");
	}
	
	/**
	 * Returns "" instead of an invalid age string.
	 */
	public String getmAge() {
		if(GeneralHelper.isValidString(mAge))
			return mAge;
		else
			return "";
	}
	
	
	/**
	 * Applies each map entry through updateContactStatusWWithType; entries with unknown type names
	 * are ignored. A null map changes nothing.
	 */
	public void setContactDataWithMap(Map<String, String> map) {
		if(map == null) return;
		Iterator<String> iterator = map.keySet().iterator();
		
		while (iterator.hasNext()) {
			String conType = iterator.next();
			String conStatus = map.get(conType);
			updateContactStatusWWithType(conType, conStatus);
		}		
	}
	/**
	 * Only names in Constant.contactArr that match a known handle type (compared
	 * case-insensitively) get an entry, keyed with the array's own spelling; values may be null.
	 */
	public HashMap<String, String>getContactDataMap() {
		HashMap<String, String> map= new HashMap<String, String>();
		
		for (String string : Constant.contactArr) {
			if(string.equalsIgnoreCase("facebook"))
				map.put(string, this.mFaceBook);
			else if(string.equalsIgnoreCase("whatsApp"))
				map.put(string, this.mWhatsApp);
			else if(string.equalsIgnoreCase("weChat"))
				map.put(string, this.mWeChat);
			else if(string.equalsIgnoreCase("line"))
				map.put(string, this.mLine);
			else if(string.equalsIgnoreCase("phone"))
				map.put(string, this.mPhone);
			else if(string.equalsIgnoreCase("instagram"))
				map.put(string, this.mInstagram);
			else if(string.equalsIgnoreCase("email"))
				map.put(string, this.mEmail);
		}
		return map;
	}

	/**
	 * Sets the handle field matching type, ignoring case, for example "FACEBOOK" sets mFaceBook.
	 * An unknown type changes nothing, and a null type is not checked before use.
	 */
	public void updateContactStatusWWithType(String type, String status) {
		if(type.equalsIgnoreCase("facebook"))
			this.mFaceBook = status;
		else if(type.equalsIgnoreCase("whatsApp"))
			this.mWhatsApp = status;
		else if(type.equalsIgnoreCase("weChat"))
			this.mWeChat = status;
		else if(type.equalsIgnoreCase("line"))
			this.mLine = status;
		else if(type.equalsIgnoreCase("phone"))
			this.mPhone = status;
		else if(type.equalsIgnoreCase("instagram"))
			this.mInstagram = status;
		else if(type.equalsIgnoreCase("email"))
			this.mEmail = status;
	}
	
	
	/**
	 * Copies the server "arDisplayContact" array into a String array of the same length; a missing
	 * array gives an empty result.
	 */
	public String[] getArDisplayContactInArr() {
		String[] resultArr;
		if(mArDisplayContact!=null){
		resultArr = new String[mArDisplayContact.length()];
		for (int i=0; i<mArDisplayContact.length(); i++){
		  try {
			// An element that is not a String throws on the cast; the exception is logged and that
			// slot stays null while the loop continues.
			resultArr[i] = (String) mArDisplayContact.get(i);
		} catch (Exception e) {
			e.printStackTrace();
		}
		}
		}else{
			resultArr = new String[0];
		}
		return resultArr;
	}
	

}
