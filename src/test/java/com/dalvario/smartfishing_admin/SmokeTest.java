package com.dalvario.smartfishing_admin;

import static org.junit.Assert.assertTrue;

import com.dalvario.smartfishing_admin.view.screen.main.activity.MainActivity;

import org.junit.Test;

public class SmokeTest extends AppTest {
    @Test
    public void logsIn() {
        MainActivity main = login();
        waitFor("main", () -> main.getSupportFragmentManager().findFragmentById(R.id.container) != null);
        System.out.println(texts(main.getWindow().getDecorView()));
        assertTrue(server.last("login", null) != null);
    }
}
