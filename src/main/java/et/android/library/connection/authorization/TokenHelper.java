package et.android.library.connection.authorization;

import android.content.Context;
import android.os.Message;
import android.util.Pair;

import et.android.library.connection.ConnectionBase;
import et.android.library.connection.ConnectionThread;
import et.android.library.connection.ETConnection;
import et.android.library.connection.ETUrlConnection;

import java.util.ArrayList;

/**
 * Keeps the selected token, saves it under one fixed key in TokenInfo's preferences, and sends
 * authorised requests with it, refreshing it first when it has expired.
 */
public class TokenHelper implements TokenRefreshRequest.Delegate {
    //constant
    private static final String SELECTED_TOKEN_NAME = "Selected";
    /**
     * A token this close to its expiry is refreshed before use, so it cannot expire in flight.
     */
    private static final int EXPIRE_BUFFER_SECOND = 60;

    /**
     * Null until first loaded, and again after ClearSavedToken. getSelected_TokenInfo reloads it
     * from storage on demand.
     */
    public static TokenInfo Selected_TokenInfo;
    /**
     * Full URL of the token endpoint, set by init(); TokenRefreshRequest posts the refresh there.
     */
    public static String AppRefreshTokenAPIPage = "";

    /**
     * Created on the first sharedHelper call. init must run before checkTokenAndPostRequest, which
     * reads mContext.
     */
    private static TokenHelper sTokenHelper;

    private Context mContext;
    /**
     * Keeps at most one refresh in flight. Both refresh callbacks reset it.
     */
    private boolean mIsRefreshing = false;
    /**
     * Requests waiting for the refresh, each with the handler that receives its result.
     */
    private final ArrayList<Pair<ConnectionBase, ETUrlConnection>> mWaitingRequests = new ArrayList<>();

    public static TokenHelper sharedHelper() {
        if (sTokenHelper == null) {
            sTokenHelper = new TokenHelper();
        }
        return sTokenHelper;
    }

    public void init(Context context, String loginUrl) {
        mContext = context;
        AppRefreshTokenAPIPage = loginUrl;
    }

    /**
     * Falls back to the saved token while none is selected in memory.
     */
    public static TokenInfo getSelected_TokenInfo(Context context) {
        // With nothing saved this stays null, and the request fails with TokenMissing.
        if (Selected_TokenInfo == null) {
            LoadSelectedToken(context);
        }
        return Selected_TokenInfo;
    }

    public static void LoadSelectedToken(Context context) {
        Selected_TokenInfo = TokenInfo.LoadToken(context, SELECTED_TOKEN_NAME);
    }

    public static void SaveSelectedToken(Context context) {
        TokenInfo.SaveToken(context, SELECTED_TOKEN_NAME, Selected_TokenInfo);
    }

    public static void ClearSavedToken(Context context) {
        Selected_TokenInfo = null;
        TokenInfo.ClearToken(context, SELECTED_TOKEN_NAME);
    }

    /**
     * Without a token the request fails at once with TokenMissing. An expired token is refreshed
     * first; requests made meanwhile wait for that one refresh.
     */
    public void checkTokenAndPostRequest(ConnectionBase base, ETUrlConnection connection) {
        TokenInfo tokenInfo = getSelected_TokenInfo(mContext);
        if (tokenInfo == null) {
            finishWithError(base, connection, ETConnection.ConnectionErrorType.TokenMissing);
        } else if (tokenInfo.isExpire(EXPIRE_BUFFER_SECOND)) {
            // The request is queued before the refresh starts, so a refresh that answers at once
            // still finds it in the list.
            mWaitingRequests.add(new Pair<>(base, connection));
            if (!mIsRefreshing) {
                mIsRefreshing = true;
                TokenRefreshRequest refreshRequest = new TokenRefreshRequest();
                refreshRequest.mDelegate = this;
                refreshRequest.doRefreshToken(tokenInfo);
            }
        } else {
            ConnectionThread.runConnectionInNewThread(base, connection);
        }
    }

    @Override
    public void didTokenRefreshFinish(TokenInfo newTokenInfo) {
        Selected_TokenInfo = newTokenInfo;
        // The new token is selected and saved before the waiting requests run, so they and later
        // requests use it.
        SaveSelectedToken(mContext);
        mIsRefreshing = false;
        for (Pair<ConnectionBase, ETUrlConnection> request : mWaitingRequests) {
            ConnectionThread.runConnectionInNewThread(request.first, request.second);
        }
        mWaitingRequests.clear();
    }

    @Override
    public void didTokenRefreshFail(int ErrorType) {
        // The old token stays selected, so the next request starts a fresh refresh attempt.
        mIsRefreshing = false;
        for (Pair<ConnectionBase, ETUrlConnection> request : mWaitingRequests) {
            finishWithError(request.first, request.second, ETConnection.ConnectionErrorType.TokenRefreshError);
        }
        mWaitingRequests.clear();
    }

    /**
     * Hands the connection back through its handler as a failed one, the way ConnectionThread
     * hands back a finished one.
     */
    private void finishWithError(ConnectionBase base, ETUrlConnection connection, ETConnection.ConnectionErrorType errorType) {
        connection.connectionErrorType = errorType;
        Message message = base.obtainMessage();
        message.obj = connection;
        // The message is queued on the base's handler, so the error arrives after
        // checkTokenAndPostRequest has returned, never inside it.
        base.sendMessage(message);
    }
}
