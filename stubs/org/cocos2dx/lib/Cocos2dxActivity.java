// Stand-in for the Cocos2d-x engine's activity: no engine or GL thread runs here.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {

	// There is no GL thread here: the task runs at once.
	public void runOnGLThread(Runnable runnable) {
		runnable.run();
	}
}
