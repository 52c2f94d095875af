/*
 * Starts the app the way a device launcher does and records what the user first sees. It resolves
 * the package's launcher activity, then follows each activity it starts until the login screen is
 * open. It lets the screen's animation finish, prints the visible texts and field hints, and
 * renders the window into a PNG.
 */
package beltatia.com.br.salescall;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

/**
 * The start command (README): starts the backend stand-in, opens the launcher activity as a
 * device would, lets it run to the login screen, prints what the screen shows and saves a PNG of
 * it in target/. Not part of the test run (not named *Test): `mvn -q test -Dtest=IniciarAplicativo`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IniciarAplicativo extends Ambiente {

    @Test
    public void iniciar() throws Exception {
        System.out.println("Backend stand-in: " + backend.getUrlBase());
        // Limited to the app's own package, so only its launcher entry resolves; the first match
        // is opened, and get(0) throws if none resolves.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> atividades = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0);
        Class<? extends Activity> classe = Class.forName(atividades.get(0).activityInfo.name).asSubclass(Activity.class);
        Activity tela = abrir(classe, launcher);
        // Each pass waits up to 20 s for the current screen to start another activity and opens
        // it; a chain that never reaches LoginActivity fails inside esperar.
        while (!(tela.getClass().getSimpleName().equals("LoginActivity"))) {
            Intent proxima = proximaActivity(tela);
            tela = abrir(Class.forName(proxima.getComponent().getClassName()).asSubclass(Activity.class), proxima);
        }
        // The login screen animates its fields in.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        View raiz = tela.getWindow().getDecorView();
        System.out.println("Tela: " + tela.getClass().getSimpleName());
        imprimir(raiz);
        // Sized from the decor view, which has its laid-out size by now; the class's NATIVE
        // graphics mode makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(raiz.getWidth(), raiz.getHeight(), Bitmap.Config.ARGB_8888);
        raiz.draw(new Canvas(bitmap));
        try (FileOutputStream saida = new FileOutputStream("target/tela-inicial.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, saida);
        }
        System.out.println("Imagem da tela: target/tela-inicial.png");
    }

    private static void imprimir(View view) {
        // Returning before the recursion skips a hidden view's whole subtree, whether it is
        // INVISIBLE or GONE.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // EditText is tested first because it is also a TextView; for a field the hint is printed,
        // not the typed text, and empty labels are skipped.
        if (view instanceof EditText) {
            System.out.println("  [campo] " + ((EditText) view).getHint());
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                imprimir(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
