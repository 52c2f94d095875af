/*
 * Static entry points for showing an image in an AppCompatImageView from a URI, a file, a bitmap
 * or a drawable resource. Each overload wraps its source in the matching job and posts it to
 * UtilThreadPool, then returns at once. Decoding then runs on a pool thread, and the display
 * happens later on the main thread.
 */
package br.com.nx.mobile.library.util.imagem;

import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.AppCompatImageView;

import br.com.nx.mobile.library.util.UtilThreadPool;

import java.io.File;

public final class UtilArquivoExibicao {

    /**
     * The private constructor means the class is only used through its static methods.
     */
    private UtilArquivoExibicao() {
    }

    public static void exibir(AppCompatImageView imageView, Uri uri) {
        UtilThreadPool.post(new ImageFromUri(imageView, uri));
    }

    public static void exibir(AppCompatImageView imageView, File file) {
        UtilThreadPool.post(new ImageFromFile(imageView, file));
    }

    public static void exibir(AppCompatImageView imageView, Bitmap bitmap) {
        UtilThreadPool.post(new ImageFromBitmap(imageView, bitmap));
    }

    public static void exibir(AppCompatImageView imageView, @DrawableRes int drawableResource) {
        UtilThreadPool.post(new ImageFromResource(imageView, drawableResource));
    }

    public static void exibir(AppCompatImageView imageView, @DrawableRes int drawableResource, @ColorRes int tintColor) {
        UtilThreadPool.post(new ImageFromResource(imageView, drawableResource, tintColor));
    }

    /**
     * All overloads share the static UtilThreadPool, so this call applies to every display posted
     * from here.
     */
    public static void finish() {
        UtilThreadPool.finish();
    }

}
