/*
 * Builds the gift-claim request for a promoted game, and parses its answer into a gift response
 * that carries the gold granted or the refusal message.
 */
package librarys.http.request;

import android.content.Context;

import librarys.http.response.ActivityExtensionGiftResponse;
import librarys.http.response.BaseResponse;

import org.json.JSONObject;

/**
 * Claims the gift of a promoted game for the member.
 */
public class ActivityExtensionGiftRequest extends BaseRequest {
    public ActivityExtensionGiftRequest(Context context, String uid, String fromType, String platform, String fromGameCode, String gameCode,
                                        String roleId, String serverCode, String sign, String timestamp, String packageVersion, String language) {
        // Names the string resource for the server method; send reads it when posting.
        super(context, "epd_method_extension_gift");
        // The role id and server code are part of the parameters, so the claim applies to one role
        // on one server.
        put("uid", uid).put("fromType", fromType).put("platform", platform).put("fromGameCode", fromGameCode)
                .put("gameCode", gameCode).put("roleId", roleId).put("serverCode", serverCode).put("sign", sign)
                .put("timestamp", timestamp).put("packageVersion", packageVersion).put("language", language);
    }

    @Override
    protected BaseResponse<?> parse(JSONObject answer) {
        // Overrides the default parse so the listener receives a typed gift response.
        return new ActivityExtensionGiftResponse(answer);
    }
}
