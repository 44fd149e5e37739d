/*
 * Checks the built app's manifest under Robolectric through the application's PackageManager:
 * WXEntryActivity must be exported and finish once set up, and every constant in the app's
 * generated Manifest.permission class must be a declared permission.
 */
package cn.belrivia.ibca;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.PackageManager;

import cn.belrivia.ibca.wxapi.WXEntryActivity;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ManifestTest {

    private final PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();

    @Test
    public void wxEntryActivityStartsFromItsDeclarationAndFinishes() throws Exception {
        Intent intent = new Intent().setClassName("cn.belrivia.ibca", "cn.belrivia.ibca.wxapi.WXEntryActivity");
        // Exported lets another app, such as WeChat, start the activity by this explicit component
        // name.
        assertTrue(packageManager.getActivityInfo(intent.getComponent(), 0).exported);
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get().isFinishing());
    }

    @Test
    public void declaresEachPermission() throws Exception {
        for (Field field : Manifest.permission.class.getFields()) {
            String name = (String) field.get(null);
            // getPermissionInfo throws NameNotFoundException for a name that is not declared,
            // which fails the test.
            assertEquals(name, packageManager.getPermissionInfo(name, 0).name);
        }
    }
}
