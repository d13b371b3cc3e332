// Stand-in for the Baidu mobads content SDK (com.baidu.mobads.sdk.api; not served): a content request.
package com.baidu.mobads.sdk.api;

public final class CPUAdRequest {
    private CPUAdRequest() {
    }

    public static final class Builder {
        /**
         * Setters here drop their argument; the SDK's builder keeps them for the request.
         */
        public Builder setDownloadAppConfirmPolicy(int policy) {
            return this;
        }

        public Builder setCustomUserId(String userId) {
            return this;
        }

        public Builder setSubChannelId(String subChannelId) {
            return this;
        }

        public Builder setLpFontSize(CpuLpFontSize size) {
            return this;
        }

        public Builder setLpDarkMode(boolean darkMode) {
            return this;
        }

        public Builder setListScene(int scene) {
            return this;
        }

        public CPUAdRequest build() {
            return new CPUAdRequest();
        }
    }
}
