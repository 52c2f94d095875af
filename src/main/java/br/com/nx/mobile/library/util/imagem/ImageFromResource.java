/*
 * Job that decodes a drawable resource at the target view's size, can recolor it with a color
 * resource, and posts it for display. Unlike the other sources, it has no catch, so an exception
 * reaches the thread pool running it.
 */
package br.com.nx.mobile.library.util.imagem;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.AppCompatImageView;

import br.com.nx.mobile.library.util.UtilArquivo;

public class ImageFromResource extends AbstractImagemExibicao {

    @DrawableRes
    private final int drawableResource;

    @ColorRes
    private final int tintColor;

    public ImageFromResource(AppCompatImageView imageView, @DrawableRes int drawableResource) {
        // A tint of 0 is the "no tint" value that run() checks for.
        this(imageView, drawableResource, 0);
    }

    public ImageFromResource(AppCompatImageView imageView, @DrawableRes int drawableResource, @ColorRes int tintColor) {
        super(imageView);
        this.drawableResource = drawableResource;
        this.tintColor = tintColor;
    }

    @Override
    public void run() {
        Context applicationContext = getApplicationContext();

        // Resources come from the application context held by the base class, not from the view.
        Bitmap bitmap = UtilArquivo.decodeSampledBitmapFromResource(applicationContext.getResources(), drawableResource, getImageWidth(), getImageHeight());
        // Tinting is skipped when decoding gave null. exibir then receives null, which clears the
        // view's image.
        if (tintColor != 0 && bitmap != null) {
            bitmap = UtilArquivo.changeColorFromBitmap(bitmap, tintColor);
        }
        exibir(bitmap);
    }

}
