/*
 * Declares an activity that adds no code, inheriting all behavior from Capacitor's BridgeActivity.
 */
package com.jalterio.app;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
