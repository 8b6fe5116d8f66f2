/*
 * Offers an app update in three steps: a notice dialog, then a progress dialog while a background
 * thread downloads the APK from apkUrl into the cache folder, then the system installer. The
 * worker thread never touches views. It writes progress and posts message codes to mHandler, which
 * runs on the main looper and updates the progress bar and dialogs. downloadCanceled is set on the
 * main thread and read by the worker. showDownloadDialog must create mProgress before downloadApk
 * starts, because DOWN_UPDATE messages use it.
 */
package com.obveren.myutils.tool;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ProgressBar;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 版本更新：提示对话框，确认后在子线程下载 apk 并打开安装
 */
public class UpdateManager {

    /**
     * Message codes handled by mHandler: a progress tick, a finished download and a failed
     * download.
     */
    private static final int DOWN_UPDATE = 1;
    private static final int DOWN_OVER = 2;
    private static final int DOWN_FAILED = 3;
    /**
     * A fixed file name in the cache folder, so each download overwrites the previous file.
     */
    private static final String APK_NAME = "ZWorldUpdate.apk";

    private Context mContext;
    //apk 下载地址
    private String apkUrl;
    private AlertDialog downloadDialog;
    private ProgressBar mProgress;
    private int progress;
    //取消下载
    private volatile boolean downloadCanceled = false;

    /**
     * Bound to the main looper so that messages posted from the download thread are handled on the
     * UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWN_UPDATE:
                    // Shows the value progress holds when the message is handled, which may be
                    // newer than when it was sent.
                    mProgress.setProgress(progress);
                    break;
                case DOWN_OVER:
                    if (downloadDialog != null) {
                        downloadDialog.dismiss();
                    }
                    // The progress dialog is dismissed before the installer screen opens.
                    installApk();
                    break;
                case DOWN_FAILED:
                    if (downloadDialog != null) {
                        downloadDialog.dismiss();
                    }
                    Toast.makeText(mContext, "下载失败，请稍后再试", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    public UpdateManager(Context context, String apkUrl) {
        this.mContext = context;
        this.apkUrl = apkUrl;
    }

    /**
     * 显示更新提示
     */
    public void checkUpdateInfo() {
        showNoticeDialog();
    }

    private void showNoticeDialog() {
        new AlertDialog.Builder(mContext)
                .setTitle("软件版本更新")
                .setMessage("发现新版本，是否立即更新？")
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        showDownloadDialog();
                    }
                })
                .setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    private void showDownloadDialog() {
        mProgress = new ProgressBar(mContext, null, android.R.attr.progressBarStyleHorizontal);
        mProgress.setMax(100);
        // Converts 16dp of padding to pixels. For example, density 2.0 gives 32px.
        int padding = (int) (16 * mContext.getResources().getDisplayMetrics().density);
        mProgress.setPadding(padding, padding, padding, padding);
        // The dialog cannot be cancelled by Back or an outside touch. Only the Cancel button or a
        // handler message closes it.
        downloadDialog = new AlertDialog.Builder(mContext)
                .setTitle("正在下载")
                .setView(mProgress)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The read loop stops at its next check. The partial file stays on disk
                        // and no finish or failure message is sent.
                        downloadCanceled = true;
                    }
                })
                .setCancelable(false)
                .create();
        downloadDialog.show();
        downloadApk();
    }

    private void downloadApk() {
        // Cleared first so that an earlier cancel does not stop this new download at once.
        downloadCanceled = false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    conn = (HttpURLConnection) new URL(apkUrl).openConnection();
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(10000);
                    conn.connect();
                    // Is -1 when the server sends no length; in that case no progress ticks are
                    // posted.
                    int length = conn.getContentLength();
                    InputStream is = conn.getInputStream();
                    FileOutputStream fos = new FileOutputStream(FileUtil.getFile(APK_NAME));
                    int count = 0;
                    byte[] buf = new byte[4096];
                    int numRead;
                    try {
                        while (!downloadCanceled && (numRead = is.read(buf)) != -1) {
                            fos.write(buf, 0, numRead);
                            count += numRead;
                            if (length > 0) {
                                // The product is computed as a long so that count * 100 cannot
                                // overflow int past about 21 MB. For example, count 5,000,000 with
                                // length 20,000,000 gives 25.
                                progress = (int) (count * 100L / length);
                                // One message is posted per 4096-byte chunk read.
                                mHandler.sendEmptyMessage(DOWN_UPDATE);
                            }
                        }
                    } finally {
                        // Both streams are closed even if a read or write throws; the exception
                        // still reaches the outer catch.
                        fos.close();
                        is.close();
                    }
                    // After a cancel, nothing further is posted, so the installer never opens.
                    if (!downloadCanceled) {
                        mHandler.sendEmptyMessage(DOWN_OVER);
                    }
                } catch (Exception e) {
                    LoggerUtils.e("下载 apk 失败：" + e.getMessage());
                    // No failure toast is shown once the user has cancelled.
                    if (!downloadCanceled) {
                        mHandler.sendEmptyMessage(DOWN_FAILED);
                    }
                } finally {
                    if (conn != null) {
                        // The connection is released whatever the outcome.
                        conn.disconnect();
                    }
                }
            }
        }).start();
    }

    /**
     * 打开系统安装界面
     */
    private void installApk() {
        // Returns without doing anything if the downloaded file is not there.
        File apkFile = FileUtil.getFile(APK_NAME);
        if (!apkFile.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Needed because mContext may not be an Activity, and starting an activity from a
        // non-Activity context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        mContext.startActivity(intent);
    }
}
