/*
 * Loads the FAQ list and single answers from the server API through authorized form POSTs tagged
 * with a request type id. didConnectionFinished reads that id back to parse the reply: categories
 * and their questions are flattened into one list, while an answer is passed on as a plain string.
 * Any reply whose resultDict.result is not "1", or that fails to parse, goes to
 * didFAQRequest_Error with the server's redirectActionType and showPopUpType. The id and the two
 * flags default to 0 when absent. Transport failures carry the resource fallback message instead.
 */
package com.cysaro.android.request;

import android.content.Context;

import com.cysaro.android.R;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.module.FAQ;

import et.android.library.connection.ConnectionBase;
import et.android.library.connection.ETConnection;
import et.android.library.connection.ETConnection.ConnectionErrorType;
import et.android.library.connection.ETConnection.ETConnectionListener;
import et.android.library.connection.ETKeyValuePairList;
import et.android.library.connection.ETUrlConnection;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FAQRequest extends ConnectionBase implements ETConnectionListener
{
    /**
     * Unlike the EDM delegate, all three methods are abstract, so every implementer must handle
     * both results and errors.
     */
    public interface Delegate {

        void didFAQRequest_GetQuestionFinished(FAQRequest faqRequest, ArrayList<FAQ> dataList);

        void didFAQRequest_GetAnsFinished(String message, String answer);

        void didFAQRequest_Error(FAQRequest faqRequest, int requestMethodId, String message, int redirectActionType, int showPopUpType, ConnectionErrorType errorType, int responseCode);
    }

    /**
     * Type ids stored as the connection's connectionType and matched in the switch below; they
     * must stay distinct.
     */
    public static final int FAQRequestType_GeQuestion = 1;
    public static final int FAQRequestType_GetAns = 2;

    /**
     * May be null; each callback checks it, and results are then discarded silently.
     */
    public FAQRequest.Delegate mDelegate;

    private Context mContext = null;

    public FAQRequest(Context context) {

        super();

        this.mContext = context;
    }


    /**
     * Web API - GetQuestion
     */
    public void getQuestion() {

        String url = AppGlobal.Server_Api + "/api/FAQ/GetQuestion";

        ETKeyValuePairList postDatas = new ETKeyValuePairList();

        // The question list takes no parameters, so an empty form is posted.
        this.postRequestWithAuth(url, postDatas, FAQRequest.FAQRequestType_GeQuestion);
    }

    /**
     * Web API - GetAnswer
     */
    public void getAnswer(String questionKey) {

        String url = AppGlobal.Server_Api + "/api/FAQ/GetAnswer";

        ETKeyValuePairList postDatas = new ETKeyValuePairList();
        postDatas.add("questionKey", questionKey);

        this.postRequestWithAuth(url, postDatas, FAQRequest.FAQRequestType_GetAns);
    }

    /**
     * Reads resultDict and dispatches on the request type; only the successful branches return
     * early, and everything else reaches the error callback at the end.
     */
    public void didConnectionFinished(ETConnection connection, JSONObject result) {

        int connectionType = ((ETUrlConnection)connection).connectionType;

        // Starts empty rather than with the resource failure text, so a reply without resultDict
        // reports an empty message.
        String message = "";

        int redirectActionType = 0;
        int showPopUpType = 0;

        try {
            if (result.has("resultDict")) {

                JSONObject resultDictObj = result.getJSONObject("resultDict");

                String resultValue = resultDictObj.optString("result", "");

                message = resultDictObj.optString("message", "");
                // Server hints passed on to the error callback; 0 when absent or when resultDict
                // is missing.
                redirectActionType = resultDictObj.optInt("redirectActionType", 0);
                showPopUpType = resultDictObj.optInt("showPopUpType", 0);

                if (resultValue.equals("1")) {

                    switch (connectionType)
                    {
                        case FAQRequest.FAQRequestType_GeQuestion:
                        {

                            // getJSONArray throws if faqDatas is missing, which sends the whole
                            // reply to the error callback.
                            JSONArray questionDatasArray = resultDictObj.getJSONArray("faqDatas");
                            ArrayList<FAQ> dataList = new ArrayList<FAQ>();

                            // Flattens the tree into one list, each category followed by its
                            // questions; for example, categories A (q1, q2) and B (q3) give A, q1,
                            // q2, B, q3.
                            for (int q = 0; q < questionDatasArray.length(); q++)
                            {
                                JSONObject category_json = questionDatasArray.getJSONObject(q);

                                FAQ category = new FAQ(category_json, true);

                                if ((category.mCategory == null) || (category.mCategoryID == null)) {
                                    // Skipping a category here also skips all of its questions,
                                    // because the inner loop is never reached.
                                    continue;
                                }

                                // 分類名
                                dataList.add(category);

                                // A valid category without a questions array throws, and the
                                // partly built list is discarded in favour of the error callback.
                                JSONArray question_datas = category_json.getJSONArray("questions");

                                for (int i = 0; i < question_datas.length(); i++)
                                {
                                    JSONObject question_json = question_datas.getJSONObject(i);

                                    FAQ item = new FAQ(question_json, false);

                                    // Questions lacking a key or text are dropped one by one while
                                    // their siblings are kept.
                                    if ((item.mPkey == null) || (item.mQuestion == null)) {
                                        continue;
                                    }

                                    // 問題
                                    dataList.add(item);
                                }

                            }

                            if (mDelegate != null) {
                                mDelegate.didFAQRequest_GetQuestionFinished(this, dataList);
                            }

                        }
                        // Returns even when the delegate is null, so a successful parse never
                        // reaches the error callback.
                        return;

                        case FAQRequest.FAQRequestType_GetAns:
                        {

                            // A missing answer field yields an empty string, still reported as
                            // success.
                            String answer = resultDictObj.optString("answer", "");

                            if (mDelegate != null) {
                                mDelegate.didFAQRequest_GetAnsFinished(message, answer);
                            }

                            return;
                        }

                        default:
                            return;

                    }

                }

            }
        } catch (JSONException e) {
            // Parse failures are logged and then reported below with whatever message and flags
            // were read before the exception.
            e.printStackTrace();
        }
        if (mDelegate != null) {
            mDelegate.didFAQRequest_Error(this, connectionType, message,
                    redirectActionType, showPopUpType, ConnectionErrorType.DataReturnZero, connection.connectionResponseCode);
        }
    }

    public void didConnectionFailed(ETConnection connection, ConnectionErrorType errorType) {
        int requestMethodId = ((ETUrlConnection)connection).connectionType;
        // Transport failures carry the resource fallback message and fixed 0 flags, since there is
        // no server reply to read them from.
        String message = mContext.getResources().getString(R.string.Connection_Fail_Message);

        int redirectActionType = 0;
        int showPopUpType = 0;

        if (mDelegate != null) {
            mDelegate.didFAQRequest_Error(this, requestMethodId, message,
                    redirectActionType,
                    showPopUpType,
                    errorType,
                    connection.connectionResponseCode);
        }
    }

}
