/*
 * Stand-in for the Tencent COS Android SDK (not served): a small working replacement that keeps
 * each bucket as a folder in the app's own storage and copies uploads there in parts.
 */
package com.tencent.cos.xml.model.object;

import com.tencent.cos.xml.model.CosXmlResult;

public class PutObjectResult extends CosXmlResult {
    private final String bucket;
    private final String cosPath;
    private final long size;

    public PutObjectResult(String bucket, String cosPath, long size) {
        this.bucket = bucket;
        this.cosPath = cosPath;
        this.size = size;
    }

    @Override
    public String printResult() {
        return "PutObject " + bucket + "/" + cosPath + ": " + size + " bytes";
    }
}
