package com.n4.android.app.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplayManager;

import com.n4.framework.factory.N4Factory;
import com.tools.html2pdf.PDFService;

/**
 * Starts the program (README: mvn -B test -Dtest=StartProgram [-Dlauncher=...] [-Dhost=...] [-Dworkflow=... [-Dparams=...]])
 * with Robolectric as its Android host: a screen of the launcher's device (its kind and orientation), for
 * Dasher2 and Rudolf also the customer display as a presentation display, the application from the manifest,
 * then the launcher activity N4MainActivity&lt;launcher&gt; (default Native) through its lifecycle; the main
 * looper runs the startup that the activity posts. Given a workflow ID, it then delivers the program's intent
 * com.enfore.action.EXECUTE (extras action, params), as Android does. It saves what the screen shows to
 * target/start-screen.png (the customer display to target/start-screen-customerdisplay.png) and prints the
 * top of the view tree.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {

    static final String SCREEN_PNG = "target/start-screen.png";
    static final String CUSTOMER_DISPLAY_PNG = "target/start-screen-customerdisplay.png";

    @Test
    public void start() throws IOException {
        String launcher = System.getProperty("launcher", "Native");
        ActivityController<? extends N4MainActivity> controller = startActivity(launcher);
        String workflow = System.getProperty("workflow");
        if (workflow != null)
            deliverIntent(controller, workflow, System.getProperty("params"));
        View screen = controller.get().getWindow().getDecorView();
        save(screen, SCREEN_PNG);
        printTree(screen, 0);
        Dialog presentation = ShadowDialog.getLatestDialog();
        if (presentation != null && presentation.isShowing())
            save(presentation.getWindow().getDecorView(), CUSTOMER_DISPLAY_PNG);
    }

    static N4MainActivityNative startActivity() {
        return (N4MainActivityNative) startActivity("Native").get();
    }

    /**
     * The launcher N4MainActivity&lt;launcher&gt; on a screen of its device: Dasher2 and Rudolf are landscape
     * terminals with a customer display (800x480) beside them, Donner a portrait handheld, Mobile a phone,
     * Native, Test, Enfore and ConnectedCustomer a landscape tablet. The separate HTML2PDF app (its stand-in) is installed beside the program.
     */
    public static ActivityController<? extends N4MainActivity> startActivity(String launcher) {
        boolean terminal = launcher.equals("Dasher2") || launcher.equals("Rudolf");
        boolean handheld = launcher.equals("Donner") || launcher.equals("Mobile");
        RuntimeEnvironment.setQualifiers(handheld ? "w360dp-h640dp-port-xhdpi" : "w1280dp-h800dp-land-mdpi");
        // the program's server setting (the login dialog offers fixed hosts only): -Dhost=localhost:<port> for the back end,
        // set through the program's own setter (which also saves it), as the application has already read its settings
        String host = System.getProperty("host");
        if (host != null)
            N4Factory.getInstance().getRuntimeConfig().setEnforeHost(host);
        if (terminal)
            ShadowDisplayManager.addDisplay("w800dp-h480dp-land-mdpi", Display.TYPE_EXTERNAL);
        Intent html2pdf = new Intent().setComponent(new ComponentName("com.tools.html2pdf", "com.tools.html2pdf.PDFService"));
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(html2pdf,
                html2pdf.getComponent(), Robolectric.setupService(PDFService.class).onBind(html2pdf));
        Class<? extends N4MainActivity> activityClass;
        try {
            activityClass = Class.forName(N4MainActivity.class.getName() + launcher).asSubclass(N4MainActivity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("No launcher N4MainActivity" + launcher, e);
        }
        ActivityController<? extends N4MainActivity> controller = Robolectric.buildActivity(activityClass).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        return controller;
    }

    /** Android's part when another program starts a workflow: the intent goes to the running activity. */
    static void deliverIntent(ActivityController<? extends N4MainActivity> controller, String workflow, String params) {
        controller.newIntent(new Intent("com.enfore.action.EXECUTE").putExtra("action", workflow).putExtra("params", params));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    }

    private static void save(View screen, String file) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to " + file);
    }

    private static void printTree(View view, int depth) {
        System.out.println("  ".repeat(depth) + view.getClass().getName() + " " + view.getWidth() + "x" + view.getHeight()
                + (view.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
        if (view instanceof ViewGroup && depth < 6) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTree(group.getChildAt(i), depth + 1);
            }
        }
    }
}
