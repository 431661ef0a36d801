/*
 * Builds the knock-egg page address by reflection. After setHost, buildAddress walks the fields
 * declared by the class it is given and appends each one as an encoded query pair. Only that
 * class's own fields are listed, not the fields it inherits, so the class passed in decides which
 * parameters appear.
 */
package librarys.http.web;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URLEncoder;

/**
 * The address of the knock-egg page: the host, then the member's parameters as a query.
 */
public class KnockEggAddress {
    /**
     * Not final and not set by the constructor, so setHost must run before buildAddress; otherwise
     * new StringBuilder(null) throws NullPointerException.
     */
    private String host;
    private final String loginName;
    private final String uid;
    private final String fromType;
    private final String language;
    private final String sign;
    private final String timestamp;
    private final String packageVersion;

    public KnockEggAddress(String loginName, String uid, String fromType, String language, String sign, String timestamp, String packageVersion) {
        this.loginName = loginName;
        this.uid = uid;
        this.fromType = fromType;
        this.language = language;
        this.sign = sign;
        this.timestamp = timestamp;
        this.packageVersion = packageVersion;
    }

    public void setHost(String host) {
        this.host = host;
    }

    /**
     * The host followed by name=value for each parameter field that the given class declares.
     */
    public String buildAddress(Class<? extends KnockEggAddress> type) {
        // The host is copied unchanged, with no question mark added, and the first pair gets no
        // separator in front of it.
        StringBuilder address = new StringBuilder(host);
        String separator = "";
        try {
            for (Field field : type.getDeclaredFields()) {
                // Skips static fields and host, so only instance parameters go into the query.
                if (Modifier.isStatic(field.getModifiers()) || field.getName().equals("host")) {
                    continue;
                }
                // The fields are private, so access has to be opened before they can be read.
                field.setAccessible(true);
                Object value = field.get(this);
                // A null value becomes an empty value. For example, loginName "a b" and uid "7"
                // add loginName=a+b&uid=7 after the host, in whatever order getDeclaredFields
                // returns them.
                address.append(separator).append(field.getName()).append('=')
                        .append(URLEncoder.encode(value == null ? "" : value.toString(), "UTF-8"));
                separator = "&";
            }
        } catch (IllegalAccessException | UnsupportedEncodingException e) {
            // Turns both checked exceptions into one unchecked exception, so callers need no try
            // block.
            throw new IllegalStateException(e);
        }
        return address.toString();
    }
}
