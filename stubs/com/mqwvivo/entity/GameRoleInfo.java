// Stand-in for the channel SDK's game role entity (the SDK is not part of this project).
package com.mqwvivo.entity;

public class GameRoleInfo {
    private String gameRoleID;
    private String roleCreateTime;

    public String getGameRoleID() {
        return gameRoleID;
    }

    public void setGameRoleID(String gameRoleID) {
        this.gameRoleID = gameRoleID;
    }

    public String getRoleCreateTime() {
        return roleCreateTime;
    }

    public void setRoleCreateTime(String roleCreateTime) {
        this.roleCreateTime = roleCreateTime;
    }
}
