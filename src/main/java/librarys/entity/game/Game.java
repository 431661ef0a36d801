/*
 * Reads one game's store entry from a JSON object: its code, name, description, download count,
 * small picture, Android download link and package name.
 */
package librarys.entity.game;

import org.json.JSONObject;

/**
 * A game of the platform, with its store data.
 */
public class Game {
    private final String gameCode;
    private final String gameName;
    private final String gameDesc;
    /**
     * The download count is kept as text and is never parsed into a number.
     */
    private final String downloads;
    private final String smallpic;
    private final String androidDownload;
    private final String packageName;

    /**
     * optString gives an empty string, never null, for each missing key, so a partial entry still
     * builds. A null json argument throws NullPointerException.
     */
    public Game(JSONObject json) {
        gameCode = json.optString("gameCode");
        gameName = json.optString("gameName");
        gameDesc = json.optString("gameDesc");
        downloads = json.optString("downloads");
        smallpic = json.optString("smallpic");
        androidDownload = json.optString("androidDownload");
        packageName = json.optString("packageName");
    }

    public String getGameCode() {
        return gameCode;
    }

    public String getGameName() {
        return gameName;
    }

    public String getGameDesc() {
        return gameDesc;
    }

    public String getDownloads() {
        return downloads;
    }

    public String getSmallpic() {
        return smallpic;
    }

    public String getAndroidDownload() {
        return androidDownload;
    }

    public String getPackageName() {
        return packageName;
    }
}
