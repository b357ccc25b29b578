/*
 * A plugin of the engine: TorvoNoEngineActivity hands it its onCreate, onPause and onResume.
 */
package com.torvono;

public interface PluginAPI
{
	void onCreate(TorvoNoEngineActivity ThisActivity);

	void onPause();

	void onResume();
}
