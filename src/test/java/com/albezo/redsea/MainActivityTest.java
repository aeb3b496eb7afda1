package com.albezo.redsea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;

public class MainActivityTest extends AppTestBase {
    @Test
    public void startOpensHomeWithTheEpisodes() {
        MainActivity activity = start();
        View root = activity.findViewById(R.id.rlParent);
        waitFor(() -> texts(root).contains("Why do we love cats?"));
        assertEquals(View.GONE, activity.findViewById(R.id.playerView).getVisibility());
        assertTrue(texts(root).contains("Learning to be patient"));
    }
}
