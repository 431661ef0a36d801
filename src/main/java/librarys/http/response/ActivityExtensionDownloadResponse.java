/*
 * Wraps the download answer as a download bean, read from the top-level JSON object.
 */
package librarys.http.response;

import org.json.JSONObject;

import librarys.entity.notices.ActExtensionDownloadBean;

public class ActivityExtensionDownloadResponse extends BaseResponse<ActExtensionDownloadBean> {
    public ActivityExtensionDownloadResponse(JSONObject answer) {
        super(new ActExtensionDownloadBean(answer));
    }
}
