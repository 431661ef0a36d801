/* Stand-in for the publisher's platform server, which is not part of this program. It listens on
 * 127.0.0.1 and answers the platform screens' JSON requests from platform-data.json beside it:
 * a member's notices, the download statistic, gift claims (once per member and game), the area
 * codes and verification-code requests. State lives in memory.
 * Run: mvn -B -q compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=platformserver.PlatformServer
 * [-Dexec.args=PORT] */
package platformserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlatformServer {
    public static final File DATA = new File("stubs/platformserver/platform-data.json");
    private final JSONObject data;
    private final HttpServer server;
    /** "uid gameCode" of each gift claimed. */
    private final Set<String> claims = new HashSet<String>();

    public PlatformServer(int port, File dataFile) throws IOException, JSONException {
        data = new JSONObject(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws Exception {
        PlatformServer server = new PlatformServer(args.length > 0 ? Integer.parseInt(args[0]) : 0, DATA);
        System.out.println("Platform server on " + server.getUrl());
    }

    /** The platform URL to save under the keys epd_key_platform and epd_key_web. */
    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String answer;
        int status = 200;
        try {
            JSONObject request = new JSONObject(read(exchange.getRequestBody()));
            JSONObject json = route(exchange.getRequestURI().getPath().substring(1), request);
            if (json == null) {
                status = 404;
                answer = "";
            } else {
                answer = json.toString();
            }
        } catch (JSONException e) {
            status = 400;
            answer = e.getMessage();
        }
        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The answer of the method, or null when there is no such method. */
    private JSONObject route(String method, JSONObject request) throws JSONException {
        switch (method) {
            case "epd_method_notices_tasks":
                return notices(request);
            case "epd_method_extension_download":
                return download(request);
            case "epd_method_extension_gift":
                return gift(request);
            case "epd_method_area_codes":
                return answer("1000", "").put("areas", data.getJSONArray("areas"));
            case "epd_method_vf_code":
                return vfCode(request);
            default:
                return null;
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            body.write(buffer, 0, n);
        }
        return body.toString("UTF-8");
    }

    private static JSONObject answer(String code, String message) throws JSONException {
        return new JSONObject().put("code", code).put("message", message);
    }

    /** The member's notices; a gift the member claimed shows as claimed ("2"). */
    private synchronized JSONObject notices(JSONObject request) throws JSONException {
        String uid = request.optString("uid");
        JSONArray mine = data.getJSONObject("notices").optJSONArray(uid);
        JSONArray result = new JSONArray();
        for (int i = 0; mine != null && i < mine.length(); i++) {
            JSONObject notice = new JSONObject(mine.getJSONObject(i).toString());
            if (claims.contains(uid + " " + notice.getJSONObject("gameBean").getString("gameCode"))) {
                notice.put("currentState", "2");
            }
            result.put(notice);
        }
        return answer("1000", "").put("result", result);
    }

    private JSONObject notice(String uid, String gameCode) throws JSONException {
        JSONArray mine = data.getJSONObject("notices").optJSONArray(uid);
        for (int i = 0; mine != null && i < mine.length(); i++) {
            if (mine.getJSONObject(i).getJSONObject("gameBean").getString("gameCode").equals(gameCode)) {
                return mine.getJSONObject(i);
            }
        }
        return null;
    }

    /** The referrer of a promoted game's link: where it was promoted, and to whom. */
    private JSONObject download(JSONObject request) throws JSONException {
        return answer("1000", "").put("params", "%26utm_campaign%3D" + request.getString("fromGameCode")
                + "%26utm_content%3D" + request.getString("uid") + "_" + request.getString("gameCode"));
    }

    private synchronized JSONObject gift(JSONObject request) throws JSONException {
        String uid = request.optString("uid");
        String gameCode = request.optString("gameCode");
        JSONObject notice = notice(uid, gameCode);
        if (notice == null || !"1".equals(notice.optString("currentState"))) {
            return answer("1001", "No gift to claim for this game");
        }
        if (!claims.add(uid + " " + gameCode)) {
            return answer("1002", "This gift was already claimed");
        }
        return answer("1000", "").put("goldValue", notice.getInt("goldValue"));
    }

    /** Checks the phone against its area's pattern, or the mail's form, before a code goes out. */
    private JSONObject vfCode(JSONObject request) throws JSONException {
        if (request.has("email")) {
            String email = request.getString("email");
            return email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+")
                    ? answer("1000", "A code was sent to " + email) : answer("1001", "Not a mail address: " + email);
        }
        String phone = request.optString("phone");
        JSONArray areas = data.getJSONArray("areas");
        for (int i = 0; i < areas.length(); i++) {
            JSONObject area = areas.getJSONObject(i);
            if (area.getString("value").equals(request.optString("areaCode"))) {
                return phone.matches(area.getString("pattern"))
                        ? answer("1000", "A code was sent to +" + area.getString("value") + " " + phone)
                        : answer("1001", "Not a number of " + area.getString("text"));
            }
        }
        return answer("1001", "Unknown area: " + request.optString("areaCode"));
    }
}
