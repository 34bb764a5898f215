/*
 * Drives two kinds of confirm dialog on a Robolectric activity. The plain dialog is shown directly
 * and clicked through its button ids, and the v5 dialog is shown as a fragment and clicked through
 * its view. Listeners append to one events list, and comparing the whole list checks both order
 * and that no other callback fired.
 */
package com.tallaren.superapp.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.tallaren.superapp.R;
import com.tallaren.superapp.v5.home.base.BaseDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogConfirmTest {

    /**
     * Hosts the dialogs. The AppCompat theme is set before super.onCreate so it is in place before
     * the window content is created.
     */
    public static class HostActivity extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }
    }

    /**
     * setup runs create, start and resume, so the activity is showing before any dialog is built.
     */
    private final HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();

    @Test
    public void buttonsHandTheEntryToTheirListenersAndClose() {
        final List<String> events = new ArrayList<>();
        // The setters return the dialog, so one chain sets the labels, the entry and three
        // listeners. The entry is handed to whichever button listener runs.
        DialogConfirm dialog = new DialogConfirm(activity, true).setLabel("title").setMessage("message")
                .setNegativeLabel("no").setPositiveLabel("yes").setEntry("entry")
                .setPositiveListener(result -> events.add("positive " + result))
                .setNegativeListener(result -> events.add("negative " + result))
                .setDismissListener(() -> events.add("dismiss"));
        dialog.show();
        // The positive click reports the entry and closes the dialog, and the dismiss listener
        // runs after it.
        dialog.findViewById(R.id.dialog_confirm_button_positive).performClick();
        assertFalse(dialog.isShowing());

        // An int entry reaches the listener as 7. This dialog has no dismiss listener, so it adds
        // only its negative event.
        DialogConfirm second = new DialogConfirm(activity, true).setNegativeLabel("no").setEntry(7)
                .setNegativeListener(result -> events.add("negative " + result));
        second.show();
        second.findViewById(R.id.dialog_confirm_button_negative).performClick();
        assertEquals(List.of("positive entry", "dismiss", "negative 7"), events);

        // With force update the negative button is hidden despite its label. The positive click
        // calls its listener but leaves the dialog open.
        DialogConfirm update = new DialogConfirm(activity, true).setNegativeLabel("later").setForceUpdate(true)
                .setPositiveListener(result -> events.add("update"));
        update.show();
        assertEquals(View.GONE, update.findViewById(R.id.dialog_confirm_button_negative).getVisibility());
        update.findViewById(R.id.dialog_confirm_button_positive).performClick();
        assertTrue(update.isShowing());
        assertEquals("update", events.get(events.size() - 1));
    }

    @Test
    public void v5DialogReportsItsButtonsUnderEitherListenerName() {
        final List<String> events = new ArrayList<>();
        com.tallaren.superapp.v5.dialog.DialogConfirm dialog = com.tallaren.superapp.v5.dialog.DialogConfirm
                .newInstance("title", "message", 0, R.string.cancel, R.string.ok);
        // Only the callbacks this test needs are overridden. dialogRightClick receives a value
        // that the test checks against R.id.btnRight.
        dialog.setSelectListener(new BaseDialogFragment.DialogListener() {
            @Override
            public void dialogLeftClick() {
                events.add("left");
            }

            @Override
            public void dialogRightClick(int value) {
                events.add("right " + (value == R.id.btnRight));
            }
        });
        // executePendingTransactions attaches the fragment at once and idling the main looper runs
        // posted work, so getView is ready for the click.
        dialog.show(activity.getSupportFragmentManager(), "confirm");
        activity.getSupportFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();
        dialog.getView().findViewById(R.id.btnRight).performClick();

        // A null title is accepted. Under setListener, clicking the left button is reported as
        // onPositiveClick, as the expected list shows.
        com.tallaren.superapp.v5.dialog.DialogConfirm other = com.tallaren.superapp.v5.dialog.DialogConfirm
                .newInstance(null, "message", 0, R.string.cancel, R.string.ok);
        other.setListener(new BaseDialogFragment.DialogListener() {
            @Override
            public void onPositiveClick() {
                events.add("positive");
            }

            @Override
            public void onNegativeClick(int which) {
                events.add("negative");
            }
        });
        other.show(activity.getSupportFragmentManager(), "other");
        activity.getSupportFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();
        other.getView().findViewById(R.id.btnLeft).performClick();
        // Exactly two events means dialogLeftClick and onNegativeClick were never called.
        assertEquals(List.of("right true", "positive"), events);
    }
}
