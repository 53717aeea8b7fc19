/*
 * EditText that closes the soft keyboard on Back, instead of passing the press on, while the
 * keyboard is open.
 */
package com.pelvatro.sentrismartv2.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.data.AppData;

public class KeyboardEditText extends EditText {

    public KeyboardEditText(Context context) {
        super(context);
        this.init();
    }

    public KeyboardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init();
    }

    public KeyboardEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init();
    }

    private void init() {
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Returning true consumes the key before the input method sees it; when AppData reports
        // the keyboard closed, Back follows the default path.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && AppData.getKeyboardIsOpen()) {
            SentriSmart.hideKeyboard(this);
            return true;
        }
        return super.onKeyPreIme(keyCode, event);
    }

}
