/*
 * Job that decodes an image file at a size bounded by the target view and posts it for display.
 * Decode errors are logged and nothing is shown.
 */
package br.com.nx.mobile.library.util.imagem;

import android.support.v7.widget.AppCompatImageView;
import android.util.Log;

import br.com.nx.mobile.library.util.Constantes;
import br.com.nx.mobile.library.util.UtilArquivo;

import java.io.File;

public class ImageFromFile extends AbstractImagemExibicao {

    private final File file;

    public ImageFromFile(AppCompatImageView imageView, File file) {
        super(imageView);
        this.file = file;
    }

    @Override
    public void run() {
        try {
            // The view size is read on the worker thread at run time. So a view that is gone or
            // not yet laid out gives 0 for both bounds.
            exibir(UtilArquivo.getLowerBitmap(file, getImageWidth(), getImageHeight()));
        } catch (Exception e) {
            Log.e(Constantes.LOG_ERRO(getClass()), e.getMessage(), e);
        }
    }

}
