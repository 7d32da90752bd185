// Stands in for Capacitor's PluginCall: it keeps what the plugin resolves.
package com.getcapacitor;

public class PluginCall {
  public JSObject result;

  public void resolve(JSObject data) {
    // Nothing reaches JavaScript, unlike Capacitor's resolve.
    result = data;
  }
}
