/*
 * Splash screen that fades in twice, then opens login. The root layout fades to full opacity at
 * the default duration, and when that ends the image fades in over 2000 ms. When the image
 * finishes, abrirLogin shows a session-expired toast if the launch intent asked for a forced
 * logoff.
 */
package beltatia.com.br.salescall.activity;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import br.com.nx.mobile.library.util.UtilActivity;

import beltatia.com.br.salescall.R;
import beltatia.com.br.salescall.application.App;

public class SplashActivity extends AppCompatActivity {

    private RelativeLayout principalRL;
    private ImageView imageIV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        principalRL = (RelativeLayout) findViewById(R.id.principalRL);
        imageIV = (ImageView) findViewById(R.id.imageIV);
        carregarAnimacao();
    }

    private void carregarAnimacao()
    {
        // The image fade is started from this listener's onAnimationEnd, so the two fades run one
        // after the other, not together.
        principalRL.animate().alpha(1f).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The duration is set on the image's animator before alpha is called, so the 2000
                // ms applies to this fade.
                imageIV.animate().setDuration(2000);
                imageIV.animate().alpha(1f).setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        abrirLogin();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    private void abrirLogin()
    {
        // Defaults to false when the extra is missing, so a normal launch shows no toast.
        boolean forcarLogoff = getIntent().getBooleanExtra(App.FORCE_LOGOFF_EXTRAS, false);
        if(forcarLogoff)
        {
            UtilActivity.makeLongToast(getApplicationContext(), getString(R.string.msg_sessao_expirada));
        }
        // finish() is called, so this activity does not stay in the back stack beneath LoginActivity.
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }
}
