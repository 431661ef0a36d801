package api.pwrd.core.unity;

import com.unity3d.player.UnityPlayer;

/**
 * Sends messages to the engine's game objects.
 */
public class UnityMessenger {
    /** The game's main object, which receives the platform's messages. */
    public static final String MAIN_OBJECT = "Main";

    public static void SendMessageToGameObject(String object, String function, String parameter) {
        UnityPlayer.UnitySendMessage(object, function, parameter);
    }

    public static void SendMessageToMain(String function, String parameter) {
        SendMessageToGameObject(MAIN_OBJECT, function, parameter);
    }
}
