// Stand-in for AgentWeb's DefaultWebClient (com.just.agentweb, not served): only the choice of how links to other apps open.
package com.just.agentweb;

public class DefaultWebClient {
    /**
     * Only ASK here; AgentWeb's enum also has other choices.
     */
    public enum OpenOtherPageWays {
        /** Ask the user before a link leaves for another app. */
        ASK
    }
}
