/*
 * Robolectric checks that MainActivity starts in AppTheme, that every generated R identifier
 * resolves to a resource of matching type and name, and that bundled raw font files start with a
 * fixed header.
 */
package com.teltevia.vbs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
  private final Resources resources = RuntimeEnvironment.getApplication().getResources();

  @Test
  public void startsInAppTheme() {
    MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    assertEquals(R.style.AppTheme, activity.getThemeResId());
    int[] colorPrimary = {android.R.attr.colorPrimary};
    // Resolves the theme's colorPrimary attribute; index 0 matches the one-element array, and a
    // missing attribute yields 0, failing the comparison.
    assertEquals(activity.getColor(R.color.colorPrimary),
        activity.getTheme().obtainStyledAttributes(colorPrimary).getColor(0, 0));
    assertEquals(activity.getString(R.string.app_name), activity.getTitle());
  }

  @Test
  public void everyIdInRNamesItsResource() throws Exception {
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getFields()) {
        // R fields are static, so no instance is needed.
        int id = field.getInt(null);
        assertEquals(type.getSimpleName(), resources.getResourceTypeName(id));
        // Dots in resource names become underscores in R field names, so an entry App.Dark is
        // matched against a field App_Dark.
        assertEquals(field.getName(), resources.getResourceEntryName(id).replace('.', '_'));
      }
    }
    assertEquals("localhost", resources.getString(R.string.react_native_dev_server_ip));
    assertEquals(8081, resources.getInteger(R.integer.react_native_dev_server_port));
  }

  @Test
  public void iconFontsAreTrueType() throws Exception {
    for (Field field : R.raw.class.getFields()) {
      if (field.getName().startsWith("node_modules")) {
        try (InputStream font = resources.openRawResource(field.getInt(null))) {
          // A file shorter than four bytes returns a shorter array and fails.
          assertArrayEquals(new byte[] {0, 1, 0, 0}, font.readNBytes(4));
        }
      }
    }
  }
}
