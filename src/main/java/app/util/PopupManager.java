/*
 * A process-wide singleton that builds the app's MaterialDialog choice and confirmation dialogs
 * and two anchored radio-button PopupWindows. The choice dialogs read current values from
 * AppManager's settings to preselect a row and pass clicks to the caller's callback. Each popup
 * checks the option passed in. Picking a different option saves it to settings, notifies the
 * registered ModeListener or SortListener and closes the popup, while picking the current one just
 * closes it. Shown popups and the usage-access dialog stay in fields so later calls can test and
 * dismiss them.
 */
package app.util;

import android.app.ActionBar;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.AppColors;
import app.AppStrings;
import app.databinding.RadioGroupAltBinding;
import app.databinding.RadioGroupBinding;
import app.init.AppManager;

import config.AppConfig;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;

/**
 * Manager for popups and dialogs
 */
public class PopupManager {
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static PopupManager instance;

    /**
     * Filled by showFirstPopup and closed by the onSecondPopupOption handlers, and each show
     * replaces the previous reference.
     */
    private PopupWindow secondPopup;
    /**
     * Filled by showSecondPopup, not showFirstPopup, and closed by the onFirstPopupOption
     * handlers.
     */
    private PopupWindow firstPopup;
    /**
     * Holds only the usage-access dialog. The info and exit dialogs are never stored, so
     * dismissDialog and isDialogShowing do not see them.
     */
    private MaterialDialog dialog;

    /**
     * Receives 1, 2 or 3 from the popup built by showSecondPopup. While it is null, a click on a
     * different option neither saves the value nor closes the popup.
     */
    private ModeListener modeListener;
    /**
     * Receives 4, 5 or 6 from the popup built by showFirstPopup, and behaves the same way as
     * modeListener when null.
     */
    private SortListener sortListener;

    public static PopupManager getInstance() {
        if (instance == null) {
            instance = new PopupManager();
        }
        return instance;
    }

    /**
     * Lists three fixed sort labels. The stored mode decides both the preselected row and whether
     * the callback is attached at all.
     */
    public void showRadioDialog(Context context, MaterialDialog.ListCallbackSingleChoice callback) {
        int mode = AppManager.getInstance().getSettings().getMode();

        MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
                .theme(Theme.DARK)
                .choiceWidgetColor(ColorStateList.valueOf(Color.WHITE))
                .title(context.getResources().getString(AppStrings.radioTitle))
                .negativeText(context.getResources().getString(AppStrings.cancel))
                .titleColor(ContextCompat.getColor(context, AppColors.titleColor))
                .positiveText(context.getResources().getString(AppStrings.ok));

        builder.positiveColor(context.getResources().getColor(AppColors.positiveColor));
        builder.negativeColor(context.getResources().getColor(AppColors.negativeColor));
        builder.titleColor(context.getResources().getColor(AppColors.titleColor));

        builder.items(
                context.getResources().getString(AppStrings.sortOption1),
                context.getResources().getString(AppStrings.sortOption2),
                context.getResources().getString(AppStrings.sortOption3)
        );

        // Mode 7 preselects row 0, mode 8 row 1 and mode 9 row 2. For any other mode
        // itemsCallbackSingleChoice is not called, so the list shows with no selection and
        // callback is never registered.
        switch (mode) {
            case 7:
                builder.itemsCallbackSingleChoice(0, callback);
                break;
            case 8:
                builder.itemsCallbackSingleChoice(1, callback);
                break;
            case 9:
                builder.itemsCallbackSingleChoice(2, callback);
                break;
        }

        // applyDialogTextSizes works on the built dialog's views, so sizing happens after build
        // and before show.
        applyDialogTextSizes(builder.build()).show();
    }

    /**
     * value is the option that was checked when the popup opened, and choosing it again only
     * closes the popup. The setting is saved before the listener runs, so the listener already
     * finds the new value in settings.
     */
    private void onFirstPopupOption1(int value, View option) {
        if (value == 1) {
            firstPopup.dismiss();
            return;
        }
        if (modeListener != null) {
            AppManager.getInstance().getSettings().setFirstPopupSelection(1);
            modeListener.onModeSelected(1);
            firstPopup.dismiss();
        }
    }

    /**
     * The three labels and the preselected row both depend on the stored mode, and within each
     * mode the stored sort option picks the row.
     */
    public void showModeDialog(Context context, MaterialDialog.ListCallbackSingleChoice callback) {
        AppConfig config = AppManager.getInstance().getSettings();
        Resources res = context.getResources();
        int mode = config.getMode();

        MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
                .theme(Theme.DARK)
                .choiceWidgetColor(ColorStateList.valueOf(Color.WHITE))
                .title(context.getResources().getString(AppStrings.modeTitle))
                .negativeText(context.getResources().getString(AppStrings.cancel))
                .positiveText(context.getResources().getString(AppStrings.ok));

        builder.titleColor(res.getColor(AppColors.titleColor));
        builder.positiveColor(res.getColor(AppColors.positiveColor));
        builder.negativeColor(res.getColor(AppColors.negativeColor));

        // Mode 8 lists the mode7, mode8 and mode1 labels. Sort 15 selects row 0, sort 17 row 2,
        // and any other value row 1.
        switch (mode) {
            case 8:
                builder.items(
                        res.getString(AppStrings.mode7),
                        res.getString(AppStrings.mode8),
                        res.getString(AppStrings.mode1)
                );
                switch (config.getSortOption()) {
                    case 15:
                        builder.itemsCallbackSingleChoice(0, callback);
                        break;
                    case 17:
                        builder.itemsCallbackSingleChoice(2, callback);
                        break;
                    default:
                        builder.itemsCallbackSingleChoice(1, callback);
                        break;
                }
                break;
            // Mode 9 lists mode4 to mode6. Sort 18 selects row 0, sort 20 row 2, and any other
            // value, such as 19, row 1.
            case 9:
                builder.items(
                        res.getString(AppStrings.mode4),
                        res.getString(AppStrings.mode5),
                        res.getString(AppStrings.mode6)
                );
                switch (config.getSortOption()) {
                    case 18:
                        builder.itemsCallbackSingleChoice(0, callback);
                        break;
                    case 20:
                        builder.itemsCallbackSingleChoice(2, callback);
                        break;
                    default:
                        builder.itemsCallbackSingleChoice(1, callback);
                        break;
                }
                break;
            // Every other mode lists mode1 to mode3. Sort 10 selects row 0, sort 13 row 1, and
            // anything else row 2, so unlike showRadioDialog an unmatched value still preselects a
            // row.
            default:
                builder.items(
                        res.getString(AppStrings.mode1),
                        res.getString(AppStrings.mode2),
                        res.getString(AppStrings.mode3)
                );
                switch (config.getSortOption()) {
                    case 10:
                        builder.itemsCallbackSingleChoice(0, callback);
                        break;
                    case 13:
                        builder.itemsCallbackSingleChoice(1, callback);
                        break;
                    default:
                        builder.itemsCallbackSingleChoice(2, callback);
                        break;
                }
                break;
        }

        applyDialogTextSizes(builder.build()).show();
    }

    /**
     * Inflates the alternate radio layout and shows it under anchor as secondPopup. It then checks
     * the row for option 4, 5 or 6 and wires each row to the handler for that value. Any other
     * option leaves every row unchecked.
     */
    public void showFirstPopup(Context ctx, View anchor, int option) {
        RadioGroupAltBinding binding = RadioGroupAltBinding.inflate(LayoutInflater.from(ctx));
        ColorStateList colors;

        binding.optionThree.setTextColor(ctx.getResources().getColor(AppColors.textPrimary));
        binding.optionTwo.setTextColor(ctx.getResources().getColor(AppColors.textPrimary));
        binding.optionOne.setTextColor(ctx.getResources().getColor(AppColors.textPrimary));

        // ColorStateList uses the first spec that matches, so disabled buttons are drawn black and
        // enabled ones in the tint color.
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_enabled},
                new int[]{android.R.attr.state_enabled}
        };
        int[] colorsInt = new int[]{
                Color.BLACK,
                ctx.getResources().getColor(AppColors.tintColor)
        };

        colors = new ColorStateList(states, colorsInt);
        binding.optionThree.setButtonTintList(colors);
        binding.optionTwo.setButtonTintList(colors);
        binding.optionOne.setButtonTintList(colors);
        binding.optionThree.invalidate();
        binding.optionTwo.invalidate();
        binding.optionOne.invalidate();

        secondPopup = new PopupWindow(binding.getRoot(),
                ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
        // A background combined with outside-touchable lets a touch outside the window dismiss the
        // popup.
        secondPopup.setBackgroundDrawable(new BitmapDrawable());
        secondPopup.setOutsideTouchable(true);
        // The popup is already on screen when the checks and click listeners below are applied to
        // its view.
        secondPopup.showAsDropDown(anchor);

        switch (option) {
            case 4:
                binding.optionThree.setChecked(true);
                binding.optionTwo.setChecked(false);
                binding.optionOne.setChecked(false);
                break;
            case 5:
                binding.optionThree.setChecked(false);
                binding.optionTwo.setChecked(true);
                binding.optionOne.setChecked(false);
                break;
            case 6:
                binding.optionThree.setChecked(false);
                binding.optionTwo.setChecked(false);
                binding.optionOne.setChecked(true);
                break;
        }

        // Each lambda captures option, the value checked at show time, and the handler compares it
        // with its own number to tell a re-pick from a change.
        binding.optionThree.setOnClickListener(p -> onSecondPopupOption4(option, p));
        binding.optionTwo.setOnClickListener(p -> onSecondPopupOption5(option, p));
        binding.optionOne.setOnClickListener(p -> onSecondPopupOption6(option, p));
    }

    /**
     * Because the dialog is not cancelable, back presses and outside taps do not close it, and its
     * positive handler does nothing further.
     */
    public void showInfoDialog(Context context) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
                .title(AppStrings.dialogTitle)
                .cancelable(false)
                .positiveText(AppStrings.gotIt);
        builder.content(AppStrings.infoMessage).onPositive(PopupManager::onDialogNoop);
        MaterialDialog infoDialog = builder.build();

        applyDialogTextSizes(infoDialog).show();
    }

    /**
     * Confirming calls finish on the given activity, and the negative button has no handler of its
     * own.
     */
    public void showExitDialog(AppCompatActivity activity) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity)
                .title(AppStrings.dialogTitle)
                .cancelable(false)
                .negativeText(AppStrings.cancel)
                .positiveText(AppStrings.ok);
        builder.content(AppStrings.exitMessage).onPositive((d, which) -> onExitConfirm(activity, d, which));
        MaterialDialog exitDialog = builder.build();

        applyDialogTextSizes(exitDialog).show();
    }

    /**
     * Stored in dialog so dismissDialog can close it later. Showing it again overwrites the
     * reference without dismissing the earlier dialog.
     */
    public void showUsageAccessDialog(Context context) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
                .title(AppStrings.usageAccessTitle)
                .cancelable(false)
                .negativeText(AppStrings.cancel)
                .positiveText(AppStrings.ok);
        builder.content(AppStrings.usageAccessMessage).onPositive((d, which) -> onUsageAccessConfirm(context, d, which));
        dialog = builder.build();

        applyDialogTextSizes(dialog).show();
    }

    /**
     * Only the context is passed on to DataSizeFormatter.openUsageAccess.
     */
    private static void onUsageAccessConfirm(Context context, MaterialDialog dialog, DialogAction which) {
        DataSizeFormatter.openUsageAccess(context);
    }

    private static void onExitConfirm(AppCompatActivity activity, MaterialDialog dialog, DialogAction which) {
        activity.finish();
    }

    private static void onDialogNoop(MaterialDialog dialog, DialogAction which) {
        // No action needed
    }

    /**
     * Same flow as onFirstPopupOption1, for value 2.
     */
    private void onFirstPopupOption2(int value, View option) {
        if (value == 2) {
            firstPopup.dismiss();
            return;
        }
        if (modeListener != null) {
            AppManager.getInstance().getSettings().setFirstPopupSelection(2);
            modeListener.onModeSelected(2);
            firstPopup.dismiss();
        }
    }

    /**
     * Same flow as onFirstPopupOption1, for value 3.
     */
    private void onFirstPopupOption3(int value, View option) {
        if (value == 3) {
            firstPopup.dismiss();
            return;
        }
        if (modeListener != null) {
            AppManager.getInstance().getSettings().setFirstPopupSelection(3);
            modeListener.onModeSelected(3);
            firstPopup.dismiss();
        }
    }

    /**
     * Counterpart of showFirstPopup using the plain layout and values 1 to 3. Option 1 checks
     * optionTwo, 2 checks optionThree and 3 checks optionOne, and each row calls the handler for
     * the value it shows as checked.
     */
    public void showSecondPopup(Context ctx, View anchor, int option) {
        RadioGroupBinding binding = RadioGroupBinding.inflate(LayoutInflater.from(ctx));
        ColorStateList colors;

        binding.optionOne.setTextColor(ctx.getResources().getColor(AppColors.textPrimary));
        binding.optionThree.setTextColor(ctx.getResources().getColor(AppColors.textPrimary));
        binding.optionTwo.setTextColor(ctx.getResources().getColor(AppColors.textPrimary));

        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_enabled},
                new int[]{android.R.attr.state_enabled}
        };
        int[] colorsInt = new int[]{
                Color.BLACK,
                ctx.getResources().getColor(AppColors.tintColor)
        };

        colors = new ColorStateList(states, colorsInt);
        binding.optionOne.setButtonTintList(colors);
        binding.optionThree.setButtonTintList(colors);
        binding.optionTwo.setButtonTintList(colors);
        binding.optionOne.invalidate();
        binding.optionThree.invalidate();
        binding.optionTwo.invalidate();

        firstPopup = new PopupWindow(binding.getRoot(),
                ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
        firstPopup.setBackgroundDrawable(new BitmapDrawable());
        firstPopup.setOutsideTouchable(true);
        firstPopup.showAsDropDown(anchor);

        switch (option) {
            case 1:
                binding.optionTwo.setChecked(true);
                binding.optionThree.setChecked(false);
                binding.optionOne.setChecked(false);
                break;
            case 2:
                binding.optionTwo.setChecked(false);
                binding.optionThree.setChecked(true);
                binding.optionOne.setChecked(false);
                break;
            case 3:
                binding.optionTwo.setChecked(false);
                binding.optionThree.setChecked(false);
                binding.optionOne.setChecked(true);
                break;
        }

        binding.optionTwo.setOnClickListener(p -> onFirstPopupOption1(option, p));
        binding.optionThree.setOnClickListener(p -> onFirstPopupOption2(option, p));
        binding.optionOne.setOnClickListener(p -> onFirstPopupOption3(option, p));
    }

    /**
     * Same flow as the first-popup handlers, but for sort values: it saves through
     * setSecondPopupSelection and notifies sortListener.
     */
    private void onSecondPopupOption4(int value, View option) {
        if (value == 4) {
            secondPopup.dismiss();
            return;
        }
        if (sortListener != null) {
            AppManager.getInstance().getSettings().setSecondPopupSelection(4);
            sortListener.onSortSelected(4);
            secondPopup.dismiss();
        }
    }

    private void onSecondPopupOption5(int value, View option) {
        if (value == 5) {
            secondPopup.dismiss();
            return;
        }
        if (sortListener != null) {
            AppManager.getInstance().getSettings().setSecondPopupSelection(5);
            sortListener.onSortSelected(5);
            secondPopup.dismiss();
        }
    }

    private void onSecondPopupOption6(int value, View option) {
        if (value == 6) {
            secondPopup.dismiss();
            return;
        }
        if (sortListener != null) {
            AppManager.getInstance().getSettings().setSecondPopupSelection(6);
            sortListener.onSortSelected(6);
            secondPopup.dismiss();
        }
    }

    /**
     * Any exception from dismissing is printed and swallowed. If dismiss throws, dialog keeps its
     * reference because the null assignment is skipped.
     */
    public void dismissDialog() {
        try {
            if (isDialogShowing()) {
                dialog.dismiss();
                dialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A popup already closed by a handler or an outside touch is no longer showing, so its
     * reference is kept rather than cleared.
     */
    public void dismissFirstPopup() {
        if (firstPopup != null && firstPopup.isShowing()) {
            firstPopup.dismiss();
            firstPopup = null;
        }
    }

    public void dismissSecondPopup() {
        if (secondPopup != null && secondPopup.isShowing()) {
            secondPopup.dismiss();
            secondPopup = null;
        }
    }

    /**
     * Sizes are in dp: the title gets 18, and the content and both action buttons get 16. The
     * content view is resized only when it is present. The same dialog is returned so callers can
     * chain show.
     */
    public MaterialDialog applyDialogTextSizes(MaterialDialog dialog) {
        dialog.getTitleView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);

        if (dialog.getContentView() != null) {
            dialog.getContentView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        }

        dialog.getActionButton(DialogAction.NEGATIVE).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        dialog.getActionButton(DialogAction.POSITIVE).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        return dialog;
    }

    /**
     * True only while the popup exists and is on screen. isSecondPopupShowing and isDialogShowing
     * follow the same rule for their fields.
     */
    public boolean isFirstPopupShowing() {
        return firstPopup != null && firstPopup.isShowing();
    }

    public boolean isSecondPopupShowing() {
        return secondPopup != null && secondPopup.isShowing();
    }

    public void setModeListener(ModeListener listener) {
        modeListener = listener;
    }

    public void setSortListener(SortListener listener) {
        sortListener = listener;
    }

    /**
     * Called with the newly chosen value, 1, 2 or 3, after it has been saved to settings.
     */
    public interface ModeListener {
        void onModeSelected(int mode);
    }

    /**
     * Called with the newly chosen value, 4, 5 or 6, after it has been saved to settings.
     */
    public interface SortListener {
        void onSortSelected(int sortOption);
    }

    public boolean isDialogShowing() {
        return dialog != null && dialog.isShowing();
    }
}
