package com.lormeria.yunma;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.shadows.ShadowDialog;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import toolserver.ToolServer;

/** Shared by the tests: the server stand-in, started once per sandbox, and the looper wait. */
public final class Stand {

    private static ToolServer server;

    /** Starts the stand-in once and points RemoteSingleton's base URL at it. */
    public static ToolServer server() {
        if (server == null) {
            try {
                server = ToolServer.start(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("yunma.server.url", server.url());
        }
        return server;
    }

    /** Runs the main looper until done holds; fails after 5 s. */
    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Waits until the reply to a request closes the screen's loading dialog. */
    public static void waitForReply() {
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** A request to the stand-in from outside the app, as another phone would send it. */
    public static JsonObject call(String path, String token, String body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server().url() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            if (token != null) {
                c.setRequestProperty("token", token);
            }
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            return new JsonParser().parse(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Logs in from outside the app and returns the new token. */
    public static String login(String name, String password) {
        JsonObject reply = call("toolLogin/login", null,
                "{\"loginName\":\"" + name + "\",\"passWord\":\"" + password + "\"}");
        return reply.getAsJsonObject("data").get("token").getAsString();
    }
}
