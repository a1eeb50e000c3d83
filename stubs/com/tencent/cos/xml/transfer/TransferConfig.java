/*
 * Stand-in for the Tencent COS Android SDK (not served): a small working replacement that keeps
 * each bucket as a folder in the app's own storage and copies uploads there in parts.
 */
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlService;

public class TransferConfig {
    final int sliceSize = CosXmlService.PART_SIZE;

    public static class Builder {
        public TransferConfig build() {
            return new TransferConfig();
        }
    }
}
