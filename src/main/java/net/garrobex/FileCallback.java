/*
 * Holds the target File of a transfer and reports file errors through the handler: onError posts a
 * what-1 message with status and cause, and handleMessage turns it into onFailure. The target
 * comes from a constructor, from setFile, or from prepareFile.
 */
package net.garrobex;

import android.content.Context;
import android.os.Message;

import java.io.File;

import app.util.StorageUtils;

public abstract class FileCallback extends HandlerCallback {
    public File file;

    public File getFile() {
        return this.file;
    }

    public void onDownloaded(int statusCode, File file) {}

    public void onError(int statusCode, Throwable cause) {
        sendMessage(createMessage(1, new Object[]{statusCode, cause}));
    }

    @Override
    public void handleMessage(Message msg) {
        // A file error carries no response text.
        Object[] args = (Object[]) msg.obj;
        if (msg.what == 1) onFailure((Integer) args[0], null, (Throwable) args[1]);
        else super.handleMessage(msg);
    }

    public void onPrepare(int statusCode) {}

    public void onUpdate(int byteCount) {
        sendMessage(createMessage(0, new Object[]{byteCount}));
    }

    /**
     * If storage is unavailable, nothing happens and the previous file is kept.
     */
    public void prepareFile(Context context, String filePath) {
        if (StorageUtils.isStorageAvailable()) setFile(new File(StorageUtils.getStoragePath(context) + filePath));
    }

    /**
     * The field is assigned before the disk is touched, so it holds the new file even when
     * creation fails; a path with no parent makes getParentFile return null, and that exception is
     * printed and swallowed.
     */
    public void setFile(File file) {
        this.file = file;
        try {
            if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
            if (!file.exists()) file.createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public FileCallback() {
    }

    public FileCallback(File file) {
        this.file = file;
    }

    public FileCallback(String filePath) {
    }
}
