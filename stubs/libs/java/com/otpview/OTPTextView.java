// Stand-in for the OTP view library (com.otpview): a field for a one-time code of four digits,
// typed as plain text instead of in separate boxes.
package com.otpview;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class OTPTextView extends AppCompatEditText {

    public OTPTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
    }

    public String getOtp() {
        return String.valueOf(getText());
    }
}
