/*
 * Registers the UTM plugin before the superclass onCreate, which builds the bridge that loads
 * registered plugins.
 */
package com.midanex.seseai;

import android.os.Bundle;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    registerPlugin(InjectedUtmPlugin.class);
    super.onCreate(savedInstanceState);
  }
}
