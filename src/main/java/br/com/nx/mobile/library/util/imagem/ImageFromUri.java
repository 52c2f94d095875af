/*
 * Job that opens an image by URI through the application's content resolver, decodes it at the
 * view's size and posts it for display. Failures are logged.
 */
package br.com.nx.mobile.library.util.imagem;

import android.net.Uri;
import android.support.v7.widget.AppCompatImageView;
import android.util.Log;

import br.com.nx.mobile.library.util.Constantes;
import br.com.nx.mobile.library.util.UtilArquivo;

public class ImageFromUri extends AbstractImagemExibicao {

    private final Uri uri;

    public ImageFromUri(AppCompatImageView imageView, Uri uri) {
        super(imageView);
        this.uri = uri;
    }

    @Override
    public void run() {
        try {
            // Here the height is passed before the width, the reverse of the order in the file and
            // bitmap jobs.
            exibir(UtilArquivo.getLowerBitmap(getApplicationContext().getContentResolver(), uri, getImageHeight(), getImageWidth()));
        } catch (Exception e) {
            Log.e(Constantes.LOG_ERRO(getClass()), e.getMessage(), e);
        }
    }

}
