/*
 * Builds, without showing it, a one-button alert with a fixed title and message about role
 * creation having stopped. The caller must call show(), and the confirm listener does nothing but
 * dismiss it.
 */
package com.qk.plugin.qkfx;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Tells the player that this server takes no new roles any more; its one confirm button closes it.
 */
public class AlertDialog extends android.app.AlertDialog {

    public AlertDialog(Activity activity) {
        super(activity);
        setTitle("提示");
        setMessage("本服务器已停止创建新角色，请前往新服务器创建角色。");
        setButton(BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }
}
