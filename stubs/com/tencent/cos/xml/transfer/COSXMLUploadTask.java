/*
 * Stand-in for the Tencent COS Android SDK (not served): a small working replacement that keeps
 * each bucket as a folder in the app's own storage and copies uploads there in parts.
 */
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.object.PutObjectRequest;

/**
 * One running upload. A listener set after an event gets the latest progress, the current state
 * and, once the task has ended, its outcome.
 */
public class COSXMLUploadTask {
    private final CosXmlService service;
    private final PutObjectRequest request;
    private final int sliceSize;
    private volatile boolean cancelled;

    private CosXmlProgressListener progressListener;
    private CosXmlResultListener resultListener;
    private TransferStateListener stateListener;
    private TransferState state = TransferState.WAITING;
    private long complete;
    private long target;
    private CosXmlResult result;
    private CosXmlClientException failure;

    COSXMLUploadTask(CosXmlService service, PutObjectRequest request, int sliceSize) {
        this.service = service;
        this.request = request;
        this.sliceSize = sliceSize;
    }

    void run() {
        setState(TransferState.IN_PROGRESS);
        try {
            CosXmlResult done = service.putObject(request, sliceSize, () -> cancelled, this::onProgress);
            end(done, null, TransferState.COMPLETED);
        } catch (CosXmlClientException e) {
            end(null, e, cancelled ? TransferState.CANCELED : TransferState.FAILED);
        }
    }

    private synchronized void onProgress(long complete, long target) {
        this.complete = complete;
        this.target = target;
        if (progressListener != null) {
            progressListener.onProgress(complete, target);
        }
    }

    private synchronized void setState(TransferState state) {
        this.state = state;
        if (stateListener != null) {
            stateListener.onStateChanged(state);
        }
    }

    private synchronized void end(CosXmlResult result, CosXmlClientException failure, TransferState state) {
        this.result = result;
        this.failure = failure;
        setState(state);
        reportResult();
    }

    private void reportResult() {
        if (resultListener == null) {
            return;
        }
        if (result != null) {
            resultListener.onSuccess(request, result);
        } else if (failure != null) {
            resultListener.onFail(request, failure, null);
        }
    }

    public synchronized void setCosXmlProgressListener(CosXmlProgressListener listener) {
        progressListener = listener;
        if (target > 0) {
            listener.onProgress(complete, target);
        }
    }

    public synchronized void setCosXmlResultListener(CosXmlResultListener listener) {
        resultListener = listener;
        reportResult();
    }

    public synchronized void setTransferStateListener(TransferStateListener listener) {
        stateListener = listener;
        listener.onStateChanged(state);
    }

    /**
     * Stops the upload before its next slice; it ends CANCELED, in failure.
     */
    public void cancel() {
        cancelled = true;
    }
}
