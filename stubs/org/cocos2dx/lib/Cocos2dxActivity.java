/*
 * Stand-in for the cocos2d-x engine's Cocos2dxActivity, which is not rebuilt here:
 * a plain Activity, so that AppActivity can be launched without the engine.
 */
package org.cocos2dx.lib;

import android.app.Activity;

/**
 * Empty, unlike cocos2d-x, whose activity sets up its GL view.
 */
public abstract class Cocos2dxActivity extends Activity {
}
