package com.albezo.redsea;

import android.view.View;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class DebugTest extends AppTestBase {
    @Test
    public void debug() throws Exception {
        ShadowLog.stream = System.out;
        MainActivity activity = start();
        View root = activity.findViewById(R.id.rlParent);
        for (int i = 0; i < 100; i++) { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(50); }
        System.out.println("TEXTS " + texts(root));
        androidx.fragment.app.Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        System.out.println("HOST " + host + " children " + host.getChildFragmentManager().getFragments());
        com.albezo.home.HomeFragment home = (com.albezo.home.HomeFragment) host.getChildFragmentManager().getFragments().get(0);
        java.lang.reflect.Field f = com.albezo.home.HomeFragment.class.getDeclaredField("viewModel$delegate"); f.setAccessible(true);
        app.home.HomeViewModel vm = (app.home.HomeViewModel) ((kotlin.Lazy) f.get(home)).getValue();
        System.out.println("CONTENTS " + vm.getContents().getValue());
    }
}
