/*
 * The OneSignal application id that App passes to OneSignal.initWithContext.
 */
package com.quatetro.newradio

const val ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID"
