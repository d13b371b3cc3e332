// Stand-in for the Baidu mobads content SDK (com.baidu.mobads.sdk.api; not served): landing-page font size.
package com.baidu.mobads.sdk.api;

public enum CpuLpFontSize {
    REGULAR
}
