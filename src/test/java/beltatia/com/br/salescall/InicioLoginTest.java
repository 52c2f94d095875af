package beltatia.com.br.salescall;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import beltatia.com.br.salescall.activity.LoginActivity;
import beltatia.com.br.salescall.activity.SincronizacaoPacoteActivity;
import beltatia.com.br.salescall.activity.SplashActivity;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class InicioLoginTest extends Ambiente {

    private LoginActivity abrirLogin() {
        SplashActivity splash = abrir(SplashActivity.class, new Intent());
        Intent intent = proximaActivity(splash);
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        return abrir(LoginActivity.class, intent);
    }

    @Test
    public void vendedorLogaEVaiParaSincronizacao() {
        LoginActivity login = abrirLogin();
        ((EditText) login.findViewById(R.id.loginET)).setText("vendedor");
        ((EditText) login.findViewById(R.id.senhaET)).setText("vendedor123");
        login.logarAplicacao(null);
        Intent proxima = proximaActivity(login);
        assertEquals(SincronizacaoPacoteActivity.class.getName(), proxima.getComponent().getClassName());
    }
}
