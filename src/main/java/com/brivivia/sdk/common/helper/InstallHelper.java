/*
 * Singleton that starts the system package installer for a file and keeps an in-memory set of the
 * package names handed to it. isInstalling prunes that set against the package manager on every
 * call, so a name leaves the set once the package shows up as installed.
 */
package com.brivivia.sdk.common.helper;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.FileProvider;

import com.brivivia.framework.base.BaseApplication;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**
 * Hands downloaded packages to the system installer and tells whether a package is installed or
 * still being installed (handed over and not yet installed).
 */
public class InstallHelper {

    private static final InstallHelper INSTANCE = new InstallHelper();
    private final Set<String> installing = new HashSet<>();

    public static InstallHelper getInstance() {
        return INSTANCE;
    }

    public void install(File apk, String packageName) {
        Context context = BaseApplication.getContext();
        // The file is shared through a FileProvider whose authority is the host package name plus
        // ".fileprovider", so the manifest must declare that provider. The read grant lets the
        // installer open the file, and NEW_TASK is needed because the application context is not
        // an activity.
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk),
                        "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        // Recorded before the installer starts, so isInstalling is true as soon as this returns.
        installing.add(packageName);
        context.startActivity(intent);
    }

    public boolean isInstalling(String packageName) {
        if (isInstalled(packageName)) {
            installing.remove(packageName);
        }
        return installing.contains(packageName);
    }

    public boolean isInstalled(String packageName) {
        if (packageName == null) {
            return false;
        }
        try {
            BaseApplication.getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void launch(String packageName) {
        Intent intent = BaseApplication.getContext().getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            BaseApplication.getContext().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
