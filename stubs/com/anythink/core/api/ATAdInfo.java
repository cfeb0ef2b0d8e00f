// Stands in for the TopOn (AnyThink) ad SDK, an ad service. This stand-in loads no ad: every load
// answers "no fill", later on the main thread, and nothing is ever shown.
package com.anythink.core.api;

/** What the SDK tells of a shown ad. The stand-in never fills, so none is ever made. */
public class ATAdInfo {
}
