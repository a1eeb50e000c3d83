/*
 * Stand-in for the Tencent COS Android SDK (not served): a small working replacement that keeps
 * each bucket as a folder in the app's own storage and copies uploads there in parts.
 */
package com.tencent.cos.xml.exception;

/**
 * A failure reported by the storage service; the local replacement reports none.
 */
public class CosXmlServiceException extends Exception {
}
