/*
 * Returns campaign data from a bundled utm.json asset to the web layer through a Capacitor plugin
 * call. readInjectedUtm opens the asset, passes the stream to readString, parses the text as JSON
 * and resolves with found true plus four string fields. Any failure resolves with found false
 * alone, so the call never rejects.
 */
package com.midanex.seseai;

import com.getcapacitor.JSObject;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

@CapacitorPlugin(name = "InjectedUtmPlugin")
public class InjectedUtmPlugin extends Plugin {
  @PluginMethod
  public void readInjectedUtm(PluginCall call) {
    try {
      InputStream inputStream = getContext().getAssets().open("utm.json");
      String rawJson = readString(inputStream);
      JSONObject payload = new JSONObject(rawJson);

      JSObject result = new JSObject();
      result.put("found", true);
      // optString yields "" for an absent key, so a partial file still returns all four fields.
      result.put("utm_source", payload.optString("utm_source", ""));
      result.put("utm_medium", payload.optString("utm_medium", ""));
      result.put("utm_campaign", payload.optString("utm_campaign", ""));
      result.put("channel_code", payload.optString("channel_code", ""));
      call.resolve(result);
    } catch (Exception e) {
      JSObject result = new JSObject();
      result.put("found", false);
      call.resolve(result);
    }
  }

  private String readString(InputStream inputStream) throws Exception {
    try {
      ByteArrayOutputStream output = new ByteArrayOutputStream();
      byte[] buffer = new byte[4096];
      int length;
      // Each pass copies only the bytes actually read, until read returns -1 at end of stream.
      while ((length = inputStream.read(buffer)) != -1) {
        output.write(buffer, 0, length);
      }
      return output.toString(StandardCharsets.UTF_8.name());
    } finally {
      inputStream.close();
    }
  }
}
