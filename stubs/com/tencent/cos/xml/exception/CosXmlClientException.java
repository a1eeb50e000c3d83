/*
 * Stand-in for the Tencent COS Android SDK (not served): a small working replacement that keeps
 * each bucket as a folder in the app's own storage and copies uploads there in parts.
 */
package com.tencent.cos.xml.exception;

import com.tencent.qcloud.core.common.QCloudClientException;

/**
 * A transfer that failed on this side: no local file, expired credentials, cancelled, I/O.
 */
public class CosXmlClientException extends QCloudClientException {
    public CosXmlClientException(String message) {
        super(message);
    }
}
