/*
 * Plain holder for one user-table row, with public fields written directly and getters for reading
 * them.
 */
package com.cyberia.game.ui.user.provider.info;

/**
 * user表中一行：当前登录的用户
 */
public class LoginProviderInfo {
    public int _id;
    public String user_id;
    public String userName;
    public String phone;
    public String token;
    /**
     * Kept in the isAuth INTEGER column; the tests store 1 and 0.
     */
    public int isAuth;

    public String getUser_id() {
        return user_id;
    }

    public String getUserName() {
        return userName;
    }

    public String getPhone() {
        return phone;
    }

    public String getToken() {
        return token;
    }

    public int getIsAuth() {
        return isAuth;
    }
}
