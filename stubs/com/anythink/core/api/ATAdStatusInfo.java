// Stands in for the TopOn (AnyThink) ad SDK, an ad service. This stand-in loads no ad: every load
// answers "no fill", later on the main thread, and nothing is ever shown.
package com.anythink.core.api;

/** The state of a placement's ad cache. */
public class ATAdStatusInfo {
    private final ATAdInfo topAdInfo;

    public ATAdStatusInfo(ATAdInfo topAdInfo) {
        this.topAdInfo = topAdInfo;
    }

    /** The ad that would show next, or null when none is ready. */
    public ATAdInfo getATTopAdInfo() {
        return topAdInfo;
    }
}
