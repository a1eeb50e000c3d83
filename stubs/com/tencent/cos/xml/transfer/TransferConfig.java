/*
 * Stand-in for the Tencent COS Android SDK (not served): a small working replacement that keeps
 * each bucket as a folder in the app's own storage and copies uploads there in parts.
 */
package com.tencent.cos.xml.transfer;

public class TransferConfig {
    final int sliceSize = 1024 * 1024;

    public static class Builder {
        public TransferConfig build() {
            return new TransferConfig();
        }
    }
}
