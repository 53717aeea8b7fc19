/*
 * Material TextInputEditText with the same Back handling as KeyboardEditText: while AppData
 * reports the keyboard open, Back hides it through SentriSmart.hideKeyboard.
 */
package com.pelvatro.sentrismartv2.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import com.google.android.material.textfield.TextInputEditText;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.data.AppData;

public class KeyboardTextInputEditText extends TextInputEditText {

    public KeyboardTextInputEditText(Context context) {
        super(context);
        this.init();
    }

    public KeyboardTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init();
    }

    public KeyboardTextInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init();
    }

    private void init() {
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Consuming the event here stops further Back handling; otherwise the superclass decides,
        // so a Back with the keyboard closed behaves as usual.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && AppData.getKeyboardIsOpen()) {
            SentriSmart.hideKeyboard(this);
            return true;
        }
        return super.onKeyPreIme(keyCode, event);
    }

}
