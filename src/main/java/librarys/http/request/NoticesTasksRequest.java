/*
 * Builds the request for the member's cross-promotion notices and parses its answer into the list
 * of notices.
 */
package librarys.http.request;

import android.content.Context;

import librarys.http.response.BaseResponse;
import librarys.http.response.NoticesTasksResponse;

import org.json.JSONObject;

/**
 * Asks for the member's cross-promotion notices.
 */
public class NoticesTasksRequest extends BaseRequest {
    public NoticesTasksRequest(Context context, String uid, String fromType, String platform, String systemType, String gameCode,
                               String packageVersion, String language, String sign, String timestamp) {
        // Names the string resource holding the server method; send reads it when posting.
        super(context, "epd_method_notices_tasks");
        // Every value is added as a string, in this order, to the JSON body.
        put("uid", uid).put("fromType", fromType).put("platform", platform).put("systemType", systemType)
                .put("gameCode", gameCode).put("packageVersion", packageVersion).put("language", language)
                .put("sign", sign).put("timestamp", timestamp);
    }

    @Override
    protected BaseResponse<?> parse(JSONObject answer) {
        // Overrides the default parse so the listener gets the notices list instead of raw JSON.
        return new NoticesTasksResponse(answer);
    }
}
