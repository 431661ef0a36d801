package librarys.entity.notices;

import org.json.JSONObject;

/**
 * The answer to a download statistic: the referrer parameters for the download link.
 */
public class ActExtensionDownloadBean {
    private final String code;
    private final String params;

    public ActExtensionDownloadBean(JSONObject json) {
        code = json.optString("code");
        params = json.optString("params");
    }

    public String getCode() {
        return code;
    }

    public String getParams() {
        return params;
    }
}
