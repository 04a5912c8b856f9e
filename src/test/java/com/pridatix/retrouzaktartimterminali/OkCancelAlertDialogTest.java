/*
 * Checks that OkCancelAlertDialog shows the given title, reports Ok as true and Cancel as false to
 * its listener, and closes after each press. A second show must reuse the same Dialog with the new
 * title.
 */
package com.pridatix.retrouzaktartimterminali;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.widget.TextView;

import com.pridatix.retrouzaktartimterminali.Views.OkCancelAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OkCancelAlertDialogTest {

    @Test
    public void tellsWhichButtonWasPressedAndCloses() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // A fully set-up SplashActivity supplies the context in which the dialog is shown.
        OkCancelAlertDialog dialog = new OkCancelAlertDialog(activity);
        List<Boolean> secilen = new ArrayList<>();
        dialog.setOnSelectChangeListener(secilen::add);

        dialog.showAlertDialog("Gönderilsin mi?");
        // Fetched once and reused below, which is why the second showAlertDialog must update this
        // same Dialog rather than create a new one.
        Dialog shown = ShadowDialog.getLatestDialog();
        assertEquals("Gönderilsin mi?", ((TextView) shown.findViewById(R.id.txt_alert_dialog_ok_cancel_txtTitle)).getText());
        shown.findViewById(R.id.btn_alert_dialog_ok_cancel_btnOk).performClick();
        assertFalse(shown.isShowing());

        dialog.showAlertDialog("Silinsin mi?");
        assertEquals("Silinsin mi?", ((TextView) shown.findViewById(R.id.txt_alert_dialog_ok_cancel_txtTitle)).getText());
        shown.findViewById(R.id.btn_alert_dialog_ok_cancel_btnCancel).performClick();
        assertFalse(shown.isShowing());
        // Exactly one callback per press, in the order the buttons were pressed.
        assertEquals(Arrays.asList(true, false), secilen);
    }
}
