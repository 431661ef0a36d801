package librarys.http.request;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.talnora.core.tools.EfunResourceUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import librarys.http.response.BaseResponse;
import librarys.security.DESCoder;
import librarys.utils.SaveInstance;
import mobi.normerio.lib.system.BackgroundRunner;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A request to the platform server: its parameters go as a JSON object by POST to the platform URL
 * (saved under the key epd_key_platform) plus the method, and the JSON answer comes back as a
 * response.
 */
public class BaseRequest {
    private final Context context;
    private final String methodName;
    private final JSONObject params = new JSONObject();
    private int reqType;

    public interface Listener {
        void onSuccess(int requestType, BaseResponse<?> response);
    }

    /**
     * @param methodName the name of the string that holds the server method
     */
    public BaseRequest(Context context, String methodName) {
        this.context = context.getApplicationContext();
        this.methodName = methodName;
    }

    public BaseRequest put(String key, String value) {
        try {
            params.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(key, e);
        }
        return this;
    }

    public int getReqType() {
        return reqType;
    }

    public void setReqType(int reqType) {
        this.reqType = reqType;
    }

    protected BaseResponse<?> parse(JSONObject answer) {
        return new BaseResponse<JSONObject>(answer);
    }

    /**
     * Sends the request off the UI thread and hands its answer to the listener on the UI thread.
     * A request that fails is logged.
     */
    public void send(final Listener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        BackgroundRunner.run(new Runnable() {
            @Override
            public void run() {
                try {
                    final BaseResponse<?> response = parse(new JSONObject(post()));
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(reqType, response);
                        }
                    });
                } catch (IOException | JSONException e) {
                    Log.e("platform", "request " + methodName + " failed", e);
                }
            }
        });
    }

    private String post() throws IOException {
        String url = SaveInstance.get().getPlatUrlByKey(context,
                DESCoder.deCode(context, EfunResourceUtil.findStringByName(context, "epd_key_platform")))
                + DESCoder.deCode(context, EfunResourceUtil.findStringByName(context, methodName));
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(params.toString().getBytes("UTF-8"));
            }
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    answer.write(buffer, 0, n);
                }
            }
            return answer.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
