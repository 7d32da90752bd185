// Stands in for Capacitor's JSObject.
package com.getcapacitor;

import org.json.JSONException;
import org.json.JSONObject;

public class JSObject extends JSONObject {
  /**
   * Only this boolean put returns JSObject in this stub; Capacitor also overrides the other put
   * overloads.
   */
  @Override
  public JSObject put(String key, boolean value) {
    try {
      super.put(key, value);
    } catch (JSONException e) {
      throw new RuntimeException(e);
    }
    return this;
  }
}
