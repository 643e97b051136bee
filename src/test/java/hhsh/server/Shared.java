package hhsh.server;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The one backend stand-in of the test JVM (loaded outside Robolectric's sandboxes, see AppRunner), and
 * the server setting that points the app at it.
 */
public final class Shared {
    public static final BackendServer SERVER = BackendServer.start(0);

    static {
        System.setProperty("hhsh.server", SERVER.url());
    }

    private Shared() {
    }

    /** Signs the phone's user in through the backend's own SMS login and returns the token. */
    public static String token(String phone) {
        get("/App/Login/send?type=2&phone=" + phone);
        String reply = get("/App/Login/weixin_bind?phone=" + phone + "&code=" + SERVER.lastSmsCode(phone));
        Matcher m = Pattern.compile("\"token\":\"(\\w+)\"").matcher(reply);
        if (!m.find()) {
            throw new IllegalStateException(reply);
        }
        return m.group(1);
    }

    /** Registers the phone through the backend's own SMS and register endpoints, invited by the given id. */
    public static String register(String phone, String inviterId) {
        get("/App/Login/send?type=1&phone=" + phone);
        String reply = get("/App/Login/register?phone=" + phone + "&code=" + SERVER.lastSmsCode(phone)
                + "&id=" + inviterId + "&password=123456&repassword=123456");
        if (!reply.contains("\"code\":200")) {
            throw new IllegalStateException(reply);
        }
        return phone;
    }

    public static String get(String path) {
        try (InputStream in = new URL(SERVER.url() + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
