/*
 * Starts the app's launch activity under Robolectric and checks what InjectedUtmPlugin resolves
 * from a bundled assets/utm.json. The activity class is looked up from the package's launch
 * intent, so the test follows whatever activity the manifest launches. Each read writes the given
 * JSON into a temporary zip and adds that zip as an asset path. It then calls readInjectedUtm and
 * returns the resolved object as text.
 */
package com.midanex.seseai;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.getcapacitor.BridgeActivity;
import com.getcapacitor.PluginCall;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  @Test
  public void startsAndAnswersReadInjectedUtm() throws Exception {
    Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
        .getLaunchIntentForPackage("com.midanex.seseai");
    BridgeActivity activity = Robolectric.buildActivity(
        Class.forName(intent.getComponent().getClassName()).asSubclass(BridgeActivity.class), intent)
        .create().get();

    // utm_medium and utm_campaign are absent from the asset yet expected as empty strings, and
    // comparing whole strings also fixes the key order.
    assertEquals("{\"found\":true,\"utm_source\":\"\u65b0\u95fb\",\"utm_medium\":\"\","
        + "\"utm_campaign\":\"\",\"channel_code\":\"c7\"}",
        read(activity, "{\"utm_source\":\"\u65b0\u95fb\",\"channel_code\":\"c7\"}"));
    // Unparseable JSON is expected to resolve with only found false, not an error.
    assertEquals("{\"found\":false}", read(activity, "not json"));
  }

  private String read(BridgeActivity activity, String json) throws Exception {
    File zip = File.createTempFile("utm", ".zip");
    try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
      out.putNextEntry(new ZipEntry("assets/utm.json"));
      out.write(json.getBytes(StandardCharsets.UTF_8));
    }
    // Asset paths accumulate across calls, so the second assertion depends on the newest zip's
    // utm.json being read over the first.
    activity.getAssets().addAssetPath(zip.getPath());
    PluginCall call = new PluginCall();
    ((InjectedUtmPlugin) activity.getPlugin("InjectedUtmPlugin")).readInjectedUtm(call);
    // result stays null if the plugin never resolves, and then toString throws a
    // NullPointerException.
    return call.result.toString();
  }
}
