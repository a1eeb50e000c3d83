/*
 * Lets Unity upload local files to a Tencent COS bucket and get progress, result and state events
 * back as Unity messages. COSInit must run first to store region, bucket and context.
 * COSUpdateTmpKey then builds the COS service and transfer manager from temporary credentials, and
 * it must run before any upload, because until then the manager is null. COSUpload goes through
 * upload, which starts a transfer-manager task and routes its listeners into a
 * COSFileUploadEventHandler. All state is static and shared, and only the most recent task is kept
 * for COSCancel.
 */
package com.pelronex;

import android.content.Context;
import android.util.Log;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.object.PutObjectRequest;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.tencent.cos.xml.transfer.TransferState;
import com.tencent.cos.xml.transfer.TransferStateListener;
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;
import com.tencent.qcloud.core.common.QCloudClientException;
import com.unity3d.player.UnityPlayer;

public class COSUtil {
    /**
     * Receives upload events; the implementation in COSUpload forwards each one to the
     * TencentCOSMgr object in Unity.
     */
    public interface COSFileUploadEventHandler {
        /**
         * @brief 继承该事件监听，监听文件上传过程事件
         * @param progress
         */
        void onProcess(double progress);

        /**
         * @brief 上传文件失败事件
         * @param info
         */
        void onFail(String info);

        /**
         * @brief 上传文件成功事件
         */
        void onSuccess();

        /**
         * @brief 状态发生变化事件
         * @param state
         */
        void onStateChaged(String state);

        /**
         * @brief 任务在运行时
         * @param state
         */
        void onTaskRuning(String state);
    };

    private static CosXmlService cosXmlService;
    private static TransferManager transferManager;
    /**
     * Most recent task started by upload; each new upload replaces it, so COSCancel can stop only
     * the latest one.
     */
    private static COSXMLUploadTask cosxmlUploadTask;
    private static String AppId;
    // 临时密钥 secretId
    private static String TmpSecretID;
    // 临时密钥 secretKey
    private static String TmpSecretKey;

    private static String Region;
    private static String Bucket;
    private static long StartDate = 0;
    private static long ExperationDate= 0;
    private static String Token;
    /**
     * Android context passed to CosXmlService; set by COSInit.
     */
    private static Context context;


    // 更新临时密钥信息
    public static void COSUpdateTmpKey(String tmpSecretID, String tmpSecretKey,String token ,long startDate,long ExperationDate) {
        TmpSecretID = tmpSecretID;
        TmpSecretKey = tmpSecretKey;
        Token = token;
        StartDate = startDate;
        COSUtil.ExperationDate = ExperationDate;
        Log.d("Unity", "TmpSecretID :" + TmpSecretID + " StartDate : " + StartDate + " ExperationDate : " + COSUtil.ExperationDate);
        // A fresh provider holds the new key values, and the service and manager below are
        // replaced, so later uploads use these credentials.
        MySeesionCredentialProvider credentialProvider = new MySeesionCredentialProvider(TmpSecretID, TmpSecretKey,Token,StartDate,COSUtil.ExperationDate);
        // Region comes from COSInit; if COSInit has not run, it is still null here.
        CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder()
                .setRegion(Region)
                .isHttps(true) // 使用 HTTPS 请求
                .builder();
        cosXmlService = new CosXmlService(context, serviceConfig, credentialProvider);
        TransferConfig transferConfig = new TransferConfig.Builder().build();
        transferManager = new TransferManager(cosXmlService, transferConfig);
    }

    // 上传文件  粗粒度的回调
    public static void COSUpload(String LocalPath,String COSPath)
    {
        upload(LocalPath, COSPath, new COSFileUploadEventHandler(){
            // 当上传进度变化时通知Unity
            @Override
            public void onProcess(double progress) {
                // Progress arrives from upload as a fraction, e.g. 0.25 for a quarter, and is sent
                // as its decimal string.
                UnityPlayer.UnitySendMessage("TencentCOSMgr", "COSUploadOnProcess", Double.toString(progress));
            }
            // 当文件上传失败时通知Unity
            @Override
            public void onFail(String info) {
                UnityPlayer.UnitySendMessage("TencentCOSMgr", "COSUploadOnFail", info);
            }
            // 当文件上传成功时通知Unity
            @Override
            public void onSuccess() {
                // UnitySendMessage carries a string, so success sends an empty one.
                UnityPlayer.UnitySendMessage("TencentCOSMgr", "COSUploadOnSuccess",  "");
            }
            // 当上传状态变化时通知Unity
            @Override
            public void onStateChaged(String state) {
                UnityPlayer.UnitySendMessage("TencentCOSMgr", "COSUploadOnStateChaged",  state);
            }
            // 当文件上传任务运行时通知Unity
            @Override
            public void onTaskRuning(String state) {
                UnityPlayer.UnitySendMessage("TencentCOSMgr", "COSUploadOnTaskRuning",  state);
            }
        });
    }

    /**
     * Sends one PutObject request straight through cosXmlService instead of the transfer manager.
     * Its progress callback receives the completed byte count as is, not a fraction.
     */
    static void uploadNew(String LocalPath,String COSPath, COSFileUploadEventHandler callback)
    {
        PutObjectRequest putObjectRequest = new PutObjectRequest(Bucket, COSPath, LocalPath);
        putObjectRequest.setProgressListener(new CosXmlProgressListener() {
            @Override
            public void onProgress(long complete, long target) {
                Log.d("Unity", String.format("progress = %d%%", (int)complete));
                callback.onProcess(complete);
            }
        });
        cosXmlService.putObjectAsync(putObjectRequest, new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                Log.d("Unity", result.printResult());
                callback.onSuccess() ;
            }
            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                // The client exception is checked first; when it is null, the service exception is
                // used for both the stack trace and the reported message.
                if (clientException != null) {
                    clientException.printStackTrace() ;
                } else {
                    serviceException.printStackTrace() ;
                }
                callback.onFail(clientException == null ? serviceException.getMessage() : clientException.toString()) ;
            }
        });
    }

    // 上传
    static void upload(String LocalPath,String COSPath, COSFileUploadEventHandler callback) {

        Log.d("Unity", "srcPath :" + LocalPath + "  cosPath : " + COSPath);
        // Uses Bucket from COSInit and the manager from COSUpdateTmpKey. The task is stored before
        // its listeners are attached, so COSCancel can reach it at once.
        cosxmlUploadTask = transferManager.upload(Bucket, COSPath, LocalPath, null);

        // 设置分块上传进度回调
        cosxmlUploadTask.setCosXmlProgressListener(new CosXmlProgressListener() {
            @Override
            public void onProgress(long complete, long target) {
                Log.d("Unity", String.format("progress = %d%%", (int)((float)complete /target)));
                // Float division turns bytes into a fraction: 256 of 1024 bytes gives 0.25. A zero
                // target gives NaN or Infinity rather than an exception.
                callback.onProcess((float) complete /target);
            }
        });

        // 设置返回结果回调
        cosxmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                Log.d("Unity", result.printResult());
                callback.onSuccess() ;
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException exception, CosXmlServiceException serviceException) {
                // Same choice as in uploadNew: the client exception's toString when it is present,
                // else the service exception's message.
                Log.d("Unity", exception == null ? serviceException.getMessage() : exception.toString());
                callback.onFail(exception == null ? serviceException.getMessage() : exception.toString()) ;
            }
        });

        cosxmlUploadTask.setTransferStateListener(new TransferStateListener() {
            @Override
            public void onStateChanged(TransferState state) {
                // 到这个说明状态已经发生改变，此时 state 就是您想要的状态
                Log.d("Unity", state.name());
                // The TransferState constant's name is what reaches Unity as text.
                callback.onStateChaged(state.name()) ;

            }
        });
    }

    // 取消上传任务
    public static void COSCancel()
    {
        // Before the first upload no task exists, so cancelling does nothing.
        if (cosxmlUploadTask != null)
        {
            cosxmlUploadTask.cancel(); // 终止该任务
        }
    }

    /**
     * Only stores settings; COSUpdateTmpKey builds the service later and reads Region and context,
     * so this call must come first.
     */
    public static void COSInit(String appId, String region, String bucket,Context showContext)
    {
        AppId = appId;
        Region = region;
        Bucket = bucket;
        context = showContext;
    }

    /**
     * Credential provider built by COSUpdateTmpKey. Its fields are fixed at construction, so new
     * keys arrive only through a newly built provider.
     */
    static class MySeesionCredentialProvider extends BasicLifecycleCredentialProvider {

        private String tmpSecretId;
        private String tmpSecretKey;
        private long expiredTime;
        private long startTime = 1556182000L;
        private String sessionToken;
        public MySeesionCredentialProvider(String tmpSecretId, String tmpSecretKey, String sessionToken,long StartTime ,long expiredTime) {

            this.tmpSecretId = tmpSecretId;
            this.tmpSecretKey = tmpSecretKey;
            this.sessionToken = sessionToken;
            // expiredTime is the ExperationDate given to COSUpdateTmpKey and ends the session
            // window that starts at startTime.
            this.expiredTime = expiredTime;
        }

        /**
         * The base lifecycle provider calls this when it needs credentials; each call wraps the
         * same stored values in a new SessionQCloudCredentials.
         */
        @Override
        protected QCloudLifecycleCredentials fetchNewCredentials() throws QCloudClientException {
            // 使用 COSUpdateTmpKey 传入的临时密钥；起始时间固定为 startTime
            return new SessionQCloudCredentials(tmpSecretId, tmpSecretKey, sessionToken, this.startTime, expiredTime);
        }
    }

}
