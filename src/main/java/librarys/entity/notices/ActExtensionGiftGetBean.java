package librarys.entity.notices;

import org.json.JSONObject;

/**
 * The answer to a gift claim: the gold it gave, or why it was refused.
 */
public class ActExtensionGiftGetBean {
    private final String code;
    private final int goldValue;
    private final String message;

    public ActExtensionGiftGetBean(JSONObject json) {
        code = json.optString("code");
        goldValue = json.optInt("goldValue");
        message = json.optString("message");
    }

    public String getCode() {
        return code;
    }

    public int getGoldValue() {
        return goldValue;
    }

    public String getMessage() {
        return message;
    }
}
