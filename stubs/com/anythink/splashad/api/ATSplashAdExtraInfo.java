// Stands in for the TopOn (AnyThink) ad SDK, an ad service. This stand-in loads no ad: every load
// answers "no fill", later on the main thread, and nothing is ever shown.
package com.anythink.splashad.api;

/** How a shown splash ad was dismissed. The stand-in shows none, so none is ever made. */
public class ATSplashAdExtraInfo {
}
