/*
 * Builds a confirmation dialog from a custom layout holding a title and OK and Cancel image
 * buttons. The dialog is created once in the constructor and can be shown again with a new title
 * each time. Either button reports its choice to the listener, true for OK and false for Cancel,
 * and then dismisses the dialog.
 */
package com.pridatix.retrouzaktartimterminali.Views;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.pridatix.retrouzaktartimterminali.R;

public class OkCancelAlertDialog {

    AlertDialog alertDialog;
    View layoutView;

    ImageButton btnOk;
    ImageButton btnCancel;

    OnSelectListener mlistener;

    TextView txtTitle;

    public interface OnSelectListener {
        void OnSelectChange(boolean isOk);
    }

    public OkCancelAlertDialog(Context context) {
        layoutView = LayoutInflater.from(context).inflate(R.layout.alert_dialog_ok_cancel, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(layoutView);
        alertDialog = builder.create();
        // The window's layout attributes take the up-down animation style before the dialog is
        // first shown.
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationUpDown;

        btnOk = layoutView.findViewById(R.id.btn_alert_dialog_ok_cancel_btnOk);
        btnOk.setOnClickListener(v -> OnSelectChange(true));

        btnCancel = layoutView.findViewById(R.id.btn_alert_dialog_ok_cancel_btnCancel);
        btnCancel.setOnClickListener(v -> OnSelectChange(false));

        txtTitle = layoutView.findViewById(R.id.txt_alert_dialog_ok_cancel_txtTitle);
    }

    public void showAlertDialog(String title) {
        txtTitle.setText(title);
        alertDialog.show();
    }

    /**
     * The listener runs before dismissal; with no listener set, the buttons still close the
     * dialog.
     */
    private void OnSelectChange(boolean isOk) {
        if (mlistener != null) {
            mlistener.OnSelectChange(isOk);
        }
        alertDialog.dismiss();
    }

    public void setOnSelectChangeListener(OnSelectListener listener) {
        this.mlistener = listener;
    }

}
