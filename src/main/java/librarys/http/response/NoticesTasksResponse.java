/*
 * Turns the notices answer into a result code and a list of notices, one for each entry in its
 * result array.
 */
package librarys.http.response;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import librarys.entity.notices.ActExtensionBean;

public class NoticesTasksResponse extends BaseResponse<NoticesTasksResponse.Data> {
    public NoticesTasksResponse(JSONObject answer) {
        super(new Data(answer));
    }

    public static class Data {
        private final String code;
        private final ArrayList<ActExtensionBean> actExtensionBeans = new ArrayList<ActExtensionBean>();

        /**
         * Package-private, so only code in this package, such as the response above, can build it.
         */
        Data(JSONObject answer) {
            code = answer.optString("code");
            JSONArray notices = answer.optJSONArray("result");
            // The null check in the loop condition leaves the list empty when result is missing;
            // the code is read either way.
            for (int i = 0; notices != null && i < notices.length(); i++) {
                actExtensionBeans.add(new ActExtensionBean(notices.optJSONObject(i)));
            }
        }

        public String getCode() {
            return code;
        }

        /**
         * Returns the live list, not a copy, so any change a caller makes alters this response.
         */
        public ArrayList<ActExtensionBean> getActExtensionBeans() {
            return actExtensionBeans;
        }
    }
}
