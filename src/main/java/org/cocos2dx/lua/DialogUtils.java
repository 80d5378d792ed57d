/*
 * Full-screen dialog that draws a background image from an asset or file path, a centered message
 * box and two buttons. Either button dismisses it, stores 0 or 1 as the result and forwards "no"
 * or "try" to AppActivity.callNativeShowDownloadStatusDlg. The layout is built in code in
 * onCreate: a root RelativeLayout holds a hidden progress bar and the message box, and the box
 * holds a text view above a row of two buttons. Sizes come from the screen's pixel metrics, so the
 * box is half the screen width and a third of its height.
 */
package org.cocos2dx.lua;

import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mqw.gctx.vivo.R;

import java.io.IOException;
import java.io.InputStream;

public class DialogUtils extends Dialog {
    public Handler mHandler;
    public final String content;
    public final String okStr;
    public final String exitStr;
    public final boolean isLock;
    public final boolean isHaveView;
    public final String bgPath;
    public final String configPath;
    /**
     * 0 after the exit button, 1 after the ok button; it also reads 0 before either button is
     * pressed.
     */
    public int dialogResult;

    public DialogUtils(Context context, String content, String okStr, String exitStr, boolean isLock,
                       boolean isHaveView, String bgPath, String configPath) {
        super(context);
        this.content = content;
        this.okStr = okStr;
        this.exitStr = exitStr;
        this.isLock = isLock;
        this.isHaveView = isHaveView;
        this.bgPath = bgPath;
        this.configPath = configPath;
    }

    public int getDialogResult() {
        return this.dialogResult;
    }

    public void setDialogResult(int dialogResult) {
        this.dialogResult = dialogResult;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // get screen size
        WindowManager wm = (WindowManager) this.getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        // Every proportional size below derives from these pixels. Example: on a 1920x1080 screen
        // the box is 960x360, each button 384x270 and the button row 1080 / 14 = 77 pixels high.
        wm.getDefaultDisplay().getMetrics(dm);
        int height = dm.heightPixels;
        int width = dm.widthPixels;

        // child view container
        RelativeLayout rl = new RelativeLayout(this.getContext());

        // new progress bar
        ProgressBar pb = new ProgressBar(this.getContext(), null, android.R.attr.progressBarStyleHorizontal);
        pb.setId(R.id.my_progress);
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, R.id.my_progress);
        rlp.setMargins(50, 0, 50, 20);
        // set progress range to 0 - 100
        pb.setMax(100);
        // display progressbar as 50 steps complete
        pb.setProgress(50);
        // INVISIBLE keeps the bar in the layout but draws nothing, so only the message box shows.
        pb.setVisibility(View.INVISIBLE);
        // add progessbar to container
        pb.setLayoutParams(rlp);
        rl.addView(pb);

        // Children added to rl later, such as the message box, still appear because rl stays the
        // content view.
        setContentView(rl);

        // set background
        Bitmap bt = null;
        // A path containing "assets/" is read from the app's assets using the part after that
        // marker; any other path is decoded from the file system. Example: "x/assets/bg.png" gives
        // index 2, so substring(9) loads asset "bg.png".
        int assetsIndex = bgPath.indexOf("assets/");
        if (assetsIndex != -1) {
            bt = getAssetsBitmap(this.getContext(), bgPath.substring(assetsIndex + 7));
        } else {
            bt = BitmapFactory.decodeFile(bgPath);
        }
        Drawable bg = new BitmapDrawable(bt);
        getWindow().setBackgroundDrawable(bg);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The window fills the screen, hides the status bar through FLAG_FULLSCREEN, and a touch
        // outside the dialog does not cancel it.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        this.getWindow().setAttributes(params);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setCanceledOnTouchOutside(false);

        RelativeLayout childContainer = new RelativeLayout(this.getContext());
        //中间弹出的提示框
        childContainer.setBackground(this.getContext().getResources().getDrawable(R.drawable.box));
        childContainer.setId(R.id.box);
        RelativeLayout.LayoutParams LayoutParamsTv = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        //新建一个textview
        TextView tv = new TextView(this.getContext());
        // set position inside
        tv.setGravity(Gravity.CENTER);
        // The message sits above the button row through the ABOVE rule, which finds the row by
        // R.id.btn_box inside the same childContainer.
        tv.setId(R.id.message_tv);
        // set text
        tv.setText(this.content);
        tv.setTextSize(11);
        // set color
        tv.setTextColor(this.getContext().getResources().getColor(R.color.blackXXSG));
        // set margin
        LayoutParamsTv.setMargins(10, 15, 10, 0);
        //设置在按钮之上
        LayoutParamsTv.addRule(RelativeLayout.ABOVE, R.id.btn_box);
        // set layout params
        tv.setLayoutParams(LayoutParamsTv);

        //按钮1
        RelativeLayout.LayoutParams LayoutParamsButtonOne = new RelativeLayout.LayoutParams(width / 5, height / 4);
        // Overrides the proportional height for the exit button only, so it is 300 pixels high
        // while the ok button keeps height / 4.
        LayoutParamsButtonOne.height = 300;
        TextView buttonExit = new TextView(this.getContext());
        // This id is the anchor for the ok button's RIGHT_OF rule, which places the ok button to
        // the right of this one.
        buttonExit.setId(R.id.download_btn);
        // set text
        buttonExit.setText(this.exitStr);
        // set background
        buttonExit.setBackground(getContext().getResources().getDrawable(R.drawable.btn_bg));
        buttonExit.setTextSize(12);
        buttonExit.setGravity(Gravity.CENTER);
        buttonExit.setTextColor(this.getContext().getResources().getColor(R.color.colorPrimaryXXSG));
        // set margin
        LayoutParamsButtonOne.setMargins(0, 0, 50, 0);
        //设置底部显示
        LayoutParamsButtonOne.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // set layout params
        buttonExit.setLayoutParams(LayoutParamsButtonOne);
        // add listener
        buttonExit.setOnClickListener(new View.OnClickListener() {
            // The exit button records result 0, which is forwarded as "no".
            @Override
            public void onClick(View v) {
                // end dialog
                endDialog(0);

            }
        });

        //按钮2
        RelativeLayout.LayoutParams LayoutParamsButtonTwo = new RelativeLayout.LayoutParams(width / 5, height / 4);
        TextView buttonOk = new TextView(this.getContext());
        buttonOk.setId(R.id.chanel_btn);
        // set text
        buttonOk.setText(this.okStr);
        // set color
        buttonOk.setTextColor(this.getContext().getResources().getColor(R.color.colorPrimaryXXSG));
        buttonOk.setBackground(getContext().getResources().getDrawable(R.drawable.btn_bg));
        buttonOk.setTextSize(12);
        buttonOk.setGravity(Gravity.CENTER);
        // set margin
        LayoutParamsButtonTwo.setMargins(50, 0, 0, 0);
        //设置底部显示
        LayoutParamsButtonTwo.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        //设置按钮2在按钮1的右边
        LayoutParamsButtonTwo.addRule(RelativeLayout.RIGHT_OF, R.id.download_btn);
        // set layout params
        buttonOk.setLayoutParams(LayoutParamsButtonTwo);
        buttonOk.setOnClickListener(new View.OnClickListener() {
            // The ok button records result 1, which is forwarded as "try".
            @Override
            public void onClick(View v) {
                // end dialog
                endDialog(1);
            }
        });

        //放置按钮1、2的容器
        RelativeLayout buttonRlBox = new RelativeLayout(this.getContext());
        // Centering the row's content keeps the two buttons together in the middle of the
        // full-width row.
        buttonRlBox.setGravity(Gravity.CENTER);
        buttonRlBox.setId(R.id.btn_box);

        RelativeLayout.LayoutParams LayoutParamsBtnBox = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height / 14);
        //设置底部显示
        LayoutParamsBtnBox.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        LayoutParamsBtnBox.setMargins(0, 0, 0, 20);
        buttonRlBox.setLayoutParams(LayoutParamsBtnBox);

        buttonRlBox.addView(buttonExit);
        buttonRlBox.addView(buttonOk);

        // The buttons go in before the text view, but RelativeLayout resolves the ABOVE rule by id
        // whatever the order in which children are added.
        childContainer.addView(buttonRlBox);
        childContainer.addView(tv);

        // Sized from the screen, so the box covers half the width and a third of the height on any
        // display.
        RelativeLayout.LayoutParams LayoutParamsBox = new RelativeLayout.LayoutParams(width / 2, height / 3);

        LayoutParamsBox.addRule(RelativeLayout.CENTER_IN_PARENT, R.id.box);
        LayoutParamsBox.setMargins(0, 0, 0, 50);
        childContainer.setLayoutParams(LayoutParamsBox);

        rl.addView(childContainer);

    }


    /**
     * Dismisses first, then stores the result and reports it; any result other than 0 is forwarded
     * as "try".
     */
    public void endDialog(int result) {
        this.dismiss();
        this.setDialogResult(result);
        if (result == 0) {
            AppActivity.callNativeShowDownloadStatusDlg("no");
        } else {
            AppActivity.callNativeShowDownloadStatusDlg("try");
        }
    }

    /**
     * Opens the asset, decodes it and closes the stream. If opening fails the exception is only
     * printed and decodeStream gets a null stream, for which it returns null, so the caller gets
     * null.
     */
    public static Bitmap getAssetsBitmap(Context context, String path) {
        AssetManager am = context.getAssets();
        InputStream is = null;
        try {
            is = am.open(path);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Bitmap bitmap = BitmapFactory.decodeStream(is);
        if (is != null) {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    private static native void nativeShowDownloadStatusDlg(String result);
}
