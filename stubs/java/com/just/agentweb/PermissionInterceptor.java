// Stand-in for AgentWeb's PermissionInterceptor (com.just.agentweb, not served): asked before a page action that needs permissions; true stops the action.
package com.just.agentweb;

public interface PermissionInterceptor {
    boolean intercept(String url, String[] permissions, String action);
}
