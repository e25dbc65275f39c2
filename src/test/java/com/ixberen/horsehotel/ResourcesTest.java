/*
 * Robolectric tests that check the app's generated resource IDs and the resources they point to.
 * They cover the declared application label, icon and theme, the overlay layout and alert style,
 * and the raw data file. Every test reads from the single application context that Robolectric
 * supplies.
 */
package com.ixberen.horsehotel;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Resources resources = context.getResources();

    @Test
    public void everyIdNamesItsResource() throws Exception {
        // Both the app's R class and the one in the resources package are walked. This way IDs
        // merged in from that package are checked as well.
        for (Class<?> r : new Class<?>[] {R.class, com.ixberen.horsehotel.resources.R.class}) {
            // Each nested class, such as string or drawable, is taken as one resource type, and
            // its public static fields hold the IDs.
            for (Class<?> type : r.getClasses()) {
                for (Field field : type.getFields()) {
                    int id = field.getInt(null);
                    // The nested class name must equal the type name that Resources reports for
                    // the ID.
                    assertEquals(type.getSimpleName(), resources.getResourceTypeName(id));
                    assertEquals(field.getName(), resources.getResourceEntryName(id));
                    if (type.getSimpleName().equals("drawable")) {
                        // Only drawables are loaded as well, so a drawable ID that resolves but
                        // cannot be decoded still fails.
                        assertNotNull(context.getDrawable(id));
                    }
                }
            }
        }
    }

    @Test
    public void applicationUsesNameIconAndTheme() {
        ApplicationInfo info = context.getApplicationInfo();
        assertEquals(context.getString(R.string.app_name), info.loadLabel(context.getPackageManager()).toString());
        assertEquals(R.drawable.app_icon, info.icon);
        assertEquals(R.style.UnityThemeSelector, info.theme);
    }

    @Test
    public void overlayInflatesWithItsContainer() {
        context.setTheme(R.style.GCOverlay);
        View root = LayoutInflater.from(context).inflate(R.layout.modal_overlay_container, null);
        ViewGroup container = root.findViewById(R.id.modal_overlay_container);
        container.addView(new View(context));
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void alertShowsUnderItsTheme() {
        // setup() takes the activity through create, start and resume, so the dialog has a live
        // window to show in.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AlertDialog dialog = new AlertDialog.Builder(activity, R.style.GCAlert).setMessage(R.string.app_name).show();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void rawDataOpens() throws Exception {
        // read() returns -1 at end of stream, so this expects the raw resource to be present but
        // empty.
        assertEquals(-1, resources.openRawResource(R.raw.amazon_gc_prototype).read());
    }
}
