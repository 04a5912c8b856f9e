/*
 * Drives a quantity editor made of a text field between decrement and increment buttons, all
 * looked up inside the given view. The buttons change the stored quantity and write it back into
 * the field, and the field's text watcher then reparses it, turns values at or below zero into 1,
 * and reports the result to the listener. Text typed by the user takes the same path, so each
 * change reaches the listener through afterTextChanged.
 */
package com.pridatix.retrouzaktartimterminali.Views;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import com.pridatix.retrouzaktartimterminali.R;

public class NumerikLeftRight {

    View mView;
    /**
     * Stays 0 until the field's text is first parsed.
     */
    double miktar = 0;

    EditText editTextMiktar;
    ImageButton btnEksilt, btnArtir;

    OnValueChangeListener mlistener;

    public interface OnValueChangeListener {
        void OnValueChange(double value);
    }

    public NumerikLeftRight(View view) {
        this.mView = view;
        init();
    }

    /**
     * The watcher fires on this text too, so a value such as "0" or "" ends up as 1 and is
     * reported.
     */
    public void setTextValue(String Value) {
        editTextMiktar.setText(Value);
    }

    private void init() {
        btnEksilt = mView.findViewById(R.id.numerik_left_right_btnEksilt);
        btnEksilt.setOnClickListener(v -> MiktarEksilt());

        btnArtir = mView.findViewById(R.id.numerik_left_right_btnArtir);
        btnArtir.setOnClickListener(v -> MiktarArtir());

        editTextMiktar = mView.findViewById(R.id.numerik_left_right_edtValue);
        editTextMiktar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    miktar = Double.parseDouble(s.toString());
                    if (miktar <= 0)
                        miktar = 1;
                    OnValueChange();
                } catch (Exception ignored) {
                    // Unparsable text, such as an empty field, sets 1 and notifies the listener.
                    miktar = 1;
                    OnValueChange();
                }
            }
        });
    }

    private void MiktarEksilt() {
        // Example: from 1.0 this gives 0, which is turned back into 1, so decrementing stops at 1.
        miktar -= 1;
        if (miktar <= 0)
            miktar = 1;
        editTextMiktar.setText(String.valueOf(miktar));
    }

    private void MiktarArtir() {
        miktar += 1;
        // String.valueOf writes a double, so 2 appears as "2.0"; the watcher then parses it back
        // to 2.0.
        editTextMiktar.setText(String.valueOf(miktar));
    }

    private void OnValueChange() {
        if (mlistener != null) {
            mlistener.OnValueChange(miktar);
        }
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        this.mlistener = listener;
    }

}
