/*
 * Base for fragments that style the system bars, reuse one root view and run the Bluetooth
 * permission flow. onAttach stores the activity, onCreate calls initDataBeforeView, onCreateView
 * builds or reuses the root, and onViewCreated finds the status bar view or toolbar, fits it under
 * the bars and calls initView and initData. isPermissionGrantedOrOpenBluetooth checks permissions
 * and then requests them, prompts to enable Bluetooth or returns true. The request's answer
 * arrives in onPermissionsResult, which goes on to the Bluetooth prompt or the scanning screen.
 */
package com.obveria.hearingaid;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.SimpleImmersionFragment;
import com.obveria.hearingaid.bluetooth.util.BluetoothUtil;
import com.obveria.hearingaid.ui.home.activity.ScanningActivity;
import com.obveria.hearingaid.utils.LogUtil;
import com.obveria.hearingaid.utils.UIUtil;

import java.util.Iterator;
import java.util.Map;

public abstract class BaseImmersionFragment extends SimpleImmersionFragment implements View.OnClickListener {
    private static final String TAG = "Aid_BaseImmersionFragment";
    /**
     * Registered in the constructor because AndroidX requires result launchers to be registered
     * before the fragment is created.
     */
    private final ActivityResultLauncher<String[]> activityResultLauncher;
    protected Activity mActivity;
    protected View mRootView;
    private String[] permissions;
    /**
     * Net tally of the last permission result, reset on each callback.
     */
    private int resultNum;
    protected View statusBarView;
    protected Toolbar toolbar;

    protected abstract View onCreateLayoutView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle);

    public BaseImmersionFragment() {
        this.permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT};
        this.resultNum = 0;
        this.activityResultLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), this::onPermissionsResult);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Used as the context for toasts and launches, so those helpers need the fragment
        // attached.
        this.mActivity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initDataBeforeView(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The root is built once and reused when the view is recreated. On reuse it is first
        // detached from its old parent, since a view that still has a parent cannot be added to
        // another.
        if (this.mRootView == null) {
            this.mRootView = onCreateLayoutView(layoutInflater, viewGroup, bundle);
        } else {
            ViewGroup parent = (ViewGroup) this.mRootView.getParent();
            if (parent != null) {
                parent.removeView(this.mRootView);
            }
        }
        return this.mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.statusBarView = view.findViewById(R.id.status_bar_view);
        this.toolbar = view.findViewById(R.id.toolbar_base_toolbar);
        fitsLayoutOverlap();
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Reapplies the bar fit so the spacer or toolbar matches the new configuration.
        fitsLayoutOverlap();
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).keyboardEnable(true).statusBarColorTransformEnable(false).statusBarDarkFont(true).navigationBarColor(R.color.white).init();
    }

    protected void initView() {
    }

    protected void initData() {
    }

    protected void initDataBeforeView(Bundle bundle) {
    }

    protected void setOnClickListener(View... viewArr) {
        for (View view : viewArr) {
            view.setOnClickListener(this);
        }
    }

    /**
     * A status bar spacer view takes priority, and the toolbar is used only when the layout has no
     * such view. Neither is touched when both are missing.
     */
    private void fitsLayoutOverlap() {
        if (this.statusBarView != null) {
            ImmersionBar.setStatusBarView(this, this.statusBarView);
            return;
        }
        if (this.toolbar != null) {
            ImmersionBar.setTitleBar(this, this.toolbar);
        }
    }

    protected void showToast(int resId) {
        Toast.makeText(this.mActivity, resId, Toast.LENGTH_SHORT).show();
    }

    protected void showToastLong(int resId) {
        Toast.makeText(this.mActivity, resId, Toast.LENGTH_LONG).show();
    }

    protected void showToast(CharSequence charSequence) {
        Toast.makeText(this.mActivity, charSequence, Toast.LENGTH_SHORT).show();
    }

    protected void startScanningActivity() {
        UIUtil.startActivity(this.mActivity, ScanningActivity.class, Intent.FLAG_ACTIVITY_SINGLE_TOP, false);
    }

    // Proceeds to Bluetooth / scanning only when every requested permission was granted
    private void onPermissionsResult(Map<String, Boolean> result) {
        // Granted entries add one and denied ones subtract one. The total equals the array length
        // only when every entry is granted and the result holds as many entries as were asked:
        // three granted gives 3 == 3, while two granted and one denied gives 1.
        this.resultNum = 0;
        Iterator<Map.Entry<String, Boolean>> iterator = result.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Boolean> entry = iterator.next();
            if (entry.getValue()) {
                this.resultNum++;
            } else {
                this.resultNum--;
            }
        }
        LogUtil.d(TAG, "permissions.length: " + this.permissions.length);
        LogUtil.d(TAG, "resultNum: " + this.resultNum);
        if (this.resultNum == this.permissions.length) {
            if (!BluetoothUtil.isBluetoothEnable()) {
                BluetoothUtil.openBluetoothActivity(this.mActivity);
            } else {
                startScanningActivity();
            }
        }
    }

    protected boolean isPermissionGrantedOrOpenBluetooth() {
        // BLUETOOTH_SCAN and BLUETOOTH_CONNECT are runtime permissions only from Android 12 (S),
        // so older versions keep just fine location. The field itself is replaced, so the later
        // result comparison uses this shorter length.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            this.permissions = new String[]{this.permissions[0]};
        }
        int i = 0;
        int granted;
        // Stops at the first permission not yet granted; granted stays 1 only if every one passes.
        while (true) {
            if (i >= this.permissions.length) {
                granted = 1;
                break;
            }
            String permission = this.permissions[i];
            if (ActivityCompat.checkSelfPermission(this.mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                LogUtil.d(TAG, "checkSelfPermission s: " + permission);
                granted = 0;
                break;
            }
            i++;
        }
        // Returns true only when every permission is held and Bluetooth is on. Otherwise it starts
        // the permission request or the enable prompt and returns false, and a granted request
        // continues in onPermissionsResult rather than back in the caller.
        if (granted == 0) {
            this.activityResultLauncher.launch(this.permissions);
            return false;
        } else if (!BluetoothUtil.isBluetoothEnable()) {
            BluetoothUtil.openBluetoothActivity(this.mActivity);
            return false;
        } else {
            return true;
        }
    }
}
