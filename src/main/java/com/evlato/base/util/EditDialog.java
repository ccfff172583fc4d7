/*
 * Dialog with a single text field and a confirm button, built from dialog_edit placed directly
 * into the window's decor view. An optional starting text and length limit are applied at
 * construction. Confirm dismisses the dialog and passes the field's current text to the registered
 * listener.
 */
package com.evlato.base.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.evlato.base.R;

public class EditDialog extends Dialog {

    private Button confirm = null;

    private EditText editText;

    public EditDialog(Context context) {
        super(context);
        init(context, null, -1);
    }

    public EditDialog(Context context, String content) {
        super(context);
        init(context, content, -1);
    }

    public EditDialog(Context context, String content, int maxLength) {
        super(context);
        init(context, content, maxLength);
    }

    /**
     * Everything in the decor view is replaced by the inflated layout, so findViewById finds edit
     * and confirm in it. A null content leaves the field empty.
     */
    void init(Context context, String content, int maxlength) {
        getWindow().setDimAmount(0.5f);
        ViewGroup decor = (ViewGroup) getWindow().getDecorView();
        decor.removeAllViews();
        decor.addView(LayoutInflater.from(context).inflate(R.layout.dialog_edit, decor, false));

        editText = (EditText) findViewById(R.id.edit);

        if (content != null) {
            editText.setText(content);
            // Puts the cursor after the last character, for example at index 5 for "hello".
            editText.setSelection(content.length());
        }

        // -1 means no limit; 0 would block all input.
        if (maxlength > -1) {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxlength)});
        }

        confirm = (Button) findViewById(R.id.confirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs; with no listener, confirm only
                // closes it.
                EditDialog.this.dismiss();
                if (null != onConfirmClickListener) {
                    EditDialog.this.onConfirmClickListener.onConfirm(EditDialog.this, editText.getText().toString());
                }
            }
        });
    }

    private OnConfirmClickListener onConfirmClickListener;

    /**
     * Returns this so calls can be chained.
     */
    public EditDialog setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
        return this;
    }

    public interface OnConfirmClickListener {
        public void onConfirm(DialogInterface dialog, String content);
    }
}
