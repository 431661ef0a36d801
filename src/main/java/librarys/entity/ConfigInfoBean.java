package librarys.entity;

import org.json.JSONObject;

/**
 * One of the platform's switchable features: whether it is open, and its page.
 */
public class ConfigInfoBean {
    private final boolean open;
    private final String url;

    public ConfigInfoBean(JSONObject json) {
        open = json.optBoolean("isOpen");
        url = json.optString("url");
    }

    public boolean isOpen() {
        return open;
    }

    public String getUrl() {
        return url;
    }
}
