/* Stand-in for the game engine (Unity), which is not part of this program: each message meant
 * for the engine's scripts is written to the log under the tag "Unity". */
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
    public static final String TAG = "Unity";

    public static void UnitySendMessage(String object, String function, String parameter) {
        Log.i(TAG, object + "." + function + "(" + parameter + ")");
    }
}
