/*
 * Stand-in for the Tencent COS Android SDK (not served): a small working replacement that keeps
 * each bucket as a folder in the app's own storage and copies uploads there in parts.
 */
package com.tencent.cos.xml;

public class CosXmlServiceConfig {
    private final String region;

    private CosXmlServiceConfig(String region) {
        this.region = region;
    }

    public String getRegion() {
        return region;
    }

    public static class Builder {
        private String region;

        public Builder setRegion(String region) {
            this.region = region;
            return this;
        }

        /**
         * The local replacement has no transport to secure; the choice is accepted as it is.
         */
        public Builder isHttps(boolean isHttps) {
            return this;
        }

        public CosXmlServiceConfig builder() {
            return new CosXmlServiceConfig(region);
        }
    }
}
