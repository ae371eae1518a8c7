// Stand-in for OpenInstall (com.fm.openinstall), an install-attribution service that is not rebuilt.
package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;

public abstract class AppInstallAdapter {
    public abstract void onInstall(AppData appData);
}
