// Stand-in for AgentWeb's AbsAgentWebUIController (com.just.agentweb, not served): how the page's messages reach the user.
package com.just.agentweb;

public abstract class AbsAgentWebUIController {
    /** message: the text to show; intent: which step sent it. */
    public abstract void onShowMessage(String message, String intent);
}
