package beltatia.com.br.salescall.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.view.View;

import br.com.nx.mobile.library.ui.component.AssinaturaDrawingView;

import java.io.ByteArrayOutputStream;

import beltatia.com.br.salescall.R;

/**
 * Signature capture, opened by AssinaturaAdapter. The user signs on the drawing view and
 * confirms; the signature goes back as a base-64 JPEG in ASSINATURA_EXTRAS with RESULT_OK. Cancel
 * and back return RESULT_CANCELED.
 */
public class AssinaturaActivity extends AppCompatActivity {

    public static final String ASSINATURA_EXTRAS = "AssinaturaActivity.assinatura";

    private AssinaturaDrawingView assinaturaDV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.title_activity_assinatura);
        setContentView(R.layout.activity_assinatura);

        assinaturaDV = findViewById(R.id.assinaturaDV);

        findViewById(R.id.assinaturaLimparBT).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                assinaturaDV.limparTela();
            }
        });

        findViewById(R.id.assinaturaCancelarBT).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        });

        findViewById(R.id.assinaturaConfirmarBT).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmar();
            }
        });
    }

    private void confirmar() {
        Intent data = new Intent();
        data.putExtra(ASSINATURA_EXTRAS, serializarAssinatura());
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    /**
     * Draws the view on a white bitmap of its own size and encodes it as JPEG in base 64, the form
     * UtilArquivo.deserializarImagem reads back.
     */
    private String serializarAssinatura() {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(assinaturaDV.getWidth(), 1),
                Math.max(assinaturaDV.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        assinaturaDV.draw(canvas);

        ByteArrayOutputStream saida = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, saida);
        bitmap.recycle();
        return Base64.encodeToString(saida.toByteArray(), Base64.NO_WRAP);
    }
}
