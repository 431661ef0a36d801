/*
 * Parses one cross-promotion notice from JSON: its task list, the member's gift state, the
 * promoted game, a text and an end time.
 */
package librarys.entity.notices;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import librarys.entity.game.Game;

/**
 * A cross-promotion notice: a game, its tasks, and the state of its gift for the member
 * ("0" not done, "1" to claim, "2" claimed).
 */
public class ActExtensionBean {
    private final ArrayList<String> arrayOfTask = new ArrayList<String>();
    private final String currentState;
    private final Game gameBean;
    private final String context;
    private final String endTime;

    public ActExtensionBean(JSONObject json) {
        JSONArray tasks = json.optJSONArray("arrayOfTask");
        // The null check sits in the loop condition, so a missing arrayOfTask leaves the list
        // empty instead of throwing. Each item is read as a string, so a number such as 3 becomes
        // "3".
        for (int i = 0; tasks != null && i < tasks.length(); i++) {
            arrayOfTask.add(tasks.optString(i));
        }
        currentState = json.optString("currentState");
        gameBean = new Game(json.optJSONObject("gameBean"));
        context = json.optString("context");
        endTime = json.optString("endTime");
    }

    /**
     * Returns the live list, not a copy, so any change a caller makes alters this notice.
     */
    public ArrayList<String> getArrayOfTask() {
        return arrayOfTask;
    }

    public String getCurrentState() {
        return currentState;
    }

    public Game getGameBean() {
        return gameBean;
    }

    public String getContext() {
        return context;
    }

    public String getEndTime() {
        return endTime;
    }
}
