// Stand-in for the Pangle/GroMore mediation SDK's custom-video report interface (com.bytedance.sdk.openadsdk, not served).
package com.bytedance.sdk.openadsdk.mediation.bridge;

public interface IMediationCustomizeVideo {
    String getVideoUrl();

    void reportVideoAutoStart();

    void reportVideoBreak(long position);

    void reportVideoContinue(long position);

    void reportVideoError(long position, int code, int extra);

    void reportVideoFinish();

    void reportVideoPause(long position);

    void reportVideoStart();

    void reportVideoStartError(int code, int extra);
}
