// Stand-in for the Tencent GDT (YLH) ad SDK's loaded-ad data interface LADI (com.qq.e, not served): the extra information of a loaded ad.
package com.qq.e.comm.pi;

import java.util.Map;

public interface LADI {
    Map<String, Object> getExtraInfo();
}
