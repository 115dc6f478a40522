/*
 * A user id and token pair that CredentialStore builds in save and load; it is set once in the
 * constructor and only read afterward.
 */
package app.calraro.support;

public class Credentials {
    public Credentials(String uid, String token) {
        this.userId = uid;
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    private String token;
    private String userId;
}
