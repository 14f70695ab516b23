/*
 * Records microphone clips to m4a files in the app's private VoiceData directory, uploads them
 * through ChatRequest, downloads remote clips by URL into the same directory, and plays them with
 * MediaPlayer instances cached per URL. A clip's URL and its local file are linked only by the
 * URL's last path segment, so recording, upload renaming, download and playback all rely on
 * getAudioFilePath. Results go out through three listener lists (recorder, download, player), each
 * served by its own callback* fan-out methods. Shared mutable state includes the in-flight
 * download map, the creating and prepared player maps, and mCurrentPlayer, which recording,
 * playing and pausing all read or reset.
 */
package com.cysaro.android.content.helper;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.cysaro.android.R;
import com.cysaro.android.content.MyApplication;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.module.PhoneCountryCode;
import com.cysaro.android.framework.alertview.AppAlertView;
import com.cysaro.android.request.ChatRequest;

import et.android.library.connection.ETConnection;
import et.android.library.connection.ETUrlConnection;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Implements ChatRequest.Delegate so that upload success and failure come back to this object and
 * are forwarded to the recorder delegates.
 */
public class AudioHelper implements ChatRequest.Delegate {

    private final boolean USE_EXTERNAL_STORAGE = false;
    /**
     * When true, startRecoding pauses every cached player before the microphone is opened.
     */
    private final boolean STOP_ALL_AUDIO_WHEN_RECORDING = true;
    private final boolean STOP_NEW_PLAYER_WHEN_RECORDING = true;
    
    /**
     * Codes passed to didAudioRecorderFail; these are instance fields, not static, so callers read
     * them through an AudioHelper instance.
     */
    public final int RecorderError_Undefined = 0;
    public final int RecorderError_Recording = 1;
    public final int RecorderError_NoRecorder = 2;
    public final int RecorderError_NoPermission = 3;

    public final int UploadError_Undefined = 0;

    /**
     * FileDownloading is reported when the URL already has an entry in mAudioConnections,
     * FileExist when its local file is already present.
     */
    public final int DownloadError_Undefined = 0;
    public final int DownloadError_FileDownloading = 1;
    public final int DownloadError_FileExist = 2;

    /**
     * Codes passed to didAudioPlayerError; isRecoding blocks playback while mRecorder is non-null.
     */
    public final int PlayerError_Undefined = 0;
    public final int PlayerError_isPlaying = 1;
    public final int PlayerError_FileNotExist = 2;
    public final int PlayerError_Preparing = 3;
    public final int PlayerError_isRecoding = 4;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds it; stopTimer sets it
     * to null and each progress tick replaces it.
     */
    private Handler timeTickHandler = new Handler();
    private Runnable mPlayerProgressRunable;
    /**
     * Last playback position reported to delegates, in milliseconds; the progress runnable may
     * push it ahead of the player's own position.
     */
    private int mCurrentTime = 0;

    /**
     * Background timer that fires once per second while recording; null whenever no recording tick
     * is scheduled.
     */
    Timer recordingTimer;

    private static AudioHelper mInstance = null;

    /**
     * Values returned by getAudioState, which picks one from file existence, playing state and
     * download state.
     */
    public static final int AudioState_Default = 0;
    public static final int AudioState_NeedToDownload = 1;
    public static final int AudioState_Downloading = 2;
    public static final int AudioState_Playing = 3;
    public static final int AudioState_WaitingToPlay = 4;

    ////////////////////////
    //// Audio Uploader ////
    ////////////////////////
    private MediaRecorder mRecorder;
    /**
     * Bare file name (not a full path) of the most recent recording; stopRecording reports it to
     * the delegates.
     */
    private String mCurrentRecorderFileName;
    private ArrayList<AudioRecordDelegate> mAudioRecorderDelegates;
    /**
     * Recorder delegates receive upload results as well, since an upload normally follows a
     * finished recording.
     */
    public interface AudioRecordDelegate {
        public void didAudioRecorderFinished(String aFileName);
        public void didAudioRecorderReachMax(String aFileName);
        public void didAudioRecorderInProgress(int aSeconds, int aMaxSec);
        public void didAudioRecorderFail(int aType);

        public void didAudioUploadFinished(String aOriFileName, String aNewFileName, String aFileLink);
        public void didAudioUploadFail(String aOriFileName, int aType);
    }

    /**
     * Created on the first upload and reused for later ones, with this object installed as its
     * delegate.
     */
    private ChatRequest mChatRequest;


    ////////////////////////
    ////  SHARE MANAGER  ///
    ////////////////////////
    Context     mAppContext;

    ////////////////////////
    ////  DOWN LOADER  ////
    ////////////////////////
    private Map<String, HttpURLConnection> mAudioConnections;
    /**
     * Download listeners; every download reports to all of them, so each must filter by the URL
     * argument.
     */
    private ArrayList<AudioDownloadDelegate> mAudioDownloadDelegate;
    public interface AudioDownloadDelegate {
        public void didAudioDownloadStart(String aUrl);
        /**
         * aCount is the fraction of bytes read so far, e.g. 1024 of 4096 bytes gives 0.25.
         */
        public void didAudioDownloadInProgress(String aUrl, float aCount);
        public void didAudioDownloadEnd(String aUrl);
        public void didAudioDownloadFail(String aUrl, int aType);
    }

    ////////////////////////
    ////  PLAYER  //////////
    ////////////////////////
    private ArrayList<AudioPlayerDelegate> mPlayerDelegates;
    /**
     * Progress is reported in milliseconds, as the current position followed by the total
     * duration.
     */
    public interface AudioPlayerDelegate {
        public void didAudioPlayerPlay(String aUrl);// 播放
        public void didAudioPlayerInProgress(String aUrl, int aSec, int aDuration);
        public void didAudioPlayerPause(String aUrl);// 暫停
        public void didAudioPlayerStop(String aUrl);// 重頭播放
        public void didAudioPlayerError(String aUrl, int aType);
    }

    /**
     * The player the latest playAudio call chose; onPrepared starts a freshly prepared player only
     * when it is still this one.
     */
    public MediaPlayer mCurrentPlayer;
    /**
     * Players whose prepare step has begun but whose onPrepared has not yet run, keyed by URL;
     * playAudio refuses a URL found here.
     */
    private Map<String, MediaPlayer> mCreatingMediaPlayers;
    /**
     * Prepared players kept per URL so that replaying a clip resumes the same player instead of
     * preparing it again.
     */
    public Map<String, MediaPlayer> mPreparedMediaPlayers;

    /**
     * Calls getFilesDir on aContext to create the VoiceData directory, so the first instance must
     * be built with a real Context.
     */
    public AudioHelper(Context aContext) {
        mAppContext = aContext;
        mAudioConnections = new HashMap<String, HttpURLConnection>();
        mAudioDownloadDelegate = new ArrayList<AudioDownloadDelegate>();
        mPlayerDelegates = new ArrayList<AudioPlayerDelegate>();
        mAudioRecorderDelegates = new ArrayList<AudioRecordDelegate>();
        mCreatingMediaPlayers = new HashMap<String, MediaPlayer>();
        mPreparedMediaPlayers = new HashMap<String, MediaPlayer>();

        File _AudioDir = new File(getAudioSavePath(aContext));
        _AudioDir.mkdirs();
    }

    //先确认权限。
    public boolean hasRecorderPermission(Context ctx) {
        // Only the microphone permission result decides the return value of this method.
        int _Permission = ContextCompat.checkSelfPermission(ctx, Manifest.permission.RECORD_AUDIO);
        ContextCompat.checkSelfPermission(ctx, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ContextCompat.checkSelfPermission(ctx, Manifest.permission.READ_EXTERNAL_STORAGE);

        return (_Permission == PackageManager.PERMISSION_GRANTED);
    }
    //如果沒有權限-1-，先要求權限
    public void requestRecorderPermission(Activity activity, int requestCode) {
        // Requests RECORD_AUDIO alone; the answer arrives in the activity's
        // onRequestPermissionsResult under the same requestCode.
        activity.requestPermissions(
                new String[]{
                        Manifest.permission.RECORD_AUDIO,
                },
                requestCode);
    }
    //如果沒有權限-2-，跳轉到設置設置頁。
    public AppAlertView showPermissionDeniedAlert(Activity activity, int requestCode) {
        // Both the confirm button and the close button report RecorderError_NoPermission to the
        // recorder delegates; the settings button opens this app's system details page instead.
        final AppAlertView alert;
        alert = new AppAlertView(activity);
        alert.setTitle(R.string.Activity_Msg_Alert_Title);
        alert.addMessage(R.string.permission_audio_force);
        alert.addButton(R.string.general_confirm, new View.OnClickListener(){
            public void onClick(View v) {
                callbackRecorderError(RecorderError_NoPermission);
            }
        });
        alert.addButton(R.string.permission_settings, new View.OnClickListener(){
            public void onClick(View v) {
                // The "package" scheme URI names this app so that the settings screen opens its
                // own details page.
                Uri packageUri = Uri.fromParts("package", activity.getPackageName(), null);
                Intent _SettingIntet = new Intent();
                _SettingIntet.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                // NO_HISTORY keeps the settings screen off the back stack, and
                // startActivityForResult returns control with requestCode once the user leaves it.
                _SettingIntet.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                _SettingIntet.setData(packageUri);
                activity.startActivityForResult(_SettingIntet, requestCode);
            }
        });
        alert.addCloseButtonClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                callbackRecorderError(RecorderError_NoPermission);
            }
        });
        alert.show(activity);

        return alert;
    }

    ///////////////////////// 錄合聲
    public String startRecoding(Context aContext) {
        // Uses the app-wide maximum, in seconds, from GeneralHelper.
        return startRecoding(aContext, GeneralHelper.maxAudioDuration);
    }
    /**
     * Returns the new clip's file name, or null when recording is already active or setup fails;
     * in both cases the reason goes to didAudioRecorderFail.
     */
    public String startRecoding(Context aContext, final int aMaxDuration) {
        if (isRecording() == false) {

            if(STOP_ALL_AUDIO_WHEN_RECORDING){
                pauseAllAudio();
            }

            try{
                GregorianCalendar _Now = new GregorianCalendar();
                // The name is the current epoch time in milliseconds followed by ".m4a", so two
                // recordings started in the same millisecond would share a name.
                final String _Name = _Now.getTimeInMillis() + ".m4a";
                String _FilePath = getAudioSavePath(aContext) + "/" + _Name;

                // Stored before the recorder starts so that stopRecording, including the one
                // triggered by the max-duration listener, can report the name.
                mCurrentRecorderFileName = _Name;
                mRecorder = new MediaRecorder();
                mRecorder.reset();
                mRecorder.setOnInfoListener(new MediaRecorder.OnInfoListener() {
                    @Override
                    public void onInfo(MediaRecorder mr, int what, int extra) {
                        // When the length limit is hit the delegates first get
                        // didAudioRecorderReachMax and then, through stopRecording,
                        // didAudioRecorderFinished with the same name.
                        if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
                            callbackRecorderReachMax(_Name);
                            stopRecording();
                        }
                    }
                });
                // MediaRecorder requires source, then output format, then encoder, before prepare;
                // changing this order makes the calls throw IllegalStateException.
                mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                // The limit is given in seconds and converted to milliseconds, e.g. 60 becomes
                // 60000.
                mRecorder.setMaxDuration(aMaxDuration * 1000);
                mRecorder.setOutputFile(_FilePath);

                mRecorder.prepare();
                mRecorder.start();

                // The tick timer starts only after start succeeds, so a failed setup leaves no
                // timer running.
                startRecordingTimer(aMaxDuration);

                return _Name;

            }catch (IOException | RuntimeException e){
                // Releasing and clearing the recorder makes isRecording false again so a new
                // attempt is possible.
                if (mRecorder != null) {
                    mRecorder.release();
                    mRecorder = null;
                }
                callbackRecorderError(RecorderError_Undefined);
                return null;
            }
        } else {
            callbackRecorderError(RecorderError_Recording);
        }
        return null;
    }
    /**
     * Reports NoRecorder when nothing is recording; otherwise the tick timer is stopped first so
     * no progress arrives after the stop.
     */
    public void stopRecording() {
        if (mRecorder == null) {
            callbackRecorderError(RecorderError_NoRecorder);
            return;
        }

        stopRecordingTimer();

        try{
            // MediaRecorder.stop throws a RuntimeException when no valid audio was captured, for
            // example right after start; the catch still releases the recorder.
            mRecorder.stop();
            mRecorder.release();
        } catch (RuntimeException stopException) {
            mRecorder.release();
            callbackRecorderError(RecorderError_Undefined);
        }

        // In both branches the recorder is released and cleared, and didAudioRecorderFinished then
        // fires with the current file name.
        mRecorder = null;

        callbackRecorderFinished(mCurrentRecorderFileName);
    }

    /**
     * Recording state is exactly whether a MediaRecorder is held; no separate flag exists.
     */
    public boolean isRecording() {
        return mRecorder != null;
    }
    /**
     * The first tick comes one second after start and then every second, passing 1, 2, 3 and so
     * on; Timer runs these on its own thread, so delegates are called off the main thread; a
     * second call while a timer exists has no effect.
     */
    public void startRecordingTimer(final int aMaxDuration) {
        if (recordingTimer == null) {
            recordingTimer = new Timer();
            recordingTimer.scheduleAtFixedRate(new TimerTask() {

                int counting = 0;

                @Override
                public void run() {
                    counting += 1;
                    callbackRecorderInProgress(counting, aMaxDuration);
                }
            }, 1000, 1000);
        }
    }

    public void stopRecordingTimer() {
        if (recordingTimer != null) {
            recordingTimer.cancel();
            recordingTimer = null;
        }
    }

    public void uploadAudio(final Context aContext, final String aAudioFileName) {

        // The leading slash makes the bare name parse as a path whose last segment is the name,
        // e.g. "123.m4a" resolves to VoiceData/123.m4a.
        String _AudioPath = getAudioFilePath(aContext, "/"+aAudioFileName);

        File _Path = new File(_AudioPath);

        if (this.mChatRequest == null) {
            this.mChatRequest = new ChatRequest(aContext);
            this.mChatRequest.mDelegate = this;
        }

        // The result arrives later through didChatRequest_AddAudioFinished or
        // didChatRequest_Error.
        this.mChatRequest.AddAudio(aAudioFileName, _Path);

    }

    //Upload音频成功回调
    @Override
    public void didChatRequest_AddAudioFinished(String aFileMd5, String aAudioFileName, String aFileLink) {
        // The callback carries no Context, so the application instance supplies the storage
        // directory.
        MyApplication _App = MyApplication.getApplication();

        String _OriFilePath = getAudioFilePath(_App, "/"+aAudioFileName);
        String _NewFilePath = getAudioFilePath(_App, aFileLink);
        // Renames the local recording to the name taken from the returned link's last segment,
        // e.g. a link ending in abc.m4a gives VoiceData/abc.m4a, so later playback by that link
        // finds the file without downloading.
        renameAudio(_OriFilePath, _NewFilePath);

        // Only the link is passed on; both file-name arguments are null.
        callbackAudioUploadFinished(null, null, aFileLink);
    }
    @Override
    public void didChatRequest_Error(ChatRequest aConnection, ETConnection aChatConnect, int aErrType, String aErrCode, int aRedirectActionType, int aShowPopUpType, ETConnection.ConnectionErrorType aConnectionErrorType, int aConnectionResponseCode, ArrayList<PhoneCountryCode> aDefaultCode, String aDefaultName, String aDefaultPassCode, String aResult, Map<String, Object> mParam, String aHTMLString, boolean aValidate) {

        // Recovers the uploaded file name from the request's "oFileName" parameter; a cast failure
        // or missing key leaves it null, and the error is still reported.
        String _FileName = null;

        try{
            ETUrlConnection _Connect = (ETUrlConnection) aChatConnect;
            _FileName = _Connect.keyPairValues.get("oFileName").value.toString();
        }catch (Exception e) {

        }

        AppGlobal.showAlertConfirmOnly(mAppContext,
                AppGlobal.showErrorMeesageWithType(mAppContext, aErrCode, aConnectionErrorType, this, aConnection, aErrType, aConnectionResponseCode),
                null);

        callbackAudioUploadError(_FileName, UploadError_Undefined);

    }


    /**
     * Each recorder callback calls every registered delegate in the order they were added.
     */
    public void callbackRecorderFinished(String aFileName) {
        if (mAudioRecorderDelegates != null) {
            for (AudioRecordDelegate delegate : mAudioRecorderDelegates) {
                delegate.didAudioRecorderFinished(aFileName);
            }
        }
    }

    public void callbackRecorderReachMax(String aFileName) {
        if (mAudioRecorderDelegates != null) {
            for (AudioRecordDelegate delegate : mAudioRecorderDelegates) {
                delegate.didAudioRecorderReachMax(aFileName);
            }
        }
    }

    public void callbackRecorderInProgress(int aSeconds, int aMaxSec) {
        if (mAudioRecorderDelegates != null) {
            for (AudioRecordDelegate delegate : mAudioRecorderDelegates) {
                delegate.didAudioRecorderInProgress(aSeconds, aMaxSec);
            }
        }
    }

    public void callbackRecorderError(int aType) {
        if (mAudioRecorderDelegates != null) {
            for (AudioRecordDelegate delegate : mAudioRecorderDelegates) {
                delegate.didAudioRecorderFail(aType);
            }
        }
    }

    /**
     * Upload results are sent to the recorder delegates, not to the download delegates.
     */
    public void callbackAudioUploadFinished(String aOriFileName, String aNewFileName, String aFileLink) {
        if (mAudioRecorderDelegates != null) {
            for (AudioRecordDelegate delegate : mAudioRecorderDelegates) {
                delegate.didAudioUploadFinished(aOriFileName, aNewFileName, aFileLink);
            }
        }
    }

    public void callbackAudioUploadError(String aFileName, int aType) {
        if (mAudioRecorderDelegates != null) {
            for (AudioRecordDelegate delegate : mAudioRecorderDelegates) {
                delegate.didAudioUploadFail(aFileName, aType);
            }
        }
    }

    ///////////////////////// Singleton
    public static synchronized AudioHelper getInstance() {
        // Passes a null Context, so this only works once an instance already exists, because the
        // constructor needs a Context.
        return getInstance(null);
    }

    /**
     * Synchronized so concurrent first calls create a single instance; the Context is used only on
     * that first creation and ignored afterwards.
     */
    public static synchronized AudioHelper getInstance(Context aContext) {
        if (mInstance == null) {
            mInstance = new AudioHelper(aContext);
        }

        return mInstance;
    }

    ///////////////////////// DOWNLOAD
    public void addAudioDownloadDelegate(AudioDownloadDelegate aDelegate) {
        // A delegate already in the list is not added again, so it never receives the same event
        // twice.
        if (mAudioDownloadDelegate.contains(aDelegate) == false) {
            mAudioDownloadDelegate.add(aDelegate);
        }
    }

    public void removeAllAudioDownloadDelegate() {
        mAudioDownloadDelegate.clear();
    }

    public void removeAudioDownloadDelegate(AudioDownloadDelegate aDelegate) {
        mAudioDownloadDelegate.remove(aDelegate);
    }

    ///////////////////////// DELEGATE
    public void addPlayerDelegate(AudioPlayerDelegate aDelegate) {
        if (mPlayerDelegates.contains(aDelegate) == false) {
            mPlayerDelegates.add(aDelegate);
        }
    }

    public void removePlayerDelegate(AudioPlayerDelegate aDelegate) {
        mPlayerDelegates.remove(aDelegate);
    }

    public void removeAllPlayerDelegate() {
        mPlayerDelegates.clear();
    }

    ///////////////////////// AudioRecDelegate
    public void addAudioRecorderDelegate(AudioRecordDelegate aDelegate) {
        if (mAudioRecorderDelegates.contains(aDelegate) == false) {
            mAudioRecorderDelegates.add(aDelegate);
        }
    }
    public void removeAudioRecorderDelegate(AudioRecordDelegate aDelegate) {
        mAudioRecorderDelegates.remove(aDelegate);
    }
    public void removeAllAudioRecorderDelegate() {
        mAudioRecorderDelegates.clear();
    }

    ///////////////////////// URL Parsing
    public String getAudioFileName(String aUrl) {
        // Uri.getLastPathSegment ignores any query string, and File.getName drops anything before
        // a final separator, e.g. "a/b/abc.m4a" gives "abc.m4a"; returns null when the URI has no
        // path segment.
        Uri _AudioUri = Uri.parse(aUrl);
        String _AudioFileName = _AudioUri.getLastPathSegment();
        return (_AudioFileName == null ? null : new File(_AudioFileName).getName());
    }

    /**
     * Internal app storage, so the files need no storage permission and are removed when the app
     * is uninstalled.
     */
    public String getAudioSavePath(Context aContext) {
        return  (aContext.getFilesDir() + "/VoiceData");
    }

    public String getAudioFilePath(Context aContext, String aUrl) {
        String _AudioFileName = getAudioFileName(aUrl);
        return getAudioSavePath(aContext) + "/" + _AudioFileName;
    }

    /**
     * Existence alone is checked; the file's size and completeness are not.
     */
    public boolean isAudioExist(Context aContext, String aUrl) {
        File _AudioFile = new File(getAudioFilePath(aContext, aUrl));
        return _AudioFile.exists();
    }

    /**
     * Returns the clip length in milliseconds from the file's metadata, or 0 when the duration key
     * is missing.
     */
    public int getAudioFileDuration(Context aContext, String aUrl) {
        int _Duration = 0;
        Uri _AudioUri = Uri.parse(getAudioFilePath(aContext, aUrl));

        MediaMetadataRetriever _MetaDataRetriever = new MediaMetadataRetriever();
        _MetaDataRetriever.setDataSource(aContext, _AudioUri);
        String _DurationStr = _MetaDataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);

        if (_DurationStr == null) {
            _DurationStr = "0";
        }
        _Duration = Integer.parseInt(_DurationStr);

        return _Duration;
    }

    ///////////////////////// Download
    public void cancelConnection(String aUrl) {
        // Removing the entry before disconnecting means isAudioDownloading is false at once;
        // disconnecting makes the worker's pending read throw, which sends it into its failure
        // path.
        if (mAudioConnections.containsKey(aUrl)) {
            HttpURLConnection _Connection = mAudioConnections.remove(aUrl);
            if (_Connection != null) {
                _Connection.disconnect();
            }
        }
    }

    /**
     * Entries still holding the null placeholder have nothing to disconnect but are cleared with
     * the rest.
     */
    public void cancelAllConnection() {
        Iterator it = mAudioConnections.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry pair = (Map.Entry)it.next();
            HttpURLConnection _Connection = (HttpURLConnection) pair.getValue();
            // a download that has not connected yet is registered with a null connection
            if (_Connection != null) {
                _Connection.disconnect();
            }
        }
        mAudioConnections.clear();
    }

    public void downloadAudio(final Context aContext, final String aUrl) {
        Log.e("AudioTest", "pauseAudio:"+aUrl);
        // Rejects a URL that is already downloading or already stored, reporting the matching code
        // through didAudioDownloadFail.
        if (isAudioDownloading(aUrl)) {
            callbackDownloadFail(aUrl, DownloadError_FileDownloading);
            return;
        } else if (isAudioExist(aContext, aUrl)) {
            callbackDownloadFail(aUrl, DownloadError_FileExist);
            return;
        } else {
            // A null placeholder marks the URL as downloading before the worker thread runs, so a
            // repeated call in that window is rejected.
            mAudioConnections.put(aUrl, null);
            callbackDownloadStart(aUrl);

            //Source取得
            String _AudioName = getAudioFileName(aUrl);
            final String _FilePath = getAudioSavePath(aContext) + "/" + _AudioName;

            // Each download gets its own single-thread executor; all later callbacks for this URL
            // run on that background thread.
            ExecutorService scheduler = Executors.newSingleThreadExecutor();
            scheduler.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        URL url = new URL(aUrl);
                        HttpURLConnection connection = (HttpURLConnection) url.openConnection();

                        // Replaces the placeholder with the real connection so cancelConnection
                        // and cancelAllConnection can disconnect it.
                        mAudioConnections.put(aUrl, connection);

                        connection.connect();
                        // this will be useful so that you can show a typical 0-100% progress bar
                        int fileLength = connection.getContentLength();

                        // download the file
                        InputStream input = new BufferedInputStream(connection.getInputStream(), 8192);

                        // Recreates the directory in case it was removed after the constructor
                        // ran.
                        File _AudioDir = new File(getAudioSavePath(aContext));
                        _AudioDir.mkdirs();

                        OutputStream output = new FileOutputStream(_FilePath);

                        byte data[] = new byte[1024];
                        long total = 0;
                        int count = 0;
                        // Reads 1024 bytes at a time and reports progress before each write, e.g.
                        // with a 4096-byte body the reports are 0.25, 0.5, 0.75 and 1.0.
                        while ((count = input.read(data)) != -1) {
                            total += count;
                            // publishing the progress....
                            callbackUpdateProgress(aUrl, total / (fileLength * 1.f));
                            output.write(data, 0, count);
                        }

                        output.flush();
                        output.close();

                        callbackDownloadEnd(aUrl);

                    } catch (Exception e) {

                        // The partial file is deleted so isAudioExist does not treat an
                        // interrupted download as a stored clip.
                        cancelConnection(aUrl);
                        new File(_FilePath).delete();

                        e.printStackTrace();
                        callbackDownloadFail(aUrl, DownloadError_Undefined);
                    } finally {
                        // Runs after success and failure alike, so isAudioDownloading is false
                        // once the worker ends.
                        mAudioConnections.remove(aUrl);
                    }
                }
            });

        }
    }

    /**
     * Fixed file inside the voice directory that renameAudio(Context, String) moves to a URL-based
     * name.
     */
    public String tempStoreAudioPath(Context aContext) {
        return (getAudioSavePath(aContext)+ File.separator+"cysaro.m4a");
    }

    public boolean isAudioDownloading(String aUrl) {
        return mAudioConnections.containsKey(aUrl);
    }

    public void startDownload(Context aContext, int aPosition, String aUrl) {
        // Any other position, or -1 with an empty URL, starts a normal download.
        if (aPosition == -1 && aUrl.length() > 0) { // 還在repeat口水不需要去重新下載repeatinput的音頻。
            renameAudio(aContext, aUrl);
        } else {
            downloadAudio(aContext, aUrl);
        }
    }

    public void renameAudio(String oriFilePah, String newFilePah) {
        File oriPahFile = new File(oriFilePah);
        File newPahFile = new File(newFilePah);

        // File.renameTo returns false on failure; this overload does not pass that result on.
        oriPahFile.renameTo(newPahFile);
    }

    public void renameAudio(Context aContext, String aUrl) {
        String oldFilePath = tempStoreAudioPath(aContext);
        File audioStoreDir = new File(getAudioSavePath(aContext));

        File oldFile = new File(oldFilePath);
        File newFile = new File(audioStoreDir, getAudioFileName(aUrl));
        // The rename result is only printed to standard output; callers are not told either way.
        boolean isRenamed = oldFile.renameTo(newFile);
        if (isRenamed){
            //if renaming succeeds
            System.out.println("File is renamed");
        }else{
            //if renaming fails
            System.out.println("File cannot be renamed");
        }
    }

    /**
     * Each download callback calls every registered download delegate in order.
     */
    public void callbackDownloadStart(String aUrl) {
        if (mAudioDownloadDelegate != null) {
            for (AudioDownloadDelegate delegate : mAudioDownloadDelegate) {
                delegate.didAudioDownloadStart(aUrl);
            }
        }
    }

    public void callbackUpdateProgress(String aUrl, float aCount) {
        if (mAudioDownloadDelegate != null) {
            for (AudioDownloadDelegate delegate : mAudioDownloadDelegate) {
                delegate.didAudioDownloadInProgress(aUrl, aCount);
            }
        }
    }

    public void callbackDownloadEnd(String aUrl) {
        if (mAudioDownloadDelegate != null) {
            for (AudioDownloadDelegate delegate : mAudioDownloadDelegate) {
                delegate.didAudioDownloadEnd(aUrl);
            }
        }
    }

    public void callbackDownloadFail(String aUrl, int aType) {
        if (mAudioDownloadDelegate != null) {
            for (AudioDownloadDelegate delegate : mAudioDownloadDelegate) {
                delegate.didAudioDownloadFail(aUrl, aType);
            }
        }
    }

    ///////////////////////// PLAYER

    public void playAudio(Context aContext, String aUrl) {

        // Guards run in a fixed order: an active recording, a player still preparing for this URL,
        // then a missing local file, and each reports its own error code and returns.
        if (isRecording()) {
            callbackAudioPlayerError(aUrl, PlayerError_isRecoding);
            return;
        }

        if (mCreatingMediaPlayers.containsKey(aUrl)) {
            callbackAudioPlayerError(aUrl, PlayerError_Preparing);
            return;
        }

        if (isAudioExist(aContext, aUrl) == false) {
            callbackAudioPlayerError(aUrl, PlayerError_FileNotExist);
            return;
        }

        try {
            boolean isPrepared = mPreparedMediaPlayers.containsKey(aUrl);
            boolean isPreparing = mCreatingMediaPlayers.containsKey(aUrl);
            MediaPlayer _CurrentPlayer = (isPrepared ? mPreparedMediaPlayers.get(aUrl) : null);

            // Asking for the clip that is already playing reports isPlaying; any other clip
            // playing causes every cached player to be paused first.
            if(mCurrentPlayer!=null&&mCurrentPlayer.isPlaying()){
                // 目前正在播放，不需要处理。
                if(_CurrentPlayer!=null&&mCurrentPlayer==_CurrentPlayer) {
                    callbackAudioPlayerError(aUrl, PlayerError_isPlaying);
                    return;
                }else{
                    pauseAllAudio();
                }
            }
            // Cancels any progress ticks from an earlier clip before this one may start its own.
            stopTimer();

            // A cached player resumes from where it was paused rather than from the start.
            if (isPrepared && _CurrentPlayer != null) {
                _CurrentPlayer.start();
                callbackAudioPlayerPlay(aUrl);
                startTimer(aUrl);
            } else if (isPreparing) {
                _CurrentPlayer = mCreatingMediaPlayers.get(aUrl);
            } else {
                // A new player is started from its onPrepared listener, which checks
                // mCurrentPlayer, so the assignment below is what lets that listener start it.
                _CurrentPlayer = prepareAudio(aContext, aUrl);
            }
            mCurrentPlayer = _CurrentPlayer;
        } catch (IOException e) {
            callbackAudioPlayerError(aUrl, PlayerError_FileNotExist);
        }
    }

    /**
     * Runs the first tick at once and then every 25 ms; the chain stops when stopTimer removes it
     * or the URL leaves the prepared map.
     */
    public void startTimer(String url) {

        mCurrentTime = 0;

        //Create runnable for posting
        mPlayerProgressRunable = new Runnable() {
            public void run() {


                if (mPreparedMediaPlayers.containsKey(url)) {
                    MediaPlayer mp = mPreparedMediaPlayers.get(url);
                    if (mp != null) {
                        if(mp.getCurrentPosition() != mp.getDuration())
                        {
                            // Smooths progress: when the player's position lags the last reported
                            // value, the value advances by 25 ms instead, e.g. last 1000 with
                            // position 990 reports 1025.
                            if(mCurrentTime<=mp.getCurrentPosition())
                            {
                                AudioHelper.this.mCurrentTime = mp.getCurrentPosition();
                            }
                            else
                            {
                                mCurrentTime += 25;
                            }
                            AudioHelper.this.callbackAudioPlayerInProgress(url, mCurrentTime, mp.getDuration());
                        }
                        // Each tick installs a fresh Handler in the field so that stopTimer
                        // cancels the latest posted tick.
                        timeTickHandler = new Handler();
                        timeTickHandler.postDelayed(this, 25);
                    }
                }
            }
        };

        mPlayerProgressRunable.run();
    }

    public void stopTimer() {
        if(timeTickHandler != null)
        {
            // Passing null removes every pending callback and message on this handler, not only
            // the progress runnable.
            timeTickHandler.removeCallbacksAndMessages(null);
            timeTickHandler = null;
        }
    }

    /**
     * Prepares synchronously and returns the player; on failure it removes the player from the
     * creating map, releases it and rethrows.
     */
    public MediaPlayer prepareAudio(Context aContext, final String aUrl) throws IOException  {
        String _FilePath = getAudioFilePath(aContext, aUrl);
        final MediaPlayer _Player = new MediaPlayer();
        _Player.setDataSource(_FilePath);
        _Player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        _Player.setVolume(10, 10);
        final AudioHelper _This = this;
        _Player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Seeking back to zero makes the next playAudio on this cached player start from
                // the beginning.
                mp.seekTo(0);
                callbackAudioPlayerStop(aUrl);
                _This.stopTimer();
            }
        });
        _Player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // 如果不处理调这个OnErrorListener，就会触发setOnCompletionListener
                return false;
            }
        });
        _Player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

            @Override
            public void onPrepared(MediaPlayer mp) {
                // Moves the player from the creating map to the prepared cache so later plays
                // reuse it.
                mPreparedMediaPlayers.put(aUrl, mp);
                mCreatingMediaPlayers.remove(aUrl);
                // If another clip was chosen while this one prepared, it stays cached but is not
                // started.
                if (mCurrentPlayer == mp) {
                    mp.start();
                    callbackAudioPlayerPlay(aUrl);
                    startTimer(aUrl);
                }
            }
        });
        // Registered before prepare so that playAudio rejects this URL while it is being set up.
        mCreatingMediaPlayers.put(aUrl, _Player);
        try {
            _Player.prepare();
        } catch (IOException | RuntimeException e) {
            mCreatingMediaPlayers.remove(aUrl);
            _Player.release();
            throw e;
        }

        return _Player;
    }

    public void pauseAudio(String aUrl) {
        Log.e("AudioTest", "pauseAudio:"+aUrl);
        // Stopping the timer and reporting a pause happen even when no player is cached for the
        // URL.
        if (mPreparedMediaPlayers.containsKey(aUrl)) {
            MediaPlayer mp = mPreparedMediaPlayers.get(aUrl);
            if (mp != null && mp.isPlaying()) {
                mp.pause();
            }
        }
        stopTimer();
        callbackAudioPlayerPause(aUrl);
    }
    public void removeAllCachedPlayer(){

        // Copies and clears the cache before releasing, so the map never holds a released player;
        // players still preparing are left alone.
        Map<String, MediaPlayer> tmpCache = new HashMap<String, MediaPlayer>();
        tmpCache.putAll(mPreparedMediaPlayers);
        mPreparedMediaPlayers.clear();
        mCurrentPlayer = null;


        Iterator it = tmpCache.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry pair = (Map.Entry)it.next();

            ((MediaPlayer) pair.getValue()).release();
        }
    }
    public void pauseAllAudio() {

        // Iterates over a copy; a playing player gets didAudioPlayerPause twice, once from
        // pauseAudio and once from the line below, while idle ones get it once.
        Map<String, MediaPlayer> tmpCache = new HashMap<String, MediaPlayer>();
        tmpCache.putAll(mPreparedMediaPlayers);
        mCurrentPlayer = null;

        Iterator it = tmpCache.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry pair = (Map.Entry)it.next();

            if (((MediaPlayer) pair.getValue()).isPlaying())
                pauseAudio((String) pair.getKey());
            callbackAudioPlayerPause((String) pair.getKey());
        }
    }

    /**
     * Only cached players count; one still preparing reports false.
     */
    public boolean isAudioPlaying(String aUrl) {
        if (mPreparedMediaPlayers.containsKey(aUrl)) {
            return mPreparedMediaPlayers.get(aUrl).isPlaying();
        }

        return false;
    }

    /**
     * Returns the cached player's position in milliseconds, or 0 when none is cached for the URL.
     */
    public int isAudioPlayedPause(String aUrl) {
        if (mPreparedMediaPlayers.containsKey(aUrl)) {
            return mPreparedMediaPlayers.get(aUrl).getCurrentPosition();
        }
        return 0;
    }

    public void stopAudio(String aUrl) {
        // Stops and releases whichever player is current, whatever aUrl is, and drops its mapping
        // from the prepared cache, so the next play prepares it anew.
        if (mCurrentPlayer != null) {
            mCurrentPlayer.stop();
            mPreparedMediaPlayers.values().remove(mCurrentPlayer);
            mCurrentPlayer.release();
            mCurrentPlayer = null;
        }

        // The stop callback fires even when no player was current.
        callbackAudioPlayerStop(aUrl);
    }

    public void callbackAudioPlayerPlay(String aUrl) {
        if (mPlayerDelegates != null) {
            for (AudioPlayerDelegate delegate: mPlayerDelegates) {
                delegate.didAudioPlayerPlay(aUrl);
            }
        }
    }

    public void callbackAudioPlayerInProgress(String aUrl, int aSec, int Duration) {
        if (mPlayerDelegates != null) {
            for (AudioPlayerDelegate delegate: mPlayerDelegates) {
                delegate.didAudioPlayerInProgress(aUrl, aSec, Duration);
            }
        }
    }

    public void callbackAudioPlayerPause(String aUrl) {
        if (mPlayerDelegates != null) {
            for (AudioPlayerDelegate delegate: mPlayerDelegates) {
                delegate.didAudioPlayerPause(aUrl);
            }
        }
    }

    public void callbackAudioPlayerStop(String aUrl) {
        if (mPlayerDelegates != null) {
            for (AudioPlayerDelegate delegate: mPlayerDelegates) {
                delegate.didAudioPlayerStop(aUrl);
            }
        }
    }

    /**
     * The error path also cancels progress ticks so no progress follows an error.
     */
    public void callbackAudioPlayerError(String aUrl, int aType) {
        stopTimer();
        if (mPlayerDelegates != null) {
            for (AudioPlayerDelegate delegate: mPlayerDelegates) {
                delegate.didAudioPlayerError(aUrl, aType);
            }
        }
    }
    public int getAudioState(Context aContext, final String aUrl){

        int type;
        // Precedence: a stored file gives Playing or WaitingToPlay, then an active download gives
        // Downloading, else NeedToDownload; the checks go through the shared instance, not this
        // one.
        if(AudioHelper.getInstance().isAudioExist(aContext, aUrl)) {
            if(AudioHelper.getInstance().isAudioPlaying(aUrl)){
                type = AudioHelper.AudioState_Playing;
            }else{
                type = AudioHelper.AudioState_WaitingToPlay;
            }
        } else if(AudioHelper.getInstance().isAudioDownloading(aUrl)) {
            type = AudioHelper.AudioState_Downloading;
        } else {
            type = AudioHelper.AudioState_NeedToDownload;
        }
        return type;
    }
}
