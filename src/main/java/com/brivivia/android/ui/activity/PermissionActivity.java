/*
 * Gates app start on the storage and phone-state permissions in basePermissions. onCreate builds a
 * dialog that cannot be cancelled and then asks the system, in one prompt, for any missing base or
 * camera permission. Only basePermissions decide success, so camera may stay denied. Once every
 * base permission is granted, notifyPermissionGranted sends the success broadcast and finishes the
 * activity. That check runs in onCreate, after the request result and in onResume, which covers a
 * return from system settings. If a base permission is still denied after the result, the dialog
 * offers app settings, when available, and exit.
 */
package com.brivivia.android.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import android.view.View;

import com.brivivia.android.common.core.AppExitManager;
import com.brivivia.android.common.utils.CommonUtils;
import com.brivivia.framework.log.Logger;
import com.brivivia.framework.utils.ToastUtil;
import com.brivivia.sdk.ui.dialog.CommonDialog;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class PermissionActivity extends Activity implements ActivityCompat.OnRequestPermissionsResultCallback {

	/**
	 * onRequestPermissionsResult compares against this code and ignores results that carry any
	 * other code.
	 */
	private static int permissionRequestCode = 1;
	private CommonDialog permissionDialog;

	public static String[] basePermissions = new String[]{
		Manifest.permission.READ_EXTERNAL_STORAGE,
		Manifest.permission.WRITE_EXTERNAL_STORAGE,
		Manifest.permission.READ_PHONE_STATE};
	
	public static String[] cameraPermissions = new String[] {
		Manifest.permission.CAMERA};

	public static String[] extraCameraPermissions = new String[] {
		Manifest.permission.CAMERA};
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		permissionDialog = new CommonDialog(this,
				"缺少应用运行所必须权限，运行会导致异常，请允许权限申请或到系统设置授予应用相关权限,其中：获取IEMI(获取手机信息权限)和读写手机存储是必要权限");

		permissionDialog.setCancelable(false);
		permissionDialog.setCanceledOnTouchOutside(false);
		permissionDialog.setAutoDismiss(false);
		
		// When CommonUtils reports no app settings screen, the dialog gets no settings button and
		// offers only exit.
		if (CommonUtils.isAppSettingsAvailable(this)) {
			permissionDialog.setPositiveButton("去授予权限", new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					// Opens this package's details page in system settings. The grant made there
					// is picked up by the check in onResume when the user comes back.
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
					Uri uri = Uri.fromParts("package", getPackageName(), null);
					intent.setData(uri);
					startActivity(intent);
				}
			});
		}
		
		permissionDialog.setNegativeButton("退出", new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				permissionDialog.dismiss();
				// The listener dismisses the dialog itself before exiting the app.
				AppExitManager.getInstance().exit(true);
			}
		});

		// 请求权限
		requestMissingPermissions();
	}

	
	@Override
	protected void onResume() {
		super.onResume();

		// 检查Base权限是否授权，授权成功则发送成功广播，当前页面关闭
		if (findDeniedPermissions(this, basePermissions).size() == 0) {
			if (permissionDialog != null && permissionDialog.isShowing()) {
				permissionDialog.dismiss();
			}
			notifyPermissionGranted();
		}

	}
	
	/**
	 * 请求需要的权限
	 */
	private void requestMissingPermissions() {
		// 如果已授权，不申请权限
		if (findDeniedPermissions(this, basePermissions).size() == 0) {
			notifyPermissionGranted();
			return;
		}
		
		// 检测是否有系统权限，否则申请
		int allPermissionsCount = basePermissions.length + cameraPermissions.length;
		String[] allPermissions = new String[allPermissionsCount];
		// 合并基础权限和相机权限
		for (int i = 0; i < basePermissions.length; i++) {
			allPermissions[i] = basePermissions[i];
		}
		for (int j = 0; j < cameraPermissions.length; j++) {
			allPermissions[basePermissions.length + j] = cameraPermissions[j];
		}
		// Only denied entries are requested. If storage is granted but phone state and camera are
		// denied, the prompt lists just those two.
		List<String> deniedPermissions = findDeniedPermissions(this,
				allPermissions);
		if (deniedPermissions.size() > 0) {
			ActivityCompat.requestPermissions(this, deniedPermissions
							.toArray(new String[deniedPermissions.size()]),
					permissionRequestCode);
		}

	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		logStep("授权结果");

		if (requestCode == permissionRequestCode) {
			// The live state is checked rather than grantResults, and only base permissions count,
			// so a denied camera permission still leads to success.
			if (findDeniedPermissions(this, basePermissions).size() == 0) {
				notifyPermissionGranted();
			} else {

				if (permissionDialog != null) {
					permissionDialog.show();
				} else {
					ToastUtil.show("缺少应用运行所必须权限，运行会导致异常，请允许权限申请或到系统设置授予应用相关权限");
					// 请求权限
					requestMissingPermissions();
				}
			}
		}
	}

	// 检测出未授权的权限
	public static List<String> findDeniedPermissions(Context context,
			String... permissions) {
		List<String> needRequestPermissions = new ArrayList<String>();
		for (String perm : permissions) {
			// Entries keep the order of the input. The list is empty when all are granted or when
			// no permissions are passed.
			if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
				needRequestPermissions.add(perm);
			}
		}
		return needRequestPermissions;
	}

	/**
	 * 发送广播
	 */
	private void notifyPermissionGranted() {
		logStep("发送广播");

		Intent intent = new Intent("com.brivivia.android.REQUEST_PERMISSION_SUCCESS");
		// Success is announced by a broadcast with this action. finish follows, so the activity
		// closes after any success path.
		sendBroadcast(intent);
		finish();
	}

	private void logStep(String string) {
		// Concatenating with "" turns a null argument into the text "null".
		Logger.log(PermissionActivity.class.getSimpleName(), ""+string);
	}
}
