/*
 * Dialog that reads a minute count from a text field and, on confirm, passes it to the Callback
 * given to setCallback. setCallback returns this, so a caller can write
 * createSleepingTimes().setCallback(...). The callback is only a field, not stored in the
 * fragment's arguments.
 */
package com.belvotia.equalizerplus.ui.settings;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.widget.EditText;

import com.belvotia.equalizerplus.R;

/**
 * Asks for the sleep timer's minutes; confirm hands the number typed, or 0 for none, to the
 * callback.
 */
public class EditSleepingTimeDialogFragment extends DialogFragment {
    private Callback mCallback;

    public static EditSleepingTimeDialogFragment createSleepingTimes() {
        return new EditSleepingTimeDialogFragment();
    }

    public EditSleepingTimeDialogFragment setCallback(Callback callback) {
        mCallback = callback;
        return this;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The layout's root is cast straight to EditText, so the layout must be a bare EditText.
        // It is inflated with a null parent because AlertDialog supplies its own container through
        // setView.
        final EditText editText = (EditText) LayoutInflater.from(getActivity())
                .inflate(R.layout.dialog_edit_sleeping_time, null);
        return new AlertDialog.Builder(getActivity())
                .setView(editText)
                .setPositiveButton(R.string.mp_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String text = editText.getText().toString();
                        // A dialog recreated by the system has lost its callback.
                        if (mCallback != null) {
                            // Empty text is passed as 0 instead of being parsed, since parseInt
                            // would throw on it; typed "45" is passed as 45.
                            mCallback.onCreated(text.isEmpty() ? 0 : Integer.parseInt(text));
                        }
                    }
                })
                .create();
    }

    public interface Callback {
        void onCreated(int sleepingTimes);
    }
}
