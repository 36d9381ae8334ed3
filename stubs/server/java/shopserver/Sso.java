// Stand-in for the sign-in realm (an OpenID Connect server): a plain user/password page that redirects with a code, and the token endpoint that trades codes and refresh tokens for tokens.
package shopserver;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;

/**
 * Serves the sign-in realm paths: the auth page posts to authenticate, which stores a one-time
 * code for ten minutes and redirects with it, and the token endpoint exchanges that code or a
 * signed refresh token for tokens signed by State; other paths return null.
 */
final class Sso implements ShopServer.Area {
    static final long ACCESS_SECONDS = 3600;
    static final long REFRESH_SECONDS = 8 * 3600;

    private final State state;
    /** Codes handed out by the login page: code, its user, client and redirect, until used. */
    private final Map<String, String[]> codes = new ConcurrentHashMap<>();

    Sso(State state) {
        this.state = state;
    }

    @Override
    public Res handle(Req req) {
        if (!req.path.startsWith("/auth/realms/")) return null;
        Matcher m;
        if ((m = req.match("GET", "/auth/realms/([^/]+)/protocol/openid-connect/auth")) != null) {
            return loginPage(m.group(1), req.q("client_id"), req.q("redirect_uri"), req.q("state"), req.q("nonce"),
                    req.q("response_mode", "fragment"), "", "");
        }
        if ((m = req.match("POST", "/auth/realms/([^/]+)/login-actions/authenticate")) != null) {
            return authenticate(m.group(1), req.form());
        }
        if ((m = req.match("POST", "/auth/realms/([^/]+)/protocol/openid-connect/token")) != null) {
            return token(m.group(1), req.form());
        }
        if (req.is("GET|POST", "/auth/realms/[^/]+/protocol/openid-connect/logout")) {
            // Unlike a real OpenID Connect server, this logout only answers 204; it ends no
            // session and revokes no token.
            return Res.empty(204);
        }
        if (req.is("GET|POST", "/auth/realms/[^/]+/protocol/openid-connect/userinfo")) {
            State.User u = state.requireUser(req);
            return Res.json(Json.obj("sub", u.id, "email", u.email, "name", (u.name + " " + u.lastName).trim(),
                    "given_name", u.name, "family_name", u.lastName, "preferred_username", u.email));
        }
        return null;
    }

    private Res loginPage(String realm, String clientId, String redirect, String st, String nonce, String mode,
                          String user, String error) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Iniciar sesión</title></head><body>"
                + "<h1>Iniciar sesión</h1>"
                + (error.isEmpty() ? "" : "<p id=\"error\">" + esc(error) + "</p>")
                + "<form method=\"post\" action=\"/auth/realms/" + esc(realm) + "/login-actions/authenticate\">"
                + hidden("client_id", clientId) + hidden("redirect_uri", redirect) + hidden("state", st)
                + hidden("nonce", nonce) + hidden("response_mode", mode)
                + "<label>Usuario <input name=\"username\" type=\"text\" value=\"" + esc(user) + "\"></label>"
                + "<label>Contraseña <input name=\"password\" type=\"password\"></label>"
                + "<button type=\"submit\">Entrar</button></form></body></html>";
        return Res.html(error.isEmpty() ? 200 : 400, html);
    }

    private Res authenticate(String realm, Map<String, String> form) {
        String user = form.getOrDefault("username", "").trim();
        String password = form.getOrDefault("password", "");
        String redirect = form.getOrDefault("redirect_uri", "");
        String st = form.getOrDefault("state", "");
        String mode = form.getOrDefault("response_mode", "fragment");
        // Any user name with a non-empty password gets a code; a real server checks the password.
        if (user.isEmpty() || password.isEmpty()) {
            return loginPage(realm, form.getOrDefault("client_id", ""), redirect, st, form.getOrDefault("nonce", ""),
                    mode, user, "Escribe tu usuario y tu contraseña.");
        }
        if (redirect.isEmpty()) return Res.html(400, "<p>Falta redirect_uri</p>");
        State.User u = state.user(user.contains("@") ? user : user + "@shop.example");
        String code = UUID.randomUUID() + "." + u.id;
        codes.put(code, new String[]{u.id, form.getOrDefault("client_id", ""),
                String.valueOf(System.currentTimeMillis() + 10 * 60_000)});
        // The code is not the first parameter: the app splits the whole link on '&'
        String params = "state=" + st + "&session_state=" + UUID.randomUUID() + "&code=" + code;
        return Res.redirect(redirect + (mode.equals("query") ? (redirect.contains("?") ? "&" : "?") : "#") + params);
    }

    private Res token(String realm, Map<String, String> form) {
        String grant = form.getOrDefault("grant_type", "");
        String clientId = form.getOrDefault("client_id", "");
        State.User u;
        if (grant.equals("authorization_code")) {
            // The client stored with the code, the redirect_uri and any client secret are not
            // checked, whereas a real server rejects a code redeemed by another client or with
            // another redirect URI.
            String[] c = codes.remove(form.getOrDefault("code", ""));
            if (c == null || Long.parseLong(c[2]) < System.currentTimeMillis()) {
                return invalidGrant("Code not valid");
            }
            u = state.byId(c[0]);
        } else if (grant.equals("refresh_token")) {
            JsonObject payload = state.verify(form.getOrDefault("refresh_token", ""));
            if (payload == null || !"Refresh".equals(Json.str(payload, "typ"))) {
                return invalidGrant("Token is not active");
            }
            u = state.byId(Json.str(payload, "sub"));
        } else if (grant.equals("client_credentials")) {
            return Res.json(Json.obj("access_token", state.sign(claims(null, realm, clientId, "Bearer", ACCESS_SECONDS)),
                    "expires_in", ACCESS_SECONDS, "token_type", "Bearer"));
        } else {
            return Res.json(400, Json.obj("error", "unsupported_grant_type", "error_description", "Unsupported grant_type"));
        }
        if (u == null) return invalidGrant("User not found");
        return Res.json(tokens(u, realm, clientId));
    }

    private static Res invalidGrant(String why) {
        return Res.json(400, Json.obj("error", "invalid_grant", "error_description", why));
    }

    JsonObject tokens(State.User u, String realm, String clientId) {
        String session = UUID.randomUUID().toString();
        JsonObject access = claims(u, realm, clientId, "Bearer", ACCESS_SECONDS);
        access.addProperty("session_state", session);
        JsonObject refresh = claims(u, realm, clientId, "Refresh", REFRESH_SECONDS);
        refresh.addProperty("session_state", session);
        // The nonce from the login request is not put into the ID token, which OpenID Connect
        // requires when a nonce was sent.
        JsonObject id = claims(u, realm, clientId, "ID", ACCESS_SECONDS);
        return Json.obj("access_token", state.sign(access), "expires_in", ACCESS_SECONDS,
                "refresh_expires_in", REFRESH_SECONDS, "refresh_token", state.sign(refresh),
                "token_type", "Bearer", "id_token", state.sign(id), "not-before-policy", 0,
                "session_state", session, "scope", "openid email profile");
    }

    private static JsonObject claims(State.User u, String realm, String clientId, String typ, long seconds) {
        long now = System.currentTimeMillis() / 1000;
        JsonObject c = Json.obj("exp", now + seconds, "iat", now, "jti", UUID.randomUUID().toString(),
                "iss", "https://login.store.example/auth/realms/" + realm, "typ", typ, "azp", clientId);
        if (u != null) {
            c.addProperty("sub", u.id);
            c.addProperty("email", u.email);
            c.addProperty("name", (u.name + " " + u.lastName).trim());
            c.addProperty("given_name", u.name);
            c.addProperty("family_name", u.lastName);
            c.addProperty("preferred_username", u.email);
        }
        return c;
    }

    private static String hidden(String name, String value) {
        return "<input type=\"hidden\" name=\"" + name + "\" value=\"" + esc(value) + "\">";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
