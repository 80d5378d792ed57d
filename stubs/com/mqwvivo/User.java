// Stand-in for the channel SDK's logged-in user holder (a sign-in service, not part of this project).
package com.mqwvivo;

import com.mqwvivo.entity.UserInfo;

public class User {
    private static final User INSTANCE = new User();
    private UserInfo userInfo;

    public static User getInstance() {
        return INSTANCE;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    /** Stands for the SDK's login. */
    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
