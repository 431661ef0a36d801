/*
 * Builds the download-statistic request for a promoted game, and parses its answer into a download
 * response. The base class's send posts the parameters to the method named by
 * epd_method_extension_download.
 */
package librarys.http.request;

import android.content.Context;

import librarys.http.response.ActivityExtensionDownloadResponse;
import librarys.http.response.BaseResponse;

import org.json.JSONObject;

/**
 * Counts a download of a promoted game and asks for the referrer of its link.
 */
public class ActivityExtensionDownloadRequest extends BaseRequest {
    public ActivityExtensionDownloadRequest(Context context, String gameCode, String uid, String systemType, String fromGameCode,
                                            String sign, String timestamp, String packageVersion, String language) {
        // The second argument names the string resource that holds the server method; it is not
        // the method itself.
        super(context, "epd_method_extension_download");
        // put returns the base request, which keeps the chain going; each value is added as a
        // string.
        put("gameCode", gameCode).put("uid", uid).put("systemType", systemType).put("fromGameCode", fromGameCode)
                .put("sign", sign).put("timestamp", timestamp).put("packageVersion", packageVersion).put("language", language);
    }

    @Override
    protected BaseResponse<?> parse(JSONObject answer) {
        // Overrides the default parse so the listener receives a typed download response.
        return new ActivityExtensionDownloadResponse(answer);
    }
}
