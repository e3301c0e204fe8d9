// Stand-in for the DesaSDK library, which no registry serves: written from the app's calls.
package com.desasdk.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.desasdk.callback.OnFileActionListener;
import com.desasdk.controller.AppController;
import com.desasdk.controller.FileController;
import com.desasdk.helper.PopupViewHelper;
import com.desasdk.helper.ThemeHelper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Asks for a file name, filled in with the current time in the stored format, and hands back the
 * file of that name in the saved location.
 */
public class DialogConfirmSaveFile extends DialogFragment {
    private final String extension;
    private final OnFileActionListener onFileActionListener;

    public DialogConfirmSaveFile(String extension, OnFileActionListener onFileActionListener) {
        this.extension = extension;
        this.onFileActionListener = onFileActionListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Activity activity = getActivity();
        Dialog dialog = new Dialog(activity);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        int padding = Math.round(16 * activity.getResources().getDisplayMetrics().density);
        LinearLayout card = new LinearLayout(activity);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setPadding(padding, padding, padding, padding);
        ThemeHelper.setBackgroundFill(activity, card, padding);
        TextView tvTitle = new TextView(activity);
        tvTitle.setText("Save as ." + extension);
        ThemeHelper.setTextViewBlack(activity, tvTitle);
        card.addView(tvTitle);
        EditText etName = new EditText(activity);
        etName.setSingleLine();
        etName.setText(new SimpleDateFormat(FileController.getFileNameFormat(activity), Locale.US).format(new Date()));
        ThemeHelper.setTextViewBlack(activity, etName);
        card.addView(etName);
        LinearLayout buttons = new LinearLayout(activity);
        buttons.setGravity(Gravity.END);
        TextView tvCancel = new TextView(activity);
        tvCancel.setText("Cancel");
        tvCancel.setTextColor(Color.GRAY);
        tvCancel.setPadding(padding, padding, padding, 0);
        tvCancel.setOnClickListener(v -> dismiss());
        TextView tvOk = new TextView(activity);
        tvOk.setText("OK");
        tvOk.setTextColor(AppController.getColor(activity));
        tvOk.setPadding(padding, padding, 0, 0);
        tvOk.setOnClickListener(v -> {
            String name = etName.getText().toString().trim();
            if (name.isEmpty()) {
                PopupViewHelper.showMessage(activity, "Please enter a file name.");
                return;
            }
            dismiss();
            onFileActionListener.onAction(new File(FileController.getSavedLocation(activity), name + "." + extension));
        });
        buttons.addView(tvCancel);
        buttons.addView(tvOk);
        card.addView(buttons);
        dialog.setContentView(card);
        return dialog;
    }
}
