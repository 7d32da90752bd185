// Stands in for Capacitor's BridgeActivity: no WebView, it only loads the registered plugins.
package com.getcapacitor;

import android.app.Activity;
import android.os.Bundle;

import com.getcapacitor.annotation.CapacitorPlugin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BridgeActivity extends Activity {
  private final List<Class<? extends Plugin>> registered = new ArrayList<>();
  private final Map<String, Plugin> plugins = new HashMap<>();

  public void registerPlugin(Class<? extends Plugin> type) {
    registered.add(type);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    for (Class<? extends Plugin> type : registered) {
      try {
        Plugin plugin = type.getDeclaredConstructor().newInstance();
        plugin.context = this;
        plugins.put(type.getAnnotation(CapacitorPlugin.class).name(), plugin);
      } catch (Exception e) {
        // A plugin that cannot be built or lacks the annotation fails onCreate here, whereas
        // Capacitor logs the bad plugin and goes on.
        throw new RuntimeException(e);
      }
    }
  }

  public Plugin getPlugin(String name) {
    return plugins.get(name);
  }
}
