/*
 * Static helpers that the app's screens call for display-unit conversion, starting activities,
 * building and showing dialogs, popups and wheel pickers, showing and hiding the soft keyboard,
 * checking input strings and converting date and unit text. Most helpers build their views from
 * generated bindings, attach click handlers that call the caller's listener and then dismiss, and
 * either show the result at once or return it for the caller to show or dismiss. The shared state
 * is the static pvOptions picker, which selectorWheelWindow2 replaces on each call and its own
 * buttons read back, and the bluetooth-guide flag kept on AidApplication. The date helpers build a
 * fresh SimpleDateFormat on each call, and the parsers fall back to fixed values when parsing
 * fails.
 */
package com.obveria.hearingaid.utils;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.gyf.immersionbar.ImmersionBar;
import com.obveria.hearingaid.DialogAdapter;
import com.obveria.hearingaid.R;
import com.obveria.hearingaid.application.AidApplication;
import com.obveria.hearingaid.databinding.DialogConnectBtGuideBinding;
import com.obveria.hearingaid.databinding.DialogProgressBinding;
import com.obveria.hearingaid.databinding.DialogViewAffirmBinding;
import com.obveria.hearingaid.databinding.DialogViewEditAffirmBinding;
import com.obveria.hearingaid.databinding.DialogViewRadiosAffirmBinding;
import com.obveria.hearingaid.databinding.DialogViewRecyclerBinding;
import com.obveria.hearingaid.databinding.PopupWindowListviewBinding;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UIUtil {

    private static final String TAG = "Aid_UIUtil";

    /**
     * 字符串格式枚举
     */
    public static final int PHONE = 0;
    public static final int EMAIL = 1;
    public static final int REGIS = 2;
    public static final int PASSW = 3;
    public static final int HINTS = 4;
    public static final int NULL_NUMBER_EMAIL = 5;

    public static OnPopupWindowItemClickListener popupWindowItemClickListener;

    /**
     * Returns the resources' live metrics object. These metrics can leave out areas such as system
     * bars, unlike getWidthAndHeight.
     */
    public static DisplayMetrics getScreen(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel instead of truncating. For
     * example, with density 2.75, 10 dp gives 27.5 + 0.5 = 28 px.
     */
    public static int dp2px(Context context, int dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Inverse of dp2px, with the same half-up rounding. For example, 28 px at density 2.75 gives
     * 10.18 + 0.5, which casts to 10 dp.
     */
    public static int px2dp(Context context, int px) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (px / scale + 0.5f);
    }

    /**
     * Returns {width, height} in pixels from getRealMetrics, which measures the whole display,
     * system bars included. A null window yields null rather than an array, so callers must check
     * before indexing.
     */
    public static Integer[] getWidthAndHeight(Window window) {
        if (window == null) {
            return null;
        }
        Integer[] integers = new Integer[2];

        DisplayMetrics displayMetrics = new DisplayMetrics();

        window.getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
        integers[0] = displayMetrics.widthPixels;
        integers[1] = displayMetrics.heightPixels;
        return integers;
    }

    /**
     * textivew设置上下左右图标
     * @param position 0：左 ；1：上 ；2：右 ；3：下；
     * */
    public static void setDrawable(int resId, int position, TextView textView) {
        Drawable drawable = textView.getContext().getDrawable(resId);
        // setCompoundDrawables does not size the drawable itself, so the bounds are set to its
        // minimum size first. Without this the icon would have empty bounds and would not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // Each case sets one side and passes null for the other three, so any other compound
        // drawable on the view is removed. A position outside 0 to 3 leaves the view unchanged.
        switch (position) {
            case 0:
                textView.setCompoundDrawables(drawable, null, null, null);
                break;
            case 1:
                textView.setCompoundDrawables(null, drawable, null, null);
                break;
            case 2:
                textView.setCompoundDrawables(null, null, drawable, null);
                break;
            case 3:
                textView.setCompoundDrawables(null, null, null, drawable);
                break;
        }
    }

    public static void startActivityForResult(Activity activity, Class clazz, int requestCode) {
        Intent intent = new Intent(activity, clazz);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 活动跳转的重载
     * @param activity 活动
     * @param clazz 意图
     * @param isFinish 是否结束当前活动
     * @param flags intent flags
     */
    public static void startActivity(Activity activity, Class clazz, boolean isFinish, int... flags) {
        // flags must hold at least one value. When the first one is non-zero a second value is
        // read too: the first replaces the intent's flags and the second is added to them. A first
        // value of 0 skips both.
        Intent intent = new Intent(activity, clazz);
        if (flags[0] != 0) {
            intent.setFlags(flags[0]);
            intent.addFlags(flags[1]);
        }
        activity.startActivity(intent);
        if (isFinish) {
            activity.finish();
        }
    }

    /**
     * 活动跳转的重载
     * @param activity 活动
     * @param clazz 意图
     * @param isFinish 是否结束当前活动
     * @param flags intent flags
     */
    public static void startActivity(Activity activity, Class clazz, int flags, boolean isFinish) {
        Intent intent = new Intent(activity, clazz);
        // A flags value of 0 leaves the intent's default flags in place. Otherwise it replaces
        // them outright rather than adding to them.
        if (flags != 0) {
            intent.setFlags(flags);
        }
        activity.startActivity(intent);
        if (isFinish) {
            activity.finish();
        }
    }

    /**
     * 活动跳转的重载
     *
     * @param activity 当前activity
     * @param clazz 跳转的目标activity
     * @param flags intent flags
     * @param isFinish 是否结束当前activity
     * @param key extra key
     * @param value 字符串值，为 null 时不传
     * @param intValue 整数值，为 0 时不传
     */
    public static void startActivity(Activity activity, Class clazz, int flags, boolean isFinish, String key, String value, int intValue) {
        Intent intent = new Intent(activity, clazz);
        if (flags != 0) {
            intent.setFlags(flags);
        }
        // A null or empty key adds no extra at all. Both puts use the same key, so when value is
        // non-null and intValue is non-zero the int, written second, replaces the string in the
        // extras.
        if (key != null && !key.isEmpty()) {
            if (value != null) intent.putExtra(key, value);
            if (intValue != 0) intent.putExtra(key, intValue);
        }
        activity.startActivity(intent);
        if (isFinish) {
            activity.finish();
        }
    }

    /**
     * 活动跳转的重载
     *
     * @param activity 当前activity
     * @param clazz 跳转的目标activity
     * @param flags intent flags
     * @param isFinish 是否结束当前activity
     * @param key extra key
     * @param list 字符串列表
     */
    public static void startActivity(Activity activity, Class clazz, int flags, boolean isFinish, String key, ArrayList<String> list) {
        Intent intent = new Intent(activity, clazz);
        if (flags != 0) {
            intent.setFlags(flags);
        }
        // The list is attached only under a non-empty key. The target reads it back with
        // getStringArrayListExtra using the same key.
        if (key != null && !key.isEmpty()) {
            intent.putStringArrayListExtra(key, list);
        }
        activity.startActivity(intent);
        if (isFinish) {
            activity.finish();
        }
    }

    /**
     * 活动跳转一个携带参数的重载
     * @param activity 活动
     * @param clazz 意图
     * @param flags intent flags
     * @param isFinish 是否结束当前活动
     * @param key a key
     * @param value 值
     */
    public static void startActivity(Activity activity, Class clazz, int flags, boolean isFinish, String key, Bundle value) {
        Intent intent = new Intent(activity, clazz);
        if (flags != 0) {
            intent.setFlags(flags);
        }
        // The Bundle goes in as one nested extra under key. The target must call
        // getBundleExtra(key) rather than read the bundle's entries directly.
        if (key != null && !key.isEmpty()) {
            intent.putExtra(key, value);
        }
        activity.startActivity(intent);
        if (isFinish) {
            activity.finish();
        }
    }

    /**
     * 打开 google play 应用详情页面
     */
    public static void openGooglePlay(Context context) {
        try {
            // 当前应用包名
            String packageName = context.getPackageName();
            if (packageName != null) {
                Uri uri = Uri.parse("market://details?id="+packageName);
                Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                // 指定由 Google Play 应用处理
                intent.setPackage("com.android.vending");
                // FLAG_ACTIVITY_NEW_TASK lets this start work from a non-Activity context such as
                // the application.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } catch (Exception e) {
            // The catch covers the case where no installed app handles the store intent pinned to
            // the Play Store package. The same page then opens in any handler for web links.
            e.printStackTrace();
            // 无法打开 Google Play 应用时，改用浏览器打开网页版
            String marketUrl = "https://play.google.com/store/apps/details?id="+context.getPackageName();
            Uri uri = Uri.parse(marketUrl);
            Intent intent = new Intent(Intent.ACTION_VIEW,uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * 打开 pgyer 下载页面  https://www.pgyer.com/
     */
    public static void openPgyer(Context context) {
        // Unlike openGooglePlay, this adds no FLAG_ACTIVITY_NEW_TASK and has no fallback if
        // starting the intent fails.
        String url = "https://www.pgyer.com/";
        Intent intent=new Intent(Intent.ACTION_VIEW,Uri.parse(url));
        context.startActivity(intent);
    }

    /**
     * Shared callback for the confirm dialogs. The meaning of object and position depends on the
     * caller: it is the dialog or the picked value, paired with a button code or a resource id.
     */
    public interface OnDialogConfirmClickListener {

        void onClick(Object object, int position);

    }

    /**
     * 通用提示对话框
     */
    public static void confirmDialog(Context context, int icon, int title, int msg, final int leftBtn, final int rightBtn, boolean touchOutside, final OnDialogConfirmClickListener listener) {
        // The listener receives the button's string resource id (leftBtn or rightBtn) as position,
        // not the DialogInterface button constant. Callers tell the buttons apart by comparing
        // against the ids they passed in. The touch-outside setting is applied to the dialog that
        // show() returns.
        new AlertDialog.Builder(context).setIcon(icon).setTitle(title).setMessage(msg)
                .setNegativeButton(leftBtn, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) listener.onClick(dialog, leftBtn);
                        dialog.dismiss();
                    }}).setPositiveButton(rightBtn, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) listener.onClick(dialog, rightBtn);
                        dialog.dismiss();
                    }}).show().setCanceledOnTouchOutside(touchOutside);
    }

    /**
     * 选择对话框，两个按钮
     * @param resTitle R.string.xxxx
     * @param touchOutside 点击对话框 外是否取消显示 true:取消显示
     */
    public static void selectorButtonDialog(Context context, int resTitle, int resDesc, boolean touchOutside, boolean isCancel, boolean isOk, OnDialogConfirmClickListener clickListener) {
        // Resolves both string resources, then delegates to the String overload.
        selectorButtonDialog(context, context.getString(resTitle), context.getString(resDesc), touchOutside, isCancel, isOk, clickListener);
    }

    /**
     * 选择对话框，两个按钮
     * @param title 标题
     * @param desc 描述
     * @param touchOutside 点击对话框 外是否取消显示 true:取消显示
     */
    public static void selectorButtonDialog(Context context, String title, String desc, boolean touchOutside, boolean isCancel, boolean isOk, OnDialogConfirmClickListener clickListener) {
        // isCancel hides the OK button and isOk hides the Cancel button, so each flag leaves only
        // the other button visible. Setting both hides both buttons, leaving only touch-outside or
        // back to close the dialog. A null title or desc keeps the layout's default text.
        DialogViewAffirmBinding binding = DialogViewAffirmBinding.inflate(LayoutInflater.from(context));
        if (isCancel) binding.dialogAffirmOk.setVisibility(View.GONE);
        if (isOk) binding.dialogAffirmCancel.setVisibility(View.GONE);
        if (title != null) binding.dialogAffirmTitle.setText(title);
        if (desc != null) binding.dialogAffirmDesc.setText(desc);
        AlertDialog alertDialog = new AlertDialog.Builder(context).setView(binding.getRoot()).show();
        alertDialog.setCanceledOnTouchOutside(touchOutside);
        // The dialog's default window background is made transparent so that only the inflated
        // layout's own background shows.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        binding.dialogAffirmOk.setOnClickListener(view -> {
            // OK reports position 1 and Cancel reports position 0, both with the dialog as the
            // object. The listener runs before dismiss.
            if (clickListener != null) clickListener.onClick(alertDialog, 0x01);
            alertDialog.dismiss();
        });
        binding.dialogAffirmCancel.setOnClickListener(view -> {
            if (clickListener != null) clickListener.onClick(alertDialog, 0x00);
            alertDialog.dismiss();
        });
    }


    /**
     * 单选按钮选择框
     * @param touchOutside 点击对话框 外是否取消显示 true:取消显示
     * @param clickListener position 0：取消，1：确定（此时 object 为选中项 1～3）
     */
    public static void selectorRadioButtonDialog(Context context,
                                                 boolean touchOutside,
                                                 boolean isCancel,
                                                 boolean isOk,
                                                 OnDialogConfirmClickListener clickListener) {
        DialogViewRadiosAffirmBinding binding = DialogViewRadiosAffirmBinding.inflate(LayoutInflater.from(context));
        if (isCancel) binding.dialogRadioAffirmOk.setVisibility(View.GONE);
        if (isOk) binding.dialogRadioAffirmCancel.setVisibility(View.GONE);

        // Holds the chosen option (1 to 3) and starts at 1, so OK reports 1 if the user never
        // touches a button. It is an AtomicInteger so the lambdas can update it, since lambdas can
        // only capture effectively final locals.
        final AtomicInteger option = new AtomicInteger(1);

        binding.dialogRadio1.setOnCheckedChangeListener((compoundButton, check) -> {
            // The isPressed check skips check changes made in code. Calling setChecked(false) on
            // another button fires that button's listener too, and without this check those calls
            // would update option and call setChecked again.
            if (!compoundButton.isPressed()) return;
            if (check) {
                option.set(1);
                binding.dialogRadio2.setChecked(false);
            }
        });
        binding.dialogRadio2.setOnCheckedChangeListener((compoundButton, check) -> {
            if (!compoundButton.isPressed()) return;
            if (check) {
                option.set(2);
                binding.dialogRadio1.setChecked(false);
            }
        });
        binding.dialogRadio3.setOnCheckedChangeListener((compoundButton, check) -> {
            if (!compoundButton.isPressed()) return;
            if (check) {
                option.set(3);
                binding.dialogRadio1.setChecked(false);
            }
        });

        AlertDialog alertDialog = new AlertDialog.Builder(context).setView(binding.getRoot()).show();
        alertDialog.setCanceledOnTouchOutside(touchOutside);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        binding.dialogRadioAffirmOk.setOnClickListener(view -> {
            // On OK the object passed to the listener is the selected option number (an Integer),
            // not the dialog. Cancel still passes the dialog.
            if (clickListener != null) clickListener.onClick(option.get(), 0x01);
            alertDialog.dismiss();
        });
        binding.dialogRadioAffirmCancel.setOnClickListener(view -> {
            if (clickListener != null) clickListener.onClick(alertDialog, 0x00);
            alertDialog.dismiss();
        });
    }

    /**
     * Callback for the edit dialog. It receives the button position, the trimmed input text and
     * the checkbox state.
     */
    public interface OnDialogEditConfirmClickListener {

        void onClick(Object object, int position, String edit, boolean check);

    }

    /**
     * 编辑对话框
     * @param touchOutside 点击对话框 外是否取消显示 true:取消显示
     */
    public static void selectorEditButtonDialog(Context context, String title, String hint, boolean touchOutside, boolean isCancel, boolean isOk, OnDialogEditConfirmClickListener clickListener) {
        DialogViewEditAffirmBinding binding = DialogViewEditAffirmBinding.inflate(LayoutInflater.from(context));
        if (isCancel) binding.dialogAffirmOk.setVisibility(View.GONE);
        if (isOk) binding.dialogAffirmCancel.setVisibility(View.GONE);
        if (title != null) binding.dialogAffirmTitle.setText(title);
        // The hint argument is written into the field as text, not as a hint. The user sees it
        // prefilled and it comes back in edit unless it is changed.
        if (hint != null) binding.dialogAffirmEdit.setText(hint);
        AlertDialog alertDialog = new AlertDialog.Builder(context).setView(binding.getRoot()).show();
        alertDialog.setCanceledOnTouchOutside(touchOutside);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        binding.dialogAffirmOk.setOnClickListener(view -> {
            // Both buttons read the input the same way. The listener gets the trimmed text and the
            // checkbox state whichever button is pressed, with position 1 for OK and 0 for Cancel.
            String edit = binding.dialogAffirmEdit.getText().toString().trim();
            if (clickListener != null) clickListener.onClick(alertDialog, 0x01, edit, binding.dialogAffirmCheck.isChecked());
            alertDialog.dismiss();
        });
        binding.dialogAffirmCancel.setOnClickListener(view -> {
            String edit = binding.dialogAffirmEdit.getText().toString().trim();
            if (clickListener != null) clickListener.onClick(alertDialog, 0x00, edit, binding.dialogAffirmCheck.isChecked());
            alertDialog.dismiss();
        });
    }

    public interface OnDialogItemClickListener {

        void onItemClick(Object object, int position);

    }

    /**
     * 列表选择
     * @param title string title
     * @param items 选择的值
     */
    public static AlertDialog selectorItemDialog(Context context, String title, OnDialogItemClickListener clickListener, Object... items) {
        // Copies the varargs into a List and delegates, so items may be any objects the adapter
        // can show.
        List<Object> list = new ArrayList<>();
        Collections.addAll(list, items);
        return selectorItemDialog(context, title, clickListener, list);
    }

    public static AlertDialog selectorItemDialog(Context context, String resTitle, OnDialogItemClickListener clickListener, List<Object> list) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyDialog);
        DialogViewRecyclerBinding binding = DialogViewRecyclerBinding.inflate(LayoutInflater.from(context));
        binding.dialogTitle.setText(resTitle);
        builder.setView(binding.getRoot());
        // The dialog is created before its handlers are attached so the item and dismiss handlers
        // can refer to it. It is shown only after all setup is done.
        final AlertDialog alertDialog = builder.create();
        binding.dialogRecycler.setLayoutManager(new LinearLayoutManager(context));
        DialogAdapter adapter = new DialogAdapter(R.layout.item_dialog_view_recycler);
        binding.dialogRecycler.setAdapter(adapter);
        adapter.setList(list);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // The listener gets the adapter's item at the clicked position, then the sheet closes.
            if (clickListener != null) clickListener.onItemClick(adapter1.getItem(position), position);
            alertDialog.dismiss();
        });

        // context must be an Activity, because it is cast here and again below. On dismiss the
        // dialog's bar state is destroyed and white bars with auto dark mode are applied again to
        // the host activity.
        alertDialog.setOnDismissListener(dialog -> {
            Activity activity = ((Activity)context);
            ImmersionBar.destroy(activity, alertDialog);
            ImmersionBar.with(activity)
                    .barColor(R.color.white)
                    .autoDarkModeEnable(true)
                    .init();
        });

        binding.dialogDismiss.setOnClickListener(view -> alertDialog.dismiss());

        // The window is adjusted after show(): its background is made transparent, its input flags
        // are cleared so the soft keyboard can type into it, and it is pinned to the bottom at
        // full width with wrap-content height and the bottom animation, which makes it a bottom
        // sheet.
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        if (window != null) window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);//设置为可由软键盘输入
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomAnimation);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Bars are styled for this dialog's window here. The dismiss listener undoes this and
        // restores the activity's bars.
        ImmersionBar.with((Activity) context, alertDialog)
                .barColor(R.color.white)
                .autoDarkModeEnable(true)
                .init();

        return alertDialog;
    }


    /**
     * 等待弹窗， 无按钮
     * @param resId R.string.xxxx
     */
    public static AlertDialog progressDialog(Context context, int resId) {
        // The dialog has no buttons and touch-outside does not close it, but back can still cancel
        // it. The caller owns the returned dialog and must dismiss it when the work ends.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        DialogProgressBinding binding = DialogProgressBinding.inflate(LayoutInflater.from(context));
        binding.desc.setText(resId);
        builder.setView(binding.getRoot());
        AlertDialog alertDialog = builder.show();
        alertDialog.setCanceledOnTouchOutside(false);
        Objects.requireNonNull(alertDialog.getWindow()).setBackgroundDrawableResource(R.color.transparent);
        return alertDialog;
    }

    /**
     * 蓝牙弹窗引导
     */
    public static AlertDialog connectBtGuideDialog(Context context) {
        // Returns null once the application-wide flag is off, so callers must handle a missing
        // dialog.
        if (!AidApplication.aidApplication.isShowBtGuideDialog()) return null;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        DialogConnectBtGuideBinding binding = DialogConnectBtGuideBinding.inflate(LayoutInflater.from(context));
        builder.setView(binding.getRoot());
        AlertDialog alertDialog = builder.show();
        alertDialog.setCanceledOnTouchOutside(false);
        // The flag is cleared only when Next is tapped. A guide closed some other way, such as
        // with back, will show again on the next call.
        binding.dialogGuideNext.setOnClickListener(view -> {
            alertDialog.dismiss();
            Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
            context.startActivity(intent);
            AidApplication.aidApplication.setShowBtGuideDialog(false);
        });
        return alertDialog;
    }

    /**
     * A new formatter on each call, because SimpleDateFormat keeps mutable state and is not
     * thread-safe. Locale.ENGLISH keeps digits and month handling the same on every device locale.
     */
    public static SimpleDateFormat Y_MM_dd() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    }

    public static SimpleDateFormat Y_MM_dd_HH_mm_ss() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    }

    public static SimpleDateFormat YYYY() {
        return new SimpleDateFormat("yyyy", Locale.ENGLISH);
    }

    /**
     * popupWindow 弹窗
     */
    public interface OnPopupWindowItemClickListener {

        void onItemClick(PopupWindow popupWindow, Object object, int position);

    }

    /**
     * @param width 宽度 dp，或 WRAP_CONTENT / MATCH_PARENT
     * @param onItemClickListener 点击列表项回调
     * @param items 列表项
     */
    public static PopupWindow selectorPopupWindow(Context context, int width, OnPopupWindowItemClickListener onItemClickListener, String... items) {
        // WRAP_CONTENT (-2) and MATCH_PARENT (-1) pass through as is, and any other width is taken
        // as dp and converted. For example, 120 at density 2 becomes 240 px.
        int w = width;
        if (width != WRAP_CONTENT && width != MATCH_PARENT) {
            w = dp2px(context, width);
        }
        PopupWindowListviewBinding binding = PopupWindowListviewBinding.inflate(LayoutInflater.from(context));
        // The popup is created focusable, and with outside touches enabled a tap outside closes
        // it. The caller must show it, for example with showAsDropDown.
        PopupWindow popupWindow = new PopupWindow(binding.getRoot(), w, WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.item_popupwindow_view_listview, R.id.text, items);
        binding.listView.setAdapter(adapter);
        binding.listView.setOnItemClickListener((parent, view, position, id) -> {
            // position indexes the original items array, so the callback gets the exact string
            // that was shown.
            if (onItemClickListener != null) onItemClickListener.onItemClick(popupWindow, items[position], position);
            popupWindow.dismiss();
        });
        return popupWindow;
    }

    /**
     * 选择日期 x年x月x日
     */
    public static void selectorDateWindow(Context context, TextView textView) {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months count from 0, so month 1 is February and the earliest selectable date is
        // 1 February 1920. The end date is the current moment, so future dates cannot be picked.
        startDate.set(1920, 1, 1);
        //设置最大日期
        Calendar endDate = Calendar.getInstance();
        // The type flags show only the year, month and day wheels. The chosen date is written to
        // textView as yyyy-MM-dd, for example 1990-05-03. The hour, minute and second labels apply
        // only to wheels that are hidden here.
        TimePickerView build = new TimePickerBuilder(context, (date, v) -> {
            textView.setText(UIUtil.Y_MM_dd().format(date));
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText(context.getString(R.string.dialog_click_cancel))
                .setSubmitText(context.getString(R.string.dialog_click_ok))
                .setContentTextSize(18)
                .setTextColorCenter(Color.BLACK)
                .setTextColorOut(Color.BLACK)
                .setDividerColor(Color.BLACK)
                .setTitleSize(20)
                .setItemVisibleCount(5)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setDate(selectedDate)// 默认定位当前日期
                .setRangDate(startDate, endDate)// 设置开始日期结束日期
                .setLabel(context.getString(R.string.activity_user_info_year),
                        context.getString(R.string.activity_user_info_month),
                        context.getString(R.string.activity_user_info_day),
                        "H", "m", "s")
                .build();
        build.show();
    }

    /**
     * 选择身高还是体重
     * @param resTitle 单位：0 为 CM，其他为 KG
     * @param select 默认选中
     * @param min 最小值
     * @param max 最大值
     */
    public static void selectorWheelWindow(Context context, TextView textView, int resTitle, int min, int max, int... select) {
        // Any resTitle other than 0 selects KG. The unit appears only as the wheel's label, and
        // the value written to the text view is the bare number.
        String units;
        if (resTitle == 0) {
            units = "CM";
        } else {
            units = "KG";
        }
        // Holds every integer from min to max inclusive, so an option index maps back to a value.
        // For example, min 100 and max 250 give 151 entries, and index 70 is 170.
        List<Integer> values = new ArrayList<>();
        for(int i=min;i<=max;i++) {
            values.add(i);
        }
        // The cancel text is a single space, so the cancel button shows no text.
        OptionsPickerView pickerView = new OptionsPickerBuilder(context, (options1, option2, option3, v) -> {
            textView.setText(String.valueOf(values.get(options1)));
        }).setCancelText(" ")
                .setSubmitText(context.getString(R.string.dialog_click_ok))
                .setContentTextSize(18)
                .setTextColorCenter(Color.BLACK)
                .setTextColorOut(Color.BLACK)
                .setDividerColor(Color.BLACK)
                .setTitleSize(20)
                .setItemVisibleCount(7)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setLabels(units, "", "")
                .isCenterLabel(false)
                .setCyclic(false, false, false)
                .setSelectOptions(select[0], 1, 1)
                .build();

        pickerView.setPicker(values, null, null);
        pickerView.show();
    }

    public static OptionsPickerView<Object> pvOptions;

    /**
     * 滚轮选择数值
     * @param resTitle 标题名称
     * @param min 最小值
     * @param max 最大值
     * @param range 步长
     * @param listener OK click listener
     */
    public static void selectorWheelWindow2(Context context, TextView textView, String resTitle, int min, int max, int range, OnDialogConfirmClickListener listener) {
        // Only the first wheel is used. The default selection is index 0 when the step is 1 and
        // index 9 otherwise. For example, min 0, max 100 and range 5 give 0, 5, ... 100 (21
        // entries), and index 9 preselects 45.
        int select = range == 1 ? 0 : 9;
        List<Object> values = new ArrayList<>();
        // The loop stops at the last step not above max, so max itself is left out when max minus
        // min is not a multiple of range. For example, 0 to 10 in steps of 3 gives 0, 3, 6, 9.
        for(int i = min; i <= max; i += range) {
            values.add(i);
        }
        // The picker is kept in the static pvOptions so the custom layout's buttons can reach the
        // picker being built. A later call replaces it, so buttons always act on the newest
        // picker.
        pvOptions = new OptionsPickerBuilder(context, (options1, option2, option3, v) -> {
            LogUtil.d(TAG,"options1: " + values.get(options1));
            if (textView != null) textView.setText(String.valueOf(values.get(options1)));
            if (listener != null) listener.onClick(values.get(options1), 0x01);

        }).setLayoutRes(R.layout.popup_window_wheel_view, view -> {
            TextView settingWheelTitle = view.findViewById(R.id.popup_window_wheel_title);
            settingWheelTitle.setText(resTitle);
            view.findViewById(R.id.popup_window_wheel_cancel).setOnClickListener(v -> pvOptions.dismiss());
            view.findViewById(R.id.popup_window_wheel_ok).setOnClickListener(v -> {
                // returnData fires the select callback above with the current wheel position. That
                // callback updates textView, if one was given, and passes the value to listener
                // with position 1. The picker is then dismissed.
                pvOptions.returnData();
                pvOptions.dismiss();
            });
        })
                .setItemVisibleCount(5)
                .setContentTextSize(26)
                .setTextColorCenter(Color.BLACK)
                .build();

        pvOptions.setPicker(values);
        pvOptions.setSelectOptions(select);
        pvOptions.show();
    }

    /**
     * 延时显示软键盘
     * @param delayMilliS 间隔时间
     */
    public static void delayShowSoftInput(Activity activity, View view, long delayMilliS) {
        // Each call starts a new Timer thread, which ends after its one task. Views may only be
        // touched on the UI thread, so the work is posted back through runOnUiThread.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The timer runs this task once, so its thread is ended here.
                timer.cancel();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showSoftInput(view);
                    }
                });
            }
        }, delayMilliS);
    }

    /**
     * view 获取焦点，显示软键盘
     */
    public static void showSoftInput(View view) {
        // A null view is ignored. The view is made focusable first because requestFocus does
        // nothing on a view that cannot take focus, and the input method needs a focused view to
        // attach to.
        if (view == null) return;
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(view, 0);
    }

    /**
     * 隐藏键盘
     */
    public static void hideSoftKeyboard(View view, boolean isClearFocus) {
        if (view == null) return;
        // Focus is cleared only on request. The keyboard is hidden through the view's window
        // token, and only while the input method is active.
        if (isClearFocus) view.clearFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static boolean isEmail(int type, String str) {
        boolean result = false;
        // Null or empty input is rejected before any pattern runs.
        if(str == null || "".equals(str)){
            return false;
        }
        if(type == PHONE) {
            Pattern pattern = Pattern.compile("^[A-Za-z]+$");
            result = pattern.matcher(str).matches();
        } else {
            Pattern pattern = Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");
            result = pattern.matcher(str).matches();
        }
        return result;
    }

    /**
     * 手机号验证
     *
     * @return 验证通过返回true
     */
    public static boolean isPhoneNumber(String str) {
        // A string passes only if it has 9 to 11 characters, all digits. For example, "123456789"
        // passes, while "12345678" (too short) and "12345678a" do not.
        if (str == null || str.length() < 9 || str.length() > 11) return false;
        Pattern p = Pattern.compile("[0-9]*");
        Matcher m = p.matcher(str);
        return m.matches();
    }

    /**
     *
     * @param color 文字颜色，0 时为白色
     * @param charSequence 提示文字
     * @param isTip true：以 Toast 提示；false：设置 editText error()
     */
    public static void setEditTextErrorTitle(Activity activity, EditText editText, @ColorInt int color, CharSequence charSequence, boolean isTip) {
        if (isTip) {
            Toast.makeText(activity, charSequence, Toast.LENGTH_SHORT).show();
            return;
        }
        // A color of 0 would be fully transparent, so it is replaced with white. The span covers
        // the whole message, and the colored text becomes the field's error. When isTip is true
        // the field is left unchanged and a toast is shown instead.
        if (color == 0) color = Color.WHITE;
        ForegroundColorSpan fgcspan = new ForegroundColorSpan(color);
        SpannableStringBuilder ssbuilder = new SpannableStringBuilder(charSequence);
        ssbuilder.setSpan(fgcspan, 0, charSequence.length(), 0);
        editText.setError(ssbuilder);
    }

    /**
     * 删除所有文件
     */
    public static boolean deleteDir(File dir) {
        // Children are deleted before their directory because File.delete fails on a non-empty
        // directory. The first failed deletion stops the walk and returns false, leaving the
        // remaining entries in place.
        if (dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }

    /**
     *
     * @param unitValue 相反单位的值
     * @param unit 0: 原值取整, 其他: 除以 30.5 后取整
     * @return 转换后的值
     */
    public static String unitHeight(String unitValue, int unit) {
        // Divides by 30.5, then multiplies back when unit is 0, so unit 0 only rounds the input.
        // For example, "170" with unit 1 gives 5.57, which rounds to "6", and "170.4" with unit 0
        // gives "170". Non-numeric text throws NumberFormatException.
        double val = Double.parseDouble(unitValue) / 30.5;
        if (unit == 0) val *= 30.5;
        return String.valueOf(new Double(Math.round(val)).intValue());
    }

    /**
     *
     * @param unitValue 相反单位的值
     * @param unit 0: 原值取整, 其他: 除以 2.2 后取整
     * @return 转换后的值
     */
    public static String unitWeight(String unitValue, int unit) {
        // Same scheme as unitHeight with a factor of 2.2. For example, "150" with unit 1 gives
        // 68.18, which rounds to "68", and with unit 0 it stays "150".
        double val = Double.parseDouble(unitValue) / 2.2;
        if (unit == 0) val *= 2.2;
        return String.valueOf(new Double(Math.round(val)).intValue());
    }

    /**
     * 从生日中提取年份，解析失败时返回 "25"
     *
     * @param birthday yyyy-MM-dd
     */
    public static String birthCalculateAge(String birthday) {
        String cAge;
        try {
            // Parses a yyyy-MM-dd birthday and formats only its year, so "1990-05-03" gives
            // "1990". A parse failure or a null parse result falls back to "25".
            cAge = YYYY().format(Objects.requireNonNull(Y_MM_dd().parse(birthday)));
        } catch (Exception e) {
            e.printStackTrace();
            cAge = "25";
        }
        return cAge;
    }

    /**
     * 转换成秒级时间戳
     * @param time 传入时间
     */
    public static String getMilliseconds(String time) {
        // Parses the date as local midnight and returns whole seconds since the epoch, not
        // milliseconds. For example, "1970-01-02" in a UTC time zone gives "86400". Any parse
        // failure returns "0".
        long result = 0;
        try {
            SimpleDateFormat simpleDateFormat = Y_MM_dd();
            Date d = simpleDateFormat.parse(time);
            Calendar c = Calendar.getInstance();
            c.setTime(d);
            result = c.getTimeInMillis()/1000;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return String.valueOf(result);
    }

    //获取TextView的实际高度
    public static int getTextViewHeight(TextView textView){
        // getLayout is null until the view has been laid out, so this must run after layout. The
        // top of the line past the last one is the text's full height, and the compound paddings
        // are added to get the view's height.
        Layout layout = textView.getLayout();
        int desired = layout.getLineTop(textView.getLineCount());
        int padding = textView.getCompoundPaddingTop() + textView.getCompoundPaddingBottom();
        return desired + padding;
    }

}
