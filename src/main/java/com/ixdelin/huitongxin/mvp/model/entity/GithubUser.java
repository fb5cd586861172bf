/*
 * Immutable user record with an id, a login and an avatar URL.
 */
package com.ixdelin.huitongxin.mvp.model.entity;

public class GithubUser {

    private final int id;
    private final String login;
    private final String avatarUrl;

    public GithubUser(final int id, final String login, final String avatarUrl) {
        this.id = id;
        this.login = login;
        this.avatarUrl = avatarUrl;
    }

    public String getAvatarUrl() {
        // Removes any query string, so "a/b?s=40" becomes "a/b"; an empty URL is returned as is,
        // and the URL must not be null.
        return avatarUrl.isEmpty() ? avatarUrl : avatarUrl.split("\\?")[0];
    }

    public int getId() {
        return id;
    }

    public String getLogin() {
        return login;
    }

    @Override
    public String toString() {
        return "id -> " + id + " login -> " + login;
    }
}
