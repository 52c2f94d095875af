/*
 * Job that shrinks a bitmap already in memory to the target view's size, frees the source and
 * posts the smaller copy for display. Any failure is logged, not thrown.
 */
package br.com.nx.mobile.library.util.imagem;

import android.graphics.Bitmap;
import android.support.v7.widget.AppCompatImageView;
import android.util.Log;

import br.com.nx.mobile.library.util.Constantes;
import br.com.nx.mobile.library.util.UtilArquivo;

public class ImageFromBitmap extends AbstractImagemExibicao {

    private final Bitmap bitmap;

    public ImageFromBitmap(AppCompatImageView imageView, Bitmap bitmap) {
        super(imageView);
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        try {
            Bitmap b = UtilArquivo.getLowerBitmap(bitmap, getImageWidth(), getImageHeight());
            // Recicla o bitmap original
            bitmap.recycle();
            exibir(b);
        } catch (Exception e) {
            Log.e(Constantes.LOG_ERRO(getClass()), e.getMessage(), e);
        }
    }

}
