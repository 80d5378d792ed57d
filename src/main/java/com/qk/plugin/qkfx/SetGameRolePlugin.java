/*
 * Decides, when a game role is reported, whether to show an AlertDialog because the role was
 * created after the account's stop-create time. callPlugin expects values[0] to be the Activity
 * and values[1] the GameRoleInfo. When the "trueNameCheck" config value contains "happilygame",
 * both times come from a background request to /v2/sys/checkInfo; otherwise they come from the
 * role info and the cached user info. In both paths the dialog is created on the UI thread and
 * kept in the dialog field, and a non-null dialog stops later calls on this instance from checking
 * again.
 */
package com.qk.plugin.qkfx;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.mqwvivo.User;
import com.mqwvivo.entity.GameRoleInfo;
import com.mqwvivo.entity.UserInfo;
import com.mqwvivo.net.ApiResult;
import com.mqwvivo.net.Connect;
import com.mqwvivo.plugin.IPlugin;
import com.mqwvivo.utility.AppConfig;

import java.util.HashMap;

import org.json.JSONObject;

public class SetGameRolePlugin implements IPlugin {
    /**
     * Assigned only inside the UI-thread runnables; while non-null, both branches of callPlugin
     * skip the check and the runnables skip creating a second dialog.
     */
    private AlertDialog dialog = null;
    private GameRoleInfo roleInfo = null;
    private Activity activity = null;
    private UserInfo userInfo = null;
    private Connect connect = Connect.getInstance();
    Handler handler;

    @Override
    public void callPlugin(Object... values) {

        Log.d(Manager.TAG, "call SetGameRolePlugin");

        userInfo = User.getInstance().getUserInfo();
        try {
            // Picks the server-side check or the local one; an exception thrown on the calling
            // thread here or in either branch, such as a failed cast or parse, ends in the outer
            // catch.
            if (AppConfig.getInstance().getConfigValue("trueNameCheck").contains("happilygame")) {

                // The check runs only for a user flagged as stopped from creating roles and only
                // while no dialog exists yet.
                if (userInfo != null && userInfo.isStopCreateRole() && dialog == null) {
                    activity = (Activity) values[0];
                    roleInfo = (GameRoleInfo) values[1];

                    // The request runs off the calling thread, so its exceptions are handled by
                    // this runnable's own catch and never reach the outer one.
                    Thread t = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                HashMap<String, Object> map = new HashMap<String, Object>();
                                map.put("uid", userInfo.getUID());
                                map.put("gameRoleID", roleInfo.getGameRoleID());

                                // Sends the user's uid and the role's gameRoleID; the returned
                                // data is expected to hold sysInfo and roleInfo objects.
                                ApiResult<JSONObject> apiResult = connect.extramsNetApi(activity, "/v2/sys/checkInfo", map);
                                Log.d(Manager.TAG, "checkInfo: " + apiResult.getData().toString() + "  getStopCreateTime: " + userInfo.getStopCreateTime());

                                JSONObject sysInfo = apiResult.getData().getJSONObject("sysInfo");
                                JSONObject serverRoleInfo =  apiResult.getData().getJSONObject("roleInfo");
                                if (sysInfo == null || serverRoleInfo == null) {
                                    return;
                                }
                                // Both createTime strings are parsed with Integer.parseInt, so a
                                // non-numeric or out-of-int-range value throws into the catch
                                // below. Example: role createTime "1200" against stop time "1000"
                                // gives 1200 > 1000, so the dialog is queued.
                                long crtime = Integer.parseInt( serverRoleInfo.getString("createTime"));
                                long stopCreateTime = Integer.parseInt( sysInfo.getString("createTime"));

                                // Strictly greater: a role created exactly at the stop time shows
                                // no dialog.
                                if (crtime > stopCreateTime) {
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Checked again on the UI thread because several calls
                                            // can pass the dialog == null test before any of their
                                            // runnables has run.
                                            if (dialog != null) {
                                                return;
                                            }
                                            dialog = new AlertDialog(activity);
                                            dialog.show();
                                        }
                                    });
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Log.d(Manager.TAG, "request erro ");
                            }
                        }
                    });
                    t.start();
                } else {
                    // Only logs why no check was made; nothing else changes.
                    if (userInfo == null) {
                        Log.d(Manager.TAG, "userInfo = null ");
                    } else {
                        Log.d(Manager.TAG, "userInfo.isStopCreateRole()  " + userInfo.isStopCreateRole());
                    }
                }
            }else {
                if (userInfo != null && userInfo.isStopCreateRole() && dialog == null) {
                    activity = (Activity) values[0];
                    roleInfo = (GameRoleInfo) values[1];

                    // The local path needs an activity, a role ID and a non-empty role create
                    // time; the stop time comes from the cached user info, with no request.
                    if (activity != null && roleInfo != null && roleInfo.getGameRoleID() != null && roleInfo.getRoleCreateTime() != null && !roleInfo
                            .getRoleCreateTime().equals("")) {

                        // A parse failure here throws into the outer catch, which logs a
                        // createTime parse error.
                        long crtime = Integer.parseInt(roleInfo.getRoleCreateTime());
                        long stopCreateTime = Integer.parseInt(userInfo.getStopCreateTime());
                        Log.d(Manager.TAG, "禁止时间   stopCreateTime： " + stopCreateTime + "  创角时间： " + crtime);
                        if (crtime > stopCreateTime) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (dialog != null) {
                                        return;
                                    }
                                    dialog = new AlertDialog(activity);
                                    dialog.show();
                                }
                            });
                        }
                    } else {
                        Log.d(Manager.TAG, "无法获取到roleInfo中的数据");
                    }
                }else{
                    Log.e(Manager.TAG, "erro ");
                }
            }
        } catch (Exception ex) {
            Log.d(Manager.TAG, "解析createTime失败");
            ex.printStackTrace();
        }

    }
}
