/*
 * Wraps the gift answer as a gift bean, read from the top-level JSON object.
 */
package librarys.http.response;

import org.json.JSONObject;

import librarys.entity.notices.ActExtensionGiftGetBean;

public class ActivityExtensionGiftResponse extends BaseResponse<ActExtensionGiftGetBean> {
    public ActivityExtensionGiftResponse(JSONObject answer) {
        super(new ActExtensionGiftGetBean(answer));
    }
}
