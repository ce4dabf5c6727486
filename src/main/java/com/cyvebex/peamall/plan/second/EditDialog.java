/*
 * Shows a modal budget-entry dialog built from the second_edit_dialog layout and passes the
 * trimmed text of its amount field to a listener. onCreate inflates the layout and wires both
 * buttons. Each click first dismisses the dialog, then calls the listener if one is set, so with
 * no listener a click only closes it. The listener field is read at click time, so
 * setOnPosNegClickListener may be called before or after the dialog is shown.
 */
package com.cyvebex.peamall.plan.second;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.cyvebex.peamall.R;

/**
 * Budget entry dialog of the month ledger: an amount field with 确定 and 取消. Either button hands
 * the entered text to the listener and closes the dialog.
 */
public class EditDialog extends Dialog {

    /**
     * Looked up in onCreate, so it stays null until the dialog is first shown.
     */
    private EditText mInput;
    private OnPosNegClickListener mListener;

    public EditDialog(Context context) {
        super(context, R.style.myNewsDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.second_edit_dialog);
        mInput = (EditText) findViewById(R.id.second_edit_dialog_input);
        findViewById(R.id.second_edit_dialog_pos).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener != null) {
                    // The text is trimmed, so input of only spaces arrives as an empty string. No
                    // number check is made here.
                    mListener.posClickListener(mInput.getText().toString().trim());
                }
            }
        });
        findViewById(R.id.second_edit_dialog_neg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener != null) {
                    mListener.negClickListener(mInput.getText().toString().trim());
                }
            }
        });
    }

    public void setOnPosNegClickListener(OnPosNegClickListener listener) {
        mListener = listener;
    }

    public interface OnPosNegClickListener {
        void posClickListener(String input);

        /**
         * Receives the same trimmed text as the positive button, so a receiver can tell the
         * buttons apart only by which method is called.
         */
        void negClickListener(String input);
    }
}
