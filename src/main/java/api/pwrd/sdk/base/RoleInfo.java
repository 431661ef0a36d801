/*
 * Parses the engine's role JSON into five public string fields.
 */
package api.pwrd.sdk.base;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The engine's role JSON, e.g. {"roleId":"7","roleName":"Ann","lv":"12","vip":"1","zoneId":"3"}.
 */
public class RoleInfo {
    public String roleId;
    public String roleName;
    public String lv;
    public String vip;
    public String zoneId;

    public RoleInfo(String info) {
        try {
            // Text that is not a JSON object leaves every field null.
            JSONObject role = new JSONObject(info);
            // optString gives "" for a missing key, so valid JSON never leaves a field null.
            roleId = role.optString("roleId");
            roleName = role.optString("roleName");
            lv = role.optString("lv");
            vip = role.optString("vip");
            zoneId = role.optString("zoneId");
        } catch (JSONException e) {
            Log.e("RoleInfo", "not a role: " + info, e);
        }
    }
}
